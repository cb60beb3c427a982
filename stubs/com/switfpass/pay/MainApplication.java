// Stand-in for the com.switfpass.pay plug-in (billing, not rebuilt): its trade type names.
package com.switfpass.pay;

public class MainApplication {
    public static final String PAY_WX_WAP = "pay.weixin.wap";
}
