/*
 * Has no fields; CoinPayPassCallBack posts it on the SDK bus when the user picks forget.
 */
package com.sdk.tysdk.event;

public class ForgetPassEvent {
}
