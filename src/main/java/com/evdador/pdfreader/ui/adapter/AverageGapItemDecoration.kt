/*
 * Sets each grid cell's left and right offsets so that every column ends up the same width. The
 * outer columns get edgePaddingDp on the outside, neighbouring columns are gapHorizontalDp apart,
 * and every row gets gapVerticalDp below it.
 */
package com.evdador.pdfreader.ui.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等间距：列间距 gapHorizontalDp，行间距 gapVerticalDp，左右边距 edgePaddingDp，每列宽度相同
 */
class AverageGapItemDecoration(
    private val gapHorizontalDp: Float,
    private val gapVerticalDp: Float,
    private val edgePaddingDp: Float
) : RecyclerView.ItemDecoration() {

    /**
     * Adds 0.5 before truncating, so the pixel value is rounded to the nearest pixel.
     */
    private fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layout managers that are not grids count as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val gap = dp2px(gapHorizontalDp)
        val edge = dp2px(edgePaddingDp)
        // 每个item分到的左右偏移之和相同，保证各列宽度一致
        val eachWidth = (2 * edge + (spanCount - 1) * gap) / spanCount
        outRect.left = edge + column * (gap - eachWidth)
        outRect.right = eachWidth - outRect.left
        outRect.bottom = dp2px(gapVerticalDp)
    }
}
