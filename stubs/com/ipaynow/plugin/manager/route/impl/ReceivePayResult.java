// Stand-in for the com.ipaynow.plugin pay plug-in's result receiver (billing, not rebuilt).
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams responseParams);
}
