/*
 * A full-width bottom sheet of actions for a single file. show(path) stores the path and the title
 * before the dialog appears, and every button reads filePath when it is clicked. Details and share
 * act at once. Rename and delete first dismiss this sheet and open a follow-up dialog. After a
 * confirmed rename or delete, "REFRESH_FILES_LIST" is posted so that file lists rescan.
 */
package com.evdador.pdfreader.view.commonView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogPdfDetailsBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.ui.PDFDetailsActivity
import com.evdador.pdfreader.view.appView.ReNameDialog

/**
 * PDF文件操作弹窗：详情、重命名、分享、删除
 */
class PdfDetailsDialog(context: Context) : Dialog(context, R.style.dialog_bottom_full) {

    /**
     * Inflating also sets the content view; the first access happens in init, when the click
     * listeners are attached.
     */
    private val binding by lazy {
        DialogPdfDetailsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Empty until show(path) runs. Since handlers read it only at click time, one dialog can be
     * reused for different files.
     */
    private var filePath = ""

    init {
        // Zero decor padding, together with MATCH_PARENT width and BOTTOM gravity, makes the
        // window span the screen's bottom edge.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        binding.tvDetails.setOnClickListener {
            PDFDetailsActivity.start(context, filePath)
            dismiss()
        }
        // The refresh is posted only from the rename confirm callback; closing the rename dialog
        // any other way posts nothing.
        binding.tvRename.setOnClickListener {
            dismiss()
            ReNameDialog(context, object : ReNameDialog.OnDiaLogClickListener {
                override fun onConfirmReName(newPath: String) {
                    LiveDataBus.get().with("REFRESH_FILES_LIST").postValue("REFRESH_FILES_LIST")
                }
            }).showDiaLog(filePath)
        }
        binding.tvShare.setOnClickListener {
            FileTool.shareFiles(context, filePath)
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            dismiss()
            ConfirmDialog(context, object : ConfirmDialog.OnDiaLogClickListener {
                // Cancelling the confirmation leaves the file and the list untouched.
                override fun onConfirmCloseListener() {}

                override fun onConfirmSureListener() {
                    FileTool.deleteFile(filePath)
                    //同步更新数据库
                    FileTool.deleteFileFromDatabase(context, filePath)
                    // Posted only after both the file and its database record are removed, so the
                    // rescan it triggers reads the updated store.
                    LiveDataBus.get().with("REFRESH_FILES_LIST").postValue("REFRESH_FILES_LIST")
                }
            }).showDiaLog("温馨提示", "确认删除此文件？", "确定")
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * Use this instead of the plain show(); otherwise filePath and the title keep the previous
     * file or stay empty.
     */
    fun show(path: String) {
        filePath = path
        binding.tvTitle.text = FileTool.getFileName(path)
        super.show()
    }
}
