/*
 * Shows a dismissible, full-width message dialog whose text is set by showDiaLog and whose single
 * button closes it.
 */
package com.evdador.pdfreader.view.commonView

import android.app.ActionBar
import android.app.Dialog
import android.content.Context
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogHintBinding

class HintDialog(context: Context?) : Dialog(context!!, R.style.DialogTheme) {
    private val binding: DialogHintBinding  by lazy {
        DialogHintBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        setCancelable(true)

        window?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)

        // There is no callback here, so the caller is not told when the user closes the dialog.
        binding.viewConfirm.setOnClickListener {
            dismiss()
        }
    }

    fun showDiaLog(mHint:String?){
        binding.viewMsg.text = mHint
        show()
    }
}
