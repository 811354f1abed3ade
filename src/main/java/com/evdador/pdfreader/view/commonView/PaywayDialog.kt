/*
 * Offers two payment methods in a bottom sheet. The DialogFragment creates an inner Dialog, which
 * sends the tapped option to the listener given to the fragment's constructor and then dismisses
 * itself.
 */
package com.evdador.pdfreader.view.commonView

import android.app.ActionBar
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogPaywayBinding

class PaywayDialog(private val mOnDiaLogClickListener: OnDiaLogClickListener) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PaywayDialog(requireContext())
    }

    interface OnDiaLogClickListener{
        fun OnWechat()
        fun OnAli()
    }

    /**
     * Declared inner so its click handlers can reach the fragment's listener.
     */
    inner class PaywayDialog(context: Context) : Dialog(context, R.style.dialog_bottom_full) {
        private val binding: DialogPaywayBinding  by lazy {
            DialogPaywayBinding.inflate(layoutInflater).apply {
                setContentView(root)
            }
        }

        /**
         * Bottom gravity, the animation, zero decor padding and full width are applied first;
         * binding is read only when the click handlers are set up, and that is when the layout is
         * inflated.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setCancelable(true)

            val win = window
            win?.setGravity(Gravity.BOTTOM)

            win?.setWindowAnimations(R.style.BottomDialog_Animation)
            win?.decorView?.setPadding(0, 0, 0, 0)
            win?.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)

            binding.viewAli.setOnClickListener {
                mOnDiaLogClickListener.OnAli()
                dismiss()
            }
            binding.viewWechat.setOnClickListener {
                mOnDiaLogClickListener.OnWechat()
                dismiss()
            }
        }
    }
}
