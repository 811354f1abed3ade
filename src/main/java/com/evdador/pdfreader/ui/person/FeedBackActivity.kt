/*
 * Collects feedback text on a single screen. An empty or whitespace-only entry is rejected with a
 * hint. Otherwise a loading dialog is shown for one second and then replaced by a thank-you hint.
 */
package com.evdador.pdfreader.ui.person

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityFeedBackBinding
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.view.commonView.HintDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackActivity : BaseBindingActivity<ActivityFeedBackBinding>() {

    private val mHintDialogFragment: HintDialog by lazy {
        HintDialog(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {

    }

    override fun onInitView() {
        binding.toolbar.initToolbar("意见反馈")
    }

    override fun onInitClick() {
        binding.viewSubmit.setOnClickListener {
            when {
                // isNullOrBlank treats null, empty and spaces-only input alike, so an entry of
                // three spaces is rejected.
                binding.viewFeed.text.isNullOrBlank() -> {
                    mHintDialogFragment.showDiaLog("请输入您的建议！")
                }
                else -> {
                    showLoadingDialog("意见提交中...")
                    // The coroutine is tied to the activity lifecycle, so leaving the screen
                    // within that second cancels it before the dialog is hidden.
                    lifecycleScope.launch {
                        delay(1000)
                        hideLoadingDialog()
                        mHintDialogFragment.showDiaLog("感谢您的建议！")
                    }
                }
            }
        }
    }
}
