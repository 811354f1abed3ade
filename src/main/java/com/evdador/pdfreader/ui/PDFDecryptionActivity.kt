/*
 * Removes the password from a PDF. It reads the source path from the launching intent, requires a
 * typed password and checks the "PDF_DECRYPTION" VIP gate before calling
 * PdfOperateManager.decryptPdfFile. The callback drives the loading dialog, stores the output
 * path, registers the new file through FileTool and shows a confirm dialog whose buttons either
 * open the result in TencentShowActivity or close this screen.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable

import androidx.core.os.bundleOf

import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityPdfEncyptBinding
import com.evdador.pdfreader.listener.onPdfOperateCallback
import com.evdador.pdfreader.tools.PdfOperateManager
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.view.appView.ConFirmPassWordDialog
import com.evdador.pdfreader.view.appView.showVipDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PDFDecryptionActivity : BaseBindingActivity<ActivityPdfEncyptBinding>(), ConfirmDialog.OnDiaLogClickListener,
    ConFirmPassWordDialog.OnDiaLogClickListener {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, filePath: String?) {
            val intent = Intent(context, PDFDecryptionActivity::class.java)
            val bundle = Bundle()
            // Stored under "INTENT_KER", the key onInitData reads back.
            bundle.putString("INTENT_KER", filePath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var filePath = ""
    /**
     * Empty until a decryption succeeds; onConfirmSureListener forwards it to the viewer.
     */
    var outPutFile = ""
    /**
     * Each dialog is built on first use with this activity as its listener, so its buttons route
     * to the onConfirm and onClose overrides below.
     */
    private val mConfirmDialog: ConfirmDialog by lazy { ConfirmDialog(this, this) }
    private val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }
    private val mConFirmPassWordDialog: ConFirmPassWordDialog by lazy { ConFirmPassWordDialog(this, this) }

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {
        // A missing extra makes getStringExtra return null, and toString turns that into the text
        // "null", so filePath is never Kotlin-null.
        filePath = intent.getStringExtra("INTENT_KER").toString()
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "PDF解密")
        binding.viewSubmit.text = "解密此文件"
        openView()
    }

    override fun onInitClick() {
        binding.viewSubmit.setOnClickListener {
            val password: Editable? = binding.viewPassWord.text
            // The check runs on the raw Editable, so null and empty input are both stopped before
            // the gate or any file work.
            if (password.isNullOrEmpty()) {
                mHintDialogFragment.showDiaLog("请输入解密密码！")
            } else {
                // When the gate returns true for this key, the VIP dialog is shown and the click
                // returns without starting decryption.
                if (AppTool.showVipDialog("PDF_DECRYPTION")) {
                    showVipDialog(this@PDFDecryptionActivity, "PDF_DECRYPTION").showDiaLog()
                    return@setOnClickListener
                }
                PdfOperateManager.decryptPdfFile(
                    this,
                    filePath,
                    binding.viewPassWord.text.toString(),
                    object : onPdfOperateCallback {
                        override fun onOperateStart() {
                            showLoadingDialog("文件解密中....")
                        }

                        override fun onOperateSuccess(operatePath: String) {
                            // Set before the confirm dialog appears, because that dialog's sure
                            // button reads it.
                            outPutFile = operatePath
                            hideLoadingDialog()
                            FileTool.insertFiles(this@PDFDecryptionActivity, operatePath)
                            // Uses the same key string as the gate check above.
                            AppTool.putTimes("PDF_DECRYPTION")
                            mConfirmDialog.showDiaLog("温馨提示", "文件解密成功！", "确定")
                        }

                        override fun onOperateError(msg: String) {
                            hideLoadingDialog()
                            mHintDialogFragment.showDiaLog(msg)
                        }
                    }
                )
            }
        }
    }

    /**
     * Hands the decrypted path to the viewer under "INTENT_KER" and finishes, so going back does
     * not return to this screen.
     */
    override fun onConfirmSureListener() {
        val intent = Intent(this, TencentShowActivity::class.java)
        intent.putExtras(bundleOf("INTENT_KER" to outPutFile))
        startActivity(intent)
        finish()
    }

    override fun onConfirmCloseListener() {
        finish()
    }

    override fun onConfirmPassWord(passWord: String) {
        finish()
    }

    override fun onClose() {
        finish()
    }

    private fun openView() {
    }
}
