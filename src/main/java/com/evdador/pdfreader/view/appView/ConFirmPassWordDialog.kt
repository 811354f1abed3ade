/*
 * A password prompt dialog built on the rename layout. Confirm with an empty field swaps the hint
 * to a warning and stays open. Otherwise it passes the text to onConfirmPassWord and dismisses.
 * The close button calls onClose, then dismisses.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogRenameBinding

class ConFirmPassWordDialog(context: Context?, private val mOnDiaLogClickListener: OnDiaLogClickListener) :
    Dialog(context!!, R.style.DialogTheme) {

    private val binding by lazy { DialogRenameBinding.inflate(layoutInflater).apply { setContentView(root) } }

    interface OnDiaLogClickListener {
        fun onConfirmPassWord(passWord: String)
        fun onClose()
    }

    init {
        // Back-key or outside-touch cancellation dismisses without calling onClose.
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.viewConfirm.setOnClickListener {
            if (binding.inputText.text.isNullOrEmpty()) {
                binding.inputText.hint = "密码不能为空！"
            } else {
                mOnDiaLogClickListener.onConfirmPassWord(binding.inputText.text.toString())
                dismiss()
            }
        }

        binding.viewClose.setOnClickListener {
            mOnDiaLogClickListener.onClose()
            dismiss()
        }
    }

    fun showDiaLog(mTitle: String?) {
        // Resets any empty-input warning hint from an earlier attempt; typed text is not cleared
        // between shows.
        binding.inputText.hint = "请输入密码"
        binding.tvTitle.text = mTitle
        show()
    }
}
