/*
 * Holds one account binding as two free strings. PHONE and WECHAT are the type values to compare
 * against, but type is a plain String, so any other value is kept unchanged.
 */
package com.briverex.ticker.api.result;

/**
 * A sign-in method bound to the account (GET users/bind): its type (PHONE or WECHAT) and the account it is
 * bound to there (the phone number, the WeChat union id).
 */
public class BindType {
    public static final String PHONE = "PHONE";
    public static final String WECHAT = "WECHAT";

    private String type;
    private String account;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
