/*
 * Shows a cancelable, full-width consent dialog with agree and disagree buttons and a sentence
 * whose two bracketed titles are tappable links. The constructor does all the wiring, so callers
 * build it with a listener and then call showDiaLog. Each button reports to the listener and then
 * dismisses the dialog. Tapping a title opens AgreementActivity with that same title string.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogSecrecyBinding
import com.evdador.pdfreader.ui.person.AgreementActivity

/**
 * The context must be non-null, because the superclass call and both link taps use !! and would
 * throw NullPointerException on null.
 */
class SecrecyDialog(context: Context?, private val mOnDiaLogClickListener: OnDiaLogClickListener) :
    Dialog(context!!, R.style.DialogTheme) {

    /**
     * The first read, in init, inflates the layout and installs it as the content view, so every
     * later access sees the same views.
     */
    private val binding by lazy {
        DialogSecrecyBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {

        setCancelable(true)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.agreen.setOnClickListener {
            mOnDiaLogClickListener.onAgree()
            this.dismiss()
        }
        binding.unagreen.setOnClickListener {
            mOnDiaLogClickListener.onDisagree()
            this.dismiss()
        }
        val strings = SpannableStringBuilder()
        strings.append("您可以查看完整版的《用户协议》和《隐私政策》")
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(context!!,"用户协议")
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startActivity(context!!,"隐私政策")
            }
        }

        // Indices count characters with an exclusive end: the nine-character prefix fills 0..8, so
        // 9..15 spans the first title with its brackets, index 15 is the joining character, and
        // 16..22 spans the second title to the end of the 22-character string.
        strings.setSpan(clickableSpan1, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        strings.setSpan(clickableSpan2, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvYs.text = strings
        strings.setSpan(
            ForegroundColorSpan(Color.parseColor("#f33535")),
            9,
            15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strings.setSpan(
            ForegroundColorSpan(Color.parseColor("#f33535")),
            16,
            22,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //开始响应点击事件
        binding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        // The text is assigned again after the red colour spans and LinkMovementMethod are in
        // place; LinkMovementMethod is what routes taps on the text to the ClickableSpans.
        binding.tvYs.text = strings
    }

    fun showDiaLog() {
        this.show()
    }

    interface OnDiaLogClickListener {
        fun onAgree()
        fun onDisagree()
    }

}
