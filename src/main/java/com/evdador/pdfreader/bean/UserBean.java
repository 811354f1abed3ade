package com.evdador.pdfreader.bean;

/**
 * Membership state; v_t is the VIP expiry in epoch milliseconds, as text.
 */
public class UserBean {
    private boolean isVIP;
    private String v_t;

    public boolean isVIP() {
        return isVIP;
    }

    public String getV_t() {
        return v_t;
    }
}
