/*
 * Shares a fixed title, summary and link to QQ, QQ Zone and WeChat. Every share method first
 * records a click event with UMengTools, then builds its payload from the same constants. The QQ
 * methods fill a Bundle and pass it to BaseApplication.mTencent. The WeChat methods wrap the link
 * in a web page message with a 200 by 200 PNG thumbnail of the app icon and send it through
 * BaseApplication.wxApi. When the matching client object in BaseApplication is null, the share is
 * skipped after the event has been recorded.
 */
package com.evdador.pdfreader.advert

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseApplication
import com.evdador.pdfreader.net.AppUtils
import com.evdador.pdfreader.tools.UMengTools
import com.evdador.pdfreader.utils.LogUtil
import java.io.ByteArrayOutputStream

object ShareTools {
    private val link = "https://a.app.qq.com/o/simple.jsp?pkgname=com.evdador.pdfreader"
    private val sharedTitle = "全能PDF文档转换工具"
    /**
     * The getters expose the same title and summary that every share method sends.
     */
    fun getSharedTitle(): String {
        return sharedTitle
    }

    private val sharedContent = "PDF转换器和阅读器，支持多种文档互转，方便移动办公阅读！"


    fun getSharedContent(): String {
        return sharedContent
    }

    /**
     * 分享到QQ
     */
    fun shareToQQFriend(context: Context, listener: IUiListener? = null) {
        UMengTools.singleMobClick(context, "EVENT_SHARE_QQ")
        // The Bundle holds req_type 1 with the title, summary, target link and app name;
        // shareToQZone sends the same keys and values.
        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("title", sharedTitle)
            putString("summary", sharedContent)
            putString("targetUrl", link)
            putString("appName", AppUtils.getAppName(context))
        }
        // A caller that passes no listener gets qqShareListener, which only logs the outcome.
        val finalListener = listener ?: qqShareListener
        // The context is cast to Activity, so callers must pass an Activity.
        BaseApplication.mTencent?.shareToQQ((context as Activity), params, finalListener)
    }

    /**
     * 分享到QQ空间
     */
    fun shareToQZone(context: Context, listener: IUiListener? = null) {
        UMengTools.singleMobClick(context, "EVENT_SHARE_ZONE")
        val params = Bundle().apply {
            putInt("req_type", 1)
            putString("title", sharedTitle)
            putString("summary", sharedContent)
            putString("targetUrl", link)
            putString("appName", AppUtils.getAppName(context))
        }
        val finalListener = listener ?: qqShareListener
        BaseApplication.mTencent?.shareToQzone((context as Activity), params, finalListener)
    }

    /**
     * 分享到微信好友
     */
    fun shareToWeChatFriend(context: Context) {
        UMengTools.singleMobClick(context, "EVENT_SHARE_WX")
        val webpage = WXWebpageObject().apply {
            webpageUrl = link
        }
        // Decodes the app icon and scales it to 200 by 200 with filtering; if either step yields
        // null, an IllegalStateException is thrown before anything is sent.
        val scaledBitmap: Bitmap = context.let {
            BitmapFactory.decodeResource(
                it.resources, R.mipmap.app_icon
            )
        }?.let {
            Bitmap.createScaledBitmap(
                it, 200, 200, true
            )
        } ?: throw IllegalStateException("Failed to create scaled bitmap")

        val message = WXMediaMessage(webpage).apply {
            title = sharedTitle
            description = sharedContent
            // With needRecycle true, the scaled bitmap is recycled after it is compressed, so it
            // must not be used after this line.
            thumbData = bmpToByteArray(scaledBitmap, true)
        }

        val req = SendMessageToWX.Req().apply {
            // The current time as a string gives each request its own transaction tag.
            transaction = System.currentTimeMillis().toString()
            this.message = message
            // The chat-session scene. shareToWeChatTimeline uses the timeline scene.
            scene = SendMessageToWX.Req.WXSceneSession
        }

        BaseApplication.wxApi?.sendReq(req)
    }


    /**
     * 分享到朋友圈
     */
    fun shareToWeChatTimeline(context: Context) {
        UMengTools.singleMobClick(context, "EVENT_SHARE_FRIEND")
        val webpage = WXWebpageObject().apply {
            webpageUrl = link
        }
        val scaledBitmap: Bitmap = context.let {
            BitmapFactory.decodeResource(
                it.resources, R.mipmap.app_icon
            )
        }?.let {
            Bitmap.createScaledBitmap(
                it, 200, 200, true
            )
        } ?: throw IllegalStateException("Failed to create scaled bitmap")

        val message = WXMediaMessage(webpage).apply {
            title = sharedTitle
            description = sharedContent
            thumbData = bmpToByteArray(scaledBitmap, true)
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            this.message = message
            // This is the same payload as shareToWeChatFriend; only the scene differs.
            scene = SendMessageToWX.Req.WXSceneTimeline
        }
        BaseApplication.wxApi?.sendReq(req)

    }

    /**
     * 将Bitmap转换为byte数组
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Recycling comes after compress, because compress still needs the pixels.
        if (needRecycle) {
            bmp.recycle()
        }
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect on
        // them.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * This is the default QQ listener: each callback only writes a log line, so the caller learns
     * nothing of the result.
     */
    private val qqShareListener = object : IUiListener {
        override fun onCancel() {
            LogUtil.i("IUiListener  onCancel")
        }

        override fun onComplete(response: Any) {
            LogUtil.i("IUiListener  onComplete  分享成功  ")
        }

        override fun onError(e: UiError) {
            LogUtil.i("IUiListener  onError  -----${e.errorDetail}-----${e.errorCode}${e.errorMessage}")
        }

        override fun onWarning(code: Int) {
            LogUtil.i("IUiListener  onWarning  $code")
        }
    }
}
