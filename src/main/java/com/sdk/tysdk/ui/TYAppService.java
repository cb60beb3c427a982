package com.sdk.tysdk.ui;

import com.sdk.tysdk.bean.NewInitSdkBean;

/**
 * The SDK's state shared between its screens.
 */
public class TYAppService {
    public static NewInitSdkBean sNewInitSdkBean;
    public static boolean hasnewnotice;
}
