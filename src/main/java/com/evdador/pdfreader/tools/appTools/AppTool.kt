/*
 * Holds app-wide decisions and helpers backed by SpUtils preferences. It gates ads and the VIP
 * dialog on the stored user state, and counts uses per tag. It also launches the store review
 * page, reads the channel from manifest metadata, builds fixed paths for other apps' download
 * folders, and turns file paths into MediaInfo objects.
 */
package com.evdador.pdfreader.tools.appTools

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.tools.commonTools.SpUtils

import java.io.File
import java.util.Random

object AppTool {

    /**
     * 是否显示开屏广告
     * @return Boolean
     */
    fun showScreenAdverts(): Boolean {
        // Any stored state other than "USER_STATES_VIP", including the default
        // "USER_STATES_NOTLOGIN", counts as not VIP; a stored non-String value makes the cast
        // throw.
        var isShow = !(SpUtils["USER_STATES", "USER_STATES_NOTLOGIN"] as String).equals("USER_STATES_VIP")
        if (!isShow) return false
        return showByTime()
    }

    /**
     * 是否显示插屏广告
     */
    fun showPlaqueAdverts(): Boolean {
        var isShow = !(SpUtils["USER_STATES", "USER_STATES_NOTLOGIN"] as String).equals("USER_STATES_VIP")
        if (!isShow) return false
        return showByTime()
    }

    /**
     * 是否显示会员弹框
     * @return Boolean
     */
    fun showVipDialog(tag: String): Boolean {
        // With the default KeyFreeCount of 2, a tag counted 0 or 1 times returns false and 2 or
        // more returns true; putTimes supplies the count.
        val notVip = !(SpUtils["USER_STATES", "USER_STATES_NOTLOGIN"] as String).equals("USER_STATES_VIP")
        if (!notVip) return false
        val appUseCount = getTimes(tag)
        val keyFreeCount = SpUtils["KeyFreeCount", 2] as Int
        return appUseCount >= keyFreeCount
    }

    /**
     * 是否允许显示插屏或开屏广告
     */
    private fun showByTime(): Boolean {
        // The showAdvert flag defaults to false, so ads stay off until something stores true.
        return SpUtils["showAdvert", false]
    }

    fun putTimes(tag: String) {
        // Read, then write: the first call on an unused tag stores 1.
        val times = getTimes(tag)
        SpUtils.put(tag, times + 1)
    }

    fun putTimes(tag: String, times: Int) {
        // Overwrites the count, e.g. 0 to reset the free uses for a tag.
        SpUtils.put(tag, times)
    }

    private fun getTimes(tag: String): Int {
        return SpUtils[tag, 0] as Int
    }

    /**
     * 跳转应用市场评价应用
     */
    fun ReviewApp(context: Context){
        try
        {
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets this start from a non-Activity context; if no app handles the market
            // scheme, startActivity throws and the catch shows a toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }catch (e:java.lang.Exception){
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * 权限申请
     */
    fun requestPermissionW(): Boolean {
        return SpUtils.get("REQUEST_PERMISSION_WEIXIN", false)
    }

    fun requestPermissionQ(): Boolean {
        return SpUtils.get("REQUEST_PERMISSION_QQ", false)
    }

    fun QQ_PATH(): String {
        return Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"
    }

    fun WECHAT_PATH(): String {
        return Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mm/MicroMsg/Download"
    }

    fun BAIDU_PATH(): String {
        return Environment.getExternalStorageDirectory().toString() + "/BandnNetdisk"
    }

    /**
     * 获取播放路径文件信息 file-MediaInfo
     */
    fun getMediaInfoFile(path: String): MediaInfo? {
        // Trimming removes leading and trailing characters at or below a space, but MediaInfo
        // still gets the untrimmed path.
        val trimmedPath = path.trim { it <= ' ' }
        val f = File(trimmedPath)
        val lm = f.lastModified()  //文件最后修改时间
        val nm = f.name
        val len = f.length()
        // A missing or empty file reports length 0 and yields null; lastModified is in
        // milliseconds, so 12345678 becomes 12345 seconds.
        if (len < 1) return null
        return MediaInfo(path, lm/1000, len, displayName = nm)
    }

    fun getMediaInfoName(path_: String, name: String): MediaInfo{
        // "dir" and "a.pdf" give "dir/a.pdf"; there is no length check here, so a missing file
        // still returns a MediaInfo with length 0 and time 0.
        val fullPath = path_ + "/" + name
        val path = fullPath.trim { it <= ' ' }
        val f = File(path)
        val lm = f.lastModified()  //文件最后修改时间
        val nm = f.name
        val len = f.length()
        return MediaInfo(fullPath, lm/1000, len, displayName = nm)
    }

    /**
     * 0 1 2
     * @return
     */
    fun advertType(): Int {
        // Returns 0, 1 or 2 with a fresh Random on each call.
        return Random().nextInt(3)
    }

    fun getChannelName(mContext: Context): String {
        // The key name doubles as the fallback, which is returned when the metadata is absent or
        // the lookup throws; a numeric value comes back as its text.
        var channel = "UMENG_CHANNEL"
        try {
            val packageManager = mContext.packageManager
            val applicationInfo = packageManager.getApplicationInfo(mContext.packageName,
                PackageManager.GET_META_DATA)
            if (applicationInfo.metaData != null) {
                channel = applicationInfo.metaData["UMENG_CHANNEL"]?.toString() ?: channel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return channel
    }
}
