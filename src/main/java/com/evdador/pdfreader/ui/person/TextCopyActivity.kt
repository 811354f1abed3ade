/*
 * Shows the text passed in the "INTENT_KER" extra in a field and, on submit, copies the field's
 * current content to the system clipboard and confirms with a hint dialog.
 */
package com.evdador.pdfreader.ui.person

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityTextCopyBinding
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.view.commonView.HintDialog

class TextCopyActivity : BaseBindingActivity<ActivityTextCopyBinding>() {
    private val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "文字获取")
        // The extra is read once during view setup, so later edits in the field are not
        // overwritten.
        binding.viewFeed.setText(
            intent.getStringExtra("INTENT_KER")
        )
    }

    override fun onInitData() {

    }

    override fun onInitClick() {
        // Copies viewFeed.text as it is at the moment of the tap, so the user's edits are
        // included. The clip label is a fixed string, and each tap replaces the clipboard's
        // primary clip.
        binding.viewSubmit.setOnClickListener {
            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", binding.viewFeed.text)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            mHintDialogFragment.showDiaLog("已复制到剪切板！")
        }
    }
}
