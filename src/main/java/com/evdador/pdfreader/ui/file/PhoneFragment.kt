/*
 * Shows the device's files of one format in a vertical list and passes a tapped file's path on
 * only if it can be opened for reading. onViewCreated builds the list and its adapter. Each
 * onResume then calls initData until a scan has finished. The MediaHelper.scanFilesStore callback
 * puts the results into the adapter and marks the fragment loaded. The format string survives
 * recreation because it is read back from the fragment arguments, not from the constructor.
 */
package com.evdador.pdfreader.ui.file

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.FragmentListBinding
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.MediaHelper
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * 手机文件（所有文件列表）
 */
class PhoneFragment (filesFormat: String = "") :
    BaseBindingFragment<FragmentListBinding>() , ConfirmDialog.OnDiaLogClickListener{
    // Kept in the arguments, which the system hands back to a fragment it recreates with no
    // constructor argument.
    private val filesFormat get() = requireArguments().getString("filesFormat")!!
    init { arguments = bundleOf("filesFormat" to filesFormat) }
    /**
     * Set to true only inside the scan callback, so a resume that comes before the callback has
     * run starts another scan.
     */
    var isLoaded = false
    private var mAdapter: FilesAdapter? = null
    private var mExecutor: ExecutorService? = null
    private val mHintDialogFragment by lazy { HintDialog(requireActivity()) }
    private val mConfirmDialog by lazy {
        ConfirmDialog(requireActivity(), this@PhoneFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initRecyclerView()
    }

    private fun initView() {
        initClick()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            initData()
        }
    }

    private fun initData() {
        // The list handed to the callback replaces everything in the adapter. The safe call skips
        // the update if the adapter does not exist yet.
        MediaHelper.scanFilesStore(requireContext(),filesFormat) {
            mAdapter?.setList(it)
            isLoaded = true
        }
    }

    private fun initRecyclerView() {
        //适配器
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = linearLayoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Built here in onViewCreated, which runs before onResume, so the adapter is normally in
        // place before the first scan's results arrive.
        mAdapter = FilesAdapter(requireContext(), "")
        binding.viewRecyclerView.adapter = mAdapter

        //点击
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val checkContentResolver = requireContext().contentResolver
            // Opening in "r" mode checks that the file is readable. A file that is gone or cannot
            // be opened gives no descriptor, and the tap does nothing.
            val fd = runCatching { checkContentResolver.openFileDescriptor(
                FileTool.onGetUriBySystem(
                    File(((adapter.data[position] as MediaInfo).path)),requireContext()
                )!!, "r"
            ) }.getOrNull()
            // use closes the descriptor once conversionFiles returns. Only the path is passed on,
            // so the descriptor serves as a readability check alone.
            fd?.use {
                conversionFiles((adapter.data[position] as MediaInfo).path)
            }
        }

        //添加默认动画
        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        //设置空布局
        mAdapter!!.setEmptyView(R.layout.empty)
    }

    private fun conversionFiles(path: String) {
    }

    override fun onConfirmSureListener() {
    }

    override fun onConfirmCloseListener() {
    }

    private fun initClick() {

    }

}
