/*
 * Wraps android.util.Log so that messages longer than 3000 characters are written as several
 * numbered entries. The verbose, debug, warning and error methods share one chunking scheme and
 * use the tag "LogUtil" when the caller gives none. The info and showLog methods do nothing.
 */
package com.evdador.pdfreader.utils

import android.util.Log

object LogUtil {
    private val LOG_TAG = "LogUtil"
    /**
     * This is the largest chunk per entry. A message of exactly this length is still logged whole
     * under the plain tag.
     */
    private val LOG_MAX_LENGTH = 3000

    fun getLogTag(): String {
        return LOG_TAG
    }

    fun v(msg: String) {
        v(LOG_TAG, msg)
    }

    fun v(tag: String, msg: String) {
        val strLength = msg.length
        // For example, a 7000-character message gives loopCount 2. Characters 0–2999 go under
        // tag+"0", 3000–5999 under tag+"1", and the last 1000 under tag+"2", so the suffix shows
        // the order.
        if (strLength > LOG_MAX_LENGTH) {
            val loopCount = strLength / LOG_MAX_LENGTH
            for (i in 0 until loopCount) {
                Log.v(tag + i, msg.substring(i * LOG_MAX_LENGTH, (i + 1) * LOG_MAX_LENGTH))
            }
            // This step is skipped when the length is an exact multiple, so 6000 characters make
            // exactly two entries.
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.v(tag + loopCount, msg.substring(loopCount * LOG_MAX_LENGTH, strLength))
            }
        } else {
            Log.v(tag, msg)
        }
    }

    fun d(msg: String) {
        d(LOG_TAG, msg)
    }

    /**
     * Uses the same chunking as v, written at debug level.
     */
    fun d(tag: String, msg: String) {
        val strLength = msg.length
        if (strLength > LOG_MAX_LENGTH) {
            val loopCount = strLength / LOG_MAX_LENGTH
            for (i in 0 until loopCount) {
                Log.d(tag + i, msg.substring(i * LOG_MAX_LENGTH, (i + 1) * LOG_MAX_LENGTH))
            }
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.d(tag + loopCount, msg.substring(loopCount * LOG_MAX_LENGTH, strLength))
            }
        } else {
            Log.d(tag, msg)
        }
    }

    fun i(msg: String) {
        i(LOG_TAG, msg)
    }

    fun i(tag: String, msg: String) {
        // Info logging is disabled
    }

    fun showLog(tag: String?, msg: String?) {
        // Disabled, does nothing
    }

    fun showLog(msg: String?) {
        // Disabled, does nothing
    }

    fun w(msg: String) {
        w(LOG_TAG, msg)
    }

    /**
     * Uses the same chunking as v, written at warning level.
     */
    fun w(tag: String, msg: String) {
        val strLength = msg.length
        if (strLength > LOG_MAX_LENGTH) {
            val loopCount = strLength / LOG_MAX_LENGTH
            for (i in 0 until loopCount) {
                Log.w(tag + i, msg.substring(i * LOG_MAX_LENGTH, (i + 1) * LOG_MAX_LENGTH))
            }
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.w(tag + loopCount, msg.substring(loopCount * LOG_MAX_LENGTH, strLength))
            }
        } else {
            Log.w(tag, msg)
        }
    }

    fun e(msg: String) {
        e(LOG_TAG, msg)
    }

    /**
     * Uses the same chunking as v, written at error level.
     */
    fun e(tag: String, msg: String) {
        val strLength = msg.length
        if (strLength > LOG_MAX_LENGTH) {
            val loopCount = strLength / LOG_MAX_LENGTH
            for (i in 0 until loopCount) {
                Log.e(tag + i, msg.substring(i * LOG_MAX_LENGTH, (i + 1) * LOG_MAX_LENGTH))
            }
            if (strLength % LOG_MAX_LENGTH > 0) {
                Log.e(tag + loopCount, msg.substring(loopCount * LOG_MAX_LENGTH, strLength))
            }
        } else {
            Log.e(tag, msg)
        }
    }
}
