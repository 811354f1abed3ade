/*
 * Shows a centered, full-width consent dialog. Its body text carries two links, and each link
 * opens AgreementActivity with a different title. The confirm button reports consent through the
 * callback and then closes the dialog. Cancel closes it without calling the callback.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogLoginAgreementBinding
import com.evdador.pdfreader.tools.appTools.TextsTool
import com.evdador.pdfreader.ui.person.AgreementActivity

class LoginAgreementDialog(context: Context, callback: onAgreementCallback?) :
    Dialog(context, R.style.DialogTheme) {

    private val binding: DialogLoginAgreementBinding by lazy {
        DialogLoginAgreementBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.CENTER
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The label list and the listener list are passed in the same order: the first label goes
        // with the first listener.
        TextsTool.showTextViewLightRecord(
            context,
            binding.tvContent, arrayListOf("《用户协议》", "《隐私政策》"),
            arrayListOf(View.OnClickListener {
                AgreementActivity.startActivity(context, "用户协议")
            }, View.OnClickListener {
                AgreementActivity.startActivity(context, "隐私政策")
            })
        )
        // The callback runs before dismiss. With a null callback, this button acts just like
        // cancel.
        binding.tvAgrrment.setOnClickListener {
            callback?.onAgreement()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface onAgreementCallback {
        fun onAgreement()
    }
}
