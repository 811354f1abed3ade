/*
 * Shows the about screen: a titled toolbar, the app's version name, and three entries that each
 * start another screen. Two entries open AgreementActivity with a different text under the
 * "INTENT_KER" extra. The third opens the system settings page for this app. The companion's
 * startActivity is how callers reach this screen.
 */
package com.evdador.pdfreader.ui.person

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityUsBinding
import com.evdador.pdfreader.net.AppUtils
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils

@Suppress("DEPRECATION")
class AboutUsActivity : BaseBindingActivity<ActivityUsBinding>() {
    private var mUserStates: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling is applied only after the base activity's own onCreate work has run.
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {

    }

    override fun onInitView() {
        binding.toolbar.initToolbar("关于我们")
        // The version label is read from AppUtils each time the view is set up, so it matches the
        // installed build.
        binding.viewCode.text = "版本号：${AppUtils.getVersionName(this)}"
    }

    override fun onInitClick() {
        binding.viewPrivacy.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            // AgreementActivity learns which document to show from the "INTENT_KER" string extra;
            // the two listeners differ only in this value.
            intent.putExtras(bundleOf("INTENT_KER" to "隐私政策"))
            startActivity(intent)
        }
        binding.viewUser.setOnClickListener {
            val intent = Intent(this, AgreementActivity::class.java)
            intent.putExtras(bundleOf("INTENT_KER" to "用户协议"))
            startActivity(intent)
        }
        // Opens the system app details settings page for this app
        binding.viewCx.setOnClickListener {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // The details-settings action needs a package: URI naming an app, and packageName is
            // this app's own package.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    /**
     * 伴生对象
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
