/*
 * Searches external storage for files whose path contains a typed keyword and whose extension fits
 * the current filesFormat, showing matches as they are found. The confirm button starts a
 * depth-first walk in a coroutine on the IO dispatcher, or cancels it through stopScan. Each
 * visited path and each match is posted to the main thread, and matches go both into filesList and
 * the adapter. A bus event separately rescans through MediaHelper and replaces the adapter's list,
 * and onDestroy cancels any running walk.
 */
package com.evdador.pdfreader.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.inputmethod.InputMethodManager
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.ActivityQueryFileListBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.commonTools.MediaHelper
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QueryFileListActivity : BaseFileListActivity<ActivityQueryFileListBinding>() {
    /**
     * Set when a walk starts; cleared on the main thread by stopScan or when the walk completes.
     */
    private var isSearching = false
    private var searchJob: Job? = null
    private var mImgPath = ""
    /**
     * Holds the matches of the current search; its size gives the reported total.
     */
    val filesList = ArrayList<MediaInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "全盘扫描文件")
        initRecyclerView(binding.viewRecyclerView)
        observeRefreshFilesList()
    }

    override fun onInitClick() {
        binding.viewConfirm.setOnClickListener {
            hideKeyboard(this)
            // The same button both starts and stops the search, depending on isSearching.
            if (isSearching) {
                stopScan()
            } else if (binding.etSearch.text.isNotEmpty()) {
                isSearching = true
                // Earlier results are cleared from both the list and the adapter before the new
                // walk appends to them.
                filesList.clear()
                mAdapter?.setList(filesList)
                binding.viewConfirm.text = "停止搜索"
                startSearch(binding.etSearch.text.toString())
            }
        }
    }

    override fun stopScan() {
        // Cancellation is cooperative: the walk stops at its next withContext switch, which throws
        // once the job is cancelled.
        searchJob?.cancel()
        binding.actionSearch.text = "一共搜索到" + filesList.size + "个文件"
        isSearching = false
        binding.viewConfirm.text = "开始搜索"
    }

    private fun startSearch(keyword: String) {
        // Cancelling the previous job keeps at most one walk running.
        searchJob?.cancel()
        // This scope is not bound to the activity's lifecycle, so onDestroy must cancel the job
        // itself.
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            if (!isActive) return@launch
            val dir = File(Environment.getExternalStorageDirectory().absolutePath)
            searchFiles(dir, keyword)
            // Reached only when the walk finishes uncancelled; a cancelled walk leaves the UI as
            // stopScan set it.
            withContext(Dispatchers.Main) {
                binding.actionSearch.text = "一共搜索到" + filesList.size + "个文件"
                binding.viewConfirm.text = "开始搜索"
                isSearching = false
            }
        }
    }

    private suspend fun searchFiles(dir: File, keyword: String) {
        // listFiles returns null for unreadable entries, so those are skipped; subdirectories
        // recurse before later siblings.
        dir.listFiles()?.forEach { file ->
            withContext(Dispatchers.Main) {
                binding.actionSearch.text = file.absolutePath
            }
            if (file.isDirectory) {
                searchFiles(file, keyword)
            } else {
                // The keyword may match anywhere in the absolute path, folder names included, and
                // the comparison is case-sensitive; with format pdf and keyword rep,
                // /storage/a/report.pdf matches.
                if (isMatchingFileType(file.absolutePath) && file.absolutePath.contains(keyword)) {
                    val bean = getFileInfo(file.absolutePath)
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
    private fun isMatchingFileType(filePath: String): Boolean {
        // Extensions are checked as plain suffixes of the path; an unknown format returns false,
        // so nothing matches.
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


    private fun getFileInfo(path: String): MediaInfo {
        // lastModified is in milliseconds and is divided to seconds, so 5000 becomes 5.
        val file = File(path.trim { it <= ' ' })
        return MediaInfo(
            path,
            file.lastModified() / 1000,
            file.length(),
            false,
            file.name
        )
    }

    private fun scanMediaFiles() {
        // The callback's result replaces the whole adapter list.
        MediaHelper.scanFilesStore(
            this,
            filesFormat,
        ) { files ->
            mAdapter?.setList(files)
        }
    }


    private fun observeRefreshFilesList() {
        // 刷新文件列表
        LiveDataBus.get().with("REFRESH_FILES_LIST", String::class.java)
            .observe(this) {
                // Any value posted on this key triggers a rescan while the activity's lifecycle is
                // active.
                scanMediaFiles()
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a walk that would otherwise outlive the activity.
        searchJob?.cancel()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String) {
            // The tag travels as the INTENT_KER extra.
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
