/*
 * Reports a list of URL strings together with an error flag.
 */
package com.sdk.tysdk.interfaces;

import java.util.List;

public interface OnLoad {
    void onLoaded(List<String> urls, boolean error);
}
