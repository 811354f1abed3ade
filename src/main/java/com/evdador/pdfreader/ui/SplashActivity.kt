/*
 * Runs the launch screen: it reads a first-launch flag, starts two server requests whose results
 * are saved into preferences, and then either shows the agreement dialog or goes straight to the
 * open-screen ad. The activity itself is the dialog's listener. onAgree stores the flag,
 * initialises the SDKs and shows the ad, while onDisagree closes the screen. Every ad path ends in
 * delayHome, which opens HomeActivity after a delay and finishes the splash so it is not left on
 * the back stack.
 */
package com.evdador.pdfreader.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.evdador.pdfreader.advert.OpenScreenTools
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.FreeCountBean
import com.evdador.pdfreader.bean.huawei
import com.evdador.pdfreader.databinding.ActivitySplashBinding
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.tools.InitSDKTools
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.utils.LogUtil
import com.evdador.pdfreader.view.appView.SecrecyDialog

/**
 * 开屏页
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>(),
    SecrecyDialog.OnDiaLogClickListener {

    private var firstLaunch: Boolean = true

    private val mSecrecyDialog: SecrecyDialog by lazy {
        SecrecyDialog(this, this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitData() {
        // A missing key reads as true, so a fresh install shows the agreement dialog.
        firstLaunch = SpUtils.get("TAG_FIRST_LAUNCH", true)

        // Both requests run on every launch, whether or not the agreement has been accepted.
        getDiscuss()
    }

    override fun onInitView() {
        // On first launch the agreement dialog must be accepted before SDK init and the ad run.
        // They happen in onAgree.
        if (firstLaunch) { // 第一次启动展示协议弹框
            mSecrecyDialog.show()
        } else {
            showAdvert()
        }
    }

    private fun showAdvert() {
        LogUtil.i("开屏广告 showAdvert 被调用")
        if (AppTool.showScreenAdverts()) {
            LogUtil.i("开屏广告 条件满足，准备展示")
            OpenScreenTools.showAdvertising(
                this,
                this,
                binding.splashContainer,
                object :
                    OpenScreenTools.OpenScreenListener {
                    // This is called on success and on error alike; either way, home opens after
                    // 500 ms.
                    override fun onListener(errorMsg: String?, errorCode: Int?) {
                        LogUtil.i("开屏广告 回调 errorMsg=$errorMsg errorCode=$errorCode")
                        delayHome(500)
                    }
                })
        } else {
            LogUtil.i("开屏广告 条件不满足，直接跳转")
            // Without an ad, the splash stays visible for 1500 ms before opening home.
            delayHome(1500)
        }
    }

    override fun onAgree() {
        // Saving false before anything else means the dialog is not shown again on later launches.
        SpUtils.put("TAG_FIRST_LAUNCH", false)
        InitSDKTools.initSDK()
        showAdvert()
    }

    private fun delayHome(delayTimes: Long) {
        // Posting on the root view runs the navigation on the main thread once the delay has
        // passed.
        binding.root.postDelayed({
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
            finish()
        }, delayTimes)
    }

    /**
     * The flag stays true, so the dialog appears again on the next launch.
     */
    override fun onDisagree() {
        finish()
    }

    private fun getDiscuss() {
        ApiRepo.getFreeCount().observe(this, object : ApiObserver<FreeCountBean>() {
            // A failure is ignored, which leaves any counts stored by an earlier launch in place.
            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onSuccess(response: Response<FreeCountBean>?) {
                response?.data?.let { res ->
                    SpUtils.put("spKeyFreeCountVideo", res.videoTimes)
                    SpUtils.put("KeyFreeCount", res.times)
                }
            }
        })

        ApiRepo.getDiscuss().observe(this, object : ApiObserver<huawei>() {
            override fun onSuccess(response: Response<huawei>) {
                response.data?.let {
                    /**
                     * 查看评论接口
                     */
                    SpUtils.put("showDiscuss", it.isaBoolean())
                    /**
                     * 查看开屏广告
                     */
                    SpUtils.put("showAdvert", it.isaBooleanAd())
                }
            }

            // On failure both switches are stored as false, unlike the free-count request, which
            // keeps its old values.
            override fun onFailure(code: Int, msg: String?) {
                SpUtils.put("showDiscuss", false)
                SpUtils.put("showAdvert", false)

            }
        })

    }

    override fun onInitClick() {

    }
}
