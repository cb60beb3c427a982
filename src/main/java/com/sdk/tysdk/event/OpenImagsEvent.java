/*
 * Immutable event with an image list held as one string and an int position.
 */
package com.sdk.tysdk.event;

public class OpenImagsEvent {
    public final String imgList;
    public final int position;

    public OpenImagsEvent(String imgList, int position) {
        this.imgList = imgList;
        this.position = position;
    }
}
