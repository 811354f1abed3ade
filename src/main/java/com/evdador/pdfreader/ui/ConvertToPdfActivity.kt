/*
 * Converts one file passed in by intent into a PDF on a server, then downloads the result and
 * opens it. onInitData reads the file bean and the conversion key, onInitView maps that key to a
 * source extension, icon and title, and onInitClick wires the option rows and the start button. A
 * conversion runs as a chain of callbacks: startTransform, uploadFile, getTxToken,
 * ConvertManager.ConvertFileQuery, downFile, a media scan, and finally TencentShowActivity.
 * compressType, orientationType and sizeType are written by initParamsView from the options dialog
 * and read when the conversion request is built. One loading dialog stays open across the whole
 * chain, and each failure step hides it.
 */
package com.evdador.pdfreader.ui

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.bean.TokenBean
import com.evdador.pdfreader.databinding.ActivityConvertToPdfBinding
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

class ConvertToPdfActivity : BaseBindingActivity<ActivityConvertToPdfBinding>() {

    /**
     * Lazily created and shared by the upload, conversion and download failure paths.
     */
    internal val mHintDialogFragment by lazy { HintDialog(this) }
    /**
     * Read from the "INTENT_KER" extra. A missing extra becomes the text "null", which matches no
     * branch in onInitView, so the screen takes the image-to-PDF title.
     */
    var convertType = "" //转换类型
    /**
     * Sent to the conversion API as the source extension; it stays empty in the else branch of
     * onInitView.
     */
    private var mFileType: String = "" //转换的源文件类型

    private var mMediaInfo: MediaInfo? = null
    /**
     * Each of the three option fields holds an index picked in paramsDialog, where 0 means the
     * default label; getTxToken sends them as strings.
     */
    private var compressType: Int = 0 //压缩方式
    private var orientationType: Int = 0 //PDF页面方向
    private var sizeType: Int = 0 //PDF页面大小


    /**
     * The dialog reports a (paramsType, type) pair, with paramsType 1, 2 or 3 meaning compression,
     * orientation or size, and initParamsView stores it.
     */
    private val paramsDialog by lazy {
        ConvertToPdfDialog(this, object : ConvertToPdfDialog.onSelectedParamsCallback {
            override fun onParams(paramsType: Int, type: Int) {
                initParamsView(paramsType, type)
            }
        })
    }

    /**
     * convertType must be set here before onInitView runs, because the title and file-type mapping
     * there branch on it.
     */
    override fun onInitData() {

        convertType = intent?.getStringExtra("INTENT_KER").toString()
        // API 33 added the type-safe getParcelable(key, Class); older versions use the untyped
        // form with a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            mMediaInfo = intent?.extras?.getParcelable("INTENT_BEAN", MediaInfo::class.java)

        } else {
            mMediaInfo = intent?.extras?.getParcelable("INTENT_BEAN") as MediaInfo?
        }
        // Without a bean the labels keep their layout defaults, and the view and convert clicks do
        // nothing.
        if (mMediaInfo != null) {
            binding.tvFileName.text = mMediaInfo?.displayName
            // lastModified is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
            // 1700000000000.
            binding.tvFileDetails.text = FileTool.humanReadableByteCount(
                mMediaInfo?.size!!, false
            ) + "    " + TimeUtils.formatTimeYear(mMediaInfo?.lastModified!! * 1000)
        }
    }

    override fun onInitView() {
        StatusBarUtils.setWindowStatusBarTitleColor(this)
        // Each branch sets the extension sent to the server and the icon, and yields the toolbar
        // title.
        val title = when (convertType) {
            "FILE_TYPE_PPT_TO_PDF" -> {
                mFileType = "pptx"
                binding.ivFileView.setImageResource(R.mipmap.item_ppt)
                "PPT转PDF"
            }

            "FILE_TYPE_WORD_TO_PDF" -> {
                // The mark toggle is shown only for Word; its selected state is sent as the mark
                // flag in getTxToken.
                binding.isMarkView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_word)
                mFileType = "docx"
                "Word转PDF"
            }

            "FILE_TYPE_WPS_TO_PDF" -> {
                mFileType = "wps"
                binding.ivFileView.setImageResource(R.mipmap.tools_pdf_w)
                "WPS转PDF"

            }

            "FILE_TYPE_TXT_TO_PDF" -> {
                mFileType = "txt"
                binding.ivFileView.setImageResource(R.mipmap.item_txt)
                "Txt转PDF"
            }

            "FILE_TYPE_EXCEL_TO_PDF" -> {
                binding.ivFileView.setImageResource(R.mipmap.item_excel)
                mFileType = "xlsx"
                "Excel转PDF"
            }

            "FILE_TYPE_HTML_TO_PDF" -> {
                mFileType = "html"
                binding.ivFileView.setImageResource(R.mipmap.item_html)
                "网页转PDF"
            }

            else -> "图片转PDF"
        }
        initToolbar(binding.toolbar, title)
        // Applies index 0 to all three options so the fields and their labels start at the
        // defaults.
        initParamsView(1, 0)
        initParamsView(2, 0)
        initParamsView(3, 0)
    }

    override fun onInitClick() {
        binding.isMarkView.setOnClickListener {
            // The selected state is only read when the conversion request is built.
            binding.isMarkView.isSelected = !binding.isMarkView.isSelected
        }
        binding.isCompressView.setOnClickListener {
            // The current value is passed so the dialog can preselect it.
            paramsDialog.show(1, compressType)
        }
        binding.pageOrientationView.setOnClickListener {
            paramsDialog.show(2, orientationType)
        }
        binding.pageSizeView.setOnClickListener {
            paramsDialog.show(3, sizeType)
        }

        //跳转文件查看
        binding.fileView.setOnClickListener {
            // The viewer is chosen by path: WPS files open externally, HTML opens in
            // AgreementActivity, and anything else opens in TencentShowActivity with callbacks.
            if (mMediaInfo != null) {
                if (FileTool.fileIsWps(mMediaInfo!!.path)) {
                    FileTool.openWps(this, mMediaInfo!!.path)
                } else if (FileTool.fileIsHtml(mMediaInfo!!.path)) {
                    AgreementActivity.startActivity(this, mMediaInfo!!.path)
                } else {
                    TencentShowActivity.startActivity(this,
                        mMediaInfo!!.path,
                        object : onFileShowCallback {
                            override fun onFileDeleted(deletePath: String) {
                                // The source file is gone, so there is nothing left to convert.
                                finish()
                            }

                            override fun onFileRename(oldPath: String, newPath: String) {
                                // Keeps the bean in sync so a later upload uses the renamed file.
                                mMediaInfo!!.path = newPath
                                mMediaInfo!!.displayName = FileTool.getFileName(newPath)
                                binding.tvFileName.text = mMediaInfo!!.displayName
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
        // When AppTool.showVipDialog returns true, the VIP dialog is shown and no conversion
        // starts.
        if (AppTool.showVipDialog(convertType)) {
            showVipDialog(this, convertType).showDiaLog()
        } else {
            if (mMediaInfo != null) {
                if (!FileTool.checkFileMaxSize(mMediaInfo!!.path)) {
                    // Both listeners are empty, so this dialog only informs the user.
                    ConfirmDialog(this, object : ConfirmDialog.OnDiaLogClickListener {
                        override fun onConfirmCloseListener() {

                        }

                        override fun onConfirmSureListener() {

                        }

                    }).showDiaLog("提示", "文件不能大于200MB", "知道了")
                } else {
                    // Records an analytics event that uses convertType as both the event id and
                    // its label.
                    MobclickAgent.onEvent(
                        this@ConvertToPdfActivity, convertType, convertType
                    )

                    uploadFile(mMediaInfo!!.path)
                }
            }
        }
    }


    //上传文件
    private fun uploadFile(path: String) {
        // This loading dialog stays up through conversion and download; the failure callbacks and
        // download success hide it.
        showLoadingDialog("正在上传中...")
        ApiRepo.uploadFile(path)
            .observe(this, object : ApiObserver<ArrayList<String>>() {
                override fun onFailure(code: Int, msg: String?) {
                    mHintDialogFragment.showDiaLog("上传失败！$msg")
                    hideLoadingDialog()
                }

                override fun onSuccess(responseObj: Response<ArrayList<String>>?) {
                    // Only the first returned URL is passed on to the conversion request.
                    responseObj?.data?.get(0)?.let {
                        getTxToken(it)
                    }
                }
            })
    }


    private fun getTxToken(url: String) {


        // Arguments in order: uploaded URL, source extension, mark flag, compression, page size,
        // orientation, password text, watermark text. Indices go as strings, e.g. compressType 2
        // is sent as "2".
        ApiRepo.getElseToPDF(
            url,
            mFileType,
            binding.isMarkView.isSelected,
            compressType.toString(),
            sizeType.toString(),
            orientationType.toString(),
            binding.inputPasswordView.text.toString(),
            binding.inputWatermarkView.text.toString()
        ).observe(this, object : ApiObserver_hou<TokenBean>() {
            override fun onFailure(code: Int, msg: String?) {
                mHintDialogFragment.showDiaLog("转换失败！")
                hideLoadingDialog()
            }

            override fun onSuccess(response: Response_hou<TokenBean>?) {
                // The token identifies the server job that ConvertFileQuery follows.
                val token = response?.data?.token ?: return
                ConvertManager.ConvertFileQuery(
                    this@ConvertToPdfActivity,
                    token,
                    object : onConvertCallback {
                        override fun onConvertDoing(progress: Int) {
                            // Called again for each progress value; e.g. 40 shows "正在转换中...40%".
                            showLoadingDialog("正在转换中..." + progress + "%")
                        }

                        override fun onConvertDone(fileUrl: String) {
                            showLoadingDialog("正在下载中...")
                            // Only a single output URL is downloaded in this flow.
                            downFile(fileUrl)
                        }

                        override fun onConvertListDone(fileUrlList: ArrayList<String>) {

                        }

                        override fun onConvertFailure(error: String) {
                            hideLoadingDialog()
                            mHintDialogFragment.showDiaLog("转换失败！")
                        }
                    })
            }
        })

    }

    internal fun downFile(url: String) {
        // An empty file name field falls back to a fixed default name.
        val inputName = binding.inputFileView.text.toString()
        val name = if (TextUtils.isEmpty(inputName)) {
            "文档转换"
        } else {
            inputName
        }
        // The extension comes from the result URL, and the save path is built from that extension
        // and the name.
        val formatName = FileTool.getFormatName(url)
        val savePath = AppPathTool.getWordSavePath(this@ConvertToPdfActivity, formatName, name)
        DownloadUtil.get().download(url, savePath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                // lifecycleScope runs on the main dispatcher, so these download callbacks touch
                // views on the main thread and are dropped once the activity is destroyed.
                lifecycleScope.launch {
                    hideLoadingDialog()
                    // The downloaded file is registered with the media scanner; the count update
                    // and viewer launch wait until the scan finishes.
                    SingleMediaScanner(this@ConvertToPdfActivity,
                        savePath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                                // Uses the same convertType key that startTransform passes to
                                // AppTool.showVipDialog.
                                AppTool.putTimes(convertType)
                                val intent = Intent(
                                    this@ConvertToPdfActivity, TencentShowActivity::class.java
                                )
                                // The viewer receives the saved path under "INTENT_KER".
                                intent.putExtras(
                                    bundleOf(
                                        "INTENT_KER" to savePath
                                    )
                                )
                                startActivity(intent)
                                // Closing this screen means Back from the viewer skips the
                                // finished form.
                                finish()
                            }
                        })
                }
            }

            override fun onDownloading(progress: Int) {
                lifecycleScope.launch {
                    showLoadingDialog("正在下载中..." + progress + "%")
                }
            }

            override fun onDownloadFailed(msg: String?) {
                lifecycleScope.launch {
                    hideLoadingDialog()
                    mHintDialogFragment.showDiaLog("下载失败！" + msg)
                }
            }
        })
    }

    /**
     * paramsType picks which field is stored, and its label follows the stored value; values with
     * no branch get the default label. E.g. (3, 4) stores sizeType 4 and shows "B5", while (3, 9)
     * shows "A4".
     */
    internal fun initParamsView(paramsType: Int, type: Int) {
        when (paramsType) {

            1 -> {
                this.compressType = type
                binding.tvCompress.text = when (compressType) {
                    1 -> {
                        "轻度压缩"
                    }

                    2 -> {
                        "中度压缩"
                    }

                    3 -> {
                        "重度压缩"

                    }

                    else -> {
                        "默认不压缩"
                    }
                }
            }

            2 -> {
                this.orientationType = type
                // Any value other than 1 is shown as portrait.
                binding.tvOrientation.text = if (orientationType == 1) {
                    "横向"
                } else {
                    "竖向"
                }
            }

            3 -> {
                this.sizeType = type
                binding.tvSize.text = when (sizeType) {
                    1 -> {
                        "A3"
                    }

                    2 -> {
                        "A5"
                    }

                    3 -> {
                        "B4"
                    }

                    4 -> {
                        "B5"
                    }

                    5 -> {
                        "Letter"
                    }

                    6 -> {
                        "Legal"
                    }

                    7 -> {
                        "Tabloid"
                    }

                    8 -> {
                        "Ledger"
                    }

                    else -> {
                        "A4"
                    }

                }
            }
        }
    }

}
