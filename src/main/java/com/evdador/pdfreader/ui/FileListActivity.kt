/*
 * Lists the phone's files in the formats this screen handles, filtered by a file-name keyword and
 * sorted by the chosen order. onInitView starts a scan through MediaHelper.scanFilesStore, and its
 * callback replaces filesList and calls showList. Typing in the search box or picking a sort order
 * only changes keyword or sortType and calls showList again, which rebuilds the adapter's list
 * from the cached scan without scanning again. A "REFRESH_FILES_LIST" message on LiveDataBus, such
 * as the one PdfDetailsDialog posts after a rename or delete, starts a fresh scan.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.ActivityFileListBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.MediaHelper
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.view.appView.SortDialog

/**
 * 文件选择：列出手机里对应格式的文件，点击按钮执行该工具（见 BaseFileListActivity.handleFile）
 */
class FileListActivity : BaseFileListActivity<ActivityFileListBinding>() {
    /**
     * Last scan result; showList only reads it and builds filtered, sorted copies.
     */
    private var filesList = ArrayList<MediaInfo>()
    /**
     * An empty keyword matches every name, because contains("") is true.
     */
    private var keyword = ""
    /**
     * SortTypeDate_Order has no branch of its own in showList, so it falls to else: newest first
     * by lastModified.
     */
    private var sortType = SortDialog.SortTypeDate_Order
    /**
     * Built on the first sort tap; the callback stores the new order and redisplays the cached
     * list.
     */
    private val sortDialog: SortDialog by lazy {
        SortDialog(this, object : SortDialog.onSortCallback {
            override fun onSort(sortType: Int) {
                this@FileListActivity.sortType = sortType
                showList()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, getToolbarTitle(convertType))
        initRecyclerView(binding.viewRecyclerView)
        scanMediaFiles()
        // 刷新文件列表
        LiveDataBus.get().with("REFRESH_FILES_LIST", String::class.java).observe(this) {
            scanMediaFiles()
        }
    }

    override fun onInitClick() {
        binding.ivTitleSearch.setOnClickListener {
            // Hiding the bar here leaves keyword unchanged, so the filter stays applied; only
            // searchCloseView clears it.
            binding.titleSearchView.visibility =
                if (binding.titleSearchView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.inputFileView.doAfterTextChanged {
            // A null Editable is treated as an empty keyword, which shows every file.
            keyword = it?.toString() ?: ""
            showList()
        }
        binding.searchCloseView.setOnClickListener {
            // Clearing the text fires doAfterTextChanged, which resets keyword and restores the
            // full list.
            binding.inputFileView.setText("")
            binding.titleSearchView.visibility = View.GONE
        }
        binding.ivTitleSort.setOnClickListener { sortDialog.show(sortType) }
        binding.scan.setOnClickListener { QueryFileListActivity.startActivity(this, convertType) }
    }

    private fun scanMediaFiles() {
        MediaHelper.scanFilesStore(this, filesFormat) { files ->
            filesList = files
            showList()
        }
    }

    /**
     * 按文件名筛选并排序后显示
     */
    private fun showList() {
        // Case-insensitive match on the file name only, so directory names in the path never
        // match.
        val list = filesList.filter { FileTool.getFileName(it.path).contains(keyword, true) }
        mAdapter?.setList(
            when (sortType) {
                SortDialog.SortTypeDate_Rever -> list.sortedBy { it.lastModified }
                SortDialog.SortTypeName_Order -> list.sortedBy { FileTool.getFileName(it.path) }
                SortDialog.SortTypeName_Rever -> list.sortedByDescending { FileTool.getFileName(it.path) }
                SortDialog.SortTypeSize_Order -> list.sortedByDescending { it.size }
                SortDialog.SortTypeSize_Rever -> list.sortedBy { it.size }
                else -> list.sortedByDescending { it.lastModified }
            }
        )
    }

    /**
     * Example: "FILE_TYPE_WORD_TO_PDF" loses its prefix to give "WORD_TO_PDF", which splits into
     * ["WORD", "PDF"] and becomes "Word转PDF". "PDF_ENCRYPTION" has no "_TO_", so it becomes "PDF"
     * + "加密". An unknown single key gives just "PDF".
     */
    private fun getToolbarTitle(tag: String): String {
        val names = mapOf(
            "PDF" to "PDF", "WORD" to "Word", "EXCEL" to "Excel", "PPT" to "PPT", "TXT" to "Txt",
            "WPS" to "WPS", "HTML" to "网页", "PICTURE" to "图片", "EXTRACT_TEXT" to "提取文字",
            "BREAK" to "拆分", "ZIP" to "压缩", "READ" to "阅读", "ENCRYPTION" to "加密",
            "DECRYPTION" to "解密", "DETAILS" to "详情", "EDITOR" to "编辑",
            "ADD_WATERMARK" to "添加水印", "ADD_ANNOTATION" to "删除注释"
        )
        val types = tag.removePrefix("FILE_TYPE_").split("_TO_")
        return if (types.size == 2) "${names[types[0]]}转${names[types[1]]}"
        else "PDF" + (names[tag.removePrefix("PDF_")] ?: "")
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String) {
            context.startActivity(Intent(context, FileListActivity::class.java).apply {
                // The tag travels under "INTENT_KER"; it is the same value that onInitView passes
                // to getToolbarTitle as convertType.
                putExtra("INTENT_KER", tag)
            })
        }
    }
}
