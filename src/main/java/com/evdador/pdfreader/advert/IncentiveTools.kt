/*
 * Loads one rewarded video ad and reports whether a reward was earned. showAdvertising stores the
 * activity and listener in this singleton and resets both flags. showGDT then builds and loads the
 * ad, and the load callbacks call tryShow. The close or error callback answers the listener and
 * drops the ad.
 */
package com.evdador.pdfreader.advert

import android.app.Activity
import android.content.Context
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.evdador.pdfreader.tools.advertTools.AdvertTypes
import com.evdador.pdfreader.utils.LogUtil

object IncentiveTools {
    private lateinit var mActivity: Activity
    private var rewardVideoAD: RewardVideoAD? = null
    private lateinit var mIncentiveListener: IncentiveListener
    /**
     * Set by onReward and read on close, so isSuccess is true only if the reward callback came
     * before the ad closed.
     */
    private var rewardEarned: Boolean = false
    /**
     * Keeps the ad from being shown twice, since both onVideoCached and onADLoad call tryShow.
     */
    private var hasShown = false

    interface IncentiveListener {
        fun onListener(isSuccess: Boolean, errorMsg: String? = "", errorCode: Int? = 0)
    }

    /**
     * @description: 激励广告
     */
    fun showAdvertising(
        mContext: Context,
        mActivity: Activity,
        mIncentiveListener: IncentiveListener,
        mType: Int? = AdvertTypes.advertTypes
    ) {
        // These fields are shared by all calls: a new call replaces the stored activity and
        // listener and clears both flags before loading.
        this.mActivity = mActivity
        this.mIncentiveListener = mIncentiveListener
        this.rewardEarned = false
        this.hasShown = false
        LogUtil.i("激励广告 IncentiveTools mType=" + mType)
        showGDT()
    }


    /**
     * @description: 广点通激励广告
     */
    private fun showGDT() {
        val listener = object : RewardVideoADListener {
            override fun onVideoCached() {
                tryShow()
            }

            override fun onADLoad() {
                tryShow()
            }

            override fun onReward(p0: MutableMap<String, Any>?) {
                rewardEarned = true
            }

            override fun onADShow() {
            }

            override fun onADExpose() {
            }

            override fun onADClick() {
            }

            override fun onVideoComplete() {
            }

            override fun onADClose() {
                // 回调关闭（奖励或关闭）。
                mIncentiveListener.onListener(
                    isSuccess = rewardEarned,
                    errorMsg = "",
                    errorCode = 0,
                )
                rewardVideoAD = null
            }

            override fun onError(error: AdError?) {
                // A missing error is reported with a null message and code 0.
                mIncentiveListener.onListener(false, error?.errorMsg, error?.errorCode ?: 0)
                rewardVideoAD = null
            }
        }
        val ad = RewardVideoAD(mActivity, "YOUR_GDT_REWARD_POS_ID", listener, true)
        // Stored before loadAD so that tryShow, reached from the load callbacks, can find the ad.
        rewardVideoAD = ad
        ad.loadAD()
    }

    // Shows the ad once, as soon as it is loaded and still valid
    private fun tryShow() {
        // Returns if a close or error callback has already dropped the ad.
        val ad = rewardVideoAD ?: return
        if (hasShown) return
        if (!ad.isValid) return
        hasShown = true
        ad.showAD()
    }
}
