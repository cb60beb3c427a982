// Stand-in for the channel SDK's PaymentErrorMsg.
package com.game.sdk.domain;

public class PaymentErrorMsg {
}
