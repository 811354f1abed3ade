// Stand-in for the GDT ad SDK's entry point: there is no ad service here, so start() reports onStartFailed.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartFailed(new IllegalStateException("no ad service here")));
    }
}
