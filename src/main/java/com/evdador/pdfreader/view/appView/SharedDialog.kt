/*
 * Bottom-anchored, full-width share panel with four buttons, each passing the dialog's context to
 * one ShareTools target (QQ friend, QQ zone, WeChat friend, WeChat timeline) and then dismissing.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.evdador.pdfreader.R
import com.evdador.pdfreader.advert.ShareTools
import com.evdador.pdfreader.databinding.DialogShareBinding

class SharedDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    private val binding by lazy {
        DialogShareBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // dismiss runs as soon as the ShareTools call returns; no result from the share reaches
        // this dialog.
        binding.shareQq.setOnClickListener {
            ShareTools.shareToQQFriend(context)
            dismiss()
        }

        binding.shareQqZone.setOnClickListener {
            ShareTools.shareToQZone(context)
            dismiss()
        }

        binding.shareWx.setOnClickListener {
            ShareTools.shareToWeChatFriend(context)
            dismiss()
        }

        binding.shareWxFriend.setOnClickListener {
            ShareTools.shareToWeChatTimeline(context)
            dismiss()
        }
    }
}
