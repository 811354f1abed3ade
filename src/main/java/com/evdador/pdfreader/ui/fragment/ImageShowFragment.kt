package com.evdador.pdfreader.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.databinding.FragmentImageShowBinding

class ImageShowFragment(imgPath: String = "") : BaseBindingFragment<FragmentImageShowBinding>() {
    // Kept in the arguments, which the system hands back to a fragment it recreates with no
    // constructor argument.
    val imgPath get() = requireArguments().getString("imgPath")!!
    init { arguments = bundleOf("imgPath" to imgPath) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops when
        // the fragment is destroyed.
        Glide.with(this).load(imgPath).into(binding.mImageView)
    }

    private fun initData() {

    }
}
