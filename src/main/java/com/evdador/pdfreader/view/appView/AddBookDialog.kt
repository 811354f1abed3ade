/*
 * A dialog that asks for bookmark text and passes it, with a number supplied by showDiaLog, to a
 * listener. showDiaLog stores the number, sets the title and shows the dialog. Confirm with an
 * empty field only swaps the hint and keeps the dialog open. Otherwise it reports the text and
 * number, then dismisses.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogBookBinding

/**
 * A null context throws at construction because of the !! assertion.
 */
class AddBookDialog(context: Context?, private val mOnDiaLogClickListener: OnDiaLogClickListener) :
    Dialog(context!!, R.style.DialogTheme) {

    /**
     * The first access inflates the layout and installs it as content; init touches it, so this
     * happens during construction.
     */
    private val binding by lazy { DialogBookBinding.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * Starts at 1, is replaced on each showDiaLog call, and is sent unchanged on confirm.
     */
    private var mBookNumber = 1

    interface OnDiaLogClickListener {
        fun onAddBookConfirmListener(bookName: String, bookNumber: Int)
    }

    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.viewConfirm.setOnClickListener {
            if (binding.viewBookText.text.isNullOrEmpty()) {
                binding.viewBookText.hint = "内容不能为空"
            } else {
                mOnDiaLogClickListener.onAddBookConfirmListener(binding.viewBookText.text.toString(), mBookNumber)
                dismiss()
            }
        }

        binding.viewClose.setOnClickListener {
            dismiss()
        }
    }

    fun showDiaLog(bookNumber: Int) {
        binding.tvTitle.text = "书签内容"
        mBookNumber = bookNumber
        show()
    }
}
