/*
 * A banner pager that moves to the next page every INTERVAL ms. A main-thread Handler runs
 * scrollTask, which reposts itself after each step. Touch down removes the pending task; touch up
 * or cancel, and attaching to a window, restart it through startAutoScroll using the stored
 * autoScroll flag. Detaching stops it. setSliderTransformDuration swaps the pager's internal
 * scroller so that every page animation uses one fixed duration.
 */
package com.evdador.pdfreader.view.commonView.ViewPageBanner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * 轮播图：自动翻页（按下时暂停），可设置翻页动画时长
 */
class SimpleViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Holds the caller's last choice, so resumes after a touch or reattach follow it.
     */
    private var autoScroll = false
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Wraps from the last page to the first: with 3 pages, current 2 gives (2 + 1) % 3 = 0. With 0
     * or 1 pages nothing moves, but the task keeps reposting.
     */
    private val scrollTask = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) {
                currentItem = (currentItem + 1) % count
            }
            mHandler.postDelayed(this, INTERVAL)
        }
    }

    /**
     * Removing the pending task first means repeated calls never run two loops at once; false only
     * stops it.
     */
    fun startAutoScroll(enabled: Boolean) {
        autoScroll = enabled
        mHandler.removeCallbacks(scrollTask)
        if (enabled) {
            mHandler.postDelayed(scrollTask, INTERVAL)
        }
    }

    /**
     * 反射替换ViewPager的mScroller，使翻页动画使用固定时长
     */
    fun setSliderTransformDuration(duration: Int, interpolator: Interpolator?) {
        // Reaches the private "mScroller" field by reflection. If that fails, the stack trace is
        // printed and the default animation stays.
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, object : Scroller(context, interpolator) {
                // The requested duration d is ignored, so every scroll, including page changes,
                // runs for the fixed duration.
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, d: Int) {
                    super.startScroll(startX, startY, dx, dy, duration)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs before any child gets the event, so a press pauses the banner even when a child
     * consumes it. Release starts a full new INTERVAL.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> mHandler.removeCallbacks(scrollTask)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startAutoScroll(autoScroll)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll(autoScroll)
    }

    /**
     * Stops the self-reposting task while the view is off screen.
     */
    override fun onDetachedFromWindow() {
        mHandler.removeCallbacks(scrollTask)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Three seconds between automatic page changes.
         */
        private const val INTERVAL = 3000L
    }
}
