/*
 * Shows a page in a WebView chosen by the string passed under "INTENT_KER". One of four agreement
 * titles opens the matching bundled HTML page from assets, with that title on the toolbar. A
 * string starting with "/" opens that local file, with its file name as the title. onInitView
 * depends on mKey already having been read in onInitData.
 */
package com.evdador.pdfreader.ui.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityAgreementBinding
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils

/**
 * 协议/网页展示：关键字打开 assets 里的协议页面，以 "/" 开头的路径打开本地网页文件
 */
class AgreementActivity : BaseBindingActivity<ActivityAgreementBinding>() {
    private var mKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {
        // A missing extra becomes "", which matches neither branch, so nothing loads and the
        // toolbar is not set up.
        mKey = intent.getStringExtra("INTENT_KER") ?: ""
    }

    override fun onInitView() {
        val page = when (mKey) {
            "用户协议" -> "user_agreement"
            "隐私政策" -> "privacy_policy"
            "支付协议" -> "pay_agreement"
            "心理测试" -> "psychological_test"
            else -> null
        }
        if (page != null) {
            initToolbar(binding.toolbar, mKey)
            binding.webView.loadUrl("file:///android_asset/$page.html")
        } else if (mKey.startsWith("/")) {
            initToolbar(binding.toolbar, FileTool.getFileName(mKey))
            binding.webView.settings.allowFileAccess = true
            binding.webView.loadUrl("file://$mKey")
        }
    }

    override fun onInitClick() {
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, key: String) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra("INTENT_KER", key)
            context.startActivity(intent)
        }
    }
}
