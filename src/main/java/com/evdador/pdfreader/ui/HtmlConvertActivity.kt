/*
 * Converts one document picked elsewhere into an HTML file through a remote service. onInitData
 * reads the conversion key and the MediaInfo from the intent, and onInitView uses the key to set
 * the icon, the title and the option rows shown. Tapping transform runs a chain of calls: the VIP
 * check, the size check, the upload, the conversion request with the chosen options, polling
 * through ConvertManager, then the download, a media scan, and opening the result. The toggle
 * states live in the option views' isSelected flags, while orientationType and sizeType hold the
 * paper settings; getTxToken reads all of them when it builds the request.
 */
package com.evdador.pdfreader.ui

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.bean.TokenBean
import com.evdador.pdfreader.databinding.ActivityHtmlConverBinding
import com.evdador.pdfreader.listener.onConvertCallback
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.DownloadUtil
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.net.oss.ApiObserver_hou
import com.evdador.pdfreader.net.oss.Response_hou
import com.evdador.pdfreader.tools.ConvertManager
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.SingleMediaScanner
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.tools.commonTools.TimeUtils
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.evdador.pdfreader.view.appView.ConvertToPdfDialog
import com.evdador.pdfreader.view.appView.showVipDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import com.umeng.analytics.MobclickAgent
import java.io.File
import kotlinx.coroutines.launch

class HtmlConvertActivity : BaseBindingActivity<ActivityHtmlConverBinding>() {

    /**
     * Lazily created, so one HintDialog instance is reused for every upload, conversion and
     * download failure message.
     */
    private val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }
    /**
     * Holds the conversion key from the intent. It selects the title and option rows, the VIP
     * check and the analytics event, and the usage counter passed to AppTool.putTimes after a
     * successful download.
     */
    var convertType = "";
    private var mMediaInfo: MediaInfo? = null

    override fun onInitData() {
        // If the extra is missing, calling toString on the null string gives "null", which matches
        // no branch in onInitView and leaves the title empty.
        convertType = intent.getStringExtra("INTENT_KER").toString()
        // The typed getParcelable overload exists from API 33 (TIRAMISU); older versions use the
        // untyped call.
        mMediaInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable<MediaInfo>("INTENT_BEAN", MediaInfo::class.java)
        } else {
            intent.extras?.getParcelable("INTENT_BEAN")
        }
        // When no MediaInfo was passed, the name and details stay unset, and later file actions do
        // nothing because they also go through mMediaInfo?.run.
        mMediaInfo?.run {
            binding.tvFileName.text = displayName
            // lastModified is scaled by 1000 before formatting, so the stored value is taken in
            // seconds; for example, 1700000000 becomes 1700000000000 ms.
            binding.tvFileDetails.text =
                FileTool.humanReadableByteCount(size, false) + "    " + TimeUtils.formatTimeYear(
                    lastModified * 1000
                )
        }
    }

    override fun onInitView() {
        StatusBarUtils.setWindowStatusBarTitleColor(this)
        // Each known key picks the file icon and the title. Only some keys reveal extra rows: TXT
        // and Excel show page size and orientation, Word shows the mark toggle, and Excel also
        // shows the print and grid toggles.
        val head = when (convertType) {
            "FILE_TYPE_PDF_TO_HTML" -> {
                binding.ivFileView.setImageResource(R.mipmap.item_pdf)
                "PDF转网页"
            }

            "FILE_TYPE_TXT_TO_HTML" -> {
                binding.pageSizeView.visibility = View.VISIBLE
                binding.pageOrientationView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_txt)
                "Txt转网页"
            }

            "FILE_TYPE_PPT_TO_HTML" -> {
                binding.ivFileView.setImageResource(R.mipmap.item_ppt)
                "PPT转网页"
            }

            "FILE_TYPE_WORD_TO_HTML" -> {
                binding.isMarkView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_word)
                "Word转网页"
            }

            "FILE_TYPE_EXCEL_TO_HTML" -> {
                binding.isPrintView.visibility = View.VISIBLE
                binding.isGridView.visibility = View.VISIBLE
                binding.pageSizeView.visibility = View.VISIBLE
                binding.pageOrientationView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_excel)
                "Excel转网页"
            }

            "FILE_TYPE_WPS_TO_HTML" -> {
                binding.ivFileView.setImageResource(R.mipmap.tools_pdf_w)
                "WPS转网页"
            }

            else -> ""

        }
        initToolbar(binding.toolbar, head)
        //默认值
        initParamsView(2, 0)
        initParamsView(3, 0)
    }

    override fun onInitClick() {
        // Each toggle keeps its state only in the view's isSelected flag; getTxToken reads these
        // flags directly when it builds the request.
        binding.isOcrView.setOnClickListener {
            binding.isOcrView.isSelected = !binding.isOcrView.isSelected
        }
        binding.isCleanView.setOnClickListener {
            binding.isCleanView.isSelected = !binding.isCleanView.isSelected
        }
        binding.isMarkView.setOnClickListener {
            binding.isMarkView.isSelected = !binding.isMarkView.isSelected
        }
        binding.isGridView.setOnClickListener {
            binding.isGridView.isSelected = !binding.isGridView.isSelected
        }
        binding.isPrintView.setOnClickListener {
            binding.isPrintView.isSelected = !binding.isPrintView.isSelected
        }
        binding.pageOrientationView.setOnClickListener {
            // Opens the shared dialog with params type 2 and the current value; the user's choice
            // comes back through onParams into initParamsView.
            paramsDialog.show(2, orientationType)
        }
        binding.pageSizeView.setOnClickListener {
            paramsDialog.show(3, sizeType)
        }
        binding.fileView.setOnClickListener {
            // WPS-format files open with FileTool.openWps, and other files go to
            // TencentShowActivity, whose callback keeps this screen in step with the file.
            mMediaInfo?.run {
                if (FileTool.fileIsWps(path)) {
                    FileTool.openWps(this@HtmlConvertActivity, path)
                } else {
                    TencentShowActivity.startActivity(this@HtmlConvertActivity,
                        path,
                        object : onFileShowCallback {
                            override fun onFileDeleted(deletePath: String) {
                                // The source file was deleted, so nothing is left to convert and
                                // the screen closes.
                                finish()
                            }

                            override fun onFileRename(oldPath: String, newPath: String) {
                                // Updates the shared MediaInfo so that a later upload uses the new
                                // path and the name label matches it.
                                this@run.displayName = FileTool.getFileName(newPath)
                                this@run.path = newPath
                                binding.tvFileName.text = displayName
                            }
                        })
                }
            }
        }
        binding.viewTransform.setOnClickListener {
            startTransform()
        }
    }

    private fun startTransform() {
        // The VIP check comes first; the size check and the upload run only when it lets the user
        // through.
        if (AppTool.showVipDialog(convertType)) {
            showVipDialog(this, convertType).showDiaLog()
        } else {
            mMediaInfo?.run {
                if (FileTool.checkFileMaxSize(path)) {
                    // Logs an analytics event named by the conversion key before the upload
                    // starts.
                    MobclickAgent.onEvent(this@HtmlConvertActivity, convertType, convertType)
                    uploadFile(path)
                } else {
                    // Files that fail the size check get a notice dialog whose message states the
                    // 200 MB limit; both buttons simply close it.
                    ConfirmDialog(
                        this@HtmlConvertActivity,
                        object : ConfirmDialog.OnDiaLogClickListener {
                            override fun onConfirmSureListener() {
                            }

                            override fun onConfirmCloseListener() {
                            }
                        }).showDiaLog("提示", "文件不能大于200MB", "知道了")
                }
            }
        }
    }

    private fun uploadFile(path: String) {
        // The loading dialog opened here stays up through conversion and download; each later
        // stage changes its text or hides it on failure.
        showLoadingDialog("正在上传中...")
        ApiRepo.uploadFile(path).observe(this,
            object : ApiObserver<ArrayList<String>>() {
                override fun onFailure(code: Int, msg: String?) {
                    mHintDialogFragment.showDiaLog("上传失败！" + msg)
                    hideLoadingDialog()
                }

                override fun onSuccess(response: Response<ArrayList<String>>?) {
                    response?.run {
                        // Only the first returned URL is passed on; if the response or its data is
                        // null, no further step is called.
                        data?.get(0)?.run {
                            getTxToken(this)
                        }
                    }
                }
            })
    }

    private fun getTxToken(url: String) {
        // Sends the uploaded URL together with the file's format name, the five toggle states,
        // orientation and size as strings, and the watermark text; the reply carries a token for
        // the conversion task.
        ApiRepo.getElseToHtml(url,
            FileTool.getFormatName(mMediaInfo!!.path),
            binding.isOcrView.isSelected,
            binding.isCleanView.isSelected,
            binding.isMarkView.isSelected,
            binding.isGridView.isSelected,
            binding.isPrintView.isSelected,
            orientationType.toString(),
            sizeType.toString(),
            binding.inputWatermarkView.text.toString()
        ).observe(this, object : ApiObserver_hou<TokenBean>() {
            override fun onFailure(code: Int, msg: String?) {
                mHintDialogFragment.showDiaLog("转换失败！")
                hideLoadingDialog()
            }

            override fun onSuccess(response: Response_hou<TokenBean>?) {
                // ConvertManager follows the task by its token and reports progress, the final
                // file URL, or failure through the callback below.
                ConvertManager.ConvertFileQuery(
                    this@HtmlConvertActivity,
                    response?.data?.token,
                    object : onConvertCallback {

                        override fun onConvertListDone(fileUrlList: ArrayList<String>) {

                        }

                        override fun onConvertDoing(progress: Int) {
                            // Calls showLoadingDialog again to refresh the text with each progress
                            // value; for example, 40 shows the converting message followed by
                            // "40%".
                            showLoadingDialog("正在转换中..." + progress + "%")
                        }

                        override fun onConvertDone(fileUrl: String) {
                            showLoadingDialog("正在下载中...")
                            downFile(fileUrl)
                        }

                        override fun onConvertFailure(error: String) {
                            hideLoadingDialog()
                            mHintDialogFragment.showDiaLog("转换失败！")
                        }
                    })
            }
        })
    }

    private fun downFile(url: String) {
        val mFileName = binding.inputFileView.text.toString()
        // TextUtils.isEmpty treats both null and "" as empty and substitutes the default name; a
        // name made only of spaces is kept as typed.
        val name = if (TextUtils.isEmpty(mFileName)) {
            "文档转换"
        } else {
            mFileName
        }
        // The output is saved under the app's HTML save path, built from the chosen name.
        val savePath = AppPathTool.getWordSavePath(this, "html", name)
        DownloadUtil.get().download(url, savePath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // The UI work runs in lifecycleScope, whose launches run on the main dispatcher
                // and are cancelled when the activity is destroyed.
                lifecycleScope.launch {
                    hideLoadingDialog()
                    // Scans the saved file into the media index before the result is opened.
                    SingleMediaScanner(
                        this@HtmlConvertActivity,
                        savePath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                                // The usage count for this key is recorded only after the download
                                // and scan succeed; then the saved file opens in AgreementActivity
                                // and this screen closes.
                                AppTool.putTimes(convertType)
                                AgreementActivity.startActivity(this@HtmlConvertActivity, savePath)
                                finish()
                            }
                        }
                    )
                }
            }

            override fun onDownloading(progress: Int) {}

            override fun onDownloadFailed(msg: String) {
                lifecycleScope.launch {
                    hideLoadingDialog()
                    mHintDialogFragment.showDiaLog("下载失败！")
                }

            }
        })
    }

    /**
     * paramsType 2 sets orientation and 3 sets paper size; any other type is ignored. Orientation
     * 1 shows landscape and any other value portrait. Sizes 1 to 8 map to named formats, and every
     * other value, including 0, maps to A4; for example, initParamsView(3, 4) shows B5.
     */
    private fun initParamsView(paramsType: Int, type: Int) {
        if (paramsType == 2) {
            orientationType = type
            binding.tvOrientation.text = if (orientationType == 1) "横向" else "竖向"
        } else if (paramsType == 3) {
            sizeType = type
            binding.tvSize.text = when (sizeType) {
                1 -> "A3"
                2 -> "A5"
                3 -> "B4"
                4 -> "B5"
                5 -> "Letter"
                6 -> "Legal"
                7 -> "Tabloid"
                8 -> "Ledger"
                else -> "A4"
            }
        }
    }

    //弹框
    private val paramsDialog: ConvertToPdfDialog by lazy {
        // Built on the first tap and then shared by the orientation and size rows; the params type
        // passed to show tells the callback which setting to update.
        ConvertToPdfDialog(this,
            object : ConvertToPdfDialog.onSelectedParamsCallback {
                override fun onParams(paramsType: Int, type: Int) {
                    initParamsView(paramsType, type)
                }
            })
    }

    /**
     * Current orientation and paper size codes, written only by initParamsView and sent as strings
     * in getTxToken.
     */
    private var orientationType = 0
    private var sizeType = 0
    private var cleanType = 0

}
