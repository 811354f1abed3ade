/*
 * Bottom sheet that lets the user choose a sort key and direction, holding the current choice as
 * an integer code from the companion object. A caller opens it with show(Int), which stores that
 * code and marks the matching arrow. Tapping the name, size or date row works out the next code,
 * hands it to the callback and closes the sheet.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogSortBinding

class SortDialog(context: Context, callback: onSortCallback?) : Dialog(context, R.style.dialog_bottom_full) {

    // Inflates the layout and sets it as the dialog content on first access
    private val binding by lazy {
        val binding = DialogSortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }

    /**
     * Current sort code. It starts as date ascending and is replaced by each show(Int) call and
     * each row tap.
     */
    var sortType = SortTypeDate_Order

    interface onSortCallback{
        fun onSort(sortType:Int)
    }
    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // A row that is already the active ascending key flips to its reverse. Any other state,
        // including that key already reversed, selects the row's ascending code: sortType 3 (name
        // reversed) tapped on name becomes 2, and 0 (date) tapped on name also becomes 2.
        binding.sortNameView.setOnClickListener {
            if (sortType==SortTypeName_Order){
                sortType = SortTypeName_Rever
            }else{
                sortType = SortTypeName_Order
            }
            callback?.onSort(sortType)
            dismiss()
        }

        binding.sortSizeView.setOnClickListener {
            if (sortType==SortTypeSize_Order){
                sortType = SortTypeSize_Rever
            }else{
                sortType = SortTypeSize_Order
            }
            callback?.onSort(sortType)
            dismiss()
        }

        binding.sortDateView.setOnClickListener {
            if (sortType==SortTypeDate_Order){
                sortType = SortTypeDate_Rever
            }else{
                sortType = SortTypeDate_Order
            }
            callback?.onSort(sortType)
            dismiss()
        }
    }

    /**
     * The inherited show() is not overridden, so only this path refreshes the arrows to match the
     * given code.
     */
    fun show(sortTypeNew:Int){
        sortType = sortTypeNew
        initView()
        super.show()
    }

    /**
     * Hides all three arrows, then shows the one for sortType, rotated 180 degrees for reverse
     * order. Codes 6 and 7 match no branch and leave every arrow hidden.
     */
    private fun initView() {
        binding.ivSortDate.visibility = View.INVISIBLE
        binding.ivSortSize.visibility = View.INVISIBLE
        binding.ivSortName.visibility = View.INVISIBLE
        when (sortType) {
            SortTypeDate_Order -> {
                binding.ivSortDate.visibility = View.VISIBLE
                binding.ivSortDate.rotation = 0f
            }

            SortTypeDate_Rever -> {
                binding.ivSortDate.visibility = View.VISIBLE
                binding.ivSortDate.rotation = 180f
            }

            SortTypeName_Order -> {
                binding.ivSortName.visibility = View.VISIBLE
                binding.ivSortName.rotation = 0f
            }

            SortTypeName_Rever -> {
                binding.ivSortName.visibility = View.VISIBLE
                binding.ivSortName.rotation = 180f
            }

            SortTypeSize_Order -> {
                binding.ivSortSize.visibility = View.VISIBLE
                binding.ivSortSize.rotation = 0f
            }

            SortTypeSize_Rever -> {
                binding.ivSortSize.visibility = View.VISIBLE
                binding.ivSortSize.rotation = 180f
            }

        }
    }

    companion object{
        val SortTypeDate_Order = 0
        val SortTypeDate_Rever = 1
        val SortTypeName_Order = 2
        val SortTypeName_Rever = 3
        val SortTypeSize_Order = 4
        val SortTypeSize_Rever = 5
        val SortTypeDuration_Order = 6
        val SortTypeDuration_Rever = 7
    }
}
