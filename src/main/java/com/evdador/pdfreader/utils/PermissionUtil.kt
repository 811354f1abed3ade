/*
 * Wraps XXPermissions runtime-permission requests for activities, putting an explanatory confirm
 * dialog before the system prompt and a go-to-settings dialog after a denial. A typical flow is
 * one of the Tip entry points, then permissionApply if the user confirms, then showAlertDialog if
 * the request is denied. Every outcome reaches the caller through a single PermissionCallback
 * boolean. The object is a singleton, so weakReference and currentDialog are shared by all
 * callers. A separate helper checks whether a given service class is running.
 */
package com.evdador.pdfreader.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import java.lang.ref.WeakReference

object PermissionUtil {

    /**
     * Overwritten by every entry method. The settings button in showAlertDialog reads this field
     * rather than its own activity parameter, so it opens settings from whichever activity called
     * in most recently.
     */
    var weakReference: WeakReference<Activity>? = null

    //常用品牌手机常量
    val MANUFACTURER_HUAWEI: String = "HUAWEI"
    val MANUFACTURER_MEIZU: String = "Meizu"
    val MANUFACTURER_XIAOMI: String = "Xiaomi"
    val MANUFACTURER_OPPO: String = "OPPO"


    /**
     * Reports true at once if every listed permission is already held. Otherwise it shows the
     * all-files-access explanation first: confirm continues into permissionApply, and close
     * reports false without asking the system.
     */
    fun permissionStorageApplyTip(
        activity: Activity,
        permissionsList: ArrayList<String>,
        permissionCallback: PermissionCallback?
    ) {
        weakReference = WeakReference(activity)

        // 检查申请的存储权限是否已经授予
        if (!XXPermissions.isGranted(weakReference!!.get()!!, permissionsList)) {

            ConfirmDialog(activity, object : ConfirmDialog.OnDiaLogClickListener {
                override fun onConfirmSureListener() {
                    permissionApply(activity, permissionsList, permissionCallback)
                }

                override fun onConfirmCloseListener() {
                    permissionCallback?.callback(false)
                }

            })
                .showDiaLog(
                    "温馨提示", "访问文件需要您同意“允许访问所有文件权限”才能正常使用！", "确定"
                )
        } else {
            //具有存储权限
            permissionCallback?.callback(true)
        }
    }

    /**
     * Follows the same flow as permissionStorageApplyTip, but the explanation text is about photo
     * and storage reading.
     */
    fun permissionMediaApplyTip(
        activity: Activity,
        permissionsList: ArrayList<String>,
        permissionCallback: PermissionCallback?
    ) {
        weakReference = WeakReference(activity)
        // 检查申请的存储权限是否已经授予
        if (!XXPermissions.isGranted(weakReference!!.get()!!, permissionsList)) {

            ConfirmDialog(activity, object : ConfirmDialog.OnDiaLogClickListener {
                override fun onConfirmSureListener() {
                    permissionApply(activity, permissionsList, permissionCallback)
                }

                override fun onConfirmCloseListener() {
                    permissionCallback?.callback(false)
                }

            }).showDiaLog(
                "温馨提示", "访问照片需要您同意“读取手机存储权限”才能正常使用！", "确定"
            )
        } else {
            //具有存储权限
            permissionCallback?.callback(true)
        }
    }

    /**
     * On denial the callback is not invoked here. Control moves to showAlertDialog, which reports
     * false only if the user cancels; going to settings leaves the callback unanswered. On the
     * granted path, allGranted can be false when only some permissions were granted.
     */
    fun permissionApply(
        activity: Activity,
        permissionsList: ArrayList<String>,
        permissionCallback: PermissionCallback?
    ) {
        weakReference = WeakReference(activity)
        XXPermissions.with(weakReference!!.get()!!).permission(permissionsList)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    permissionCallback?.callback(allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    Log.e("------------", doNotAskAgain.toString())
                    showAlertDialog(weakReference!!.get()!!, permissionsList, permissionCallback)
                }
            })
    }

    /**
     * Makes the same request as permissionApply but reports false directly on denial, with no
     * settings prompt.
     */
    fun permissionApp(
        activity: Activity,
        permissionsList: ArrayList<String>,
        permissionCallback: PermissionCallback?
    ) {
        weakReference = WeakReference(activity)
        XXPermissions.with(weakReference!!.get()!!).permission(permissionsList)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    permissionCallback?.callback(allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    permissionCallback?.callback(false)
                }

            })
    }


    private fun showTipDialog(
        activity: Activity,
        permissionsList: ArrayList<String>,
        permissionCallback: PermissionCallback?
    ) {
        ConfirmDialog(activity, object : ConfirmDialog.OnDiaLogClickListener {
            override fun onConfirmSureListener() {
                permissionApply(activity, permissionsList, permissionCallback)
            }

            override fun onConfirmCloseListener() {
                permissionCallback?.callback(false)
            }
        }).showDiaLog(
            "温馨提示", "访问文件需要您同意“允许访问所有文件权限”才能正常使用！", "确定",
        )
    }


    /**
     * Remembers the last settings dialog so that repeated denials do not stack several of them on
     * screen.
     */
    private lateinit var currentDialog: android.app.AlertDialog

    /**
     * success is true only when all requested permissions are held, either before the request or
     * after it.
     */
    interface PermissionCallback {
        fun callback(success: Boolean)
    }

    /**
     * Non-cancelable, so the user must choose. Confirm opens the system permission page for the
     * listed permissions, while cancel dismisses the dialog and reports false.
     */
    fun showAlertDialog(
        activity: Activity,
        permissionsList: ArrayList<String>,
        permissionCallback: PermissionCallback?
    ) {
        val permissionName = getPermissionName(permissionsList)
        // Returns early if a previous settings dialog is still visible, so a second caller gets no
        // dialog of its own.
        if (this::currentDialog.isInitialized && currentDialog.isShowing) return
        currentDialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("为了您的正常使用,是否前往设置页打开${permissionName}权限")
            .setPositiveButton("确认") { _, _ ->
                XXPermissions.startPermissionActivity(
                    weakReference!!.get()!!,
                    permissionsList
                )
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                permissionCallback?.callback(false)
            }.show()
    }

    /**
     * Maps each permission string to a Chinese label by substring match and appends it with a
     * trailing 、, skipping labels already added. Unmatched permissions add nothing. Example:
     * [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] builds "相机、手机储存、", which is trimmed
     * to "相机、手机储存". An empty list gives "".
     */
    fun getPermissionName(permissions: List<String>?): String {
        var permissionsStr = ""

        if (permissions!!.size > 0) {
            for (str in permissions) {
                if (str.contains("CAMERA") && !permissionsStr.contains("相机")
                ) {
                    permissionsStr = "${permissionsStr}相机、"
                } else if (str.contains("LOCATION") && !permissionsStr.contains("获取位置")) {
                    permissionsStr = "${permissionsStr}获取位置、"
                } else if (str.contains("PACKAGE_USAGE_STATS") && !permissionsStr.contains("查看使用情况")) {
                    permissionsStr = "${permissionsStr}查看使用情况、"
                } else if (str.contains("SYSTEM_ALERT_WINDOW") && !permissionsStr.contains("悬浮窗")) {
                    permissionsStr = "${permissionsStr}悬浮窗、"
                } else if (str.contains("MANAGE_EXTERNAL_STORAGE") || str.contains("READ_EXTERNAL_STORAGE") || str.contains(
                        "WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    if (!permissionsStr.contains("手机储存")) {
                        permissionsStr = "${permissionsStr}手机储存、"
                    }
                } else if ((str.contains("READ_CALENDAR") || str.contains("WRITE_CALENDAR")) && !permissionsStr.contains(
                        "日历"
                    )
                ) {
                    permissionsStr = "${permissionsStr}日历、"
                }
            }
        }
        // Every append ends with the one-character separator, so dropping the last character
        // removes the trailing 、.
        if (permissionsStr.length > 0) {
            permissionsStr = permissionsStr.substring(0, permissionsStr.length - 1)
        }
        return permissionsStr
    }

    /**
     * 判断某个服务是否正在运行的方法
     */
    fun isServiceRunning(service: Class<*>, cxt: Context): Boolean {
        // On recent Android versions, getRunningServices returns only the calling app's own
        // services, so this reliably detects only services in this app.
        val myManager = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningService = myManager.getRunningServices(Integer.MAX_VALUE)
        for (i in runningService) {
            // Matches on the fully qualified class name of the service component.
            if (service.name == i.service.className) {
                return true
            }
        }
        return false
    }


}
