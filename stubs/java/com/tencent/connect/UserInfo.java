// Stand-in for the QQ SDK's UserInfo: without QQ there is no profile, so getUserInfo reports onError.
package com.tencent.connect;

import android.content.Context;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ not installed", "no signed-in QQ session"));
    }
}
