/*
 * Bottom-anchored chooser for a picture type, with three rows. A tap leaves only that row's check
 * icon visible, reports a numeric code to the optional callback and closes the dialog. The window
 * is pinned to the bottom at full width, with decor padding cleared so it reaches the screen
 * edges.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogSelectedPictureTypeBinding

/**
 * onTypeCallback is a public var, so it can be null or replaced after construction; with null, a
 * tap only updates the icons and dismisses.
 */
class SelectedPictureTypeDialog(context: Context,var onTypeCallback: onSelectedTypeCallback?) :
    Dialog(context, R.style.DialogTheme) {

    private val binding by lazy {
        DialogSelectedPictureTypeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // The codes are 1 for the everyone row, 2 for the long row and 3 for the trends row. Icons
        // change on the dialog's own views, so showing this instance again still marks the last
        // choice.
        binding.pictureEveryonewView.setOnClickListener {
            binding.ivLongView.visibility=View.GONE
            binding.ivTrendsView.visibility=View.GONE
            binding.ivEveryoneView.visibility=View.VISIBLE
            onTypeCallback?.onPictureType(1)
            dismiss()
        }
        binding.pictureLongView.setOnClickListener {
            binding.ivLongView.visibility=View.VISIBLE
            binding.ivTrendsView.visibility=View.GONE
            binding.ivEveryoneView.visibility=View.GONE
            onTypeCallback?.onPictureType(2)
            dismiss()
        }
        binding.pictureTrendsView.setOnClickListener {
            binding.ivLongView.visibility=View.GONE
            binding.ivTrendsView.visibility=View.VISIBLE
            binding.ivEveryoneView.visibility=View.GONE
            onTypeCallback?.onPictureType(3)
            dismiss()
        }
    }
    interface onSelectedTypeCallback{
        fun onPictureType(type:Int)
    }
}
