/*
 * Reads the app's display label and its version name from the package manager for the calling
 * context.
 */
package com.evdador.pdfreader.net

import android.content.Context

object AppUtils {
    /** The version shown to users (versionName). */
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
