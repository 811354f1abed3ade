/*
 * Binds a grid of LocalMedia pictures for conversion, where one entry whose realPath equals the
 * imported ADD constant stands for an "add picture" tile. That tile hides the delete button and
 * the bottom info bar and shows a fixed icon. Any other entry loads its picture through GlideUtil
 * and shows its size and modification time.
 */
package com.evdador.pdfreader.ui.adapter

import android.view.View

import com.luck.picture.lib.entity.LocalMedia
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingQuickAdapter
import com.evdador.pdfreader.constants.PictureConvertAdapter_ADD as pictureConvertAdapter_ADD
import com.evdador.pdfreader.databinding.ItemPictureConvertBinding
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.TimeUtils
import com.evdador.pdfreader.utils.GlideUtil

class PictureConvertAdapter :
BaseBindingQuickAdapter<LocalMedia, ItemPictureConvertBinding>() {
    override fun convert(
        holder: BaseBindingHolder,
        item: LocalMedia,
    ) {
        holder.viewBinding.apply {
            // Both visibilities are set in each branch, so a recycled view that last held the add
            // tile gets its delete button and bottom bar back.
            if (item.realPath == pictureConvertAdapter_ADD) {
                ivDeleteView.visibility = View.GONE
                bottomView.visibility = View.GONE
                imageView.setImageResource(R.drawable.icon_picture_add)
            } else{
                ivDeleteView.visibility = View.VISIBLE
                bottomView.visibility = View.VISIBLE
                GlideUtil.loadBitmap(context,item.realPath,10f,imageView)
                // The time comes from the file on disk, while the size comes from the LocalMedia
                // entry.
                val time = FileTool.getFileLastModified(item.realPath)
                tvImageSize.setText(FileTool.humanReadableByteCount(item.size, false))
                tvImageTime.text = TimeUtils.formatTimeYear(time)
            }

        }
    }
}
