/*
 * Bottom-anchored chooser with three rows that works like the picture-type dialog. A tap leaves
 * only the chosen row's check icon visible, passes the row's code to the optional callback and
 * dismisses. Clearing the decor padding and using MATCH_PARENT width lets the panel span the
 * screen.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogSelectedSheetBinding

class SelectedSheetDialog(context: Context, var onSheetCallback: onSelectedSheetCallback?) :
    Dialog(context, R.style.DialogTheme) {

    private val binding by lazy {
        DialogSelectedSheetBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // The codes are 0 for the default row, 1 for the one row and 2 for the everyone row. Since
        // the icons change on the views themselves, showing this instance again keeps the previous
        // choice marked.
        binding.sheetDefaultView.setOnClickListener {
            binding.ivDefaultView.visibility=View.VISIBLE
            binding.ivOneView.visibility=View.GONE
            binding.ivEveryoneView.visibility=View.GONE
            onSheetCallback?.onSheet(0)
            dismiss()
        }
        binding.sheetOneView.setOnClickListener {
            binding.ivDefaultView.visibility=View.GONE
            binding.ivOneView.visibility=View.VISIBLE
            binding.ivEveryoneView.visibility=View.GONE
            onSheetCallback?.onSheet(1)
            dismiss()
        }
        binding.sheetEveryoneView.setOnClickListener {
            binding.ivDefaultView.visibility=View.GONE
            binding.ivOneView.visibility=View.GONE
            binding.ivEveryoneView.visibility=View.VISIBLE
            onSheetCallback?.onSheet(2)
            dismiss()
        }
    }

    /**
     * Receives 0, 1 or 2 for the tapped row.
     */
    interface onSelectedSheetCallback {
        fun onSheet(sheet: Int)
    }
}
