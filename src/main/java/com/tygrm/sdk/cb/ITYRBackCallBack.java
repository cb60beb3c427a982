package com.tygrm.sdk.cb;

/**
 * The game's answers to the back key: its own exit, or the channel's.
 */
public interface ITYRBackCallBack {
    void onGameExcit();

    void onChannelExcit();
}
