/*
 * Binds each MediaInfo row of a file list: the name taken from the path, a human-readable size,
 * the modification time, a type icon or image thumbnail, and an action label chosen by mTag.
 * showButton decides whether the rlCheck area is shown, and isSelectMode decides whether the
 * per-row checkbox is shown; the checkbox drawable comes from item.select. Both flags are read
 * only while a row binds, so rows already on screen keep their old look until they are bound
 * again.
 */
package com.evdador.pdfreader.ui.adapter

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingQuickAdapter
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.ItemClipsBinding
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.TimeUtils

class FilesAdapter(
    var mContext: Context,
    var mTag: String,
    var showButton: Boolean? = true
) : BaseBindingQuickAdapter<MediaInfo, ItemClipsBinding>() {

    /**
     * Read in convert only, so rows bound before a change keep their old checkbox state until they
     * are bound again.
     */
    var isSelectMode = false
    override fun convert(
            holder: BaseBindingHolder,
            item: MediaInfo) {
        holder.viewBinding.apply {
            viewName.text = FileTool.getFileName(item.path)
            viewSize.text = FileTool.humanReadableByteCount(item.size, false)
            // showButton is nullable and is compared to true, so null behaves like false and hides
            // rlCheck.
            if (showButton == true) {
                rlCheck.visibility = View.VISIBLE
            } else {
                rlCheck.visibility = View.GONE
            }
            if (isSelectMode){
                checkbox.visibility = View.VISIBLE
                // select is compared to true, so a null select shows the unchecked drawable.
                checkbox.setBackgroundResource(if (item.select == true) R.drawable.checked else R.drawable.uncheck)
            }else{
                checkbox.visibility = View.GONE
            }

            // Matching is case-sensitive and the first suffix wins; any other path, ".PDF"
            // included, falls through to Glide loading the file itself as an image. A load still
            // pending for the row's earlier item is cleared first, so it cannot replace the icon.
            Glide.with(mContext).clear(viewImg)
            if (item.path.endsWith(".pdf")) {
                viewImg.setImageResource(R.mipmap.item_pdf)
            } else if (item.path.endsWith(".ppt") || item.path.endsWith(".pptx")) {
                viewImg.setImageResource(R.mipmap.item_ppt)
            } else if (item.path.endsWith(".xls") || item.path.endsWith(".xlsx")) {
                viewImg.setImageResource(R.mipmap.item_excel)
            }else if (item.path.endsWith(".txt")) {
                viewImg.setImageResource(R.mipmap.item_txt)
            }
            else if (item.path.endsWith(".doc") || item.path.endsWith(".docx")) {
                viewImg.setImageResource(R.mipmap.item_word)
            }else if (item.path.endsWith(".html")) {
                viewImg.setImageResource(R.mipmap.item_html)
            }else if (item.path.endsWith(".wps") || item.path.endsWith(".wpt")) {
                viewImg.setImageResource(R.mipmap.app_icon)
            } else {
                Glide.with(mContext).load(item.path).into(viewImg)

            }
            // lastModified is treated as seconds and scaled to milliseconds, so 1700000000 is
            // passed on as 1700000000000.
            viewTime.text = TimeUtils.formatTimeYear(item.lastModified * 1000)
            // Any tag not listed leaves viewText as it was, including text left over from a
            // recycled row.
            when (mTag) {
                "PDF_DETAILS" -> viewText.text = "详情"
                "PDF_READ" -> viewText.text = "浏览"
                "PDF_ZIP" -> viewText.text = "压缩"

                "PDF_ENCRYPTION" -> viewText.text = "加密"

                "PDF_DECRYPTION" -> viewText.text = "解密"
                "PDF_ADD_WATERMARK" -> viewText.text = "添加水印"

                "PDF_ADD_ANNOTATION" -> viewText.text = "删除注释"

                "PDF_EXTRACT_TEXT" -> viewText.text = "提取文字"
                "PDF_BREAK" -> viewText.text = "拆分"
                "PDF_EDITOR" -> viewText.text = "编辑"
            }
        }
    }
}
