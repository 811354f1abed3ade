/*
 * Builds a dismissible, full-width upgrade dialog for a given show string, with an optional review
 * row and an optional rewarded-video row. Both rows are shown or hidden once, in init, from flags
 * in SpUtils and from the count that getDayVideoCount returns. A successful video stores the
 * incremented count and today's date, so later dialogs for the same show see the new total until
 * the date changes.
 */
package com.evdador.pdfreader.view.appView

import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.view.View
import com.luck.picture.lib.utils.ToastUtils
import com.evdador.pdfreader.R
import com.evdador.pdfreader.advert.IncentiveTools
import com.evdador.pdfreader.databinding.DialogVipBinding
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.person.PayActivity
import com.evdador.pdfreader.utils.DateUtil

class showVipDialog(activity: Activity, show: String) : Dialog(activity, R.style.DialogTheme) {

    /**
     * Read first in init, so the layout is inflated and set as the dialog's content while the
     * dialog is being constructed.
     */
    private val binding: DialogVipBinding  by lazy {
        DialogVipBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    init {
        setCancelable(true)

        val win = window
        win?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)

        var showReview = SpUtils.get("REVIEW_APP",false)
        var showDiscuss = SpUtils.get("showDiscuss",false)
        var ishowAdvert = SpUtils.get("showAdvert",false)
        // The review row appears only when showDiscuss is set and the app has not been reviewed
        // yet; tapping it stores REVIEW_APP as true, which hides the row in every later dialog.
        if (showDiscuss && !showReview) {
            binding.viewReview.visibility = View.VISIBLE
        } else {
            binding.viewReview.visibility = View.GONE
        }
        // The video option is offered only while today's free video count is below the limit
        var dayVideoCount = getDayVideoCount(show)
        // With the default limit of 2, a count of 1 shows the video row if showAdvert is set,
        // while a count of 2 hides it.
        var ishow = if (dayVideoCount< SpUtils.get("spKeyFreeCountVideo",2)){
            ishowAdvert
        } else {
            false
        }
        if (ishow) {
            binding.viewVideo.visibility = View.VISIBLE
        } else {
            binding.viewVideo.visibility = View.GONE
        }
        binding.viewConfirm.setOnClickListener {
            PayActivity.startActivity(context)
            dismiss()
        }
        binding.viewClose.setOnClickListener {
            dismiss()
        }


        binding.viewReview.setOnClickListener {
            AppTool.ReviewApp(context)
            AppTool.putTimes(show,0)
            SpUtils.put("REVIEW_APP",true)
            dismiss()
        }

        binding.viewVideo.setOnClickListener {
            IncentiveTools.showAdvertising(context,activity,object : IncentiveTools.IncentiveListener{
                override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                    if (isSuccess) {
                        // Writes the count read at construction plus one, so a count of 1 becomes
                        // 2.
                        SpUtils.put(
                            "spKeyFreeCountVideo" + show,
                            (dayVideoCount+1)
                        )
                        SpUtils.put(
                            "spKeyFreeCountTime",
                            DateUtil.getCurrentDateLong("yyyy-MM-dd")
                        )
                        AppTool.putTimes(show,0)
                        dismiss()
                    } else {
                        ToastUtils.showToast(context, "暂未找到合适的视频")
                    }
                }
            })
        }
    }

    fun showDiaLog() {
        show()
    }

    /**
     * The count is stored per show type, but the date key is shared by all show types; when the
     * stored date differs from today's, this show's count is reset to 0 and 0 is returned.
     */
    fun getDayVideoCount(showType: String): Int {
        val dayVideoCount = SpUtils.get("spKeyFreeCountVideo" + showType, 0)
        val saveTime = SpUtils.get("spKeyFreeCountTime", 0L)
        return if (saveTime != DateUtil.getCurrentDateLong("yyyy-MM-dd")) {
            SpUtils.put("spKeyFreeCountVideo" + showType, 0)
            0
        } else {
            dayVideoCount
        }
    }
}
