package com.evdador.pdfreader.bean;

/**
 * Feature switches: aBoolean shows the review option, aBooleanAd shows ads.
 */
public class huawei {
    private boolean aBoolean;
    private boolean aBooleanAd;

    public boolean isaBoolean() {
        return aBoolean;
    }

    public boolean isaBooleanAd() {
        return aBooleanAd;
    }
}
