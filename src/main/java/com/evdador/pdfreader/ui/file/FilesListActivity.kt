/*
 * Hosts the file-picker screen: four source tabs (phone storage, WeChat, QQ, Baidu Netdisk) in a
 * ViewPager2, labelled through a TabLayoutMediator. The "INTENT_KER" extra set by startActivity is
 * read in onInitData and mapped to a file extension, which each tab fragment receives at
 * construction. onInitData must run before onInitView, or the fragments get the default ".pdf".
 * The WeChat and QQ helpers open the system folder picker with request code 20. onActivityResult
 * persists the granted tree permission, records a flag in SpUtils and lists the WeChat folder
 * through DocumentFile.
 */
package com.evdador.pdfreader.ui.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mm.opensdk.utils.Log
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.ActivityFilesListBinding
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.SpUtils
import rx.Subscription

class FilesListActivity : BaseBindingActivity<ActivityFilesListBinding>(),
    ViewPager.OnPageChangeListener {

    private val titles = arrayListOf<String>()
    private val filesList = arrayListOf<MediaInfo>()
    /**
     * Default used only until onInitData overwrites it with the mapped extension.
     */
    private var filesFormat = ".pdf"
    private var phoneFragment: PhoneFragment? = null
    private var baiDuFragment: BaiDuFragment? = null
    private var qqFragment: QQFragment? = null
    private var weChatFragment: WeChatFragment? = null
    private var mSubscription: Subscription? = null
    private var mFragments: ArrayList<Fragment>? = null
    var convertType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitData() {
        // If the extra is missing, toString() on null yields the text "null", so convertType is
        // never empty here.
        convertType = intent.getStringExtra("INTENT_KER").toString()
        filesFormat = FileTool.getConvertFormat(convertType).toString()
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, "文件选择")
        // The order added to mFragments must match the tab titles below: index 0 phone, 1 WeChat,
        // 2 QQ, 3 Baidu.
        phoneFragment = PhoneFragment(filesFormat)
        weChatFragment = WeChatFragment(filesFormat)
        qqFragment = QQFragment(filesFormat)
        baiDuFragment = BaiDuFragment(filesFormat)
        mFragments = arrayListOf()
        mFragments?.add(phoneFragment!!)
        mFragments?.add(weChatFragment!!)
        mFragments?.add(qqFragment!!)
        mFragments?.add(baiDuFragment!!)

        //链接ViewPager
        binding.viewPager.bindFragment(this.supportFragmentManager, this.lifecycle, mFragments!!)
        // The callback is registered but does nothing on page change.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
        //连接tablayout
        TabLayoutMediator(binding.mTabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "手机内存"
                1 -> "微信"
                2 -> "QQ"
                3 -> "百度网盘"
                else -> ""
            }
        }.attach()
    }

    /**
     * Opens the folder picker already pointed at the WeChat download folder. It shares request
     * code 20 with startForQQRoot, so both are handled by the same result branch.
     */
    fun startForWeChatRoot() {
        val docFile =
            DocumentFile.fromTreeUri(
                this@FilesListActivity,
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm%2FMicroMsg%2FDownload".toUri()
            )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, docFile!!.uri)
        startActivityForResult(intent, 20)
    }

    /**
     * Same as startForWeChatRoot, but starts in the QQ received-files folder.
     */
    fun startForQQRoot() {
        val docFile =
            DocumentFile.fromTreeUri(
                this@FilesListActivity,
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq%2FTencent%2FQQfile_recv".toUri()
            )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, docFile!!.uri)
        startActivityForResult(intent, 20)
    }

    /**
     * Maps a primary-storage path to a tree URI by dropping the storage root and encoding each "/"
     * as %2F. For example, "/storage/emulated/0/Download/a" becomes
     * ".../tree/primary%3ADownload%2Fa". Other characters are left unencoded.
     */
    private fun toTreeUri(path: String): String {
        val treePrefix = "content://com.android.externalstorage.documents/tree/primary%3A"
        val relativePath = path.replace("/storage/emulated/0/", "")
        val encodedPath = relativePath.replace("/", "%2F")
        return treePrefix + encodedPath
    }

    /**
     * Removes at most one trailing slash, then builds a document URI under the Android/data tree.
     * For example, "/storage/emulated/0/Android/data/x/" gives
     * ".../tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fx".
     */
    fun changeToUri(path: String): String {
        val trimmed = if (path.endsWith("/")) {
            path.substring(0, path.length - 1)
        } else path
        val treePrefix =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"
        val relativePath = trimmed.replace("/storage/emulated/0/", "")
        val encodedPath = relativePath.replace("/", "%2F")
        return "$treePrefix/document/primary%3A$encodedPath"
    }

    /**
     * Request code 20 comes from both the WeChat and QQ pickers, so both set the same SpUtils key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20 && data != null) {
            val uri = data.data
            // Only the read and write bits of the returned flags are passed on, since
            // takePersistableUriPermission accepts just those.
            contentResolver.takePersistableUriPermission(
                uri!!,
                data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            )
            SpUtils.put("REQUEST_PERMISSION_WEIXIN", true)
            scanFiles()
        }
    }

    /**
     * Always builds the tree from AppTool.WECHAT_PATH(), whichever picker returned, and logs each
     * child's URI path; it throws if fromTreeUri returns null.
     */
    fun scanFiles() {
        val docFile =
            DocumentFile.fromTreeUri(
                this@FilesListActivity,
                toTreeUri(AppTool.WECHAT_PATH()).toUri()
            )
        if (docFile!!.isDirectory) {
            val files = docFile.listFiles()
            for (file in files) {
                Log.e("_______", file.uri.path)
            }
        }
    }


    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String) {
            val intent = Intent(context, FilesListActivity::class.java)
            intent.putExtra("INTENT_KER", tag)
            context.startActivity(intent)
        }
    }


    fun ViewPager2.bindFragment(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        fragments: List<Fragment>
    ): ViewPager2 {
        // With four fragments this gives 3, so every page stays alive once created. ViewPager2
        // rejects 0, so the list needs at least two fragments.
        offscreenPageLimit = fragments.size - 1 // 设置缓存屏数
        adapter = object : FragmentStateAdapter(fm, lifecycle) {
            override fun getItemCount() = fragments.size

            // Returns the prebuilt instances rather than new ones, so each fragment keeps its
            // constructor arguments.
            override fun createFragment(position: Int) = fragments[position]

        }
        return this
    }

    /**
     * Adapter for the older ViewPager; it serves the fragment list assigned in init by position.
     */
    class SectionsPagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        var fragments: List<Fragment>

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        //添加需要支持左右滑动切换的 Fragment
        init {
            this.fragments = fragments
        }
    }

    /**
     * The ViewPager listener methods are empty; page changes on the ViewPager2 go through the
     * callback registered in onInitView.
     */
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onInitClick() {}

}
