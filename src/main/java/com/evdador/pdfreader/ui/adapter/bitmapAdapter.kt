/*
 * Binds BitTemplate rows that each show a bitmap loaded with Coil, a one-based position number and
 * a checked or unchecked mark from item.select.
 */
package com.evdador.pdfreader.ui.adapter

import android.content.Context

import coil.load

import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingQuickAdapter
import com.evdador.pdfreader.bean.BitTemplate
import com.evdador.pdfreader.databinding.ItemBitmapBinding

class bitmapAdapter(

    var mContext: Context
) : BaseBindingQuickAdapter<BitTemplate, ItemBitmapBinding>() {
    override fun convert(holder: BaseBindingHolder, item: BitTemplate) {

        holder.viewBinding.apply {
            // A null select shows the unchecked drawable.
            if (item.select == true) {
                viewSelect.setImageResource(R.drawable.checked)
            } else {
                viewSelect.setImageResource(R.drawable.uncheck)
            }
            // holder.position is zero-based, so the first row shows "1".
            viewNumber.text = (holder.position+1).toString()
                viewImg.load(item.bitmap)
        }
    }
}
