// Stand-in for the channel SDK's PaymentCallbackInfo.
package com.game.sdk.domain;

public class PaymentCallbackInfo {
}
