/*
 * One userlogin row, with fields set directly by the dao.
 */
package com.sdk.tysdk.db;

/**
 * 保存的登录账号
 */
public class UserInfo {
    public String username;
    public String password;
}
