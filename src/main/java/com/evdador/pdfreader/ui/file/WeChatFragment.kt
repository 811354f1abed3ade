/*
 * Lists the documents in one fixed shared-storage folder whose names end with a given suffix, and
 * copies a tapped document into an output folder, then media-scans the copy. On each resume until
 * a load has completed, initData either scans directly when AppTool.requestPermissionW() is true
 * or opens the system folder picker. When the picker returns under request code 20, the fragment
 * persists the grant, records a flag in SpUtils and scans. scanFiles rebuilds filesList from the
 * DocumentFile tree and hands it to the adapter after a short delay. Item taps run on a
 * single-thread executor that lives from onViewCreated to onDestroyView.
 */
package com.evdador.pdfreader.ui.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdador.pdfreader.R
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.bean.MediaInfo
import com.evdador.pdfreader.databinding.FragmentListBinding
import com.evdador.pdfreader.tools.appTools.AppTool
import com.evdador.pdfreader.tools.appTools.FileTool
import com.evdador.pdfreader.tools.commonTools.SingleMediaScanner
import com.evdador.pdfreader.tools.commonTools.SpUtils
import com.evdador.pdfreader.ui.adapter.FilesAdapter
import com.evdador.pdfreader.view.commonView.ConfirmDialog
import com.evdador.pdfreader.view.commonView.HintDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WeChatFragment(filesFormat: String = "") : BaseBindingFragment<FragmentListBinding>(), ConfirmDialog.OnDiaLogClickListener {
    // Kept in the arguments, which the system hands back to a fragment it recreates with no
    // constructor argument.
    private val filesFormat get() = requireArguments().getString("filesFormat")!!
    /**
     * Runs at construction, so the default empty suffix makes every name pass the endsWith check
     * in scanFiles.
     */
    init { arguments = bundleOf("filesFormat" to filesFormat) }

    private var mAdapter: FilesAdapter? = null
    private val mHintDialogFragment: HintDialog by lazy {
        HintDialog(requireActivity())
    }
    private var mExecutor: ExecutorService? = null

    /**
     * Set only inside the delayed post in scanFiles, so each onResume before that post runs calls
     * initData again.
     */
    var isLoaded = false

    /**
     * One list reused across scans: it is cleared at the start of scanFiles, refilled, and then
     * handed to the adapter.
     */
    private val filesList = arrayListOf<MediaInfo>()

    private val mConfirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(requireActivity(), this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // A new executor is made for each view, matching the shutdown in onDestroyView, so a
        // recreated view gets a working executor.
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mExecutor?.shutdown()
    }

    private fun initView() {
        initRecyclerView()

        initClick()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            initData()
        }
    }

    private fun initData() {
        if (AppTool.requestPermissionW()) {
            scanFiles()
        } else {
            startForRoot()
        }

    }

    private fun startForRoot() {
        // The folder path is encoded with %3A for the colon and %2F for each slash, the same form
        // that toTreeUri builds.
        val url =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm%2FMicroMsg%2FDownload"

        val myUri = Uri.parse(url)
        val df = DocumentFile.fromTreeUri(requireContext(), myUri)

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            // EXTRA_INITIAL_URI opens the picker at this folder; df!! throws if fromTreeUri
            // returns null.
            putExtra(DocumentsContract.EXTRA_INITIAL_URI, df!!.uri)
        }
        // The request code 20 must match the check in onActivityResult.
        startActivityForResult(intent, 20)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20) {
            if (data != null) {
                val uri = data.data
                // Only the read and write bits are kept, because takePersistableUriPermission
                // accepts only those; a persisted grant still holds after the app restarts.
                val modeFlags: Int =
                    data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                requireContext().contentResolver.takePersistableUriPermission(uri!!, modeFlags)
                SpUtils.put("REQUEST_PERMISSION_WEIXIN", true)
                scanFiles()
            }

        }
    }

    private fun scanFiles() {
        filesList.clear()
        // For example, a WECHAT_PATH of "/storage/emulated/0/A/B" becomes
        // ".../tree/primary%3AA%2FB".
        val docFile = DocumentFile.fromTreeUri(
            requireContext(), Uri.parse(toTreeUri(AppTool.WECHAT_PATH()))
        )
        if (docFile!!.isDirectory) {
            val files = docFile.listFiles()
            for (file in files) {
                val fileName: String = file.name!!
                // The suffix match is case-sensitive: a suffix of ".pdf" skips "X.PDF".
                if (fileName.endsWith(filesFormat)) {
                    val filesBean = AppTool.getMediaInfoName(AppTool.WECHAT_PATH(), file.name!!)
                    filesList.add(filesBean!!)
                    Log.e("_______", filesBean.path)
                    Log.e("_______1", filesBean.lastModified.toString())
                }
            }
        }
        // The list is applied through a post on the RecyclerView, so the adapter update runs on
        // the main thread about 100 ms later.
        binding.viewRecyclerView.postDelayed({
            mAdapter?.setList(filesList)
            isLoaded = true
        }, 100)
    }


    // Converts a primary external storage path into an ExternalStorageProvider tree URI
    private fun toTreeUri(path: String) =
        "content://com.android.externalstorage.documents/tree/primary%3A${
            path.replace(
                "/storage/emulated/0/",
                ""
            ).replace("/", "%2F")
        }"


    private fun initRecyclerView() {
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            this.orientation = RecyclerView.VERTICAL
        }
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        mAdapter = FilesAdapter(requireContext(), "")

        binding.viewRecyclerView.adapter = mAdapter

        // The work runs on the executor, off the main thread. It resolves a Uri for the item's
        // path, copies that content with uriToFile, and then scans the copy.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            mExecutor!!.submit {

                val uri = FileTool.onGetUriBySystem(
                    File(
                        (adapter.data!![position] as MediaInfo).path
                    ), requireContext()
                )!!
                Log.d("______uri", uri.toString())
                val path: String =
                    uriToFile(requireContext(), FileTool.onGetUriBySystem(
                        File(
                            (adapter.data!![position] as MediaInfo).path
                        ), requireContext()
                    )!!)
                Log.d("______path", path)
                // Passes the copied file's path to SingleMediaScanner; the finish callback does
                // nothing.
                SingleMediaScanner(
                    requireContext(), path,
                    object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                        }
                    }
                )
            }
        }

        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter!!.setEmptyView(R.layout.empty)
    }

    /**
     * The output name is the lowercased last segment of the Uri path with a fixed prefix added, so
     * "/x/Report.PDF" gives the prefix followed by "report.pdf". FileOutputStream truncates any
     * existing file with that name.
     */
    fun uriToFile(context: Context, uri: Uri): String {
        val mContentResolver = context.contentResolver
        val fileName = "文件分享_" + getFileNameWithSuffix(uri.path!!.lowercase())
        val fileOutput: File = File(FileTool.getFilesOutput(), fileName)
        val mInputStream = mContentResolver.openInputStream(uri)
        val os = FileOutputStream(fileOutput)
        write(mInputStream!!, os)
        return fileOutput.absolutePath
    }


    @Throws(IOException::class)
    fun write(mInputStream: InputStream, os: OutputStream) {
        // Reads in 1 MiB chunks until read returns -1; a read that returns 0 writes nothing and
        // the loop continues.
        val buffer = ByteArray(1024 * 1024)
        var i: Int
        while (mInputStream.read(buffer).also { i = it } >= 0) {
            os.write(buffer, 0, i)
        }
        os.flush()
        mInputStream.close()
        os.close()
    }

    private fun getFileNameWithSuffix(path: String): String {
        // An empty path, a path with no slash, or a path ending in a slash all yield "";
        // "/a/b.pdf" yields "b.pdf".
        if (TextUtils.isEmpty(path)) return ""
        val start = path.lastIndexOf("/")
        return if (start != -1) {
            path.substring(start + 1)
        } else ""
    }

    private fun initClick() {


    }


    override fun onConfirmCloseListener() {

    }

    /**
     * Neither ConfirmDialog callback changes any state.
     */
    override fun onConfirmSureListener() {

    }
}
