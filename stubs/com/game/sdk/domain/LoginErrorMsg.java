// Stand-in for the channel SDK's LoginErrorMsg.
package com.game.sdk.domain;

public class LoginErrorMsg {
}
