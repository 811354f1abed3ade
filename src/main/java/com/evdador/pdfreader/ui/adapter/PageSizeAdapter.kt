/*
 * Binds PageSizeBean rows showing a size name and its whole-number dimensions, with the row's
 * selected state taken from item.select.
 */
package com.evdador.pdfreader.ui.adapter

import com.evdador.pdfreader.base.BaseBindingQuickAdapter
import com.evdador.pdfreader.bean.PageSizeBean
import com.evdador.pdfreader.databinding.ItemPdfPageSizeBinding

class PageSizeAdapter : BaseBindingQuickAdapter<PageSizeBean, ItemPdfPageSizeBinding>() {

    override fun convert(holder: BaseBindingHolder, item: PageSizeBean) {
        holder.viewBinding.apply {
            holder.viewBinding.tvName.text = item.name
            // toInt truncates, so a 595.3 by 841.9 size shows as "( 595 * 841 )".
            tvDetails.text = "( ${item.pageSize.width.toInt()} * ${item.pageSize.height.toInt()} )"
            root.isSelected = item.select

        }
    }
}
