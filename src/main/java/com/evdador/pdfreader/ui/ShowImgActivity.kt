/*
 * Displays either a single image or a swipeable set of images, and lets the user delete, share or
 * rename the one on screen. The companion starters choose the mode: a path string is loaded
 * straight into one image view, while a media list is filtered down to images and paged through a
 * ViewPager2 of ImageShowFragment pages. onInitData fills imgPath, index and imgList, and
 * onInitView builds the pager from them. The page-change callback keeps imgPath and index pointing
 * at the visible page, so the click handlers act on imgPath, report through the shared callback
 * and post a refresh on the bus.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.ActivityShowImgBinding
import com.evdador.pdfreader.listener.onFileShowCallback
import com.evdador.pdfreader.net.LiveDataBus
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.StatusBarUtils
import com.evdador.pdfreader.ui.fragment.FragmentViewPagerAdapter
import com.evdador.pdfreader.ui.fragment.ImageShowFragment
import com.evdador.pdfreader.view.appView.ReNameDialog
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog

/**
 * 显示图片
 */
class ShowImgActivity : BaseBindingActivity<ActivityShowImgBinding>() {
    /**
     * Path of the image currently on screen; delete, share and rename all act on it, so it must
     * follow the visible page.
     */
    private var imgPath: String = ""
    /**
     * Position of the visible page within imgList; it stays 0 in single-path mode.
     */
    var index = 0
    var imgList: ArrayList<MediaInfo>? = null
    internal val mHintDialogFragment: HintDialog by lazy {
        HintDialog(this)
    }

    var fragmentLists: ArrayList<Fragment>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowStatusBarTitleColor(this)
    }

    override fun onInitData() {
        // A non-null list selects pager mode; without one, the activity shows only the path from
        // the INTENT_KER string extra.
        imgList = intent.getParcelableArrayListExtra("INTENT_KER_LIST")
        fragmentLists = ArrayList()
        if (imgList == null) {
            // The string template turns a missing extra into the text "null" rather than a null
            // path.
            imgPath = "${intent.getStringExtra("INTENT_KER")}"
            Glide.with(this).load(imgPath).into(binding.mImageView)
        } else {
            // In list mode the same INTENT_KER key carries an int index, which the list starter
            // puts there.
            index = intent.getIntExtra("INTENT_KER", 0)
            //设置图片显示路径
            imgPath = imgList?.get(index)?.path ?: ""
        }
    }

    override fun onInitView() {
        initToolbar(binding.toolbar, FileTool.getFileName(imgPath))
        //设置图片显示
        imgList?.let { list ->
            list.forEach {
                fragmentLists?.add(ImageShowFragment(it.path))
            }
            // Asks the pager to keep as many pages on each side as there are images, so pages are
            // not recreated while swiping.
            binding.viewPager.offscreenPageLimit = fragmentLists!!.size
            binding.viewPager.adapter = FragmentViewPagerAdapter(
                this@ShowImgActivity,
                fragmentLists as MutableList<Fragment>
            )
            // Jumps to the starting page without animation; the bound check skips the jump when
            // index is not below the page count.
            if (index < fragmentLists!!.size) binding.viewPager.setCurrentItem(
                index,
                false
            )
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    index = position
                    // Keeps imgPath in step with the page, so the toolbar actions target the image
                    // on screen.
                    imgPath = list[index].path
                    binding.toolbar.title = list[index].displayName
                    if (list.size > 1) {
                        binding.tvShowView.text = "${index + 1}/${list.size}"
                    }
                }
            })
            // Sets the counter for the starting page, for example index 2 of 5 images shows "3/5";
            // with one image the counter is left untouched.
            if (list.size > 1) {
                binding.tvShowView.text = "${index + 1}/${list.size}"
            }
        }
    }

    override fun onInitClick() {
        binding.viewDelete.setOnClickListener {
            //删除文件
            val confirm = ConfirmDialog(
                this@ShowImgActivity,
                object : ConfirmDialog.OnDiaLogClickListener {
                    // Removes the file, then its database record, then notifies the caller, asks
                    // file lists to refresh and closes the screen, since the shown image no longer
                    // exists.
                    override fun onConfirmSureListener() {
                        //删除文件
                        FileTool.deleteFile(imgPath)
                        //删除数据库
                        FileTool.deleteFileFromDatabase(this@ShowImgActivity, imgPath)
                        onFileShowCallback?.onFileDeleted(imgPath)
                        //刷新扫描文件列表
                        LiveDataBus.get().with("REFRESH_FILES_LIST").postValue("REFRESH_FILES_LIST")
                        finish()
                    }

                    override fun onConfirmCloseListener() {

                    }
                })
            confirm.showDiaLog("温馨提示", "确认删除此图片文件？", "确定")
        }
        binding.viewShare.setOnClickListener {
            //分享文件
            FileTool.shareFiles(this@ShowImgActivity, imgPath)
        }


        binding.imgViewReName.setOnClickListener {
            val reNameDialog = ReNameDialog(this, object : ReNameDialog.OnDiaLogClickListener {
                // The callback receives the old path before imgPath is overwritten, so this call
                // must stay first.
                override fun onConfirmReName(newPath: String) {
                    onFileShowCallback?.onFileRename(imgPath, newPath)
                    //更新文件路径
                    imgPath = newPath
                    // Writing the new path into the list entry stops later page changes from
                    // restoring the old path.
                    imgList?.get(index)?.path = newPath
                    //设置标题
                    binding.toolbar.title = FileTool.getFileName(imgPath)
                    mHintDialogFragment.showDiaLog("重命名成功！")
                    //刷新扫描文件列表
                    LiveDataBus.get().with("REFRESH_FILES_LIST").postValue("REFRESH_FILES_LIST")
                }
            })
            reNameDialog.showDiaLog(imgPath)
        }

    }

    companion object {
        /**
         * Held in the companion, so it stays set across launches. The path-string overload assigns
         * it and the list overload clears it.
         */
        var onFileShowCallback: onFileShowCallback? = null
        /**
         * Lets Java callers use this overload as a static method.
         */
        @JvmStatic
        fun startActivity(context: Context, path: String?, callback: onFileShowCallback? = null) {
            onFileShowCallback = callback
            val bundle = Bundle()
            val intent = Intent(context, ShowImgActivity::class.java)
            bundle.putString("INTENT_KER", path)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, position: Int, list: ArrayList<MediaInfo>) {
            onFileShowCallback = null
            val bundle = Bundle()
            val intent = Intent(context, ShowImgActivity::class.java)
            // position indexes the unfiltered list, so the chosen item is looked up before
            // filtering; for [pdf, image, image] and position 2, the filtered list is [image,
            // image] and the stored index is 1.
            val info: MediaInfo = list[position]
            val imgList = ArrayList<MediaInfo>()
            list.forEach {
                if (FileTool.fileIsImage(it.path)) imgList.add(it)
            }
            // indexOf matches by equals and gives -1 when the chosen item is not an image.
            bundle.putInt("INTENT_KER", imgList.indexOf(info))
            bundle.putParcelableArrayList("INTENT_KER_LIST", imgList)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
