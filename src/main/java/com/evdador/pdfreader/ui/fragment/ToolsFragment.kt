/*
 * Builds a tools screen with two tab bars, an auto-scrolling image slider and two banner ads, and
 * sends each tool tap to the activity that performs it. Each tab bar switches between a pair of
 * entry groups, and exactly one group of the pair is visible after any tap. File-based entries
 * pass through callPermission and then open FileListActivity, or MultiFileListActivity for
 * merging, with a type string naming the operation. Image-input entries go through
 * showSelectPicture instead, which adds the media-image grant on newer SDKs, opens a multi-select
 * gallery and forwards the chosen media to PictureConvertActivity. Setup starts in onViewCreated
 * with initData (tabs and their listeners) and then initView (clicks, slider, ads).
 */
package com.evdador.pdfreader.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.databinding.FragmentToolsBinding
import com.evdador.pdfreader.tools.UMengTools
import com.evdador.pdfreader.tools.advertTools.BannerTools
import com.evdador.pdfreader.tools.appTools.GlideEngine
import com.evdador.pdfreader.ui.FileListActivity
import com.evdador.pdfreader.ui.MultiFileListActivity
import com.evdador.pdfreader.ui.PictureConvertActivity
import com.evdador.pdfreader.ui.person.PayActivity
import com.evdador.pdfreader.utils.LogUtil
import com.evdador.pdfreader.utils.PermissionUtil
import com.evdador.pdfreader.view.commonView.ViewPageBanner.BasicPagerAdapter

/**
 * Every method reads binding from BaseBindingFragment, so all setup is started from onViewCreated,
 * after the view exists, and click and permission callbacks run later on user action.
 */
class ToolsFragment : BaseBindingFragment<FragmentToolsBinding>() {

    /**
     * Null until initViewpage builds it from the three slide drawables.
     */
    private var adapter: BasicPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initView() {
        initClick()
        initViewpage()

        // Both ad containers are made visible before loading starts. Only a failed callback hides
        // a container again, and a success leaves it as it is.
        binding.frameLayout1.visibility = View.VISIBLE
        binding.frameLayout3.visibility = View.VISIBLE
        // Each container has its own listener, so a failure of one banner collapses only that
        // container. The log line carries the success flag, code and message for debugging.
        BannerTools.showAdvertising(requireContext(), requireActivity(), binding.frameLayout1, object : BannerTools.BannerListener {
            override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                LogUtil.i("Banner1广告回调 isSuccess=${isSuccess} errorCode=${errorCode} errorMsg=${errorMsg}")
                if (!isSuccess) {
                    binding.frameLayout1.visibility = View.GONE
                }
            }
        })
        BannerTools.showAdvertising(requireContext(), requireActivity(), binding.frameLayout3, object : BannerTools.BannerListener {
            override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                LogUtil.i("Banner3广告回调 isSuccess=${isSuccess} errorCode=${errorCode} errorMsg=${errorMsg}")
                if (!isSuccess) {
                    binding.frameLayout3.visibility = View.GONE
                }
            }
        })
    }

    private fun initViewpage() {
        // Slides are drawable resource ids shown in list order: banner1, banner2, then banner3.
        // The adapter is built with the hosting activity, not the fragment context.
        val images = mutableListOf<Int>()
        images.add(R.drawable.banner1)
        images.add(R.drawable.banner2)
        images.add(R.drawable.banner3)
        adapter = BasicPagerAdapter(requireActivity(), images)
        binding.simpleSlider.setAdapter(adapter)
        // Auto-scroll starts as soon as the adapter is set. The transform duration of 500 applies
        // to every slide change.
        binding.simpleSlider.startAutoScroll(true)
        binding.simpleSlider.setSliderTransformDuration(500, null)
    }

    private fun initData() {
        // Tab order fixes the positions used by the listener below: the first tab added is
        // position 0 and the second is position 1. Adding the first tab to an empty TabLayout
        // selects it, but the listeners are only registered afterwards, so that first selection
        // fires no callback. The starting visibility of each group therefore comes from the layout
        // until the user taps a tab.
        binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText("PDF转其他格式"))
        binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText("其他格式转PDF"))

        // Same ordering rule for the picture tabs: position 0 is the first tab added here and
        // position 1 the second.
        binding.tabLayoutPicture.addTab(binding.tabLayoutPicture.newTab().setText("图片转其他格式"))
        binding.tabLayoutPicture.addTab(binding.tabLayoutPicture.newTab().setText("其他格式转图片"))

        //文件与PDF互转-选择文件格式
        binding.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Position 0 shows viewPDfToElse and hides viewElseToPDf, and position 1 does the
            // reverse, so one group of the pair is visible after each tap. A null tab, or any
            // position other than 0 or 1, changes nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (it.position) {
                        0 -> {
                            binding.viewElseToPDf.visibility = View.GONE
                            binding.viewPDfToElse.visibility = View.VISIBLE
                        }
                        1 -> {
                            binding.viewElseToPDf.visibility = View.VISIBLE
                            binding.viewPDfToElse.visibility = View.GONE
                        }
                    }
                }
            }

            // Nothing to undo here, because the next onTabSelected sets both views of the pair.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Reselecting keeps the group that is already shown, so no work is needed.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        //图片与其他格式互转-选择文件格式
        binding.tabLayoutPicture.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Mirrors the file tabs: position 0 shows viewPictureToElse, position 1 shows
            // viewElseToPicture, and each case hides the other view.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (it.position) {
                        0 -> {
                            binding.viewPictureToElse.visibility = View.VISIBLE
                            binding.viewElseToPicture.visibility = View.GONE
                        }
                        1 -> {
                            binding.viewPictureToElse.visibility = View.GONE
                            binding.viewElseToPicture.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun initClick() {
        // The VIP entry opens PayActivity directly and skips the storage-permission step that
        // every tool entry below goes through.
        binding.ivVip.setOnClickListener {
            PayActivity.startActivity(requireContext())
        }
        //Excel转PDF
        binding.viewExcelToPDF.setOnClickListener {
            // Each type string must match a value FileListActivity recognises. They are plain
            // literals, not the FILE_TYPE_* constants, so a typo fails silently.
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_EXCEL_TO_PDF")
            })
        }
        //PPT转PDF
        binding.viewPPTToPDF.setOnClickListener {
            // Same route as the Excel entry: the storage grant first, then FileListActivity with
            // this operation's type string.
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PPT_TO_PDF")
            })
        }
        //图片转PDF
        binding.viewSrcToPDF.setOnClickListener {
            // Image inputs do not open FileListActivity. showSelectPicture opens the gallery and
            // passes this type string on to PictureConvertActivity.
            showSelectPicture("FILE_TYPE_IMAGE_TO_PDF")
        }
        //TXT转PDF
        binding.viewTXTToPDF.setOnClickListener {
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_TXT_TO_PDF")
            })
        }
        //Word转Pdf
        binding.viewWordToPDF.setOnClickListener {
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_WORD_TO_PDF")
            })
        }
        //Wps转PDF
        binding.viewWpsTpPdf.setOnClickListener {
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_WPS_TO_PDF")
            })
        }
        //PDF转Word
        binding.ViewPDFToWord.setOnClickListener {
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PDF_TO_WORD")
            })
        }

        //PDF转Excel
        binding.ViewPDFToExcel.setOnClickListener {
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PDF_TO_EXCEL")
            })
        }
        //PDF转PPT
        binding.ViewPDFToPPT.setOnClickListener {
            callPermission({
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PDF_TO_PPT")
            })
        }
        //PDF转Jpg
        binding.ViewPDFToJpg.setOnClickListener {
            // The trailing-lambda form makes the same callPermission call as the parenthesised
            // form used above.
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PDF_TO_PICTURE")
            }
        }
        //PDF转TXT
        binding.ViewPDFToTxT.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PDF_TO_TXT")
            }
        }
        //Word转图片
        binding.ViewWordToPicture.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_WORD_TO_PICTURE")
            }
        }
        //Excel转图片
        binding.ViewExcelToPicture.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_EXCEL_TO_PICTURE")
            }
        }
        //PPT转图片
        binding.ViewPPTToPicture.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PPT_TO_PICTURE")
            }
        }
        //TXT转图片
        binding.ViewTxtToPicture.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_TXT_TO_PICTURE")
            }
        }
        //图片转Word
        binding.ViewPictureToWord.setOnClickListener {
            // Every picture-to-other entry uses the same gallery route as image-to-PDF and differs
            // only in the type string.
            showSelectPicture("FILE_TYPE_PICTURE_TO_WORD")
        }

        //图片转Excel
        binding.ViewPictureToExcel.setOnClickListener {
            showSelectPicture("FILE_TYPE_PICTURE_TO_EXCEL")
        }

        //图片转PPT
        binding.ViewPictureToPPT.setOnClickListener {
            showSelectPicture("FILE_TYPE_PICTURE_TO_PPT")
        }

        //图片转Txt
        binding.ViewPictureToTxt.setOnClickListener {
            showSelectPicture("FILE_TYPE_PICTURE_TO_TXT")
        }
        //html转PDF
        binding.ViewHtmlToPdf.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_HTML_TO_PDF")
            }
        }
        //PDF转html
        binding.ViewPdfToHtml.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PDF_TO_HTML")
            }
        }
        //word转html
        binding.ViewWordToHtml.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_WORD_TO_HTML")
            }
        }
        //excel转html
        binding.ViewExcelToHtml.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_EXCEL_TO_HTML")
            }
        }
        //PPT转html
        binding.ViewPPTToHtml.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_PPT_TO_HTML")
            }
        }
        //图片转html
        binding.ViewPictureToHtml.setOnClickListener {
            showSelectPicture("FILE_TYPE_PICTURE_TO_HTML")
        }
        //TXt转html
        binding.ViewTxtToHtml.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_TXT_TO_HTML")
            }
        }
        //wps转html
        binding.ViewWpsToHtml.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "FILE_TYPE_WPS_TO_HTML")
            }
        }

        //提取文本
        binding.viewExtractText.setOnClickListener {
            // Non-conversion PDF tools use the same permission-then-FileListActivity route, and
            // the type string alone tells them apart.
            callPermission {
                FileListActivity.startActivity(requireContext(), "PDF_EXTRACT_TEXT")
            }
        }
        //PDF文件打散
        binding.ViewPDFBreak.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "PDF_BREAK")
            }
        }
        //PDF合并
        binding.ViewPDFMerge.setOnClickListener {
            callPermission {
                // Merging is the only entry sent to MultiFileListActivity. Every other file-based
                // entry opens FileListActivity.
                MultiFileListActivity.startActivity(requireContext(), "PDF_MERGE")
            }
        }
        //PDF压缩
        binding.ViewPDFZip.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "PDF_ZIP")
            }
        }
        //PDF阅读
        binding.viewPDFRead.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "PDF_READ")
            }
        }
        //PDF加密
        binding.ViewPDFEncryption.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "PDF_ENCRYPTION")
            }
        }
        //PDF解密
        binding.ViewPDFDecryption.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "PDF_DECRYPTION")
            }
        }
        //PDF文件属性
        binding.ViewPDFDetails.setOnClickListener {
            callPermission {
                FileListActivity.startActivity(requireContext(), "PDF_DETAILS")
            }
        }
    }

    /**
     * convertType passes unchanged to the analytics event and to PictureConvertActivity. The
     * permission checks run before the picker opens, so after a denial no gallery appears.
     */
    private fun showSelectPicture(convertType: String) {
        checkTiramisuPermission( {
            // The gallery shows images only, loads them through Glide, allows multiple selection
            // up to 11 items and hides the camera tile, so only images already on the device can
            // be picked.
            PictureSelector.create(requireContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(11)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Cancelling the picker does nothing: no analytics event is sent and no screen
                    // is opened.
                    override fun onCancel() {
                    }

                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        // A null result ends the flow the same way a cancel does.
                        result ?: return
                        val paths = mutableListOf<String>()
                        for (media in result) {
                            paths.add(media.realPath)
                        }
                        // The analytics event is keyed by convertType and fires only after the
                        // picker returns a selection.
                        UMengTools.singleMobClick(requireContext(), convertType)
                        //进入转换的逻辑页面
                        val intent = Intent(requireContext(), PictureConvertActivity::class.java)
                        // PictureConvertActivity receives the conversion type under INTENT_KER.
                        intent.putExtra("INTENT_KER", convertType)
                        // The full LocalMedia objects from the picker are sent as parcelables
                        // under INTENT_KER_LIST, in the order the picker returned them.
                        intent.putParcelableArrayListExtra("INTENT_KER_LIST", result)
                        startActivity(intent)
                    }
                })
        })
    }

    /**
     * The storage grant is requested first. On SDK Tiramisu and above, the media-image grant is then
     * requested inside its callback, and onclick runs only if both succeed. Below Tiramisu, where
     * that grant does not exist, the storage grant alone is enough.
     */
    private fun checkTiramisuPermission(onclick: () -> Unit) {
        callPermission {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtil.permissionMediaApplyTip(
                    requireActivity(),
                    arrayListOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                    object : PermissionUtil.PermissionCallback {
                        // A denied media grant drops onclick here, and this code gives no message
                        // of its own.
                        override fun callback(success: Boolean) {
                            if (success) {
                                onclick.invoke()
                            }
                        }
                    })
            } else {
                onclick.invoke()
            }
        }
    }

    /**
     * Gate used by every tool entry: it passes MANAGE_EXTERNAL_STORAGE to
     * PermissionUtil.permissionStorageApplyTip and runs onclick only when the callback reports
     * success. On failure it does nothing more, so a tap on an entry that was denied shows no
     * result from this fragment.
     */
    private fun callPermission(onclick: () -> Unit) {
        PermissionUtil.permissionStorageApplyTip(
            requireActivity(),
            arrayListOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE),
            object : PermissionUtil.PermissionCallback {
                override fun callback(success: Boolean) {
                    if (success) {
                        onclick.invoke()
                    }
                }
            })
    }
}
