package com.evdador.pdfreader.tools.commonTools

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper

/** Scans one file into the media store and reports the end of the scan on the main thread. */
class SingleMediaScanner(context: Context, private val path: String, private val listener: ScanListener?) :
    MediaScannerConnection.MediaScannerConnectionClient {

    interface ScanListener {
        fun onScanFinish()
    }

    private val connection = MediaScannerConnection(context.applicationContext, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(path, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
        Handler(Looper.getMainLooper()).post { listener?.onScanFinish() }
    }
}
