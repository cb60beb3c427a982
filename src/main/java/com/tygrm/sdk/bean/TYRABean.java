/*
 * A fieldless value that TYRSDK.setGameLogOut passes on to the channel's onGameLogout.
 */
package com.tygrm.sdk.bean;

public class TYRABean {
}
