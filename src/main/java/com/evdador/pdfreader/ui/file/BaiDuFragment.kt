/*
 * Shows the Baidu Netdisk tab of the file picker, and on Android 11 and later it can ask the user
 * for all-files access. callPermission shows a confirm dialog when the app lacks
 * external-storage-manager rights. The dialog's confirm callback (onConfirmSureListener) then
 * opens the system settings page where that right is granted. The filesFormat passed in is stored
 * but not read anywhere in this file.
 */
package com.evdador.pdfreader.ui.file

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.databinding.FragmentListBinding
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog

class BaiDuFragment(private var filesFormat: String = "") : BaseBindingFragment<FragmentListBinding>(),
    ConfirmDialog.OnDiaLogClickListener {
    /**
     * Becomes true after the first onResume, so the log line runs only on the first resume of this
     * instance.
     */
    var isLoaded = false
    private val mHintDialogFragment by lazy { HintDialog(requireActivity()) }
    /**
     * Lazy, because requireActivity() throws until the fragment is attached; this fragment is the
     * dialog's click listener.
     */
    private val mConfirmDialog by lazy { ConfirmDialog(requireActivity(), this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            Log.e("----", "BaiDuFragment")
        }
        isLoaded = true
    }

    private fun initData() {
    }

    private fun initView() {
        initClick()
    }

    /**
     * Returns true below Android R, where no all-files check is made. On R and later it returns
     * false and shows the dialog when isExternalStorageManager() is false.
     */
    private fun callPermission(): Boolean {
        var permission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                permission = false
                mConfirmDialog.showDiaLog("温馨提示", "访问文件需要您同意“允许访问所有文件权限”才能正常使用！", "确定")
            }
        }
        return permission
    }


    /**
     * Sends the user to the all-files-access settings page for this app's package, e.g. "package:"
     * followed by the application id.
     */
    override fun onConfirmSureListener() {
        //先申请Android R动态申请权限的intent
        val intent = Intent()
        intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        startActivityForResult(intent, -1)
    }

    override fun onConfirmCloseListener() {
    }

    private fun initClick() {

    }
}
