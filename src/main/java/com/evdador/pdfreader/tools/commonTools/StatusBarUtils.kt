/*
 * Sets one activity's status bar through its window and the WindowCompat insets controller. Both
 * methods turn on the light appearance, which draws dark icons. The transparent one also stops the
 * decor from fitting system windows, so layouts must handle the status bar inset themselves.
 */
package com.evdador.pdfreader.tools.commonTools

import android.app.Activity
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.evdador.pdfreader.R

/**
 * @description : 状态栏设置
 */
object StatusBarUtils {
    /** 白色状态栏，深色图标 */
    fun setWindowStatusBarTitleColor(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.app_white)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = true
    }

    /** 透明状态栏，布局延伸到状态栏下 */
    fun setWindowStatusTransparent(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = true
    }
}
