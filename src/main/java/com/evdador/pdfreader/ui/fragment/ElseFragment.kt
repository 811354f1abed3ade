/*
 * Turns taps on a set of tool views into analytics events and navigation to a file-picking screen.
 * onViewCreated wires one click listener per view. Each listener first asks callPermission, and
 * only when that returns true does it log an event and start FileListActivity, or
 * MultiFileListActivity for merging, with the tool's key string. The fragment is also the listener
 * of its ConfirmDialog, so a confirm tap there comes back to onConfirmSureListener, which opens
 * the system all-files-access settings page.
 */
package com.evdador.pdfreader.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.databinding.FragmentElseBinding
import com.evdador.pdfreader.ui.FileListActivity
import com.evdador.pdfreader.ui.MultiFileListActivity
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import com.umeng.analytics.MobclickAgent

class ElseFragment : BaseBindingFragment<FragmentElseBinding>(),
    ConfirmDialog.OnDiaLogClickListener {
    private val mHintDialogFragment by lazy {
        HintDialog(requireActivity())
    }
    /**
     * Lazy because requireActivity only works once the fragment is attached; passing this routes
     * the dialog's confirm and close taps to the two listener methods below.
     */
    private val mConfirmDialog by lazy { ConfirmDialog(requireActivity(), this) }

    /**
     * super runs first so the binding exists before initClick reads its views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initData() {

    }

    private fun initView() {
        initClick()
    }



    private fun initClick() {
        // Every handler follows one pattern: the same key string is the analytics event id, its
        // label, and the mode passed to the list screen, so renaming a key changes all three
        // together.
        binding.viewExtractText.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_EXTRACT_TEXT","PDF_EXTRACT_TEXT")
                FileListActivity.startActivity(requireContext(),"PDF_EXTRACT_TEXT")
            }
        }
        binding.ViewPDFBreak.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_BREAK","PDF_BREAK")
                FileListActivity.startActivity(requireContext(),"PDF_BREAK")
            }
        }
        binding.ViewPDFMerge.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_MERGE","PDF_MERGE")
                // Merging is the only tool that opens the multi-file list.
                MultiFileListActivity.startActivity(requireContext(),"PDF_MERGE")
            }
        }
        binding.ViewPDFEncryption.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_ENCRYPTION","PDF_ENCRYPTION")
                FileListActivity.startActivity(requireContext(),"PDF_ENCRYPTION")
            }
        }
        binding.ViewPDFDecryption.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_DECRYPTION","PDF_DECRYPTION")
                FileListActivity.startActivity(requireContext(),"PDF_DECRYPTION")
            }
        }
        // This entry only logs its event and starts no screen.
        binding.viewPDFBookmarks.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_BOOKMARKS","PDF_BOOKMARKS")
            }
        }
        binding.viewPDFEditor.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_EDITOR","PDF_EDITOR")
                FileListActivity.startActivity(requireContext(),"PDF_EDITOR")
            }
        }
        binding.viewPDFAddWatermark.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_ADD_WATERMARK","PDF_ADD_WATERMARK")
                FileListActivity.startActivity(requireContext(),"PDF_ADD_WATERMARK")
            }
        }
        binding.viewPDFAddAnnotation.setOnClickListener {
            if (callPermission()){
                MobclickAgent.onEvent(requireContext(), "PDF_ADD_ANNOTATION","PDF_ADD_ANNOTATION")
                FileListActivity.startActivity(requireContext(),"PDF_ADD_ANNOTATION")
            }
        }
    }

    private fun callPermission():Boolean{
        val mPermissionList: ArrayList<String> = ArrayList()
        mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return false
    }



    /**
     * 用户确认开启
     */
    override fun onConfirmSureListener() {
        // 就是跳进全部权限
        val intent = Intent()
        // This action opens the settings page for the all-files-access special permission, and the
        // package URI selects this app's entry.
        intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
        intent.data = Uri.parse("package:${requireActivity().packageName}")
        // A negative request code means no result comes back to onActivityResult.
        startActivityForResult(intent, -1)
    }

    /**
     * 用户关闭
     */
    override fun onConfirmCloseListener() {
    }
}
