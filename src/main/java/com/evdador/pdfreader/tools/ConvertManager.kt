/*
 * Polls a remote conversion job through ApiRepo and reports progress, completion or failure to an
 * onConvertCallback, observing each response against the given lifecycle owner. Both query
 * functions share one main-looper handler: a "Doing" response reports progress and schedules the
 * same function again after the interval, tagged with the token, so the loop runs until "Done",
 * "Failed" or an error. Empty response data and a "Failed" status are routed through the
 * observer's own onFailure. That way the token's pending repost is removed before the callback
 * hears of the failure.
 */
package com.evdador.pdfreader.tools

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.os.HandlerCompat
import androidx.lifecycle.LifecycleOwner
import com.evdador.pdfreader.bean.ConvertPictureResultBean
import com.evdador.pdfreader.bean.TokenBean
import com.evdador.pdfreader.listener.onConvertCallback
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.oss.ApiObserver_hou
import com.evdador.pdfreader.net.oss.Response_hou

/**
 * Polls a conversion job by token until it reports Done or Failed. Each re-query is posted on the
 * main looper QueryTime ms later, tagged with its token so that ending one job leaves the others' polls.
 */
object ConvertManager {
    /**
     * Runnables posted here run on the main thread; the queryToken is passed as the token object,
     * so removal by token affects only that job's scheduled re-query.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds between a "Doing" response and the next query, so a job is checked
     * about every 2 seconds.
     */
    private val QueryTime: Long = 2000 // 轮询间隔

    //文件转换轮询
    fun ConvertFileQuery(owner: LifecycleOwner, queryToken: String?, callback: onConvertCallback?) {
        // A null or empty token fails at once, with no request sent and no poll scheduled.
        if (TextUtils.isEmpty(queryToken)) {
            callback?.onConvertFailure("转换失败！queryToken Is Null")
            return
        }
        //queryToken查询文件转换情况
        ApiRepo.getQuery(queryToken).observe(owner, object : ApiObserver_hou<TokenBean>() {
            // A null msg reaches the callback as the text "null", since toString on a null String?
            // returns that.
            override fun onFailure(code: Int, msg: String?) {
                // This clears only this token's pending poll; polls for other tokens go on.
                mHandler.removeCallbacksAndMessages(queryToken)
                callback?.onConvertFailure(msg.toString())
            }

            override fun onSuccess(response: Response_hou<TokenBean>?) {
                val tokenBean = response?.data
                if (tokenBean == null) {
                    // Going through onFailure rather than the callback directly also clears this
                    // token's pending poll.
                    onFailure(0, "转换失败！ResultData Is Null")
                    return
                }
                // A status other than these three triggers no callback and no repost, so polling
                // for that token simply ends.
                when (tokenBean.status) {
                    "Done" -> { // 转换完成
                        mHandler.removeCallbacksAndMessages(queryToken)
                        // The converted file URL is preferred; pdfurl is reported only when
                        // fileurl is null.
                        if (tokenBean.fileurl == null) {
                            callback?.onConvertDone(tokenBean.pdfurl)
                        } else {
                            callback?.onConvertDone(tokenBean.fileurl)
                        }
                    }

                    "Doing" -> {  // 正在转换
                        // Progress is scaled to a whole percentage and truncated, e.g. 0.456
                        // becomes 45.
                        val progress = (tokenBean.progress * 100).toInt()
                        callback?.onConvertDoing(progress)
                        // Each re-query calls ConvertFileQuery anew, which builds a fresh observer
                        // for the new request.
                        HandlerCompat.postDelayed(mHandler, {
                            ConvertFileQuery(
                                owner,
                                queryToken,
                                callback
                            )
                        }, queryToken, QueryTime)
                    }

                    "Failed" -> {  // 转换失败
                        // Only an exact, case-sensitive "Password wrong" reason maps to the
                        // password message; any other reason gives the generic failure text.
                        if (tokenBean.reason.equals("Password wrong")) {
                            onFailure(0, "密码错误！")
                        } else {
                            onFailure(0, "转换失败！")
                        }
                    }
                }
            }
        })
    }

    //图转文、文转图接口轮询
    fun ConvertPictureQuery(owner: LifecycleOwner, queryToken: String, callback: onConvertCallback?) {
        // Unlike ConvertFileQuery, there is no empty-token check before the request is made.
        ApiRepo.queryConvertPicture(queryToken)
            .observe(owner, object : ApiObserver_hou<ConvertPictureResultBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    mHandler.removeCallbacksAndMessages(queryToken)
                    callback?.onConvertFailure(msg.toString())
                }

                override fun onSuccess(response: Response_hou<ConvertPictureResultBean>?) {
                    val convertPictureResultBean = response?.data
                    if (convertPictureResultBean == null) {
                        onFailure(0, "转换失败！ResultData Is Null")
                        return
                    }
                    when (convertPictureResultBean.status) {
                        "Done" -> { // 转换完成
                            mHandler.removeCallbacksAndMessages(queryToken)
                            // Completion reports the list of image URLs rather than a single file
                            // URL.
                            callback?.onConvertListDone(convertPictureResultBean.imageurls)
                        }

                        "Doing" -> {  // 正在转换
                            val progress = (convertPictureResultBean.progress * 100).toInt()
                            callback?.onConvertDoing(progress)
                            HandlerCompat.postDelayed(mHandler,
                                { ConvertPictureQuery(owner, queryToken, callback) },
                                queryToken, QueryTime
                            )
                        }

                        "Failed" -> {  // 转换失败
                            // The server's reason is not inspected here, so every failed picture
                            // job gets the same message.
                            onFailure(0, "转换失败！")
                        }
                    }
                }
            })
    }

}
