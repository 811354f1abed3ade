/*
 * Shows where a PDF is stored. start() puts the path under INTENT_DATA, and onInitData sets the
 * toolbar title and writes that path into tvPath, while the view and click hooks do nothing.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle


import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityPdfDetailsBinding
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils

class PDFDetailsActivity : BaseBindingActivity<ActivityPdfDetailsBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    companion object {
        val INTENT_DATA = "INTENT_DATA"

        fun start(context: Context, path: String) {
            val intent = Intent(context, PDFDetailsActivity::class.java)
            intent.putExtra(INTENT_DATA, path)
            context.startActivity(intent)
        }
    }

    override fun onInitData() {
        initToolbar(binding.toolbar,  "文件信息")
        val filePath = intent.getStringExtra(INTENT_DATA)
        // A missing extra is printed as "null", because the string template renders a null value
        // that way.
        binding.tvPath.text = "文件位置:\n$filePath"
    }

    override fun onInitView() {

    }

    override fun onInitClick() {
    }
}
