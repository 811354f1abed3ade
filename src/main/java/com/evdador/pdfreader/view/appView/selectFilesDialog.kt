/*
 * DialogFragment that shows a full-width bottom sheet of file-source options and notifies a
 * listener when one is tapped. onCreateDialog builds the inner dialog, which reads the fragment's
 * listener directly, so the fragment's lifecycle owns showing and restoring it.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogSelectBinding

/**
 * Fragment wrapper whose dialog is the bottom sheet built in onCreateDialog.
 */
// A dialog the system recreates gets no listener back, and its taps only close it.
class selectFilesDialog(private val mOnDiaLogClickListener: OnDiaLogClickListener = object : OnDiaLogClickListener {}) : DialogFragment() {

    // The default no-op body lets the constructor's default argument be an empty object, and
    // implementers need not override it.
    interface OnDiaLogClickListener{
        fun onSelectFiles(s:String){}
    }

    // Inner rather than nested, so its click handlers can reach the enclosing fragment's listener.
    inner class SelectFilesBottomDialog(context: Context) : Dialog(context, R.style.dialog_bottom_full) {

        // Inflates the layout and sets it as the dialog content on first access
        private val binding by lazy {
            val binding = DialogSelectBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding
        }
 
        /**
         * Bottom gravity, the animation, zero padding and match-parent width make the sheet span
         * the bottom of the screen. Binding is first read here, which inflates the layout and sets
         * it as content.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setCancelable(true)
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.BottomDialog_Animation)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

            // Each option calls the listener before dismiss(), so the callback runs while the
            // dialog is still showing.
            binding.viewBai.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
            binding.viewDown.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
            binding.viewLan.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
            binding.viewMedia.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
            binding.viewQQ.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
            binding.viewRecord.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
            binding.viewWechat.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
            binding.viewXi.setOnClickListener {
                mOnDiaLogClickListener.onSelectFiles("")
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext() throws IllegalStateException if the fragment has no host context.
        return SelectFilesBottomDialog(requireContext())
    }
}
