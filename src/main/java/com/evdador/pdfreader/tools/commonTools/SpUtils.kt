/*
 * Stores app settings in one private preferences file, fetched from BaseApplication.mApp on each
 * access. get converts whatever was stored to the type of the default value. put picks the typed
 * setter from the value's runtime type. saveObject and readObject keep objects as Gson JSON
 * strings in the same file.
 */
package com.evdador.pdfreader.tools.commonTools

import android.content.Context
import android.content.SharedPreferences
import com.evdador.pdfreader.base.BaseApplication
import com.google.gson.Gson

/** App settings in the "pdfread_001" preferences; a read converts the stored value to the default's type. */
object SpUtils {

    private val prefs: SharedPreferences
        get() = BaseApplication.mApp!!.getSharedPreferences("pdfread_001", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, defaultValue: T): T {
        // Example: a stored string "42" read with default 0 parses to 42, while a stored "abc"
        // fails to parse and the default is returned.
        val v = prefs.all[key] ?: return defaultValue
        return (when (defaultValue) {
            is String -> v.toString()
            is Int -> (v as? Number)?.toInt() ?: v.toString().toIntOrNull()
            is Long -> (v as? Number)?.toLong() ?: v.toString().toLongOrNull()
            is Float -> (v as? Number)?.toFloat() ?: v.toString().toFloatOrNull()
            is Boolean -> v as? Boolean ?: v.toString().toBooleanStrictOrNull()
            else -> v
        } ?: defaultValue) as T
    }

    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value deletes the key, so a later get returns the caller's default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun saveObject(key: String, obj: Any?) = put(key, obj?.let { Gson().toJson(it) })

    fun <T> readObject(key: String, clazz: Class<T>): T? =
        prefs.getString(key, null)?.let { Gson().fromJson(it, clazz) }
}
