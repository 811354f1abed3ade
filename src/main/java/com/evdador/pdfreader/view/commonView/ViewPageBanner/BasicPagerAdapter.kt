/*
 * A banner adapter with one page per drawable resource id in images. Each page is inflated
 * straight into the pager's container when requested, and its root view is returned as the page's
 * key. destroyItem removes that same view when the pager drops the page.
 */
package com.evdador.pdfreader.view.commonView.ViewPageBanner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.evdador.pdfreader.databinding.ViewpagerItemBinding

/**
 * 轮播图适配器：每页显示一张图片资源
 */
class BasicPagerAdapter(private val context: Context, private val images: MutableList<Int>) : PagerAdapter() {

    /**
     * The count is read live from the mutable list. Changing the list needs the pager to be
     * notified through the usual PagerAdapter refresh.
     */
    override fun getCount(): Int = images.size

    /**
     * This is an identity check, because instantiateItem returns the page's root view itself as
     * the key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is true, so the page is already in the container before it is returned.
        val binding = ViewpagerItemBinding.inflate(LayoutInflater.from(context), container, true)
        binding.banner.setImageResource(images[position])
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
