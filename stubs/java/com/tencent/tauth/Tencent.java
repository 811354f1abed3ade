// Stand-in for the QQ SDK's Tencent entry point: answers as a phone without QQ does. Sign-in and shares
// report onError "QQ not installed"; there is never a valid session.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /** No QQ result ever comes back, so nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    static void notInstalled(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, "QQ not installed", "QQ is not installed on this device"));
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        notInstalled(listener);
        return -1;
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null, null);
        qqToken.setOpenId(null);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }
}
