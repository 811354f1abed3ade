package com.evdador.pdfreader

import android.app.AppOpsManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the phone's "All files access" setting (the MANAGE_EXTERNAL_STORAGE permission and
 * its app op, which Environment.isExternalStorageManager reads). Robolectric allows the op unless
 * told otherwise; [off] gives a fresh install's state, [grant] is the user switching it on.
 */
object AllFilesAccessStandIn {
    private val app get() = RuntimeEnvironment.getApplication()

    fun off() = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)

    fun grant() = shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
}
