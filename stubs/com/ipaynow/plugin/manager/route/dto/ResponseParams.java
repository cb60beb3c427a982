// Stand-in for the com.ipaynow.plugin pay plug-in's result (billing, not rebuilt).
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
