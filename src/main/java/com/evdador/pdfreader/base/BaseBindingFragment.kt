/*
 * Base fragment that inflates its view binding from the generic type each time a view is created
 * and releases it when the view is destroyed. It manages a lazily created loading dialog the same
 * way the activity base does.
 */
package com.evdador.pdfreader.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cc.taylorzhang.fragmentvisibility.VisibilityFragment
import com.evdador.pdfreader.view.commonView.LoadingDialog

abstract class BaseBindingFragment<VB : ViewBinding> : VisibilityFragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: VB? = null

    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false leaves attaching the root to container to the fragment manager.
        _binding = inflateWithGeneric(this, layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be collected while the fragment instance
        // itself is kept.
        _binding = null
    }

    fun showLoadingDialog(msg: String) {
        if (mLoadingDialog == null) {
            // requireContext throws if the fragment is not attached.
            mLoadingDialog = LoadingDialog(requireContext())
        }
        mLoadingDialog!!.setMsg(msg)
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    fun hideLoadingDialog() {
        try {
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
