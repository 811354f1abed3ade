/*
 * Gives the file-list screens a shared list and per-file actions, chosen by a conversion type
 * string taken from the launching intent. onInitData reads that type and the format FileTool gives
 * for it. initRecyclerView then builds the FilesAdapter, opens a tapped row in a viewer picked by
 * its path, and sends the row's check button to handleFile. handleFile either starts the activity
 * for the type, passing the row or its path as extras, or runs PDF compression or text extraction
 * here on lifecycleScope. Those two jobs report back through a CompletableDeferred holding a
 * PdfResultBean, whose resultCode 0 leads to the success path.
 */
package com.evdador.pdfreader.ui

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.aspose.pdf.facades.PdfFileInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.bean.PdfResultBean
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.listener.onPdfExtractTxtCallback
import com.evdador.pdfreader.tools.PdfOperateManager
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.evdador.pdfreader.ui.person.TextCopyActivity
import com.evdador.pdfreader.view.commonView.HintDialog
import com.evdador.pdfreader.view.commonView.PdfDetailsDialog
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The part FileListActivity and QueryFileListActivity share: the list rows, opening a row in its
 * viewer, and the per-tag dispatch of the row's action button.
 */
abstract class BaseFileListActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {
    /**
     * Null until initRecyclerView creates it; the row handler, the check-button handler and
     * handleFile all read rows from its data list.
     */
    var mAdapter: FilesAdapter? = null
    /**
     * Holds the text of the most recent extraction; the PDF_EXTRACT_TEXT branch reads it after the
     * deferred completes with code 0, so an older text stays here until a new extraction succeeds.
     */
    var allText = ""
    /**
     * Starts as ".pdf" and is overwritten in onInitData with the format FileTool.getConvertFormat
     * gives for convertType.
     */
    var filesFormat = ".pdf"
    /**
     * Picks the branch in handleFile and is also handed to FilesAdapter; initRecyclerView passes
     * the value it holds at that call, so initRecyclerView should run after onInitData.
     */
    var convertType = ""
    /**
     * Both dialogs are built on first use and then reused for every later message or file.
     */
    private val mHintDialogFragment: HintDialog by lazy {
        HintDialog(this)
    }
    private val detailsDialog: PdfDetailsDialog by lazy {
        PdfDetailsDialog(this)
    }

    override fun onInitData() {
        // If the extra is absent, toString() gives the literal "null", which matches no branch in
        // handleFile, so the check button then does nothing.
        convertType = intent.getStringExtra("INTENT_KER").toString()
        filesFormat = FileTool.getConvertFormat(convertType)
    }

    /**
     * Empty hook for subclasses to override; the row click and the check-button click both call it
     * before acting on a row.
     */
    open fun stopScan() {
    }

    /**
     * Sets up a vertical list and turns off change animations, so notifyItemChanged redraws a row
     * without a cross-fade; it also wires the row and check-button clicks.
     */
    fun initRecyclerView(recyclerView: RecyclerView) {
        val manager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.layoutManager = manager
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Each call builds a fresh adapter bound to the current convertType and replaces the
        // RecyclerView's adapter.
        mAdapter = FilesAdapter(this, convertType)
        recyclerView.adapter = mAdapter
        // Rows slide in from the bottom, and R.layout.empty shows while the data list has no rows.
        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter!!.setEmptyView(R.layout.empty)
        mAdapter!!.run {
            setOnItemClickListener { adapter, _, position ->
                stopScan()
                val bean = adapter.data[position] as MediaInfo
                // Images go to ShowImgActivity, .html to AgreementActivity, .wps or .wpt to
                // FileTool.openWps, and every other path to TencentShowActivity. The suffix tests
                // use endsWith, which is case-sensitive, so "a.HTML" falls through to
                // TencentShowActivity.
                if (FileTool.fileIsImage(bean.path)) {
                    ShowImgActivity.startActivity(this@BaseFileListActivity, bean.path)
                } else if (bean.path.endsWith(".html")) {
                    AgreementActivity.startActivity(this@BaseFileListActivity, bean.path)
                } else if (bean.path.endsWith(".wps") || bean.path.endsWith(".wpt")) {
                    FileTool.openWps(this@BaseFileListActivity, bean.path)
                } else {
                    TencentShowActivity.startActivity(this@BaseFileListActivity, bean.path)
                }
            }
            // Registers rlCheck as a child click view; without it the child click listener below
            // is never called.
            addChildClickViewIds(R.id.rlCheck)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.rlCheck) {
                    stopScan()
                    handleFile(position)
                }
            }
        }
    }

    /**
     * Looks up the row at position and acts on it according to convertType; a type outside every
     * branch does nothing. HTML, PDF and PDF-transform conversions pass the whole MediaInfo as
     * INTENT_BEAN with the type. Picture conversion passes the path as INTENT_PATH. The decrypt,
     * break and encrypt tools get only the path under INTENT_KER.
     */
    private fun handleFile(position: Int) {
        mAdapter?.data?.get(position)?.let { bean ->
            when (convertType) {
                "FILE_TYPE_WORD_TO_HTML", "FILE_TYPE_PDF_TO_HTML",
                "FILE_TYPE_WPS_TO_HTML", "FILE_TYPE_TXT_TO_HTML",
                "FILE_TYPE_PPT_TO_HTML",
                "FILE_TYPE_EXCEL_TO_HTML" -> {
                    startActivity(
                        Intent(
                            this,
                            HtmlConvertActivity::class.java
                        ).apply { putExtras(bundleOf(Pair("INTENT_BEAN", bean), Pair("INTENT_KER", convertType)))
                    })
                }
                "FILE_TYPE_PPT_TO_PDF", "FILE_TYPE_WORD_TO_PDF",
                "FILE_TYPE_TXT_TO_PDF", "FILE_TYPE_EXCEL_TO_PDF",
                "FILE_TYPE_HTML_TO_PDF", "FILE_TYPE_WPS_TO_PDF" -> {
                    startActivity(
                        Intent(
                            this,
                            ConvertToPdfActivity::class.java
                        ).apply { putExtras(bundleOf(Pair("INTENT_BEAN", bean), Pair("INTENT_KER", convertType)))
                    })
                }
                "FILE_TYPE_PDF_TO_EXCEL", "FILE_TYPE_PDF_TO_WORD",
                "FILE_TYPE_PDF_TO_PPT", "FILE_TYPE_PDF_TO_TXT",
                "FILE_TYPE_PDF_TO_PICTURE" -> {
                    startActivity(
                        Intent(
                            this,
                            PDFTransformActivity::class.java
                        ).apply { putExtras(bundleOf(Pair("INTENT_BEAN", bean), Pair("INTENT_KER", convertType)))
                    })
                }
                "FILE_TYPE_WORD_TO_PICTURE", "FILE_TYPE_EXCEL_TO_PICTURE",
                "FILE_TYPE_TXT_TO_PICTURE",
                "FILE_TYPE_PPT_TO_PICTURE" -> {
                    startActivity(
                        Intent(
                            this,
                            PictureConvertActivity::class.java
                        ).apply { putExtras(bundleOf(Pair("INTENT_PATH", bean.path), Pair("INTENT_KER", convertType)))
                    })
                }
                "PDF_DECRYPTION" -> {
                    startActivity(
                        Intent(
                            this,
                            PDFDecryptionActivity::class.java
                        ).apply { putExtras(bundleOf(Pair("INTENT_KER", bean.path)))
                    })
                }
                "PDF_ZIP" -> {
                    zipPDF(bean.path)
                }
                "PDF_READ" -> {
                    // The viewer gets callbacks so that a rename or a delete done there is
                    // reflected in this list.
                    TencentShowActivity.startActivity(
                        this,
                        bean.path,
                        object : onFileShowCallback {
                            override fun onFileRename(oldPath: String, newPath: String) {
                                // The row is looked up again when the callback fires and is
                                // updated in place with the new path and name.
                                val bean = mAdapter?.data?.get(position)
                                bean?.let {
                                    it.path = newPath
                                    it.displayName = FileTool.getFileName(newPath)
                                    mAdapter?.notifyItemChanged(position)
                                }
                            }

                            override fun onFileDeleted(deletePath: String) {
                                mAdapter?.data?.removeAt(position)
                            }
                        })
                }
                "PDF_DETAILS" -> {
                    // The details dialog is shared, so each tap reuses it with the new path.
                    detailsDialog.show(bean.path)
                }
                "PDF_BREAK" -> {
                    startActivity(
                        Intent(
                            this,
                            PDFBreakActivity::class.java
                        ).apply { putExtras(bundleOf(Pair("INTENT_KER", bean.path)))
                    })
                }
                "PDF_ENCRYPTION" -> {
                    startActivity(
                        Intent(
                            this,
                            PDFEncryptionActivity::class.java
                        ).apply { putExtras(bundleOf(Pair("INTENT_KER", bean.path)))
                    })
                }
                "PDF_EXTRACT_TEXT" -> {
                    // lifecycleScope cancels this coroutine when the activity is destroyed; the
                    // loading dialog appears before extraction is requested.
                    lifecycleScope.launch {
                        showLoadingDialog("文字提取中....")
                        val deferred = getPdfText(File(bean.path))
                        // The handler runs on the thread that completes the deferred, which is the
                        // thread PdfOperateManager calls back on, or at once if the deferred has
                        // already completed.
                        deferred.invokeOnCompletion {
                            // getCompleted() throws unless the deferred has completed. Here it
                            // runs inside the completion handler, so it returns the result.
                            val resultBean = deferred.getCompleted()
                            hideLoadingDialog()
                            // With code 0 the text decides: empty text shows a hint, and anything
                            // else opens TextCopyActivity with the full text as INTENT_KER. Any
                            // other code shows the message from onExtractError.
                            when (resultBean.resultCode) {
                                0 ->
                                    if (allText.isEmpty()) {
                                        mHintDialogFragment.showDiaLog("未获取到文字！")
                                    } else {
                                       startActivity(
                                            Intent(
                                                this@BaseFileListActivity,
                                                TextCopyActivity::class.java
                                            ).apply { putExtras(bundleOf(Pair("INTENT_KER", allText)))
                                        })
                                        AppTool.putTimes("PDF_ZIP")
                                    }
                                else -> mHintDialogFragment.showDiaLog(resultBean.resultMsg)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun zipPDF(path: String) {
        // The compression level is always passed as 1.
        zipPDFFiles(1, path)
    }

    /**
     * Writes the compressed copy to a new file under FileTool.getFilesOutput() and keeps the
     * loading dialog up until compressPdf returns. Success registers and opens the copy; any other
     * code shows its message.
     */
    private fun zipPDFFiles(zipLevel: Int, path: String) {
        lifecycleScope.launch {
            showLoadingDialog("文件压缩中....")
            // The output name is yyyyMMdd_HHmmss plus a fixed suffix. Two compressions started in
            // the same second get the same path, and FileOutputStream overwrites the earlier file.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
            val currentTime = System.currentTimeMillis()
            val newName = dateFormat.format(Date(currentTime))
            val outPutPath =
                FileTool.getFilesOutput() + "/" + "${newName}文档压缩.pdf"
            val deferred = compressPdf(
                File(path),
                File(outPutPath),
                zipLevel
            )
            deferred.invokeOnCompletion {
                val resultBean = deferred.getCompleted()
                hideLoadingDialog()
                when (resultBean.resultCode) {
                    0 -> {
                        // Registers the new file through FileTool before the viewer opens it.
                        FileTool.insertFiles(this@BaseFileListActivity, outPutPath)
                        startActivity(
                            Intent(
                                this@BaseFileListActivity,
                                TencentShowActivity::class.java
                            ).apply { putExtras(bundleOf(Pair("INTENT_KER", outPutPath)))
                        })
                        AppTool.putTimes("PDF_ZIP")
                    }
                    else -> mHintDialogFragment.showDiaLog(resultBean.resultMsg)
                }
            }
        }
    }

    /**
     * Returns a deferred completed with code 1 and a message when PdfFileInfo reports the input as
     * encrypted. Otherwise iText rewrites the input into outputFile, with the writer's compression
     * level set, and the deferred completes with code 0.
     */
    private suspend fun compressPdf(
        inputFile: File,
        outputFile: File,
        compressionLevel: Int
    ): CompletableDeferred<PdfResultBean> {
        val pdfResultBean: CompletableDeferred<PdfResultBean> = CompletableDeferred()
        withContext(Dispatchers.IO) {
            // Aspose is used here only to read the encryption flag; the copy itself is made by
            // iText.
            val pdfFileInfo = PdfFileInfo(inputFile.path)
            // Encrypted files are rejected with code 1 before iText opens them.
            if (pdfFileInfo.isEncrypted) {
                pdfResultBean.complete(
                    PdfResultBean(
                        1,
                        "该文档已被加密，无法处理"
                    )
                )
                return@withContext
            }
            // Opening a document with both a reader and a writer copies the input into outputFile,
            // and the output is written when the document is closed.
            val pdfDocument = PdfReader(inputFile).let {
                PdfDocument(it, PdfWriter(FileOutputStream(outputFile)).also {
                    // 设置压缩级别
                    it.setCompressionLevel(1)
                })
            }
            pdfDocument.close()
            pdfDocument.close()
            pdfResultBean.complete(PdfResultBean(0))
        }
        // withContext suspends until the IO block ends, so the deferred is already complete when
        // it is returned, and invokeOnCompletion in the caller runs at once.
        return pdfResultBean
    }

    /**
     * Asks PdfOperateManager to extract the text and returns a deferred that its callback
     * completes, with code 0 on success or code 1 plus the error message. The deferred may
     * complete before or after this function returns, depending on when the callback fires.
     */
    private suspend fun getPdfText(inputFile: File): CompletableDeferred<PdfResultBean> {
        val pdfResultBean: CompletableDeferred<PdfResultBean> = CompletableDeferred()
        // The text is kept in the allText field, not in the result bean, and the caller reads the
        // field after resultCode 0.
        PdfOperateManager.getPdfText(inputFile.path, object : onPdfExtractTxtCallback {
            override fun onExtractStart() {}
            override fun onExtractSuccess(extractText: String) {
                allText = extractText
                pdfResultBean.complete(PdfResultBean(0))
            }
            override fun onExtractError(msg: String) {
                pdfResultBean.complete(PdfResultBean(1, msg))
            }
        })
        return pdfResultBean
    }
}
