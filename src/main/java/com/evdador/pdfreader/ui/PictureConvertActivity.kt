/*
 * Converts between images and other formats: a set of images to PDF, Word, Excel, PPT, Txt or
 * HTML, or one Excel, Txt, Word or PPT file to images. The intent supplies either a list of picked
 * images or a single file path, plus a convertType string that decides which option rows are shown
 * and which path startTransform takes. The image grid keeps an "add" placeholder at index 0 of
 * mediaList, restored by setPictureData. A PDF built from images is made locally by
 * PdfOperateManager. Every other conversion uploads the input, requests a task token from ApiRepo,
 * lets ConvertManager poll it, downloads the result, opens a viewer and finishes.
 */
package com.evdador.pdfreader.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.itextpdf.kernel.geom.PageSize
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.bean.PageSizeBean
import com.evdador.pdfreader.bean.TokenBean
import com.evdador.pdfreader.constants.PageSizeList
import com.evdador.pdfreader.constants.PictureConvertAdapter_ADD as pictureConvertAdapter_ADD
import com.evdador.pdfreader.databinding.ActivityPictureConvertBinding
import com.evdador.pdfreader.listener.onConvertPdfCallback
import com.evdador.pdfreader.listener.onConvertCallback
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.listener.onItemTouchCallback
import com.evdador.pdfreader.listener.onSelectedPageSizeCallback
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.DownloadUtil
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.net.downloadFilesWithProgress
import com.evdador.pdfreader.net.oss.ApiObserver_hou
import com.evdador.pdfreader.net.oss.Response_hou
import com.evdador.pdfreader.tools.ConvertManager
import com.evdador.pdfreader.tools.ItemTouchTool
import com.evdador.pdfreader.tools.PdfOperateManager
import com.evdador.pdfreader.tools.appTools.AppPathTool
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.appTools.GlideEngine
import com.evdador.pdfreader.tools.commonTools.SingleMediaScanner
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.tools.commonTools.TimeUtils
import com.evdador.pdfreader.ui.adapter.PictureConvertAdapter
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.evdador.pdfreader.view.appView.ConvertToPdfDialog
import com.evdador.pdfreader.view.appView.PdfPageSizeDialog
import com.evdador.pdfreader.view.appView.SelectedPictureTypeDialog
import com.evdador.pdfreader.view.appView.showVipDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import com.umeng.analytics.MobclickAgent
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 图片与其他文件格式互相转换
 * */
class PictureConvertActivity : BaseBindingActivity<ActivityPictureConvertBinding>() {

    /**
     * Created only in image-list mode. In single-file mode it stays null, so every
     * pictureAdapter?.… call does nothing.
     */
    var pictureAdapter: PictureConvertAdapter? = null

    /**
     * Null means single-file mode, which initImageView and uploadFile both test. After
     * setPictureData it always starts with the placeholder whose realPath equals
     * pictureConvertAdapter_ADD, so the real image count is size minus one.
     */
    var mediaList: ArrayList<LocalMedia>? = null

    /**
     * Shared hint dialog for limit, upload, conversion and download errors; it is created lazily
     * on first use.
     */
    private val mHintDialogFragment: HintDialog by lazy {  HintDialog(this@PictureConvertActivity) }

    /**
     * Background option sent to the conversion APIs; initParamsView(4, …) sets it, 0 on open.
     */
    private var cleanType = 0
    /**
     * Output image format choice; initParamsView(5, …) maps 0 to "jpg" and 1 to "png".
     */
    private var outputType = 0
    /**
     * Toggled between 0 and 1 by isNorotateView and sent to the picture-to-document APIs; 0 is the
     * initial value.
     */
    private var norotateType = 0

    /**
     * One dialog serves both the background (4) and output format (5) options. The chosen value
     * comes back through initParamsView with the same paramsType that show() was given.
     */
    private val paramsDialog : ConvertToPdfDialog by lazy {
        ConvertToPdfDialog(this@PictureConvertActivity, object : ConvertToPdfDialog.onSelectedParamsCallback{
            override fun onParams(paramsType : Int,  type: Int) {
                initParamsView(paramsType, type)
            }
        })
    }

    /**
     * Stores the chosen mode in pictureType, which getElseToPictureToken and convertPictureQuery
     * read, then refreshes its label.
     */
    private val pictureTypeDialog : SelectedPictureTypeDialog by lazy {
        SelectedPictureTypeDialog(this@PictureConvertActivity, object : SelectedPictureTypeDialog.onSelectedTypeCallback{
            override fun onPictureType(
                type: Int,
            ) {
               pictureType = type
               setPictureView()
            }
        })
    }

    /**
     * Saves the chosen name under "PageSizeLast", the key onInitView reads to restore it on the
     * next open. The label shows the name with width and height cut to whole numbers.
     */
    private val pageSizeDialog : PdfPageSizeDialog by lazy {
        PdfPageSizeDialog(this@PictureConvertActivity, object : onSelectedPageSizeCallback{
            override fun onSelectedPageSize(  pageSizeBean: PageSizeBean) {
               selectedPageSizeBean = pageSizeBean
                SpUtils.put("PageSizeLast", selectedPageSizeBean.name)
                binding.tvPageSize.text = selectedPageSizeBean.name + " ("+
                        selectedPageSizeBean.pageSize.width.toInt() + " * "+
                        selectedPageSizeBean.pageSize.height.toInt() + ")"
            }
        })
    }
    /**
     * Default page size, built from A4's dimensions. In the PDF branch, onInitView replaces it
     * with the stored or fallback entry of PageSizeList.
     */
    var selectedPageSizeBean : PageSizeBean = PageSizeBean(PageSize(PageSize.A4.width, PageSize.A4.height), "A4", "")

    /**
     * Image generation mode. 1 makes convertPictureQuery download every returned URL; any other
     * value downloads only the first.
     */
    var pictureType = 1

    /**
     * Source file used in single-file mode; a rename in the viewer updates it so later uploads
     * read the new path.
     */
    private var convertPath = ""
    var convertType = ""
    /**
     * Target extension sent to the server and shown after the name field. It is set per branch in
     * onInitView, or for the to-picture types by initParamsView(5, …).
     */
    private var mFileType = ""
    /**
     * The string templates turn a missing extra into the text "null", never a Kotlin null. A
     * missing INTENT_KER therefore falls into onInitView's else branch (image to PDF).
     */
    override fun onInitData() {
        mediaList = intent.getParcelableArrayListExtra("INTENT_KER_LIST")
        convertPath = "${intent.getStringExtra("INTENT_PATH")}"
        convertType = "${intent.getStringExtra("INTENT_KER")}"
    }

    override fun onInitView() {
        StatusBarUtils.setWindowStatusBarTitleColor(this@PictureConvertActivity)
        var title = ""
        // Each branch shows only the option rows its conversion needs, sets mFileType and gives
        // the options their starting values.
        when(convertType){
            "FILE_TYPE_EXCEL_TO_PICTURE"->{
                title = "Excel转图片"
                binding.pictureGenerateView.visibility = View.VISIBLE
                binding.pictureOutputView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_excel)
                // Sets outputType to 0, so mFileType becomes "jpg" and both format labels read jpg
                // until the user picks again.
                initParamsView(5, 0)
                setPictureView()

            }

            "FILE_TYPE_TXT_TO_PICTURE"->{
                title = "Txt转图片"
                binding.pictureGenerateView.visibility = View.VISIBLE
                binding.pictureOutputView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_txt)
                initParamsView(5, 0)
                setPictureView()
            }
            "FILE_TYPE_WORD_TO_PICTURE"->{
                title = "Word转图片"
                binding.pictureGenerateView.visibility = View.VISIBLE
                binding.pictureOutputView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_word)
                initParamsView(5, 0)
                setPictureView()
            }
            "FILE_TYPE_PPT_TO_PICTURE"->{
                title = "PPT转图片"
                binding.pictureGenerateView.visibility = View.VISIBLE
                binding.pictureOutputView.visibility = View.VISIBLE
                binding.ivFileView.setImageResource(R.mipmap.item_ppt)
                initParamsView(5, 0)
                setPictureView()
            }
            "FILE_TYPE_PICTURE_TO_WORD"->{
                title = "图片转Word"
                binding.isCleanView.visibility = View.VISIBLE
                binding.isNorotateView.visibility = View.VISIBLE
                // Starts the background option at 0 and writes its label.
                initParamsView(4, 0)
                mFileType = "docx"
            }

            "FILE_TYPE_PICTURE_TO_EXCEL"->{
                title = "图片转Excel"
                binding.isCleanView.visibility = View.VISIBLE
                binding.isNorotateView.visibility = View.VISIBLE
                initParamsView(4, 0)
                mFileType = "xlsx"
            }
            "FILE_TYPE_PICTURE_TO_PPT"->{
                title = "图片转PPT"
                binding.isCleanView.visibility = View.VISIBLE
                binding.isNorotateView.visibility = View.VISIBLE
                initParamsView(4, 0)
                mFileType = "pptx"
            }
            "FILE_TYPE_PICTURE_TO_TXT"->{
                title = "图片转Txt"
                binding.isCleanView.visibility = View.VISIBLE
                binding.isNorotateView.visibility = View.VISIBLE
                initParamsView(4, 0)
                mFileType = "txt"
            }
            "FILE_TYPE_PICTURE_TO_HTML"->{
                // Unlike the other picture branches, this one calls no initParamsView, so
                // cleanType keeps its initial 0 until the user picks. The OCR toggle is shown here
                // instead of the rotation toggle.
                title = "图片转网页"
                binding.isCleanView.visibility = View.VISIBLE
                binding.isOcrView.visibility = View.VISIBLE
                mFileType = "html"
            }
            else->{
                title = "图片转PDF"
                binding.pdfPagesizeView.visibility = View.VISIBLE
                binding.showPictureView.visibility = View.VISIBLE

                // Restores the last page size by name. If no PageSizeList entry has that name,
                // index 4 of the list is used.
                val lastPageSizeName: String = SpUtils.get("PageSizeLast", "A4")
                selectedPageSizeBean = PageSizeList.firstOrNull {
                    it.name == lastPageSizeName
                } ?: PageSizeList[4]

              binding.tvPageSize.text = selectedPageSizeBean.name + " ("+
                         selectedPageSizeBean.pageSize.width.toInt() + " * "+selectedPageSizeBean.pageSize.height.toInt() + ")"

                mFileType = "pdf"
            }
        }
        // For the to-picture branches, mFileType was already set to "jpg" by initParamsView, so
        // this shows ".jpg".
        binding.tvFileType.text = "."+mFileType

        initToolbar(binding.toolbar, title)

        // Runs after the branch above because both modes of initImageView depend only on intent
        // data, not on the option views.
        initImageView()
    }

    /**
     * Shows either the single-file card (mediaList null) or a three-column image grid with click,
     * delete and drag handlers.
     */
    private fun initImageView(){
        if (mediaList == null){
            binding.imageRecyclerView.visibility = View.GONE
            binding.fileView.visibility = View.VISIBLE
            binding.touchTipView.visibility = View.GONE

            // Fills the card with the file name, its human-readable size and its last-modified
            // time, all read from convertPath.
            val fileSize = FileTool.getFileSize(convertPath)
            val fileTime = FileTool.getFileLastModified(convertPath)
            binding.tvFileName.text = FileTool.getFileName(convertPath)
            binding.tvFileDetails.text = FileTool.humanReadableByteCount(fileSize, false) + "    " + TimeUtils.formatTimeYear(fileTime)
        }else{
            binding.imageRecyclerView.visibility = View.VISIBLE
            binding.fileView.visibility = View.GONE
            binding.touchTipView.visibility = View.VISIBLE

            binding.imageRecyclerView.layoutManager = GridLayoutManager(this@PictureConvertActivity, 3)
            pictureAdapter = PictureConvertAdapter()
            // Tapping the placeholder opens the picker. Tapping an image opens a preview whose
            // rename and delete callbacks edit mediaList at the same index i, because
            // setPictureData gives the adapter and mediaList the same order.
            pictureAdapter?.setOnItemClickListener { adapter, view, i ->
                pictureAdapter?.data?.get(i)?.let {
                    if (it.realPath == pictureConvertAdapter_ADD){
                        // The size includes the placeholder. With 30 images plus the placeholder
                        // the size is 31, so the hint shows. With 29 images the size is 30, and
                        // the picker opens with its 30-item limit.
                        if ((mediaList?.size ?: 0) > 30){
                            mHintDialogFragment.showDiaLog("选择的图片已达到最大限制")
                            return@setOnItemClickListener
                        }
                        addPictureSelected()
                    }else{
                        ShowImgActivity.startActivity(this@PictureConvertActivity, it.realPath, object : onFileShowCallback{
                            override fun onFileRename(
                                oldPath: String,
                                newPath: String,
                            ) {
                                // Updates the matching item's path, writes it back at adapter
                                // position i, then rebuilds the list so the placeholder stays
                                // first.
                                mediaList?.firstOrNull {
                                    it.realPath == oldPath
                                }?.let {
                                    it.realPath = newPath
                                    mediaList?.set(i, it)
                                    setPictureData(mediaList)
                                }
                            }

                            override fun onFileDeleted(  deletePath: String) {
                                // Both lists lose index i so they stay aligned. If only the
                                // placeholder is left (size 1), the screen closes.
                                mediaList?.removeAt(i)
                                pictureAdapter?.removeAt(i)
                                if (mediaList?.size ?: 0 == 1){
                                    finish()
                                }
                            }

                        })
                    }
                }
            }
            // The delete icon removes an image only while mediaList holds more than 2 entries.
            // Size 3 (placeholder plus 2 images) drops to 1 image; at size 2 the tap is ignored,
            // so at least one image remains.
            pictureAdapter?.addChildClickViewIds(R.id.iv_delete_view)
            pictureAdapter?.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == R.id.iv_delete_view){
                    if((mediaList?.size?:0) > 2){
                        mediaList?.removeAt(i)
                        pictureAdapter?.removeAt(i)
                    }
                }
            }
            binding.imageRecyclerView.adapter = pictureAdapter
            setPictureData(mediaList)
            // After a drag, the reordered list goes through setPictureData, which moves the
            // placeholder back to index 0 wherever it was dropped.
            ItemTouchTool.initItemTouchHelper(binding.imageRecyclerView, pictureAdapter, object : onItemTouchCallback{
                @Suppress("UNCHECKED_CAST")
                override fun onItemMove(dataList: ArrayList<*>) {
                    setPictureData(dataList as ArrayList<LocalMedia>)
                }

            })
        }

    }

    /**
     * Preselects the current images without the placeholder, so the result is the whole new
     * selection and replaces the list. Cancelling leaves the list unchanged.
     */
    private fun addPictureSelected(){
        PictureSelector.create(this@PictureConvertActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(30)
            .isDisplayCamera(false)
            .setSelectedData(mediaList?.filter {
                it.realPath != pictureConvertAdapter_ADD
            })
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>) {
                    setPictureData(result as ArrayList<LocalMedia>)
                }
                override fun onCancel() {
                }
            })
    }

    /**
     * Removes the placeholder from the given list (changing the caller's list), then builds a new
     * list with a fresh placeholder first. Example: [A, ADD, B] becomes [ADD, A, B]; a null list
     * gives just [ADD]. Both mediaList and the adapter then hold this new list.
     */
    fun setPictureData(list : ArrayList<LocalMedia>?){
        list?.removeIf {
            it.realPath == pictureConvertAdapter_ADD
        }

        val array = arrayListOf<LocalMedia>()
        val localMedia = LocalMedia()
        localMedia.realPath = pictureConvertAdapter_ADD
        array.add(0, localMedia)

        list?.let {
            array.addAll(it)
        }
        mediaList = array
        pictureAdapter?.setList(array)
    }

    override fun onInitClick() {
        // Used by the single-file preview. A delete closes this screen because there is nothing
        // left to convert; a rename retargets convertPath and the name label.
        val onUpdateListener = object : onFileShowCallback{
            override fun onFileDeleted(deletePath: String) {
                finish()
            }

            override fun onFileRename(oldPath: String, newPath: String) {
                convertPath = newPath
                binding.tvFileName.text = FileTool.getFileName(convertPath)
            }

        }
        binding.fileView.setOnClickListener {
            TencentShowActivity.startActivity(this, convertPath, onUpdateListener)
        }

        // The OCR choice is kept only as the view's selected state, which uploadFileList reads for
        // HTML conversion.
        binding.isOcrView.setOnClickListener {
            binding.isOcrView.isSelected = !binding.isOcrView.isSelected
        }

        binding.isCleanView.setOnClickListener {
            paramsDialog.show(4, cleanType)
        }

        binding.isNorotateView.setOnClickListener {
            // Flips between 0 and 1 and updates the label to match.
            if (norotateType == 0){
                norotateType = 1
                binding.tvNorotate.text = "不旋转"
            }else{
                norotateType = 0
                binding.tvNorotate.text = "自动判断"
            }
        }

        binding.pictureGenerateView.setOnClickListener {
            pictureTypeDialog.show()
        }

        binding.pictureOutputView.setOnClickListener {
            paramsDialog.show(5, outputType)
        }

        binding.pdfPagesizeView.setOnClickListener {
            pageSizeDialog.show(selectedPageSizeBean)
        }

        binding.viewTransform.setOnClickListener {
            startTransform()
        }
    }

    private fun startTransform(){
        // If AppTool.showVipDialog returns true for this type, only the VIP dialog is shown and
        // nothing is converted.
        if (AppTool.showVipDialog(convertType)){
            showVipDialog(this, convertType).showDiaLog()
            return
        }

        // Logs an analytics event, using convertType as both the event id and its value.
        MobclickAgent.onEvent(this, convertType, convertType)

        // Only this exact type is converted on the device; every other type goes through the
        // upload flow.
        if (convertType == "FILE_TYPE_IMAGE_TO_PDF"){
            val pictureList = arrayListOf<String>()
            // Collects the image paths and skips the placeholder entry.
            mediaList?.forEach {
                if (it.realPath != pictureConvertAdapter_ADD){
                    pictureList.add(it.realPath)
                }
            }
            PdfOperateManager.pictureConvertPdf(this, pictureList , selectedPageSizeBean, object :
                onConvertPdfCallback {
                override fun onStartConvert() {
                    showLoadingDialog("图片转换中...")
                }

                // AppTool.putTimes runs only on success; then the PDF opens and this screen
                // closes.
                override fun onConvertSuccess(resultPath: String) {
                    hideLoadingDialog()
                    AppTool.putTimes(convertType)
                    TencentShowActivity.startActivity(this@PictureConvertActivity, resultPath)
                    finish()
                }

                override fun onConvertError(msg: String) {
                    hideLoadingDialog()
                    mHintDialogFragment.showDiaLog(msg)
                }
            })
        }else {
            uploadFile()
        }
    }

    /**
     * In list mode all image paths are uploaded together. In single-file mode the file is
     * size-checked and uploaded alone, and its first returned URL goes to getTxToken.
     */
    private fun uploadFile(){
        showLoadingDialog("正在上传中...")
        if (mediaList != null){
            val pictureList = arrayListOf<String>()
            mediaList?.forEach {
                if (it.realPath != pictureConvertAdapter_ADD){
                    pictureList.add(it.realPath)
                }
            }
            uploadFileList(pictureList)
        }else{
            // A file that fails checkFileMaxSize gets a dialog and is never uploaded; both dialog
            // buttons only dismiss it.
            if (!FileTool.checkFileMaxSize(convertPath)) {
               ConfirmDialog(this@PictureConvertActivity, object : ConfirmDialog.OnDiaLogClickListener{
                   override fun onConfirmCloseListener() {
                   }

                   override fun onConfirmSureListener() {
                   }
               }).showDiaLog("提示",
                    "文件不能大于200MB",
                    "知道了")


                return
            }
            ApiRepo.uploadFile(convertPath).observe(this, object :
                ApiObserver<ArrayList<String>?>() {
                override fun onFailure(code: Int, msg: String?) {
                    mHintDialogFragment.showDiaLog("上传失败！${msg}")
                    hideLoadingDialog()
                }
                override fun onSuccess(response: Response<ArrayList<String>?>?) {
                    response?.data?.get(0)?.let {
                        getTxToken(it)
                    }
                }

            })
        }
    }

    /**
     * After the upload, HTML conversion sends the OCR flag and cleanType. Every other type sends
     * mFileType, cleanType and norotateType as numbers. Each returns a token that convertFileQuery
     * polls.
     */
    fun uploadFileList(filePath : ArrayList<String>){
        ApiRepo.uploadFileList(filePath).observe(this, object :
            ApiObserver<ArrayList<String>?>() {
            override fun onFailure(code: Int, msg: String?) {
                mHintDialogFragment.showDiaLog("上传失败！${msg}")
                hideLoadingDialog()
            }
            override fun onSuccess(response: Response<ArrayList<String>?>?) {
                // A null data list returns here without requesting a conversion.
                val fileList = response?.data ?: return
                showLoadingDialog("正在转换中...")
                if (convertType == "FILE_TYPE_PICTURE_TO_HTML"){
                    ApiRepo.getPictureToHtmlList(fileList, binding.isOcrView.isSelected, cleanType, "")
                        .observe(this@PictureConvertActivity, object: ApiObserver_hou<TokenBean?>(){
                            override fun onFailure(code: Int, msg: String?) {
                                mHintDialogFragment.showDiaLog("转换失败！")
                                hideLoadingDialog()
                            }

                            override fun onSuccess(response: Response_hou<TokenBean?>?) {
                                val queryToken = response?.data?.token ?: return
                                convertFileQuery(queryToken)
                            }
                        })
                }else{
                    ApiRepo.getPictureToElseTokenList(fileList, mFileType, cleanType, norotateType)
                        .observe(this@PictureConvertActivity, object: ApiObserver_hou<TokenBean?>(){
                            override fun onFailure(code: Int, msg: String?) {
                                mHintDialogFragment.showDiaLog("转换失败！")
                                hideLoadingDialog()
                            }

                            override fun onSuccess(response: Response_hou<TokenBean?>?) {
                                val queryToken = response?.data?.token ?: return
                                convertFileQuery(queryToken)
                            }
                        })
                }
            }

        })
    }

    /**
     * ConvertManager reports progress, which rewrites the loading text with a percent. A single
     * result URL is downloaded by downFile; the list callback is unused on this path.
     */
    fun convertFileQuery(queryToken : String){
        ConvertManager.ConvertFileQuery(this@PictureConvertActivity, queryToken, object : onConvertCallback{
            override fun onConvertDoing(progress: Int) {
                showLoadingDialog("正在转换中..."+progress+"%")
            }

            override fun onConvertDone(fileUrl: String) {
                downFile(fileUrl)
            }

            override fun onConvertListDone(fileUrlList: ArrayList<String>) {

            }
            override fun onConvertFailure( error: String) {
                hideLoadingDialog()
                mHintDialogFragment.showDiaLog("转换失败！")
            }
        })
    }

    /**
     * The picture-to-Word/Excel/PPT/Txt types send the options as strings and poll with
     * convertFileQuery. Any other type is treated as file to picture: it sends the source format
     * read from convertPath and pictureType, and polls with convertPictureQuery.
     */
    private fun getTxToken(url : String){
        showLoadingDialog("正在转换中...")
        if (convertType == "FILE_TYPE_PICTURE_TO_WORD" ||
            convertType ==  "FILE_TYPE_PICTURE_TO_EXCEL" ||
            convertType ==  "FILE_TYPE_PICTURE_TO_PPT" ||
            convertType ==  "FILE_TYPE_PICTURE_TO_TXT"
            ){
            ApiRepo.getPictureToElseToken(url, mFileType, cleanType.toString(), norotateType.toString())
                .observe(this@PictureConvertActivity, object: ApiObserver_hou<TokenBean?>(){
                    override fun onFailure(code: Int, msg: String?) {
                        mHintDialogFragment.showDiaLog("转换失败！")
                        hideLoadingDialog()
                    }

                    override fun onSuccess(response: Response_hou<TokenBean?>?) {
                        val queryToken = response?.data?.token ?: return
                        convertFileQuery(queryToken)

                    }
                })
        } else{
            ApiRepo.getElseToPictureToken(url, FileTool.getFormatName(convertPath),  pictureType.toString(), mFileType)
                .observe(this@PictureConvertActivity, object: ApiObserver_hou<TokenBean?>(){
                    override fun onFailure(code: Int, msg: String?) {
                        mHintDialogFragment.showDiaLog("转换失败！")
                        hideLoadingDialog()
                    }

                    override fun onSuccess(response: Response_hou<TokenBean?>?) {
                       val queryToken = response?.data?.token ?: return
                        convertPictureQuery(queryToken)
                    }
                })

        }
    }

    /**
     * Results for file-to-picture come back as a URL list. pictureType 1 downloads them all; any
     * other mode downloads only the first. The single-URL callback is unused here.
     */
    private fun convertPictureQuery(queryToken : String){
        ConvertManager.ConvertPictureQuery(this@PictureConvertActivity, queryToken, object : onConvertCallback{
            override fun onConvertDoing(progress: Int) {
                showLoadingDialog("正在转换中..."+progress+"%")
            }

            override fun onConvertDone(fileUrl: String) {
            }

            override fun onConvertListDone(fileUrlList: ArrayList<String>) {
                if (pictureType == 1){
                    downFileList(fileUrlList)
                }else{
                    downFile(fileUrlList[0])
                }
            }

            override fun onConvertFailure( error: String) {
                mHintDialogFragment.showDiaLog("转换失败！$error")
                hideLoadingDialog()
            }
        })
    }

    /**
     * Builds one save path per URL, named from the input field or a default prefix, with a 1-based
     * index and the URL's extension. For example, "abc" and three URLs give abc_1, abc_2 and
     * abc_3. The downloads run in GlobalScope, and UI updates are posted through lifecycleScope.
     */
    private fun downFileList(imageUrls : ArrayList<String>){
        showLoadingDialog("正在下载中...")
        val mImageName = binding.inputFileView.text.toString()
        val imgList = ArrayList<String>()
        imageUrls.mapIndexed { index, url ->
            val imageName = if (TextUtils.isEmpty(mImageName)){
               "图片转换_"+(index+1)
            }else{
                mImageName +"_"+(index+1)
            }
            imgList.add(AppPathTool.getImageSavePath(this@PictureConvertActivity, FileTool.getFormatName(url),  imageName))
        }
        // The counter starts at 1 and goes up each time the progress callback reports 100.
        var count = 1
        showLoadingDialog("正在下载中..."+count+"/"+imgList.size)
        GlobalScope.launch {
            val mSave = downloadFilesWithProgress(
                imageUrls,
                imgList,
                progressCallback = { progress ->
                    if (progress==100){
                        count++
                        lifecycleScope.launch {
                            showLoadingDialog("正在下载中..."+count+"/"+imgList.size)
                        }
                    }
                })
            if(mSave){
                // On success the saved images are announced to the gallery. The viewer then opens
                // at index 0 with their MediaInfo list, and this screen closes.
                FileTool.sendImageBroadcast(this@PictureConvertActivity, imgList)

                lifecycleScope.launch {
                    hideLoadingDialog()
                    AppTool.putTimes(convertType)
                    ShowImgActivity.startActivity(this@PictureConvertActivity, 0, imgList.map {
                        FileTool.getMediaBean(it)
                    } as ArrayList<MediaInfo>)
                    finish()
                }
            } else {
                lifecycleScope.launch {
                    hideLoadingDialog()
                    mHintDialogFragment.showDiaLog("下载失败！")
                }
            }
        }
    }

    private fun downFile(url : String){
        showLoadingDialog("正在下载中...")
        // An empty name field falls back to a default base name.
        var mImageName = binding.inputFileView.text.toString()
        if (TextUtils.isEmpty(mImageName)){
            mImageName = "图片转换"
        }
        // HTML results always use the document save path with an "html" extension. Otherwise the
        // URL decides: images go to the image folder, everything else to the document folder, each
        // with the URL's extension.
        val savePath = if (convertType == "FILE_TYPE_PICTURE_TO_HTML"){
            AppPathTool.getWordSavePath(this@PictureConvertActivity, "html",  mImageName)
        }else{
            if (FileTool.fileIsImage(url)){
                AppPathTool.getImageSavePath(this@PictureConvertActivity, FileTool.getFormatName(url),  mImageName)
            }else{
                AppPathTool.getWordSavePath(this@PictureConvertActivity, FileTool.getFormatName(url),  mImageName)
            }
        }

        // Each callback posts through lifecycleScope, whose dispatcher is the main thread, before
        // it touches dialogs or views.
        DownloadUtil.get().download(url, savePath, object: DownloadUtil.OnDownloadListener {
            override fun onDownloading(progress: Int) {
                lifecycleScope.launch {
                    showLoadingDialog("正在下载中..."+progress+"%")
                }
            }

            override fun onDownloadFailed(  msg: String) {
                lifecycleScope.launch {
                    hideLoadingDialog()
                    mHintDialogFragment.showDiaLog("下载失败！")
                }
            }
            override fun onDownloadSuccess(file: File) {
                lifecycleScope.launch {
                    hideLoadingDialog()
                    // After the media scan finishes, usage is recorded and the saved file opens by
                    // type: an image in ShowImgActivity, HTML in AgreementActivity, anything else
                    // in TencentShowActivity via the INTENT_KER extra. Then this screen closes.
                    SingleMediaScanner(this@PictureConvertActivity, savePath, object :
                        SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                            AppTool.putTimes(convertType)
                            if (FileTool.fileIsImage(savePath)){
                                ShowImgActivity.startActivity(this@PictureConvertActivity, savePath)
                            }else if (FileTool.fileIsHtml(savePath)){
                                AgreementActivity.startActivity(this@PictureConvertActivity, savePath)
                            }else{
                                startActivity(Intent(this@PictureConvertActivity, TencentShowActivity::class.java).apply {
                                    putExtras(bundleOf("INTENT_KER" to savePath))
                                })
                            }
                            finish()
                        }
                    })
                }
            }
        })
    }

    /**
     * paramsType 4 stores the background choice and 5 stores the output format, each with its
     * label. The value is always stored. An unknown type leaves the label unchanged, and for 5 it
     * also keeps the previous mFileType.
     */
    @SuppressLint("SetTextI18n")
    fun initParamsView( paramsType : Int, type : Int){
        when(paramsType){
            4->{
                cleanType = type
                if (type == 0){
                    binding.tvClean.text = "智能保留背景"
                }else if (type == 1){
                    binding.tvClean.text = "完全清除背景"
                }else if (type == 2){
                    binding.tvClean.text = "完全保留背景"
                }
            }

            5->{
                 outputType = type
                 if (outputType == 0){
                     mFileType = "jpg"
                 }else if (outputType == 1){
                     mFileType = "png"
                 }
                binding.tvOutput.text = mFileType
                binding.tvFileType.text = "."+mFileType
            }
        }
    }

    /**
     * Maps pictureType to its label: 1 and 2 have their own labels, and any other value gets the
     * third.
     */
    fun setPictureView(){
        binding.tvGenerate.text = if (pictureType == 1){
            "每页一个图"
        }else if (pictureType == 2){
            "长图"
        }else{
            "动图"
        }
    }
}
