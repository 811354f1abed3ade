/*
 * Handles files sent from other apps through ACTION_VIEW. It copies the content behind the
 * incoming Uri into public external storage on a single background thread, starts a media scan of
 * the copy, then opens HomeActivity and finishes. The executor is created in onInitData and shut
 * down in onDestroy, and onInitView dereferences it with !!, so onInitData must run first. The
 * target folder depends on file type: DCIM for video, Music otherwise. A FileProvider Uri resolver
 * based on reflection and a descriptor-based copy use the same naming helper.
 */
package com.evdador.pdfreader.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.evdador.pdfreader.base.BaseBindingActivity
import com.evdador.pdfreader.databinding.ActivityThirdPartyBinding
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.MediaFile
import com.evdador.pdfreader.tools.commonTools.SingleMediaScanner
import com.evdador.pdfreader.view.commonView.HintDialog
import com.luck.picture.lib.utils.ToastUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThirdPartyActivity : BaseBindingActivity<ActivityThirdPartyBinding>() {

    /**
     * A single-thread executor runs the copies one at a time, off the main thread.
     */
    private var mExecutor: ExecutorService? = null
    //创建弹窗
    private val mHintDialogFragment: HintDialog by lazy { HintDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitClick() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mExecutor?.shutdown()
    }

    override fun onInitData() {
        mExecutor = Executors.newSingleThreadExecutor()

    }

    override fun onInitView() {
        // Any other action leaves this activity on screen without doing anything.
        if (intent.action == Intent.ACTION_VIEW) {
            showLoadingDialog("文件读取中...")
            mExecutor!!.submit {
                // runCatching turns any throw into a failed result instead of crashing the worker,
                // including a null intent.data, an unopenable Uri or a write error.
                val copied = runCatching {
                    val uri = intent.data!!
                    //拷贝外部分享的文件到公共目录
                    val filePath = uriToFile(this, uri)
                    Log.e("****", uri.toString())

                    // The scan listener is empty, so nothing waits for indexing to finish.
                    SingleMediaScanner(
                        this, filePath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {}
                        }
                    )
                }
                // This returns to the main thread through the view, and home opens 500 ms after
                // the copy, with a word when it failed.
                binding.splashContainer.postDelayed({
                    hideLoadingDialog()
                    // HomeActivity opens whether the copy worked or not, and a toast is shown only
                    // on failure.
                    if (copied.isFailure) ToastUtils.showToast(this, "文件读取失败")
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }, 500)
            }
        }
    }

    /**
     * The name is the lowercased last segment of the Uri path, with FileTool.filesOutputName and
     * "文件分享_" in front. For example, a path of "/x/Docs/Report.PDF" gives "report.pdf". A path
     * ending in "/" gives an empty name.
     */
    fun uriToFile(context: Context, uri: Uri): String {
        val resolver = context.contentResolver
        //获取文件名
        val originalName = getFileNameWithSuffix(uri.path!!.lowercase(Locale.getDefault()))
        var fileName = FileTool.filesOutputName + "文件分享_" + originalName
        // Music is the default and stays for audio. Video names switch the folder to DCIM.
        var directory = Environment.DIRECTORY_MUSIC
        if (MediaFile.isAudioFileType(fileName)) {  //是否是音频文件,是
            directory = Environment.DIRECTORY_MUSIC
        }
        if (MediaFile.isVideoFileType(fileName)) {  //是否是视频文件,是
            directory = Environment.DIRECTORY_DCIM
        }


        // FileOutputStream truncates, so a copy with the same name in the same folder replaces the
        // earlier one.
        val targetFile = File(Environment.getExternalStoragePublicDirectory(directory), fileName)
        val inputStream: InputStream? = resolver.openInputStream(uri)
        val os: OutputStream = FileOutputStream(targetFile)
        // If openInputStream returned null, the !! throws here, and in onInitView that ends up in
        // the failed runCatching result.
        write(inputStream!!, os)
        return targetFile.absolutePath
    }

    @Throws(IOException::class)
    fun write(mInputStream: InputStream, os: OutputStream) {
        val mByteBuffer = ByteArray(1024 * 1024)
        var mReadLength = -1
        try {
            // The loop stops only when read returns -1. A read of 0 bytes writes nothing and keeps
            // the loop going.
            while (mInputStream.read(mByteBuffer).also { mReadLength = it } >= 0) {
                os.write(mByteBuffer, 0, mReadLength)
            }
            os.flush()
        } finally {
            mInputStream.close()
            os.close()
        }
        hideLoadingDialog()
    }


    private var filePath: String? = null
    /**
     * Looks among installed packages for a provider whose authority matches the Uri. It then uses
     * reflection to call FileProvider.getPathStrategy and PathStrategy.getFileForUri to map the
     * Uri to a File.
     */
    private fun getFPUriToPath(context: Context, uri: Uri): String {
        try {
            val packs =
                context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
            for (pack in packs) {
                val providers = pack.providers
                if (providers != null) {
                    for (provider in providers) {
                        if (uri.authority == provider.authority) {
                            try {
                                //通过反射调用FileProvider内部的PathStrategy解析真实路径
                                val getPathStrategy =
                                    FileProvider::class.java.getDeclaredMethod(
                                        "getPathStrategy",
                                        Context::class.java,
                                        String::class.java
                                    )
                                getPathStrategy.setAccessible(true)
                                val pathStrategy = getPathStrategy.invoke(null, context, uri.authority)
                                if (pathStrategy != null) {
                                    val method = Class.forName(
                                        FileProvider::class.java.getName() + "\$PathStrategy"
                                    ).getDeclaredMethod("getFileForUri", Uri::class.java)
                                    method.isAccessible = true
                                    val file = method.invoke(pathStrategy, uri)
                                    if (file is File) {
                                        return file.absolutePath
                                    }
                                }
                            } catch (e: NoSuchMethodException) {
                                e.printStackTrace()
                                Log.e("----错误——————", e.message.toString())
                            } catch (e: InvocationTargetException) {
                                e.printStackTrace()
                                Log.e("----错误——————", e.message.toString())
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                Log.e("----错误——————", e.message.toString())
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                                Log.e("----错误——————", e.message.toString())
                            }
                            // Scanning of this package's providers stops at the first matching
                            // authority, whether resolution worked or not. The outer loop then
                            // goes on with the remaining packages.
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The fixed text "Android11" is returned whenever no provider resolves the Uri to a File.
        return "Android11"

    }

    /**
     * Copies from the given descriptor into the same public folders. The name is "文件分享_" plus the
     * last segment of fromFile, with no lowercasing and no filesOutputName prefix. The result is
     * the destination path, or "" after any exception.
     */
    fun copySdcardFile(fileDescriptor: FileDescriptor?, fromFile: String?): String {
        var outputPath = ""

        //获取文件名
        val originalName = getFileNameWithSuffix(fromFile!!)
        var fileName = "文件分享_" + originalName

        var directory = Environment.DIRECTORY_MUSIC
        if (MediaFile.isAudioFileType(fileName)) {  //是否是音频文件,是
            directory = Environment.DIRECTORY_MUSIC
        }
        if (MediaFile.isVideoFileType(fileName)) {  //是否是视频文件,是
            directory = Environment.DIRECTORY_DCIM
        }

        val destination = File(Environment.getExternalStoragePublicDirectory(directory), fileName)
        outputPath = destination.absolutePath
        Log.e("11-----", outputPath)

        try {
            val inputStream: FileInputStream = FileInputStream(fileDescriptor)
            val os: FileOutputStream = FileOutputStream(outputPath)
            val buff = ByteArray(1024)
            var mReadLength = -1
            // Unlike write, this loop stops on a read of 0 as well as at end of stream.
            while (inputStream.read(buff).also { mReadLength = it } > 0) {
                os.write(buff, 0, mReadLength)
            }
            inputStream.close()
            os.close()

        } catch (exception: Exception) {
            outputPath = ""
        }

        return outputPath
    }

    /**
     * Returns the text after the last "/". An empty path, or one with no "/", gives "". For
     * example, "a/b.pdf" gives "b.pdf", while "b.pdf" gives "".
     */
    private fun getFileNameWithSuffix(path: String): String {
        if (TextUtils.isEmpty(path)) {
            return ""
        }
        var fileName: String = ""
        val index: Int = path.lastIndexOf("/")
        if (index != -1) {
            fileName = path.substring(index + 1)
        }
        return fileName
    }


}
