/*
 * Lists files of the given format from one app folder, reached through the storage access
 * framework rather than plain file paths. On the first resume, initData either scans at once or
 * opens the system folder picker at a fixed tree. A picker result makes the grant persistent,
 * records it in SpUtils, and then scans. scanFiles turns the path from AppTool.QQ_PATH() into a
 * tree URI and keeps the children whose names end with the format. It fills the reused filesList
 * and shows it in the adapter after a short delay, and only then sets isLoaded.
 */
package com.evdador.pdfreader.ui.file

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tencent.mm.opensdk.utils.Log
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.FragmentListBinding
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * QQ文件
 */
class QQFragment(filesFormat:String = "") :
    BaseBindingFragment<FragmentListBinding>() , ConfirmDialog.OnDiaLogClickListener {
    /**
     * Becomes true only inside the delayed post in scanFiles, so a resume within those 100 ms, or
     * after a cancelled picker, calls initData again.
     */
    var isLoaded = false

    private var mAdapter: FilesAdapter? = null
    private val mHintDialogFragment by lazy { HintDialog(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initRecyclerView()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            initData()
        }
    }

    private fun initData() {
        // If AppTool.requestPermissionQ() returns true the folder is listed right away; otherwise
        // the user is sent to the picker first.
        if (AppTool.requestPermissionQ()) scanFiles() else startForRoot()
    }

    private fun startForRoot() {
        val uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq%2FTencent%2FQQfile_recv")
        // Only this handle's uri is used, as the picker's starting folder.
        val file = DocumentFile.fromTreeUri(requireContext(), uri)
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        //must add flags
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION

        //set default open uri
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, file!!.uri)
        // Request code 20 is what onActivityResult matches to handle the picker's answer.
        startActivityForResult(intent, 20)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // With no returned intent nothing happens and isLoaded stays false, so the next resume
            // asks again.
            20 -> if (data != null) {
                val uri = data.data
                val contentResolver = requireContext().contentResolver
                // Keeps only the read and write bits of the returned grant, the flags
                // takePersistableUriPermission accepts, so access outlasts the process.
                val takeFlags =
                    data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                contentResolver.takePersistableUriPermission(uri!!, takeFlags)
                // Stores under this key that folder access has been granted.
                SpUtils.put("REQUEST_PERMISSION_QQ", true)
                scanFiles()
            }
        }
    }

    fun scanFiles() {
        val uri = Uri.parse(toTreeUri(AppTool.QQ_PATH()))
        val df = DocumentFile.fromTreeUri(requireContext(), uri)
        // Cleared before refilling so repeated scans do not pile up duplicate entries.
        filesList.clear()
        if (df!!.isDirectory) {
            val files = df.listFiles()
            for (file in files) {
                Log.e("_______", file.name)
                // A case-sensitive suffix test: with format "pdf", "a.pdf" is kept, but "a.PDF"
                // and "a.doc" are skipped.
                if (file.name!!.endsWith(filesFormat)) filesList.add(
                    AppTool.getMediaInfoName(
                        AppTool.QQ_PATH(),
                        file.name!!
                    )!!
                )
            }
        }
        // The adapter gets this same filesList instance after 100 ms on the list view's queue.
        binding.viewRecyclerView.postDelayed({
            mAdapter?.setList(filesList)
            isLoaded = true
        },100)
    }

    /**
     * Example: "/storage/emulated/0/Download/x" becomes "Download%2Fx", giving
     * ".../tree/primary%3ADownload%2Fx". A path without that prefix keeps its leading slash, so
     * "/sdcard/a" becomes "%2Fsdcard%2Fa".
     */
    private fun toTreeUri(path: String): String {
        var changePath = path
        changePath = changePath.replace("/storage/emulated/0/", "")
        changePath = changePath.replace("/", "%2F")
        return "content://com.android.externalstorage.documents/tree/primary%3A$changePath"
    }

    private fun initRecyclerView() {
        //适配器
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = linearLayoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mAdapter = FilesAdapter(requireContext(), "")
        binding.viewRecyclerView.adapter = mAdapter

        //点击
        mAdapter!!.setOnItemClickListener { adapter, view, position ->

        }

        //添加默认动画
        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        //设置空布局
        mAdapter!!.setEmptyView(R.layout.empty)
    }

    /**
     * One list reused by every scan. It is cleared and refilled rather than replaced.
     */
    private val filesList = ArrayList<MediaInfo>()
    // Kept in the arguments, which the system hands back to a fragment it recreates with no
    // constructor argument.
    private val filesFormat get() = requireArguments().getString("filesFormat")!!
    private val mConfirmDialog by lazy {
        ConfirmDialog(requireActivity(), this@QQFragment)
    }

    init {
        // Inside init, filesFormat means the constructor parameter, which shadows the getter
        // property. The value is saved into the arguments as soon as the fragment is constructed.
        arguments = bundleOf("filesFormat" to filesFormat)
    }

    private fun initClick() {

    }


    override fun onConfirmSureListener() {
    }

    override fun onConfirmCloseListener() {
    }

}
