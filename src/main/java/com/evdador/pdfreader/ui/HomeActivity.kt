/*
 * Hosts the app's main screen: a three-tab bottom navigation bar kept in step with a ViewPager
 * holding the tools, works and mine fragments, with each widget's selection listener moving the
 * other. On data setup it reads the saved login status and calls UMengTools.umInit. For a
 * signed-in user it then asks ApiRepo for membership details and writes the resulting status back
 * to SpUtils preferences rather than to the userStates field.
 */
package com.evdador.pdfreader.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.LoginBean
import com.evdador.pdfreader.databinding.ActivityHomeBinding
import com.evdador.pdfreader.net.ApiRepo
import com.evdador.pdfreader.net.ApiObserver
import com.evdador.pdfreader.net.Response
import com.evdador.pdfreader.bean.UserBean
import com.evdador.pdfreader.tools.UMengTools
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.ui.fragment.ElseFragment
import com.evdador.pdfreader.ui.fragment.MineFragment
import com.evdador.pdfreader.ui.fragment.ToolsFragment
import com.evdador.pdfreader.ui.fragment.WorksFragment

/**
 * 描述:  主页面
 */
class HomeActivity : BaseBindingActivity<ActivityHomeBinding>(),
    BottomNavigationBar.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private var mFragments: ArrayList<Fragment>? = null

    private var toolsFragment: ToolsFragment? = null

    private var worksFragment: WorksFragment? = null

    private var mineFragment: MineFragment? = null

    private var elseFragment: ElseFragment? = null
    private var pdfPath = ""

    /**
     * Mirrors the "USER_STATES" preference as read in onInitData; only the "USER_STATES_NOTLOGIN"
     * value skips the membership request.
     */
    private var userStates = "USER_STATES_NOTLOGIN"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitView() {
        binding.bottomNavigationBar.setTabSelectedListener(this)
        initBottomNavigationBar()
        initViewPager()
    }

    override fun onInitData() {
        // Must run before getPersonData, which branches on this value.
        userStates = SpUtils.get("USER_STATES", "USER_STATES_NOTLOGIN") as String
        UMengTools.umInit(this)
        getPersonData()
    }

    private fun initViewPager() {
        // The list order fixes the page index: tools 0, works 1, mine 2, matching the order of the
        // bottom bar items.
        toolsFragment = ToolsFragment()
        mineFragment = MineFragment()
        worksFragment = WorksFragment()
        mFragments = ArrayList()
        mFragments!!.add(toolsFragment!!)
        mFragments!!.add(worksFragment!!)
        mFragments!!.add(mineFragment!!)
        binding.viewPager.adapter = SectionsPagerAdapter(supportFragmentManager, mFragments!!)
        binding.viewPager.addOnPageChangeListener(this)
        binding.viewPager.currentItem = 0
        // A limit above the three pages keeps all of them attached while switching tabs.
        binding.viewPager.offscreenPageLimit = 4
    }


    private fun initBottomNavigationBar() {
        binding.bottomNavigationBar
            .setActiveColor(R.color.colorPrimaryDark)
            .setInActiveColor(R.color.app_textHint)
            .setBarBackgroundColor(R.color.app_white)
        //固定模式
        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
        //静态背景
        binding.bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
        // Items are added in the same order as the fragment list, because the two listeners treat
        // tab position and page index as the same number.
        binding.bottomNavigationBar
            .addItem(
                BottomNavigationItem(R.mipmap.home_sy_se, "首页").setInactiveIcon(
                    getDrawable(R.mipmap.home_sy_un)
                )
            )
            .addItem(
                BottomNavigationItem(R.mipmap.home_wen_se, "文档").setInactiveIcon(
                    getDrawable(R.mipmap.home_wen_un)
                )
            )
            .addItem(
                BottomNavigationItem(R.mipmap.home_mine_se, "我的").setInactiveIcon(
                    getDrawable(R.mipmap.home_mine_un)
                )
            )
            .setFirstSelectedPosition(0)
            .initialise()
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = application.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Serves the fragment instances from the given list directly, so the page count equals the
     * list size.
     */
    class SectionsPagerAdapter(fm: FragmentManager, var fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }


    override fun onTabSelected(position: Int) {
        // Moving the pager triggers onPageSelected, which selects the same tab on the bar again.
        binding.viewPager.currentItem = position
    }

    override fun onTabUnselected(position: Int) {
    }

    override fun onTabReselected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Keeps the bar in step when the user swipes between pages.
        binding.bottomNavigationBar.selectTab(position)
    }

    override fun onInitClick() {
    }


    private fun getPersonData() {
        if (userStates != "USER_STATES_NOTLOGIN") {
            // Expects a LoginBean to have been saved under "USER_BEAN" whenever the status is not
            // NOTLOGIN; the cast throws otherwise.
            val bean = SpUtils.readObject("USER_BEAN", LoginBean::class.java)
            ApiRepo.getVipMember((bean as LoginBean).memberId)
                .observe(this, object : ApiObserver<UserBean>() {
                    override fun onSuccess(response: Response<UserBean>?) {
                        val bean = response?.getData()
                        // A successful response with no data leaves the stored status unchanged.
                        if (bean != null) {
                            if (bean.isVIP()) {
                                // VIP members also get their getV_t value stored under
                                // "USER_VIP_TIME"; non-VIP users are set to plain login.
                                SpUtils.put("USER_VIP_TIME", bean.getV_t())
                                SpUtils.put("USER_STATES", "USER_STATES_VIP")
                            } else {
                                SpUtils.put("USER_STATES", "USER_STATES_LOGIN")
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        // Any failure code marks the user as logged out in preferences; the
                        // userStates field keeps its old value until onInitData runs again.
                        SpUtils.put("USER_STATES", "USER_STATES_NOTLOGIN")
                    }

                })
        }

    }

}
