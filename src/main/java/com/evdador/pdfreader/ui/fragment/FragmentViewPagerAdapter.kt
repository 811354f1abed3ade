/*
 * Supplies the pages for a ViewPager2 from a caller-owned list; each position returns the fragment
 * instance stored in that list.
 */
package com.evdador.pdfreader.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentViewPagerAdapter(fragmentActivity: FragmentActivity,private val fragmentList:MutableList<Fragment>) :
	FragmentStateAdapter(fragmentActivity) {

	fun addFragment(fragment: Fragment){
		fragmentList.add(fragment)
	}

	override fun getItemCount(): Int  = fragmentList.size

	/**
	 * The list's own instance is handed back rather than a fresh one.
	 */
	override fun createFragment(position: Int): Fragment =fragmentList[position]
}
