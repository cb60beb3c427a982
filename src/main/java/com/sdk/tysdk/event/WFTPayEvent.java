/*
 * Immutable event with an amount and an optional func; the one-argument constructor leaves func
 * null.
 */
package com.sdk.tysdk.event;

public class WFTPayEvent {
    public final double amount;
    public final String func;

    public WFTPayEvent(double amount, String func) {
        this.amount = amount;
        this.func = func;
    }

    public WFTPayEvent(double amount) {
        this(amount, null);
    }
}
