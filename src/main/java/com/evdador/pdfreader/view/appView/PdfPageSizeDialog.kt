/*
 * Bottom-anchored, full-width picker that lists the entries of PageSizeList through
 * PageSizeAdapter. Calling show(bean) marks the entry whose name matches bean.name before the
 * dialog appears. Tapping an entry sends it to the optional callback and dismisses the dialog.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.itextpdf.kernel.geom.PageSize
import com.evdador.pdfreader.R
import com.evdador.pdfreader.bean.PageSizeBean
import com.evdador.pdfreader.constants.PageSizeList as pageSizeList
import com.evdador.pdfreader.databinding.DialogPageSizeBinding
import com.evdador.pdfreader.listener.onSelectedPageSizeCallback
import com.evdador.pdfreader.ui.adapter.PageSizeAdapter

class PdfPageSizeDialog(context: Context, onSelectedCallback: onSelectedPageSizeCallback?) :
    Dialog(context, R.style.dialog_bottom_full) {

    private val binding by lazy {
        DialogPageSizeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Starts as an A4 bean and is replaced on each show(bean). Nothing in this dialog reads it
     * back.
     */
    protected var pageSizeBean: PageSizeBean = PageSizeBean(
        PageSize(
            PageSize.A4.width, PageSize.A4.height
        ), "A4", ""
    )
    private var adapter: PageSizeAdapter? = null

    init {
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        adapter = PageSizeAdapter()
        adapter?.setOnItemClickListener { _, _, position ->
            val data = this.adapter?.getItem(position)
            // A tap that resolves to no item is ignored, and the dialog stays open.
            if (data != null) {
                onSelectedCallback?.onSelectedPageSize(data)
                dismiss()
            }
        }
        binding.mRecyclerView.adapter = adapter
        // The list is set once here. Later calls to show only change the select flags on these
        // same beans.
        adapter?.setList(pageSizeList)
    }

    fun show(pageSizeBean: PageSizeBean) {
        this.pageSizeBean = pageSizeBean
        // Position starts at 0, so with no name match the first entry is marked. If names repeat,
        // the last match wins. For example, if A4 sits at index 2, the loop leaves 2.
        var position = 0
        adapter?.data?.forEachIndexed { index, sizeBean ->
            if (sizeBean.name == pageSizeBean.name) {
                position = index
            }
            // Every flag is cleared in the same pass, so exactly one entry ends up selected.
            sizeBean.select = false
        }
        adapter?.data?.get(position)?.select = true
        adapter?.notifyDataSetChanged()
        super.show()
    }

}
