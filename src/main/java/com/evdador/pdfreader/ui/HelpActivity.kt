/*
 * Shows the help screen; its only setup titles the toolbar "常见问题" through initToolbar, and the
 * view and click hooks do nothing.
 */
package com.evdador.pdfreader.ui

import android.os.Bundle
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityHelpBinding

/**
 * 描述: 帮助
 */
class HelpActivity : BaseBindingActivity<ActivityHelpBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitView() {
    }

    override fun onInitData() {
        initToolbar(binding.toolbar, "常见问题")
    }

    override fun onInitClick() {
    }
}
