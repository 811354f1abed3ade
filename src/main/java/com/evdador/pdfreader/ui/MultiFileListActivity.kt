/*
 * Lists device files in the format derived from the launch extra, lets the user tick entries, and
 * merges the ticked ones into one PDF. scanMediaFiles reads filesFormat, so it relies on
 * onInitData having set it first. The scan result replaces the adapter list. Tapping a row opens
 * that file, and tapping its check area toggles its selection. On submit, the ticked items are
 * count- and size-checked and handed to PdfOperateManager.mergePdfs, whose callback drives the
 * loading dialog and opens the merged output.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.ActivityMufilesListBinding
import com.evdador.pdfreader.listener.onPdfOperateCallback
import com.evdador.pdfreader.tools.PdfOperateManager
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.MediaHelper
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.tools.oss.OssConfigInfo
import com.evdador.pdfreader.ui.adapter.MultiFilesAdapter
import com.evdador.pdfreader.view.commonView.HintDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import rx.Subscription
import java.util.concurrent.ExecutorService

class MultiFileListActivity: BaseBindingActivity<ActivityMufilesListBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    private var queryToken = ""
    private val filesList = arrayListOf<MediaInfo>()
    private var filesFormat = ".pdf"
    private var mFileType = ""
    private var mExecutor: ExecutorService? = null
    private var mSubscription: Subscription? = null
    private var mOssConfigInfo: OssConfigInfo? = null
    var convertType: String = ""

    private var mAdapter: MultiFilesAdapter? = null
    private val pdfFiles: ArrayList<MediaInfo> = arrayListOf()
    internal val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }
    private val mHandler = Handler(Looper.getMainLooper())
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onInitData() {
        // If the extra is missing, getStringExtra gives null and toString() turns it into the
        // literal text "null", so convertType is never null.
        convertType = intent.getStringExtra("INTENT_KER").toString()
        filesFormat = FileTool.getConvertFormat(convertType)
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "文件选择")
        initRecyclerView()
        scanMediaFiles()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = layoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = MultiFilesAdapter(this)
        binding.viewRecyclerView.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { _, _, position ->
            mAdapter?.getItem(position)?.run {
                val intent = Intent(this@MultiFileListActivity, TencentShowActivity::class.java)
                intent.putExtras(bundleOf("INTENT_KER" to path))
                startActivity(intent)
            }
        }
        // The child click listener below only fires for ids registered here, so without this line
        // the check area would not respond.
        mAdapter!!.addChildClickViewIds(R.id.rlCheck)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            run {
                when (view.id){
                    R.id.rlCheck -> {
                        //点击多选文件
                        if((adapter.data[position] as MediaInfo).select == true){
                            mAdapter!!.data[position].select = false
                            mAdapter!!.notifyItemChanged(position)
                        }else{
                            mAdapter!!.data[position].select = true
                            mAdapter!!.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
        //添加动画
        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        //添加空布局
        mAdapter!!.setEmptyView(R.layout.empty)
        //添加底部
        val view = layoutInflater.inflate(R.layout.food, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        mAdapter!!.addFooterView(view)
    }
    override fun onInitClick() {
        binding.viewSubmit.setOnClickListener {
            //合并文件
            val filesList = mAdapter!!.data.filter { it.select == true }
            // A merge needs at least two files, so selecting zero or one only shows a hint.
            if(filesList.size < 2 ){
                mHintDialogFragment.showDiaLog("请选择两个以上的PDF文件合并！")
            }else{
                var allFilesSize = 0L
                filesList.forEach {
                    allFilesSize += it.size
                }
                //判断是否超过最大文件大小
                if(allFilesSize>1024*1024*400L) {
                    mHintDialogFragment.showDiaLog("选择合并的文件不能超过400M")
                    return@setOnClickListener
                }
                PdfOperateManager.mergePdfs(
                    this@MultiFileListActivity,
                    filesList as ArrayList<MediaInfo>,
                    object : onPdfOperateCallback {
                        override fun onOperateStart() {
                            showLoadingDialog("文件合并中....")
                        }

                        // On success the loading dialog is closed, the output is registered
                        // through FileTool.insertFiles and then opened. finish() removes this
                        // selection screen, so going back does not return to it.
                        override fun onOperateSuccess(operatePath: String) {
                            hideLoadingDialog()
                            FileTool.insertFiles(this@MultiFileListActivity,operatePath)
                            val intent = Intent(this@MultiFileListActivity, TencentShowActivity::class.java)
                            intent.putExtras(bundleOf("INTENT_KER" to operatePath))
                            startActivity(intent)
                            finish()
                        }
                        // On failure the dialog closes and the selection stays as it was, so the
                        // user can adjust it and retry.
                        override fun onOperateError(msg: String) {
                            hideLoadingDialog()
                            mHintDialogFragment.showDiaLog(msg)
                        }
                    })
            }
        }
    }

    private fun scanMediaFiles() {
        // Each callback replaces the whole adapter list, which drops any earlier selection; an
        // empty result shows the empty layout set in initRecyclerView.
        MediaHelper.scanFilesStore(this, filesFormat) { list ->
            mAdapter?.setList(list)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context,tag : String){
            val intent = Intent(context,  MultiFileListActivity::class.java)
            intent.putExtra("INTENT_KER",tag)
            context.startActivity(intent)
        }
    }
}
