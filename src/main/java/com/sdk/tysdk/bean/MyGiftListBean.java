/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.sdk.tysdk.bean;

public class MyGiftListBean {
}
