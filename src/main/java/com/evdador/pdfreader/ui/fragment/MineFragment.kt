/*
 * Builds the profile screen, filling its header from the login state saved in SpUtils and wiring
 * each menu row to its screen, dialog or clipboard action. initPerson reads the state key
 * USER_STATES and draws one of three headers: guest, logged in, or VIP with an expiry date. The
 * header is drawn once when the view is created and again whenever LiveDataBus posts a login,
 * payment or profile-edit event. A banner ad is loaded into its own container, which is hidden if
 * loading fails. Confirm-dialog callbacks come back through the OnDiaLogClickListener methods this
 * fragment implements.
 */
package com.evdador.pdfreader.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.bean.LoginBean
import com.evdador.pdfreader.databinding.FragmentMineBinding
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.UMengTools
import com.evdador.pdfreader.tools.advertTools.BannerTools
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.person.AboutUsActivity
import com.evdador.pdfreader.ui.person.AccountActivity
import com.evdador.pdfreader.ui.person.AgreementActivity
import com.evdador.pdfreader.ui.person.LoginActivity
import com.evdador.pdfreader.ui.person.PayActivity
import com.evdador.pdfreader.utils.LogUtil
import com.evdador.pdfreader.view.appView.SharedDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import java.text.SimpleDateFormat
import java.util.Date

class MineFragment : BaseBindingFragment<FragmentMineBinding>(),
    ConfirmDialog.OnDiaLogClickListener {
    /**
     * Holds the user record read in initPerson. It is only filled in the logged-in and VIP states.
     */
    private var mUserBean: LoginBean? = null
    /**
     * Built on first use because requireActivity() only works once the fragment is attached.
     */
    private val mHintDialogFragment: HintDialog by lazy {
        HintDialog(requireActivity())
    }

    /**
     * The last login state read from SpUtils. Each reader fetches it again rather than trusting
     * this copy.
     */
    private var mUserStates = ""
    /**
     * Expiry time as a string of epoch milliseconds, passed to getLongPointDate for display.
     */
    private var mVipTimes = ""
    private val mConfirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(requireActivity(), this)
    }
    private val sharedDialog: SharedDialog by lazy {
        SharedDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initView() {
        initClick()

        //展示Banner广告
        binding.frameLayout.visibility = View.VISIBLE
        // The container is shown before the request, and the listener hides it again if loading
        // fails, so no empty space is left.
        BannerTools.showAdvertising(requireContext(),requireActivity(),binding.frameLayout, object : BannerTools.BannerListener {
            override fun onListener(
                isSuccess: Boolean,
                errorMsg: String?,
                errorCode: Int?,
            ) {
                LogUtil.i("Banner广告回调 isSuccess="+isSuccess+" errorCode="+errorCode+" errorMsg="+errorMsg)
                if (!isSuccess){
                    binding.frameLayout.visibility = View.GONE
                }
            }
        })
    }

    private fun initData() {
        getLiveDataBus()
        initPerson()
    }

    private fun initClick() {
        binding.viewPersonTime.setOnClickListener {
            // The state is read again on every tap because a login may have happened since the
            // header was drawn. Any value other than USER_STATES_NOTLOGIN, including VIP, counts
            // as logged in.
            mUserStates = SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN") as String
            if (mUserStates == "USER_STATES_NOTLOGIN") {
                LoginActivity.startActivity(requireContext())
            } else {
                mHintDialogFragment.showDiaLog("您已登录！")
            }
        }
        binding.viewPersonImg.setOnClickListener {
            mUserStates = SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN") as String
            if (mUserStates == "USER_STATES_NOTLOGIN") {
                LoginActivity.startActivity(requireContext())
            } else {
                mHintDialogFragment.showDiaLog("您已登录！")
            }
        }
        binding.viewKai.setOnClickListener {
            PayActivity.startActivity(requireContext())
        }

        binding.viewTest.setOnClickListener {
            UMengTools.singleMobClick(requireContext(),"UM_TEST_PSYCHOLOGICAL")
            AgreementActivity.startActivity(requireContext(), "心理测试")
        }

        binding.viewSupportUs.setOnClickListener {
            AppTool.ReviewApp(requireContext())
        }

        binding.viewManagement.setOnClickListener {
            AccountActivity.startActivity(requireContext())
        }
        binding.viewAbout.setOnClickListener {
            AboutUsActivity.startActivity(requireContext())
        }

        binding.viewShare.setOnClickListener {
            sharedDialog.show()
        }

        binding.viewQQ.setOnClickListener {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Puts the number on the clipboard as plain text; the hint dialog then tells the user
            // it was copied.
            val clip: ClipData = ClipData.newPlainText("Label", "123456789")
            clipboard.setPrimaryClip(clip)
            mHintDialogFragment.showDiaLog("123456789群号已复制到剪切板！")
        }
    }

    private fun getLiveDataBus() {
        // All three events trigger the same header redraw, with the fragment as lifecycle owner.
        // The posted String is ignored; only the arrival of the event matters.
        LiveDataBus.get().with("LOGIN_SUCCESS", String::class.java)
            .observe(this) {
                initPerson()
            }
        LiveDataBus.get().with("PAY_SUCCESS", String::class.java)
            .observe(this) {
                initPerson()
            }
        LiveDataBus.get().with("LOGIN_EDIT", String::class.java)
            .observe(this) {
                initPerson()
            }
    }

    private fun initPerson() {
        // The default USER_STATES_NOTLOGIN applies when nothing is saved yet. A value that matches
        // none of the three branches leaves the header as it was.
        mUserStates = SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN") as String
        when (mUserStates) {
            "USER_STATES_NOTLOGIN" -> {
                binding.viewPersonImg.load(R.mipmap.person_src)
                binding.viewPersonName.text = "游客"
                binding.viewPersonTime.text = "点击登录"
                binding.viewPersonTime.setTextColor(resources.getColor(R.color.app_textNormal))
                binding.viewKai.text = "立即开通"
            }
            "USER_STATES_LOGIN" -> {
                // In this branch the code expects a LoginBean to have been saved under USER_BEAN,
                // since the next lines dereference it with !!.
                mUserBean = SpUtils.readObject("USER_BEAN", LoginBean::class.java)
                binding.viewPersonImg.load(mUserBean!!.wx?.headimgurl) {
                    transformations(CircleCropTransformation())
                }
                binding.viewPersonName.text = mUserBean!!.wx?.nickname
                binding.viewPersonTime.text = "点击下方立即充值↓↓↓"
                binding.viewPersonTime.setTextColor(resources.getColor(R.color.app_textNormal))
                binding.viewKai.text = "立即开通"
            }
            "USER_STATES_VIP" -> {
                mUserBean = SpUtils.readObject("USER_BEAN", LoginBean::class.java)
                // A missing key gives "0", which formats as the epoch date.
                mVipTimes = SpUtils.get("USER_VIP_TIME","0") as String
                binding.viewPersonImg.load(mUserBean!!.wx?.headimgurl) {
                    transformations(CircleCropTransformation())
                }
                binding.viewPersonName.text = mUserBean!!.wx?.nickname
                //计算VIP到期时间
                binding.viewPersonTime.text = " VIP到期时间-"+ getLongPointDate(mVipTimes)
                binding.viewPersonTime.setTextColor(resources.getColor(R.color.app_textJin))
                binding.viewKai.text = "继续续费"
            }
        }
    }

    /**
     * Parses the string as epoch milliseconds and formats it as year.month.day in the device's
     * default time zone. For example, "86400000" is one day after the epoch, shown as 1970.01.02
     * in UTC. A non-numeric string makes toLong throw NumberFormatException.
     */
    fun getLongPointDate(lo :String): String {
        val time = lo.toLong()
        val format = SimpleDateFormat("yyyy.MM.dd")  //年.月.日
        return format.format(Date(time))
    }

    /**
     * 获取权限检测
     * 判断是否拥有所有文件访问权限
     */
    private fun callPermission(): Boolean {
        // Returns true below Android 11 or when all-files access is already granted. Otherwise it
        // shows the confirm dialog and returns false, and pressing the dialog's button reaches
        // onConfirmSureListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            !Environment.isExternalStorageManager()
        ) {
            mConfirmDialog.showDiaLog(
                "温馨提示",
                "访问文件需要您同意“允许访问所有文件权限”才能正常使用！",
                "确定"
            )
            return false
        } else {
            return true
        }
    }

    override fun onConfirmSureListener() {
        //打开本应用的所有文件访问权限设置页
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        // The package: URI points the settings screen at this app instead of the list of all apps.
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        // A negative request code means no result is delivered back, so this works like a plain
        // launch.
        startActivityForResult(intent, -1)

    }

    /**
     * Closing the dialog has no follow-up action.
     */
    override fun onConfirmCloseListener() {

    }
}
