/*
 * Builds a new PDF from a chosen subset of a source PDF's pages. onInitData reads the source path
 * from the intent, sets up a three-column grid, and has openView render one thumbnail per page
 * with PdfRenderer on the IO dispatcher before handing the list to the adapter. Tapping a
 * thumbnail toggles its select flag. The save and delete buttons both go through savePDF, which
 * turns the selection into 1-based page numbers for savePagesFromPdf to copy with iText. On
 * success the result is registered and opened. Adapter positions must stay in page order, because
 * position plus one is taken as the page number.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.luck.picture.lib.utils.ToastUtils
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.BitTemplate
import com.evdador.pdfreader.databinding.ActivityPdfBreakBinding
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.ui.adapter.AverageGapItemDecoration
import com.evdador.pdfreader.ui.adapter.bitmapAdapter
import com.evdador.pdfreader.view.appView.ConFirmPassWordDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PDF拆分页面
 **/
class PDFBreakActivity : BaseBindingActivity<ActivityPdfBreakBinding>(),
    ConFirmPassWordDialog.OnDiaLogClickListener,ConfirmDialog.OnDiaLogClickListener {

    /**
     * 源PDF路径
     */
    private var filePath = ""

    /**
     * 图片适配器
     */
    var mAdapter: bitmapAdapter? = null

    /**
     * 确认提示dialog
     */
    private val mConfirmDialog by lazy { ConfirmDialog(this, this) }

    /**
     * 提示弹窗
     */
    private val mHintDialogFragment by lazy {
        HintDialog(this)
    }

    /**
     * 密码弹窗
     */
    private val mConFirmPassWordDialog by lazy {
        ConFirmPassWordDialog(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitView() {}

    override fun onInitData() {
        initToolbar(binding.toolbar, "PDF拆分")

        //获取上一个页面带的参数
        filePath = "${intent.getStringExtra("INTENT_KER")}"

        //初始化
        initRecyclerView()

        //展示
        openView()
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        binding.viewRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // Without this, the notifyItemChanged call in the click listener would cross-fade the cell
        // each time a selection is toggled.
        binding.viewRecyclerView.addItemDecoration(AverageGapItemDecoration(12f, 3f, 12f))
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mAdapter = bitmapAdapter(this)
        //绑定适配器
        binding.viewRecyclerView.adapter = mAdapter

        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            mAdapter!!.data[position].select = mAdapter!!.data[position].select != true
            mAdapter!!.notifyItemChanged(position)
        }

    }

    /**
     * 打开View，解析PDF并展示每一页
     */
    private fun openView() {
        //读取文件，转换，展示
        val file = File(filePath)
        //解析
        lifecycleScope.launch(Dispatchers.Main) {
            // onCompletion runs on the IO dispatcher, so the adapter update is posted back to the
            // main thread through the view.
            pdfToImages(file) { bitmaps ->
                binding.viewRecyclerView.post {
                    mAdapter!!.setList(bitmaps)
                }
            }
        }
    }

    override fun onInitClick() {
        binding.viewDelete.setOnClickListener {
            //删除选中页
            savePDF(false)
        }

        binding.viewSave.setOnClickListener {
            //确认保存
            savePDF(true)
        }
    }

    /**
     * 保存PDF
     * isSave true:保存 false：删除
     */
    private fun savePDF(isSave: Boolean) {
        //获取选择的页码
        val pageList = ArrayList<Int>()
        // Positions are 0-based and pages are 1-based. For example, with 5 pages and positions 1
        // and 3 selected, save gives [2, 4] and delete gives [1, 3, 5].
        mAdapter?.data?.forEachIndexed { index, bitTemplate ->
            if (isSave) {
                // "保存"按钮：保留选中项
                if (bitTemplate.select == true) {
                    pageList.add(index + 1)
                }
            } else {
                // "删除"按钮：保留未选中项（被选中的标记为删除）
                if (bitTemplate.select != true) {
                    pageList.add(index + 1)
                }
            }
        }

        // An empty list means nothing was selected when saving.
        if (pageList.size == 0 && isSave) {
            ToastUtils.showToast(this, "请先选择文件")
            return
        }

        // An empty list means every page was selected when deleting, which would produce a PDF
        // with no pages.
        if (pageList.size == 0 && isSave.not()){
            ToastUtils.showToast(this, "不能删除全部文件")
            return
        }

        //加载框
        showLoadingDialog("PDF操作中....")
        // The output path is created inside the coroutine, so each save gets whatever path
        // AppPathTool returns at that moment.
        lifecycleScope.launch {
            //生成pdf路径
            val outputPath =
                AppPathTool.getWordSavePath(this@PDFBreakActivity, "pdf", "PDF拆分")

            //生成PDF
            val saveResult = savePagesFromPdf(filePath, outputPath, pageList)
            //回调
            saveResult.invokeOnCompletion {
                //是否完成 (a failed read or copy completes with its exception, given here as it)
                val isFinish = it == null && saveResult.getCompleted()
                // By this point savePagesFromPdf has already returned a completed deferred, so
                // this handler runs straight away. getCompleted is reached only when there was no
                // exception.
                hideLoadingDialog()
                if (isFinish) {
                    //新生成的pdf数据入库
                    FileTool.insertFiles(this@PDFBreakActivity, outputPath)

                    //保存成功
                    val showIntent = Intent(this@PDFBreakActivity, TencentShowActivity::class.java)
                    // Uses the same "INTENT_KER" key that this activity reads, so the viewer
                    // receives the new file's path.
                    showIntent.putExtras(bundleOf("INTENT_KER" to outputPath))
                    startActivity(showIntent)
                    finish()
                }

            }

        }
    }

    /**
     * Renders every page to a thumbnail and passes the whole list to onCompletion once at the end.
     * If any step throws, onCompletion is not called.
     */
    private suspend fun pdfToImages(pdfFile: File, onCompletion: (List<BitTemplate>) -> Unit) {

        showLoadingDialog("PDF解析中...")

        withContext(Dispatchers.IO) {
            val bitMapList = mutableListOf<BitTemplate>()
            var fileDescriptor: ParcelFileDescriptor? = null
            var renderer: PdfRenderer? = null

            try {
                fileDescriptor =
                    ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                renderer = PdfRenderer(fileDescriptor)
                val pageCount = renderer.pageCount
                for (i in 0 until pageCount) {
                    val page = renderer.openPage(i)
                    // Every thumbnail is a fixed 100x150 bitmap, whatever the page's own
                    // proportions. PdfRenderer scales the page to fill the bitmap when no
                    // transform is given.
                    val bitmap = Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // 保存渲染后的 Bitmap
                    bitMapList.add(BitTemplate(false, bitmap))
                    // PdfRenderer allows only one page to be open at a time, so each page is
                    // closed before the next openPage.
                    page.close()
                }
                onCompletion(bitMapList)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block runs on both success and failure. It clears the loading dialog
                // and releases the renderer before its file descriptor.
                hideLoadingDialog()
                renderer?.close()
                fileDescriptor?.close()
            }


        }
    }

    /**
     * The deferred is completed inside withContext, which returns only when the block finishes.
     * Callers therefore always receive an already-finished result: true on success, or the caught
     * exception.
     */
    private suspend fun savePagesFromPdf(
        sourcePdfPath: String,
        destinationPdfPath: String,
        pageNumbers: List<Int>
    ): CompletableDeferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        withContext(Dispatchers.IO) {
            try {
                // 1. 初始化PDF读取器和源文档
                val pdfReader = PdfReader(sourcePdfPath)
                val pdfDoc = PdfDocument(pdfReader)
                // Only pages between 1 and this count are looked at, so page numbers outside that
                // range are silently ignored.
                val totalPages = pdfDoc.numberOfPages

                // 2. 初始化PDF写入器和目标文档
                val pdfWriter = PdfWriter(destinationPdfPath)
                val pdfDocNew = PdfDocument(pdfWriter)

                // 3. 遍历所有页码（页码从1开始）
                for (pageNum in 1..totalPages) {
                    // 只保留列表中的页码
                    if (pageNumbers.contains(pageNum)) {
                        val sourcePage = pdfDoc.getPage(pageNum)
                        // 4. 拷贝页面到新文档
                        pdfDocNew.addPage(sourcePage.copyTo(pdfDocNew))
                    }
                }

                // 5. 关闭文档（必须关闭，否则文件会损坏）
                pdfDoc.close()
                // Closing the destination document is what writes the file to disk.
                pdfDocNew.close()
                deferred.complete(true)
            } catch (e: Exception) {
                deferred.completeExceptionally(e)
            }
        }
        return deferred
    }

    /**
     * Closing the password dialog ends the activity.
     */
    override fun onClose() {
        finish()
    }

    override fun onConfirmCloseListener() {

    }

    /**
     * Confirming the confirm dialog ends the activity. Its cancel callback and the password
     * callback do nothing here.
     */
    override fun onConfirmSureListener() {
        finish()
    }

    override fun onConfirmPassWord(passWord: String) {

    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, filePath: String?) {
            val bundle = Bundle()
            val intent = Intent(context, PDFBreakActivity::class.java)
            bundle.putString("INTENT_KER", filePath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
