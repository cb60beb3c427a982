/*
 * Declares no fields, so an instance carries only its type.
 */
package com.sdk.tysdk.event;

public class ToTybEvent {
}
