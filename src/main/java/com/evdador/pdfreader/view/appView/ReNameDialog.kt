/*
 * Renames a file within its own directory and keeps its format suffix. Calling showDiaLog stores
 * the path and prefills the input with FileTool.getFileName. Confirm builds the new path and
 * refuses it if the target exists or the rename fails. On success it clears the old path from disk
 * and from the media database, scans the new path, and reports it to the listener before closing.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.Toast
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogRenameBinding
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.SingleMediaScanner
import java.io.File

class ReNameDialog(context: Context, private val mOnDiaLogClickListener: OnDiaLogClickListener) :
    Dialog(context, R.style.DialogTheme) {

    private val binding by lazy {
        DialogRenameBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Confirm reads this with !! and takes its parent with !!, so showDiaLog must be called before
     * confirm can run.
     */
    var filePath: String? = ""

    init {
        this.setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.viewConfirm.setOnClickListener {
            // Newlines are removed first, so input made only of line breaks counts as empty. It
            // sets the hint and keeps the dialog open.
            val reNameValue = binding.inputText.text?.toString()?.replace("\n", "")
            if (reNameValue.isNullOrEmpty()) {
                binding.inputText.hint = "重命名不能为空"
            } else {
                val parentFile = File(this.filePath).parent!!
                val formatName = FileTool.getFormatName(this.filePath!!)
                // For /docs/a.pdf and input b, this gives /docs/b followed by a dot and the format
                // name that FileTool reports for a.pdf.
                val reNamePath = "$parentFile/$reNameValue.$formatName"

                // A name that is taken, the file's own included, or a rename that fails leaves
                // the file as it is and the dialog open.
                if (File(reNamePath).exists() || !FileTool.renameFile(this.filePath, reNamePath)) {
                    Toast.makeText(context, "重命名失败", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // This runs only after renameFile reported success.
                FileTool.deleteFile(this.filePath)

                FileTool.deleteFileFromDatabase(context, this.filePath!!)

                SingleMediaScanner(context, reNamePath, null)

                // The listener receives only the new path. The old path is not passed on.
                this.mOnDiaLogClickListener.onConfirmReName(reNamePath)
                dismiss()
            }
        }

        binding.viewClose.setOnClickListener { dismiss() }
    }

    fun showDiaLog(filePath: String) {
        this.filePath = filePath
        val fileName = FileTool.getFileName(filePath)
        binding.inputText.text = SpannableStringBuilder(fileName)
        show()
    }

    interface OnDiaLogClickListener {
        fun onConfirmReName(newPath: String)
    }
}
