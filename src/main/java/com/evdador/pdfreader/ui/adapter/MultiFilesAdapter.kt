/*
 * Binds MediaInfo rows for choosing several files, showing the display name, size, modification
 * time and a check image. Unlike the single-file list it has no selection mode, so the check image
 * is set on every bind from item.select.
 */
package com.evdador.pdfreader.ui.adapter

import android.content.Context

import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingQuickAdapter
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.ItemMultiBinding
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.TimeUtils

class MultiFilesAdapter(
        var mContext: Context) : BaseBindingQuickAdapter<MediaInfo, ItemMultiBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: MediaInfo
    ) {
        holder.viewBinding.apply {
            viewName.text = item.displayName
            viewSize.text = FileTool.humanReadableByteCount(item.size, false)
            // lastModified is scaled by 1000, treating it as seconds.
            viewTime.text = TimeUtils.formatTimeYear(item.lastModified * 1000)
            // A null select counts as unselected.
            if (item.select == true){

                viewCheck.setImageResource(R.drawable.checked)
            }else{

                viewCheck.setImageResource(R.drawable.uncheck)
            }
        }

    }
}
