/*
 * Dialog that lets the user pick a compression level with a radio group and reports it to the
 * listener on confirm. Checking a radio button sets the level, confirm passes it on and dismisses,
 * and close only dismisses.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogLevelBinding

class ZipLevelDialog(context: Context?, private val mOnDiaLogClickListener: OnDiaLogClickListener) : Dialog(context!!, R.style.DialogTheme) {

    interface OnDiaLogClickListener{
        fun onConfirmLevelListener(level:Int)
    }

    // Inflates the layout and sets it as the dialog content on first access
    private val binding by lazy {
        val binding = DialogLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }

    /**
     * Value sent on confirm. It stays at this starting value until one of the three radio buttons
     * is checked, and a check of any other id leaves it unchanged.
     */
    private var zipLevel = 60

    init {
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.viewLevel.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.viewMost->{
                    zipLevel = 3
                }
                R.id.viewCenter->{
                    zipLevel = 6
                }
                R.id.viewTiny->{
                    zipLevel = 9
                }
            }
        }

        binding.viewConfirm.setOnClickListener {
            mOnDiaLogClickListener.onConfirmLevelListener(zipLevel)
            dismiss()
        }

        binding.viewClose.setOnClickListener {
            dismiss()
        }
    }

    fun showDiaLog(){
        this.show()
    }
}
