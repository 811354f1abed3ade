package com.evdador.pdfreader.ui.fragment

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.evdador.pdfreader.base.BaseBindingFragment
import com.evdador.pdfreader.databinding.FragmentImageShowBinding

class ImageShowFragment(var imgPath: String) : BaseBindingFragment<FragmentImageShowBinding>() {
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
