/*
 * Shows a dismissible, full-width confirm dialog whose title, message and button text are set by
 * showDiaLog. It reports a confirm or close tap to an optional listener, then dismisses itself.
 */
package com.evdador.pdfreader.view.commonView

import android.app.ActionBar
import android.app.Dialog
import android.content.Context
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogConfirmBinding

/**
 * 类似选择框
 */
class ConfirmDialog(context: Context?, private val mOnDiaLogClickListener: OnDiaLogClickListener?) : Dialog(context!!, R.style.DialogTheme){


    /**
     * Read first in init, so the layout is inflated as soon as the dialog is constructed.
     */
    private val binding: DialogConfirmBinding  by lazy {
        DialogConfirmBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        setCancelable(true)

        window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)


        binding.viewConfirm.setOnClickListener {
            // The listener runs before dismiss; with a null listener the tap only closes the
            // dialog.
            mOnDiaLogClickListener?.onConfirmSureListener()
            dismiss()
        }
        binding.viewClose.setOnClickListener {
            mOnDiaLogClickListener?.onConfirmCloseListener()
            dismiss()
        }

    }

    /**
     * Passing null for any argument leaves that view showing empty text.
     */
    fun showDiaLog(mTitle:String?,mHint:String?,mButton:String?) {
        binding.tvMsg.text = mHint
        binding.tvTitle.text = mTitle
        binding.viewConfirm.text = mButton
        show()
    }

    interface OnDiaLogClickListener{
        fun onConfirmSureListener()
        fun onConfirmCloseListener()
    }

}
