/*
 * Shows a splash ad full screen in a given container and tells the caller when it ends.
 * showAdvertising keeps the context, activity and listener in this singleton, then showGDT builds
 * the ad and shows it. onADDismissed and onNoAD each drop the ad, call the listener and then
 * clearRefs.
 */
package com.evdador.pdfreader.advert

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.evdador.pdfreader.tools.advertTools.AdvertTypes
import com.evdador.pdfreader.utils.LogUtil

/**
 * @description : 开屏广告
 */
object OpenScreenTools {
    private var mOpenScreenListener: OpenScreenListener? = null
    private var splashAD: SplashAD? = null
    private const val AD_TIME_OUT = 3000
    var mContext: Context? = null
    var mActivity: Activity? = null
    /**
     * Both end callbacks call this only after the listener has run, because it also nulls the
     * listener field.
     */
    fun clearRefs() {
        mActivity = null
        mContext = null
        mOpenScreenListener = null
    }

    interface OpenScreenListener {
        fun onListener(errorMsg: String? = "", errorCode: Int? = 0)
    }

    /**
     * @description: 开屏广告
     */
    fun showAdvertising(
        mContext: Context,
        mActivity: Activity,
        adContainer: ViewGroup,
        mOpenScreenListener: OpenScreenListener,
        mType: Int? = AdvertTypes.advertTypes
    ) {
        this.mContext = mContext
        this.mActivity = mActivity
        this.mOpenScreenListener = mOpenScreenListener
        LogUtil.i("开屏 showAdvertising mType=" + mType)
        showGDT(adContainer)
    }

    /**
     * @description: 广点通开屏广告
     */
    private fun showGDT(adContainer: ViewGroup) {
        // With no stored activity nothing is built and the listener is never called.
        val activity = mActivity ?: return
        adContainer.removeAllViews()
        val listener = object : SplashADListener {
            override fun onADDismissed() {
                adContainer.removeAllViews()
                splashAD = null
                // Dismissal reports a fixed message with code 0, the same code onNoAD reports when
                // the error is missing.
                mOpenScreenListener?.onListener("关闭", 0)
                clearRefs()
            }

            override fun onADPresent() {
            }

            override fun onADClicked() {
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onADExposure() {
            }

            override fun onADLoaded(expireTimestamp: Long) {
            }

            override fun onNoAD(error: AdError?) {
                splashAD = null
                mOpenScreenListener?.onListener(error?.errorMsg, error?.errorCode ?: 0)
                clearRefs()
            }
        }
        val ad = SplashAD(
            activity,
            "YOUR_GDT_SPLASH_POS_ID",
            listener,
            AD_TIME_OUT
        )
        // Kept in splashAD until an end callback sets it back to null.
        splashAD = ad
        ad.showFullScreenAd(adContainer)
    }
}
