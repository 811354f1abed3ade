/*
 * Provides a loading dialog that back and outside taps cannot close, so the caller must dismiss
 * it.
 */
package com.evdador.pdfreader.view.commonView

import android.app.Dialog
import android.content.Context
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogLoadBinding

class LoadingDialog(context: Context?) : Dialog(context!!, R.style.DialogTheme) {
    private val binding: DialogLoadBinding  by lazy {
        DialogLoadBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * init never reads binding, so the layout is inflated and set as content on the first call
     * here.
     */
    fun setMsg(label: String?) {
        binding.viewMsg.text = label
    }
}
