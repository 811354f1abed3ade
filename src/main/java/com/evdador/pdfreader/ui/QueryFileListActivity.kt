package com.evdador.pdfreader.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aspose.pdf.facades.PdfFileInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.bean.PdfResultBean
import com.evdador.pdfreader.databinding.ActivityQueryFileListBinding
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.MediaHelper
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QueryFileListActivity : BaseBindingActivity<ActivityQueryFileListBinding>() {
    var mAdapter: FilesAdapter? = null
    private var searchIng = false
    private var searchJob: Job? = null
    var allText = ""
    private var mImgPath = ""
    val filesList = ArrayList<MediaInfo>()
    private var filesFormat = ".pdf"
    var convertType = ""
    private val mHintDialogFragment: HintDialog by lazy {
        HintDialog(this)
    }
    private val detailsDialog: PdfDetailsDialog by lazy {
        PdfDetailsDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {
        // If the extra is absent, toString() gives the literal "null", which matches no branch in
        // handleFile, so the check button then does nothing.
        convertType = intent.getStringExtra("INTENT_KER").toString()
        filesFormat = FileTool.getConvertFormat(convertType).toString()
    }

    override fun onInitView() {
        val toolbar = binding.toolbar
        initToorbar(toolbar, "全盘扫描文件")
        initRecyclerView()
        LiveDataBus_()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.viewRecyclerView.layoutManager = manager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mAdapter = FilesAdapter(this, convertType)
        binding.viewRecyclerView.adapter = mAdapter
        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter!!.setEmptyView(R.layout.empty)
        mAdapter!!.run {
            setOnItemClickListener { adapter, _, position ->
                stopScan()
                val bean = adapter.data[position] as MediaInfo
                if (FileTool.fileIsImage(bean.path)) {
                    ShowImgActivity.startActivity(this@QueryFileListActivity, bean.path)
                } else if (bean.path.endsWith(".html")) {
                    AgreementActivity.startActivity(this@QueryFileListActivity, bean.path)
                } else if (bean.path.endsWith(".wps") || bean.path.endsWith(".wpt")) {
                    FileTool.openWps(this@QueryFileListActivity, bean.path)
                } else {
                    TencentShowActivity.startActivity(this@QueryFileListActivity, bean.path)
                }
            }
            addChildClickViewIds(R.id.rlCheck)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.rlCheck) {
                    stopScan()
                    handleFile(position)
                }
            }
        }
    }

    private fun handleFile(position: Int) {
        val beans = mAdapter?.data?.get(position)
        beans?.let { bean ->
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
                "FILE_TYPE_HTML_TO_PDF" -> {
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
                    lifecycleScope.launch {
                        showLoadingDialog("文字提取中....")
                        val deferred = getPdfText(File(bean.path))
                        deferred.invokeOnCompletion {
                            // getCompleted() throws unless the deferred has completed. Here it
                            // runs inside the completion handler, so it returns the result.
                            val resultBean = deferred.getCompleted()
                            hideLoadingDialog()
                            when (resultBean.resultCode) {
                                0 ->
                                    if (allText.isEmpty()) {
                                        mHintDialogFragment.showDiaLog("未获取到文字！")
                                    } else {
                                       startActivity(
                                            Intent(
                                                this@QueryFileListActivity,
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

    override fun onInitClick() {
        binding.viewConfirm.setOnClickListener {
            hideKeyboard(this)
            // The same button both starts and stops the search, depending on searchIng.
            if (searchIng) {
                stopScan()
            } else if (binding.etSearch.text.isNotEmpty()) {
                searchIng = true
                // Clears earlier results so that a new keyword's matches are not mixed with the
                // old ones.
                filesList.clear()
                mAdapter?.setList(filesList)
                binding.viewConfirm.text = "停止搜索"
                startSearch(binding.etSearch.text.toString())
            }
        }
    }

    private fun stopScan() {
        searchJob?.cancel()
        // Shows the number of files found so far, which is less than the full count if the walk
        // was cut short.
        binding.actionSearch.text = "一共搜索到" + filesList.size + "个文件"
        searchIng = false
        binding.viewConfirm.text = "开始搜索"
    }

    private fun startSearch(keyword: String) {
        // Cancels any earlier walk so that only one job appends to filesList and the adapter at a
        // time.
        searchJob?.cancel()
        // This scope is not tied to the activity lifecycle, so onDestroy must cancel searchJob or
        // the walk keeps running after the screen is gone.
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            // A job cancelled before it was first dispatched does not begin the walk.
            if (!isActive) return@launch
            val dir = File(Environment.getExternalStorageDirectory().absolutePath)
            searchFiles(dir, keyword)
            withContext(Dispatchers.Main) {
                binding.actionSearch.text = "一共搜索到" + filesList.size + "个文件"
                binding.viewConfirm.text = "开始搜索"
            }
        }
    }

    /**
     * Walks the tree depth-first and recursively. A directory that listFiles() cannot read returns
     * null and is skipped. Each entry hops to Main to show the current path, and that withContext
     * call also checks for cancellation, so stopScan() takes effect at the next entry.
     */
    private suspend fun searchFiles(dir: File, keyword: String) {
        dir.listFiles()?.forEach { file ->
            withContext(Dispatchers.Main) {
                binding.actionSearch.text = file.absolutePath
            }
            if (file.isDirectory) {
                searchFiles(file, keyword)
            } else {
                // The keyword is matched case-sensitively against the whole absolute path, so a
                // folder name can match too. For example, "report" matches /sdcard/report/a.pdf.
                if (isAudioFileType(file.absolutePath) && file.absolutePath.contains(keyword)) {
                    val bean = getAudioInfo(file.absolutePath)
                    filesList.add(bean)
                    withContext(Dispatchers.Main) {
                        mAdapter?.addData(bean)
                    }
                }
            }
        }
    }

    /*
  * 检测文件类型
  * */
    private fun isAudioFileType(filePath: String): Boolean {
        // Only the bare format names listed here are recognised, and any other filesFormat value
        // rejects every file.
        return when (filesFormat) {
            "pdf" -> filePath.endsWith("pdf")
            "text" -> filePath.endsWith("txt")
            "ppt" -> {
                filePath.endsWith("ppt") || filePath.endsWith("pptx")
            }
            "word" -> {
                filePath.endsWith("doc") || filePath.endsWith(
                    "docx"
                )
            }
            "excel" -> {
                filePath.endsWith("xls") || filePath.endsWith(
                    "xlsx"
                )
            }
            "wps" -> {
                filePath.endsWith("wps") || filePath.endsWith("wpt")
            }
            "html" -> {
                filePath.endsWith("html")
            }

            else -> false
        }
    }


    private fun getAudioInfo(path: String): MediaInfo {
        // trim drops leading and trailing spaces and control characters for the File lookup, but
        // the MediaInfo keeps the untrimmed path.
        val file = File(path.trim { it <= ' ' })
        return MediaInfo(
            path,
            file.lastModified(),
            file.length(),
            false,
            file.name
        )
    }

    private fun zipPDF(path: String) {
        // The compression level is always passed as 1.
        zipPDFFiles(1, path)
    }

    private fun scanMediaFiles() {
        // Replaces the whole list with the store's results for filesFormat, which discards any
        // scan results shown earlier.
        MediaHelper.scanFilesStore(
            this,
            filesFormat,
        ) { files ->
            mAdapter?.setList(files)
        }
    }


    private fun LiveDataBus_() {
        // 刷新文件列表
        LiveDataBus.get().with("REFRESH_FILES_LIST", String::class.java)
            .observe(this) {
                // Any string posted on REFRESH_FILES_LIST reloads the list, and the value itself
                // is ignored.
                scanMediaFiles()
            }

    }

    private fun zipPDFFiles(zipLevel_normal: Int, path: String) {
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
                zipLevel_normal
            )
            deferred.invokeOnCompletion {
                val resultBean = deferred.getCompleted()
                hideLoadingDialog()
                when (resultBean.resultCode) {
                    0 -> {
                        // Registers the new file through FileTool before the viewer opens it.
                        FileTool.insertFiles(this@QueryFileListActivity, outPutPath)
                        startActivity(
                            Intent(
                                this@QueryFileListActivity,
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

    private suspend fun compressPdf(
        inputFile: File,
        outputFile: File,
        compressionLevel: Int
    ): CompletableDeferred<PdfResultBean> {
        val pdfResultBean: CompletableDeferred<PdfResultBean> = CompletableDeferred()
        withContext(Dispatchers.IO) {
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

    private suspend fun getPdfText(inputFile: File): CompletableDeferred<PdfResultBean> {
        val pdfResultBean: CompletableDeferred<PdfResultBean> = CompletableDeferred()
        withContext(Dispatchers.IO) {
            try {
                val pdfFileInfo = PdfFileInfo(inputFile.path)
                if (pdfFileInfo.isEncrypted) {
                    pdfResultBean.complete(
                        PdfResultBean(
                            1,
                            "该文档已被加密，无法处理"
                        )
                    )
                    return@withContext
                }
                val pdfDocument = PdfDocument(PdfReader(inputFile))
                val textBuilder = StringBuffer()
                // iText numbers pages from 1 through numberOfPages, and an empty range appends
                // nothing.
                for (pageNum in 1..pdfDocument.numberOfPages) {
                    val page = pdfDocument.getPage(pageNum)
                    val text = PdfTextExtractor.getTextFromPage(page)
                    textBuilder.append(text)
                }
                // The text is kept in the allText field, not in the result bean, and the caller
                // reads the field after resultCode 0.
                allText = textBuilder.trim().toString()
                Log.e("getPdfText:",allText)
                pdfDocument.close()
                pdfResultBean.complete(PdfResultBean(0))
            } catch (e: Exception) {
                pdfResultBean.complete(
                    PdfResultBean(
                        1,
                        e.message
                    )
                )
            }
        }
        return pdfResultBean
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because searchJob runs outside lifecycleScope.
        searchJob?.cancel()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String) {
            context.startActivity(Intent(context, QueryFileListActivity::class.java).apply {
                putExtra("INTENT_KER", tag)
            })
        }
    }

    /**
     * 隐藏软键盘
     * @param context Activity类
     */
    fun hideKeyboard(context: Activity) {
        // 获取InputMethodManager对象
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 隐藏软键盘，0表示无隐藏标志
        imm.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
    }
}
