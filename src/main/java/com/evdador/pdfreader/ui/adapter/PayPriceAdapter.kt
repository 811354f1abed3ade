/*
 * Binds price options for a payment screen and tracks one selected option by its position in
 * payState. notifyPayState changes that position and rebinds every row, so the selected background
 * and colours move to the new row. selectedPayState reads the option back for the caller.
 */
package com.evdador.pdfreader.ui.adapter

import android.graphics.Paint

import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingQuickAdapter
import com.evdador.pdfreader.bean.PriceBean
import com.evdador.pdfreader.databinding.ItemPayPriceBinding

class PayPriceAdapter : BaseBindingQuickAdapter<PriceBean, ItemPayPriceBinding>() {
    /**
     * Position of the selected price; it starts at 0, so the first item is selected until
     * notifyPayState is called.
     */
    var payState = 0
    override fun convert(holder: BaseBindingHolder, item: PriceBean) {
        holder.viewBinding.apply {
            tvPriceTitle.text = item.name
            // amount is divided by 100 as a Double, so 1990 shows as "￥19.9" and 1900 as "￥19.0".
            tvPrice.text = "￥" + item.amount.toDouble() / 100
            tvPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvPriceOld.text = "￥" + item.originalPriceDesc
            tvPriceDetails.text = item.discountDesc
            // The item's current position is compared with payState, so a negative or out-of-range
            // payState highlights no row.
            if (payState == getItemPosition(item)) {
                viewPayBg.background =
                    context.resources.getDrawable(R.mipmap.vip_selected, null)
                tvPriceTitle.setTextColor(context.resources.getColor(R.color.app_textNormal))
                tvPrice.setTextColor(context.resources.getColor(R.color.app_textTheme))
            } else {
                viewPayBg.background =
                    context.resources.getDrawable(R.mipmap.vip_unselect, null)
                tvPriceTitle.setTextColor(context.resources.getColor(R.color.app_textSecondary))
                tvPrice.setTextColor(context.resources.getColor(R.color.app_textSecondary))
            }
        }
    }

    fun notifyPayState(state: Int) {
        payState = state
        // Every row is rebound so the previously selected row also loses its highlight.
        notifyDataSetChanged()
    }

    /**
     * Null when payState is negative or not below data.size, e.g. -1, or 3 with three items.
     */
    val selectedPayState: PriceBean? get() {
        return if (payState >= 0 && payState < data.size) {
            data[payState]
        } else {
            null
        }
    }
}
