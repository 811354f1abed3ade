/*
 * Loads one banner ad into a given container and reports the outcome through BannerListener. When
 * AppTool.showPlaqueAdverts() is false, it reports failure at once and leaves the container
 * untouched. Otherwise it clears the container, adds a new UnifiedBannerView and loads it. The
 * view is removed and destroyed when no ad arrives or the banner is closed.
 */
package com.evdador.pdfreader.tools.advertTools

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.evdador.pdfreader.constants.KEY_GDT_BANNER
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.utils.LogUtil
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

/**
 * @description : Banner广告
 */
object BannerTools {

    interface BannerListener {
        fun onListener(isSuccess: Boolean, errorMsg: String? = "", errorCode: Int? = 0)
    }

    /**
     * @description: 广点通Banner广告，会员或不允许广告时直接回调失败
     */
    fun showAdvertising(mContext: Context, mActivity: Activity, adContainer: ViewGroup, mBannerListener: BannerListener) {
        LogUtil.i("Banner showAdvertising " + mContext.javaClass.simpleName)
        if (!AppTool.showPlaqueAdverts()) {
            mBannerListener.onListener(false, "不显示广告", 0)
            return
        }
        adContainer.removeAllViews()
        // Declared nullable before construction so the listener object can refer to the view it is
        // attached to.
        var bannerView: UnifiedBannerView? = null
        bannerView = UnifiedBannerView(mActivity, KEY_GDT_BANNER, object : UnifiedBannerADListener {
            override fun onNoAD(error: AdError?) {
                adContainer.removeAllViews()
                bannerView?.destroy()
                // A missing error is reported as a null message with code 0.
                mBannerListener.onListener(false, error?.errorMsg, error?.errorCode ?: 0)
            }

            override fun onADReceive() {
                mBannerListener.onListener(true)
            }

            override fun onADExposure() {
            }

            override fun onADClosed() {
                adContainer.removeAllViews()
                bannerView?.destroy()
            }

            override fun onADClicked() {
            }

            override fun onADLeftApplication() {
            }
        })
        adContainer.addView(bannerView)
        bannerView.loadAD()
    }
}
