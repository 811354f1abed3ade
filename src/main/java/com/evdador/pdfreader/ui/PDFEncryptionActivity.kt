/*
 * Password-protects a PDF. The source path comes from the intent, a non-empty password is
 * required, and both go to PdfOperateManager.encryptionPdfFile. On success the output file is
 * registered; if the share toggle is selected, the output's MD5 and the password go through
 * ApiRepo, and the success dialog appears only when that request succeeds, otherwise it appears at
 * once. The dialog's buttons either open the output in TencentShowActivity or close the screen,
 * and outPutFile carries the path from the callback to the listener.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityPdfEncyptBinding
import com.evdador.pdfreader.listener.onPdfOperateCallback
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.tools.PdfOperateManager
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.view.appView.ConFirmPassWordDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog

class PDFEncryptionActivity : BaseBindingActivity<ActivityPdfEncyptBinding>(),
    ConfirmDialog.OnDiaLogClickListener, ConFirmPassWordDialog.OnDiaLogClickListener {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, filePath: String?) {
            val intent: Intent = Intent(context, PDFEncryptionActivity::class.java)
            val bundle = Bundle()
            // Same "INTENT_KER" key that onInitData reads.
            bundle.putString("INTENT_KER", filePath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var filePath = ""
    var outPutFile = ""
    /**
     * Each dialog is created on first use with this activity as its listener.
     */
    val mConfirmDialog: ConfirmDialog by lazy { ConfirmDialog(this, this) }
    val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {
        // A null extra becomes the text "null" through toString, so filePath is never Kotlin-null.
        filePath = intent.getStringExtra("INTENT_KER").toString()
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "PDF加密")
        openView()
    }

    override fun onInitClick() {
        binding.shareView.setOnClickListener {
            // The selected state is the only record of the share choice, and the success callback
            // reads it later.
            binding.shareView.isSelected = !binding.shareView.isSelected
        }
        binding.viewSubmit.setOnClickListener {
            // Read once per click; the same value is used to encrypt and, when sharing, for the
            // upload.
            val password = binding.viewPassWord.text.toString()
            if (password.isEmpty()) {
                mHintDialogFragment.showDiaLog("请输入您需要设置的密码！")
            } else {
                PdfOperateManager.encryptionPdfFile(
                    this,
                    filePath,
                    password,
                    object : onPdfOperateCallback {
                        override fun onOperateStart() {
                            showLoadingDialog("文件加密中....")
                        }

                        override fun onOperateSuccess(operatePath: String) {
                            hideLoadingDialog()
                            // Set before either dialog path runs, since the confirm dialog's sure
                            // button forwards it.
                            outPutFile = operatePath
                            FileTool.insertFiles(this@PDFEncryptionActivity, outPutFile)
                            AppTool.putTimes("PDF_ENCRYPTION")
                            // When sharing is selected, the file's MD5 and its password are sent to the server
                            if (binding.shareView.isSelected) {
                                // The MD5 is taken from the encrypted output file at operatePath,
                                // not from the source file.
                                uploadFileMd5(PdfOperateManager.getFileMD5(java.io.File(operatePath)), password)
                            } else {
                                mConfirmDialog.showDiaLog(
                                    "温馨提示",
                                    "文件加密成功！", "确定"
                                )
                            }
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

    fun uploadFileMd5(fileMd5: String, password: String) {
        ApiRepo.addFileMd5(fileMd5, password).observe(this, object : ApiObserver<Any>() {
            // On failure only the loading dialog is hidden; no dialog is shown, so the screen
            // stays open with the file already encrypted and registered.
            override fun onFailure(code: Int, msg: String?) {
                hideLoadingDialog()
            }

            // The success dialog is shown only here on the sharing path, so its buttons become
            // reachable only after the upload succeeds.
            override fun onSuccess(response: Response<Any>) {
                hideLoadingDialog()
                mConfirmDialog.showDiaLog(
                    "温馨提示",
                    "文件加密成功！", "确定"
                )
            }
        })
    }

    /**
     * Hands the encrypted path to the viewer under "INTENT_KER" and finishes this screen.
     */
    override fun onConfirmSureListener() {
        val intent = Intent(this, TencentShowActivity::class.java)
        intent.putExtras(bundleOf("INTENT_KER" to outPutFile))
        startActivity(intent)
        finish()
    }

    /**
     * Closing the dialog also ends the activity, as does onClose below.
     */
    override fun onConfirmCloseListener() {
        finish()
    }

    override fun onClose() {
        finish()
    }

    private fun openView() {}
    /**
     * Required by the password dialog interface; this screen takes no action on it.
     */
    override fun onConfirmPassWord(passWord: String) {

    }
}
