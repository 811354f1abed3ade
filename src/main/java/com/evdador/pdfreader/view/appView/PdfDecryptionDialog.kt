/*
 * Shows a full-width password prompt for an encrypted file and passes the typed password, along
 * with the on/off state of shareView, to an optional onFilePasswordCallback. The binding is
 * inflated lazily, so the first access in init is what sets the content view. Confirm never closes
 * the dialog, so closing it is left to the callback.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.utils.ToastUtils
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogPdfDecryptionBinding
import com.evdador.pdfreader.listener.onFilePasswordCallback
import com.evdador.pdfreader.tools.appTools.TextsTool
import com.evdador.pdfreader.ui.person.AgreementActivity

class PdfDecryptionDialog(context: Context, callback: onFilePasswordCallback?) :
    Dialog(context, R.style.DialogTheme) {

    /**
     * Inflating here and setting the content view on first access means init must read binding
     * before any view in the layout is used.
     */
    private val binding by lazy {
        DialogPdfDecryptionBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        //默认选中无痕密码
        binding.shareView.isSelected = true

        //关闭按钮
        binding.closeView.setOnClickListener {
            dismiss()
        }

        //无痕模式
        binding.shareView.setOnClickListener {
            // Each tap flips the selection. The value is read only when confirm is tapped, so
            // later taps change what gets sent.
            binding.shareView.isSelected = !binding.shareView.isSelected
        }

        //找回密码
        binding.findView.setOnClickListener {
            callback?.onFindPassword()
        }

        //确定
        binding.confirmView.setOnClickListener {
            val inputPassword = binding.inputPasswordView.text.toString()
            // Empty input only shows a toast and returns, leaving the dialog open and the callback
            // uncalled.
            if (TextUtils.isEmpty(inputPassword)) {
                ToastUtils.showToast(context, "请输入文件密码")
                return@setOnClickListener
            }
            // With a null callback, a non-empty password is dropped and the dialog stays open.
            callback?.onPassword(inputPassword, binding.shareView.isSelected)
        }

        //用户协议，隐私政策文案
        TextsTool.showTextViewLightRecord(context, binding.agrrmentView,
            arrayListOf("《用户协议》", "《隐私政策》"),
            arrayListOf(
                View.OnClickListener {
                    AgreementActivity.startActivity(context, "用户协议")
                },
                View.OnClickListener {
                    AgreementActivity.startActivity(context, "隐私政策")
                })
        )
    }

}
