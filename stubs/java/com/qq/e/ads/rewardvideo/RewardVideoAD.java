// Stand-in for the GDT ad SDK's RewardVideoAD: there is no ad service here, so loading reports onError on the
// main thread and the ad is never valid.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "no ad")));
    }

    public boolean isValid() {
        return false;
    }

    public void showAD() {
    }
}
