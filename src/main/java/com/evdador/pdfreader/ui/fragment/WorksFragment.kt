/*
 * Lists the files under FileTool.getFilesOutput() in a tabbed list with a banner ad above it, and
 * lets the user open files or delete a selection of them. onViewCreated builds the tabs, the list,
 * the refresh observer, the click handlers and the banner, in that order. onVisible checks storage
 * permission, then shows either the permission prompt or the list, and scans the folder when
 * nothing has been loaded yet. loadFiles refills allList, and mTabSelected decides which subset
 * the adapter shows. Selection state lives in the adapter's isSelectMode and in each
 * MediaInfo.select, and recovery and onConfirmSureListener both reset it.
 */
package com.evdador.pdfreader.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.XXPermissions
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.FragmentWorkBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.advertTools.BannerTools
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.MediaHelper
import com.evdador.pdfreader.ui.ShowImgActivity
import com.evdador.pdfreader.ui.TencentShowActivity
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.evdador.pdfreader.utils.LogUtil
import com.evdador.pdfreader.utils.PermissionUtil
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog

class WorksFragment : BaseBindingFragment<FragmentWorkBinding>() ,ConfirmDialog.OnDiaLogClickListener{

    private var hasRPermission: Boolean =
        false
    private val currentList = ArrayList<MediaInfo>()
    /**
     * Holds the full result of the last scan. The tab filters read from it, so it must be refilled
     * before a tab is shown again.
     */
    private val allList = ArrayList<MediaInfo>()
    /**
     * Index into titles of the tab now shown. 0 shows allList unfiltered.
     */
    private var mTabSelected: Int = 0
    private val titles = ArrayList<String>()

    private var mAdapter: FilesAdapter? = null

    private val mHintDialogFragment: HintDialog by lazy {
        HintDialog(requireActivity())
    }
    /**
     * Passes this fragment as listener, so the dialog's buttons land in onConfirmSureListener and
     * onConfirmCloseListener.
     */
    private  val mConfirmDialog:ConfirmDialog by lazy {
        ConfirmDialog(requireActivity(),this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initView() {
        initClick()
        binding.frameLayout.visibility = View.VISIBLE
        // The ad container starts visible and is hidden only when the banner reports failure, so a
        // failed load leaves no blank gap.
        BannerTools.showAdvertising(requireContext(),requireActivity(),binding.frameLayout,object : BannerTools.BannerListener{
            override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                LogUtil.i("Banner广告回调 isSuccess=$isSuccess errorCode=$errorCode errorMsg=$errorMsg")
                if (!isSuccess){
                    binding.frameLayout.visibility = View.GONE
                }
            }
        })
    }

    private fun initData() {
        titles.add("全部")
        titles.add("PDF")
        titles.add("Word")
        titles.add("Excel")
        titles.add("PPT")
        titles.add("TxT")
        titles.add("图片")
        titles.add("HTML")
        // Tabs are added in titles order, so a tab's position is its index in titles, which
        // onTabSelected and getFormatList rely on.
        for (s in titles) {
            binding.mTabLayout.addTab(binding.mTabLayout.newTab().setText(s))
        }
        initRecyclerView()
        initLiveDataBus()
    }

    private fun initLiveDataBus() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view. A refresh event
        // is skipped while the fragment is hidden and picked up later by onVisible only if allList
        // is still empty.
        LiveDataBus.get().with("REFRESH_FILES_LIST", String::class.java).observe(viewLifecycleOwner) {
            if (isVisible){
                loadFiles()
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Asks for the same permission set that callPermission requests. Below Android 11 (API 30)
        // that is read and write storage, otherwise all-files access.
        if (!XXPermissions.isGranted(
                requireActivity(),
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) arrayListOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) else arrayListOf<String>(
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            )
        ) {
            binding.viewList.visibility = View.GONE
            binding.viewPermission.visibility = View.VISIBLE
        } else {
            binding.viewList.visibility = View.VISIBLE
            binding.viewPermission.visibility = View.GONE
            // Scans only when nothing is loaded, so returning to the fragment does not rescan. An
            // empty folder, though, is rescanned on each return.
            if (allList.isEmpty()){
                loadFiles()
            }
        }
    }

    private fun loadFiles() {
        // The callback replaces allList, then reapplies the current tab. For the image tab (6) it
        // filters allList with fileIsImage rather than calling getSrcList as onTabSelected does.
        MediaHelper.scanFilesStoreByPath(requireContext(),FileTool.getFilesOutput()){
            allList.clear()
            allList.addAll(it)
            if (mTabSelected == 0){
                mAdapter?.setList(allList)
            }else{
                getFormatList(mTabSelected)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initClick() {
        binding.viewSubmit.setOnClickListener {
            getPermission()
        }
        binding.tvSelectAll.setOnClickListener {
            // Select-all toggles. If every item is selected, all are cleared, otherwise all are
            // selected. With 3 items and 2 selected, all become true; with 3 of 3, all become
            // false.
            val filter = mAdapter?.data?.filter {
                it.select == true
            }
            mAdapter?.data?.forEach {
                it.select = filter?.size != mAdapter?.data?.size
            }
            mAdapter?.notifyDataSetChanged()
        }
        binding.tvDelete.setOnClickListener {
            val filter = mAdapter?.data?.filter {
                it.select == true
            }
            if (filter.isNullOrEmpty()){
                Toast.makeText(requireContext(), "请选择需要删除的文件", Toast.LENGTH_SHORT)
                    .show()
            }else{
                mConfirmDialog.showDiaLog("删除提示", "删除后无法恢复，确认删除？","确认")
            }
        }
        binding.tvSelect.setOnClickListener {
            // A null adapter also compares as not false, so this branch runs and only resets the
            // header views.
            if (mAdapter?.isSelectMode != false) {
                recovery()
            } else {
                binding.tvSelect.text = "取消"
                binding.tvDelete.visibility = View.VISIBLE
                binding.tvSelectAll.visibility = View.VISIBLE
                mAdapter?.isSelectMode = true
                mAdapter?.notifyDataSetChanged()
            }
        }
        binding.mTabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (mTabSelected == tab?.position){
                    return
                }
                // Leaving a tab always ends select mode and clears every check before the list is
                // swapped.
                recovery()
                // TabLayout passes the selected tab, never null, so the position is non-null here.
                mTabSelected = tab?.position!!
                when(mTabSelected){
                    0 ->{
                        mAdapter?.setList(allList)
                    }
                    // The image tab asks MediaHelper for its list directly instead of filtering
                    // allList, and a null result leaves the previous list on screen.
                    6 ->{
                        val list = MediaHelper.getSrcList(
                            requireContext(),
                            FileTool.getFilesOutput()
                        )
                        if (list != null) {
                            mAdapter?.setList(list)
                        }
                    }
                    else ->{
                        getFormatList(mTabSelected)
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    /**
     * Applies a tab's filter to allList and hands the result to the adapter. Position 0 is not
     * handled here; callers show allList directly for it.
     */
    private fun getFormatList(position: Int) {
        val filter = allList.filter {
            val path = it.path

            // Positions match the titles order: 1 PDF, 2 Word, 3 Excel, 4 PPT, 5 TxT, 6 图片, 7 HTML. Any
            // other position keeps only ".pdf" paths. The match is case-sensitive, so "A.PDF" is
            // left out.
            when(position){
                1 -> path.endsWith(".pdf")
                2 -> path.endsWith(".doc") || path.endsWith(".docx")
                3 -> path.endsWith(".xls") || path.endsWith(".xlsx")
                4 -> path.endsWith(".ppt") || path.endsWith(".pptx")
                5 -> path.endsWith(".txt")
                6 -> FileTool.fileIsImage(path)
                7 -> path.endsWith(".html")
                else -> path.endsWith(".pdf")
            }
        }
        mAdapter?.setList(filter)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = layoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        mAdapter = FilesAdapter(requireContext(), "", false)
        binding.viewRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val mediaInfo = adapter.data[position] as MediaInfo
            if (mAdapter?.isSelectMode == true){
                // Flips the check on a single row. select is expected to be non-null here.
                mediaInfo.select = !mediaInfo.select!!
                mAdapter?.notifyItemChanged(position)
            }else{
                // The checks run in this order, so a path matched as an image never reaches the
                // HTML or WPS checks. Anything matching none of them falls through to
                // TencentShowActivity.
                if (FileTool.fileIsImage(mediaInfo.path)){
                    // Passes the whole list now shown along with the tapped position, so the image
                    // viewer can page through its neighbours.
                    ShowImgActivity.startActivity(requireContext(),position,mAdapter!!.data as ArrayList<MediaInfo>)
                }else if (FileTool.fileIsHtml(mediaInfo.path)){
                    AgreementActivity.startActivity(requireContext(),mediaInfo.path)
                }else if (FileTool.fileIsWps(mediaInfo.path)){
                    FileTool.openWps(requireContext(),mediaInfo.path)
                }else {
                    TencentShowActivity.startActivity(
                        requireContext(),
                        mediaInfo.path
                    )
                }
            }
        }
        mAdapter?.addChildClickViewIds(R.id.rlCheck)
        mAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter?.setEmptyView(R.layout.empty)
    }

    private fun getPermission() {
        callPermission {
            loadFiles()
        }
    }

    /**
     * Ends select mode. It restores the header buttons, clears every item's select flag and
     * redraws the whole list.
     */
    fun recovery() {
        binding.tvSelect.text = "选择"
        binding.tvDelete.visibility = View.GONE
        binding.tvSelectAll.visibility = View.GONE
        mAdapter?.isSelectMode = false
        mAdapter?.data?.forEach {
            it.select = false
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun callPermission(onclick: () -> Unit) {
        PermissionUtil.permissionApp(
            requireActivity(),
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) arrayListOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) else arrayListOf(
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            ),
            object : PermissionUtil.PermissionCallback {
                override fun callback(success: Boolean) {
                    if (success) {
                        // The action runs only when permission is granted. On denial nothing
                        // happens and the permission prompt stays visible.
                        onclick()
                    }
                }
            }
        )
    }

    override fun onConfirmSureListener() {
        // Reads the checked items before anything resets them, since deleting relies on the select
        // flags still being set.
        val filter = mAdapter?.data?.filter{
            it.select == true
        }
        FileTool.deleteFileList(requireContext(),filter)
        // Resets the header and select mode like recovery, but does not clear the flags or redraw.
        // loadFiles replaces the list with freshly scanned items instead.
        binding.tvSelect.text = "选择"
        binding.tvDelete.visibility = View.GONE
        binding.tvSelectAll.visibility = View.GONE
        mAdapter?.isSelectMode = false
        loadFiles()
    }

    override fun onConfirmCloseListener() {
    }
}
