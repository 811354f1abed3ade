/*
 * Lets the user set up and run the conversion of one PDF, handed in by intent, into a spreadsheet,
 * HTML, document, slides, text or images. onInitData reads the conversion key and the MediaInfo,
 * shows only the option rows that apply, and derives the target extension. The option dialogs
 * write back into the shared fields pictureType, excelOneSheet, outputType and mFormat, which are
 * read when the request is built. Tapping the transform view checks membership and file size. It
 * then either renders pages on the device (picture mode 1) or runs upload, token request,
 * ConvertManager polling, download, media scan and opening of the result, replacing the loading
 * dialog text at each stage.
 */
package com.evdador.pdfreader.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.bean.PdfResultBean
import com.evdador.pdfreader.bean.TokenBean
import com.evdador.pdfreader.databinding.ActivityPdftransformBinding
import com.evdador.pdfreader.listener.onConvertCallback
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.listener.onPdfConvertImageCallback
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.DownloadUtil
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.net.oss.ApiObserver_hou
import com.evdador.pdfreader.net.oss.Response_hou
import com.evdador.pdfreader.tools.ConvertManager
import com.evdador.pdfreader.tools.PdfOperateManager
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.SingleMediaScanner
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.tools.commonTools.TimeUtils
import com.evdador.pdfreader.view.appView.ConvertToPdfDialog
import com.evdador.pdfreader.view.appView.SelectedPictureTypeDialog
import com.evdador.pdfreader.view.appView.SelectedSheetDialog
import com.evdador.pdfreader.view.appView.showVipDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PDFTransformActivity : BaseBindingActivity<ActivityPdftransformBinding>() {
    /**
     * Source file; when the intent carries no "INTENT_BEAN", the file header stays empty and the
     * transform button does nothing.
     */
    var mMediaInfo: MediaInfo? = null
    /**
     * Target extension: set by getFileType from convertType, overridden by setPictureFormatView
     * for picture output, sent to the server and shown as the file type label.
     */
    private var mFormat: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    /**
     * Index of the chosen picture format (0 jpg, 1 png); it is passed to paramsDialog to preselect
     * that entry and reset to 0 by getFileType.
     */
    private var outputType:Int=0
    /**
     * Set just before uploadFile so that downFile counts the finished result under this key; the
     * local picture path counts under convertType directly.
     */
    var nowType=""

    override fun onInitData() {
        // getStringExtra gives null when the extra is absent; toString then yields "null", which
        // falls to the else branch below.
        convertType = intent.getStringExtra("INTENT_KER").toString()
        // The typed getParcelable overload exists only from API 33, so older devices use the
        // untyped call.
        mMediaInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("INTENT_BEAN", MediaInfo::class.java)
        } else {
            intent.extras?.getParcelable("INTENT_BEAN")
        }
        // Excel shows the sheet-mode row, HTML shows the watermark row, and picture output hides
        // the image, OCR and sheet rows in favour of the format and output rows.
        when (convertType) {
            "FILE_TYPE_PDF_TO_EXCEL" -> {
                binding.isImageView.visibility=View.GONE
                binding.sheetView.visibility=View.VISIBLE
            }
            "FILE_TYPE_PDF_TO_HTML" -> {
                binding.isImageView.visibility=View.GONE
                binding.sheetView.visibility=View.GONE
                binding.watermarkView.visibility=View.VISIBLE
            }
            "FILE_TYPE_PDF_TO_PICTURE" -> {
                binding.isImageView.visibility=View.GONE
                binding.isOcrView.visibility=View.GONE
                binding.sheetView.visibility=View.GONE
                binding.imageFormatView.visibility=View.VISIBLE
                binding.pictureOutputView.visibility=View.VISIBLE
                setPictureView()
                // Sets mFormat to jpg before getFileType runs; getFileType then assigns jpg again
                // and resets outputType to 0.
                setPictureFormatView(0)
            }
            else -> {
                binding.isImageView.visibility=View.VISIBLE
                binding.sheetView.visibility=View.GONE
            }
        }

        binding.ivFileView.setImageResource(R.mipmap.item_pdf)
        // Must run before the label below, which shows the extension it derives.
        getFileType()
        binding.tvFileType.text = ".$mFormat"
        // Image keeping starts selected, and its state is sent to getPdfToElseToken even for types
        // where the row is hidden.
        binding.isImageView.isSelected=true
        setImageSelectedView()
        setSheetView()
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "PDF文档转换")
        mMediaInfo?.let {
            binding.tvFileName.text = it.displayName
            // lastModified is multiplied by 1000, treating the stored value as seconds and giving
            // milliseconds to formatTimeYear.
            binding.tvFileDetails.text =
                FileTool.humanReadableByteCount(it.size, false) + "    " +
                        TimeUtils.formatTimeYear(it.lastModified * 1000)
        }
    }


    override fun onInitClick() {
        // The OCR state is only read later, when getTxToken builds the request.
        binding.isOcrView.setOnClickListener{
            binding.isOcrView.isSelected = !binding.isOcrView.isSelected
        }

        binding.isImageView.setOnClickListener{
            binding.isImageView.isSelected = !binding.isImageView.isSelected
            setImageSelectedView()
        }

        binding.sheetView.setOnClickListener{
            sheetDialog.show()
        }

        binding.imageFormatView.setOnClickListener{
            pictureTypeDialog.show()
        }

        binding.pictureOutputView.setOnClickListener{
            // The callback ignores the first argument, so only the selected type (with outputType
            // preselected) matters.
            paramsDialog.show(5, outputType)
        }

        binding.fileView.setOnClickListener{
            mMediaInfo?.let {
                // Deleting the file in the preview ends this screen; renaming updates path and
                // name so a later upload uses the new path.
                TencentShowActivity.startActivity(this, it.path,object : onFileShowCallback {
                    override fun onFileDeleted(deletePath: String) {

                        finish()
                    }

                    override fun onFileRename(oldPath: String, newPath: String) {
                        it.displayName= FileTool.getFileName(newPath)
                        it.path=newPath
                        binding.tvFileName.text = it.displayName
                    }
                })
            }
        }
        binding.viewTransform.setOnClickListener{
            startTransform()
        }

    }



    /**
     * Nothing happens when mMediaInfo or its path is null.
     */
    private fun startTransform() {
        mMediaInfo?.let {
            val filePath = it.path
            if (filePath != null){
                //需要会员时弹出会员提示
                if (AppTool.showVipDialog(convertType)){
                    showVipDialog(this,convertType).showDiaLog()
                }else{
                    //检查文件大小是否超出限制
                    if (!FileTool.checkFileMaxSize(filePath)){
                        ConfirmDialog(this,object : ConfirmDialog.OnDiaLogClickListener{
                            override fun onConfirmCloseListener() {
                            }

                            override fun onConfirmSureListener() {
                            }

                        }).showDiaLog("提示","文件不能大于200MB","知道了")
                        return
                    }
                    // The analytics event is recorded only after the membership and size checks
                    // pass.
                    MobclickAgent.onEvent(this,convertType,convertType)
                    if (convertType== "FILE_TYPE_PDF_TO_PICTURE"){
                        // pictureType 1 (one image per page) is produced on the device; any other
                        // picture mode goes through the server like the other formats.
                        if (pictureType==1){//本地生成
                            generatePictureList()
                        }else{
                            nowType=convertType
                            uploadFile(filePath)
                        }
                    }else{
                        nowType=convertType
                        uploadFile(filePath)
                    }
                }
            }
        }
    }



    /**
     * Shows the loading dialog, uploads the source, and passes the first returned URL to
     * getTxToken; the dialog stays up through the stages that follow.
     */
    private fun uploadFile(filePath: String) {
        showLoadingDialog("正在上传中...")
        ApiRepo.uploadFile(filePath).observe(this@PDFTransformActivity, object : ApiObserver<ArrayList<String>>() {
            override fun onFailure(code: Int, msg: String) {
                mHintDialogFragment.showDiaLog("上传失败！${msg}")
                hideLoadingDialog()
            }
            override fun onSuccess(response: Response<ArrayList<String>>?) {
                response?.data?.let {
                    it[0]?.let { fileUrl->
                        getTxToken(fileUrl)
                    }
                }
            }
        })
    }


    /**
     * Picture output sends the source extension, pictureType as text and the image format; other
     * outputs send mFormat, the OCR and image flags, the sheet mode and the typed password.
     */
    private fun getTxToken(fileUrl: String) {
        if (convertType== "FILE_TYPE_PDF_TO_PICTURE"){
            ApiRepo.getElseToPictureToken(fileUrl,FileTool.getFormatName(mMediaInfo!!.path),pictureType.toString(),mFormat).observe(this@PDFTransformActivity,object : ApiObserver_hou<TokenBean>() {
                override fun onFailure(code: Int, msg: String) {
                    mHintDialogFragment.showDiaLog("转换失败！")
                    hideLoadingDialog()
                }

                override fun onSuccess(response: Response_hou<TokenBean>?) {
                    // A response without a token ends the flow here, before any polling.
                    val token = response?.data?.token ?: return
                    ConvertManager.ConvertPictureQuery(this@PDFTransformActivity,token,object : onConvertCallback {
                        override fun onConvertDoing(progress:Int) {
                            showLoadingDialog("正在转换中..."+progress+"%")
                        }

                        override fun onConvertDone(fileUrl: String) {
                            showLoadingDialog("正在下载中...")
                            downFile(fileUrl)
                        }

                        override fun onConvertFailure(error: String) {
                            hideLoadingDialog()
                            mHintDialogFragment.showDiaLog("转换失败！${error}")
                        }

                        // When the server returns several result URLs, only the first is
                        // downloaded.
                        override fun onConvertListDone(fileUrlList: ArrayList<String>) {
                            onConvertDone(fileUrlList[0])
                        }
                    })
                }
            })
        }else{
            ApiRepo.getPdfToElseToken(fileUrl,mFormat,binding.isOcrView.isSelected,binding.isImageView.isSelected,excelOneSheet,binding.inputPasswordView.text.toString()).observe(this@PDFTransformActivity,object : ApiObserver_hou<TokenBean>() {
                override fun onFailure(code: Int, msg: String) {
                    mHintDialogFragment.showDiaLog("转换失败！")
                    hideLoadingDialog()
                }

                override fun onSuccess(response: Response_hou<TokenBean>?) {
                    // The token is passed on as is, even when it is null.
                    val token = response?.data?.token
                    ConvertManager.ConvertFileQuery(this@PDFTransformActivity,token,object : onConvertCallback {
                        override fun onConvertDoing(progress:Int) {
                            showLoadingDialog("正在转换中..."+progress+"%")
                        }

                        override fun onConvertDone(fileUrl: String) {
                            showLoadingDialog("正在下载中...")
                            downFile(fileUrl)
                        }

                        override fun onConvertFailure(error: String) {
                            hideLoadingDialog()
                            mHintDialogFragment.showDiaLog("转换失败！${error}")
                        }

                        override fun onConvertListDone(fileUrlList: ArrayList<String>) {

                        }

                    })
                }

            })
        }
    }

    /**
     * Created on first use and reused for every later failure message.
     */
    internal val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }

    /**
     * The saved name comes from the name field, with a fixed default when it is empty; the
     * extension is resolved below and both feed getWordSavePath.
     */
    internal fun downFile(fileUrl: String?) {
        var fileName=binding.inputFileView.text.toString()
        if (TextUtils.isEmpty(fileName)){
            fileName="文档转换"
        }
        // HTML output always gets the "html" extension. For other types the extension is taken
        // from the returned URL, empty when it has none; a null URL throws here.
        var format= if (convertType== "FILE_TYPE_PDF_TO_HTML"){
            "html"
        }else{
            FileTool.getFormatName(fileUrl!!)
        }
        val savePath =AppPathTool.getWordSavePath(this,format,fileName)
        // Each callback goes through lifecycleScope.launch, so its UI work runs on the main
        // dispatcher and is dropped once the activity is destroyed.
        DownloadUtil.get().download(fileUrl, savePath, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                lifecycleScope.launch {
                    hideLoadingDialog()
                    // The file is media-scanned first; only when the scan finishes is usage
                    // counted and the result opened, in ShowImgActivity for images or
                    // TencentShowActivity (path under "INTENT_KER") otherwise, before this screen
                    // closes.
                    SingleMediaScanner(this@PDFTransformActivity, savePath,object :SingleMediaScanner.ScanListener{
                        override fun onScanFinish() {
                            AppTool.putTimes(nowType)
                            if (FileTool.fileIsImage(savePath)){
                                ShowImgActivity.startActivity(this@PDFTransformActivity,savePath)
                            }else{
                                val intent = Intent(this@PDFTransformActivity, TencentShowActivity::class.java)
                                intent.putExtras(bundleOf("INTENT_KER" to savePath))
                                startActivity(intent)
                            }
                            finish()
                        }
                    })
                }

            }
            override fun onDownloading(progress: Int) {
                lifecycleScope.launch {
                    showLoadingDialog("正在下载中..."+progress+"%")
                }
            }

            override fun onDownloadFailed(msg: String?) {

                lifecycleScope.launch {
                    hideLoadingDialog()
                    mHintDialogFragment.showDiaLog("下载失败！")
                }
            }
        })
    }

    /**
     * Stores the chosen sheet mode in excelOneSheet, which goes into the next token request, and
     * refreshes its label.
     */
    private val sheetDialog:SelectedSheetDialog by lazy {
        SelectedSheetDialog(this, object : SelectedSheetDialog.onSelectedSheetCallback {
            override fun onSheet(sheet: Int) {
                excelOneSheet=sheet
                setSheetView()
            }
        })
    }

    /**
     * The chosen picture mode decides in startTransform between local rendering and the server.
     */
    private val pictureTypeDialog:SelectedPictureTypeDialog by lazy {
        SelectedPictureTypeDialog(this, object : SelectedPictureTypeDialog.onSelectedTypeCallback {
            override fun onPictureType(type: Int) {
                pictureType=type
                setPictureView()
            }
        })
    }

    /**
     * Only the chosen format index is used; it sets outputType and mFormat through
     * setPictureFormatView.
     */
    private val paramsDialog: ConvertToPdfDialog by lazy {
        ConvertToPdfDialog(this, object : ConvertToPdfDialog.onSelectedParamsCallback {
            override fun onParams(paramsType:Int,type: Int) {
                setPictureFormatView(type)
            }
        })
    }



    /**
     * Maps the conversion key to an extension; an unknown key gives an empty string, so the type
     * label shows just ".".
     */
    private fun getFileType() {
        mFormat = when (convertType) {
            "FILE_TYPE_PDF_TO_EXCEL" -> {
                "xlsx"
            }
            "FILE_TYPE_PDF_TO_HTML"-> {
                "html"
            }
            "FILE_TYPE_PDF_TO_WORD" -> {
                "docx"
            }
            "FILE_TYPE_PDF_TO_PPT" -> {
                "pptx"
            }
            "FILE_TYPE_PDF_TO_TXT" -> {
                "txt"
            }
            "FILE_TYPE_PDF_TO_PICTURE" -> {
                outputType=0
                "jpg"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * PdfOperateManager renders the pages in mFormat; on success the images open from index 0,
     * usage is counted under convertType and the screen closes, while errors leave the user here.
     */
    private fun generatePictureList() {
        PdfOperateManager.pdfConvertPicture(this@PDFTransformActivity,mMediaInfo!!.path,mFormat,object : onPdfConvertImageCallback {
            override fun onStartConvert() {
                showLoadingDialog("图片生成中....")
            }
            override fun onConvertSuccess(resultList: ArrayList<MediaInfo>) {
                hideLoadingDialog()
                ShowImgActivity.startActivity(this@PDFTransformActivity,0,resultList)
                AppTool.putTimes(convertType)
                finish()
            }

            override fun onConvertError(msg: String) {
                hideLoadingDialog()
                mHintDialogFragment.showDiaLog(msg)
            }

        })
    }

    /**
     * Renders every page at its own size into an ARGB_8888 bitmap and writes it as a PNG at
     * quality 100; format only feeds the file path. The deferred is already complete when
     * returned.
     */
    private suspend fun convertPdfToImages(pdfFile: File, outputDir: File, format: String): CompletableDeferred<PdfResultBean> {
        val pdfCompletable = CompletableDeferred<PdfResultBean>()
        withContext(Dispatchers.IO) {
            val result = FileTool.checkPdfPassword(pdfFile.path)
            // A checkPdfPassword result of 2 completes with code 1 and a message, and no page is
            // opened.
            if (result == 2) {
                pdfCompletable.complete(PdfResultBean(1,"该文档已被加密，无法处理"))
                return@withContext
            }
            PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                val imagePathList = ArrayList<String>()
                // For a three-page PDF this writes files named page_0, page_1 and page_2 through
                // getImageSavePath.
                for (i in 0 until renderer.pageCount) {
                    val page = renderer.openPage(i)
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    val imagePath = AppPathTool.getImageSavePath(this@PDFTransformActivity,format,"page_$i")
                    val imageFile = File(imagePath)
                    val outputStream = FileOutputStream(imageFile)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    // The page is closed before the next openPage, since the renderer works on one
                    // open page at a time.
                    page.close()
                    outputStream.close()
                    imagePathList.add(imageFile.absolutePath)
                }
                // Announces the new images so media apps can list them.
                FileTool.sendImageBroadcast(this@PDFTransformActivity,imagePathList)
                // Code 0 carries the first image path plus the full list.
                pdfCompletable.complete(PdfResultBean(0,imagePathList[0], imagePathList))
            }
        }
        return pdfCompletable
    }

    /**
     * 1 is one image per page (rendered locally), 2 a long image, anything else the third server
     * mode.
     */
    var pictureType=1
    /**
     * 0 default split, 1 one sheet, 2 one sheet per page; sent with the conversion request.
     */
    var excelOneSheet: Int=0
    /**
     * Assigned from the intent at the start of onInitData, before any use.
     */
    private var convertType=""

    private fun setImageSelectedView() {
        if (binding.isImageView.isSelected){
            binding.tvImageView.text="需要图片"
        }else{
            binding.tvImageView.text="不需要图片"
        }
    }

    /**
     * Any value other than 1 or 2 shows the default label.
     */
    internal fun setSheetView() {
        binding.tvSheetView.text=when(excelOneSheet){
            1-> "一个工作表"
            2-> "每页一个工作表"
            else-> "默认分工作表"
        }
    }

    /**
     * Values other than 1 and 2 all show the third label.
     */
    internal fun setPictureView() {
        binding.tvFormatView.text=when(pictureType){
            1-> "每页一个图"
            2-> "长图"
            else-> "动图"
        }
    }

    /**
     * An index other than 0 or 1 is still kept in outputType but leaves mFormat unchanged, so both
     * labels repeat the previous extension.
     */
    internal fun setPictureFormatView(type:Int) {
        outputType=type
        when (type) {
            0 -> {
                mFormat = "jpg"
            }
            1 -> {
                mFormat = "png"
            }
        }
        binding.tvOutput.text = mFormat
        binding.tvFileType.text = ".$mFormat"
    }

}
