/*
 * Attaches drag-to-reorder to the picture list: every row except the add button can be dragged in
 * all four directions, and no swipe direction is enabled. During a drag, onMove reorders the
 * adapter's data list in place and reports the move. When the drag ends, clearView passes the
 * callback a copy of the list in its final order.
 */
package com.evdador.pdfreader.tools

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evdador.pdfreader.constants.PictureConvertAdapter_ADD
import com.evdador.pdfreader.listener.onItemTouchCallback
import com.evdador.pdfreader.ui.adapter.PictureConvertAdapter
import java.util.Collections

/**
 * @description : 图片列表拖拽排序，添加按钮不参与排序，拖拽结束后回调新的顺序
 */
object ItemTouchTool {
    fun initItemTouchHelper(recyclerView: RecyclerView, adapter: PictureConvertAdapter?, callback: onItemTouchCallback) {
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            private fun isAdd(position: Int) = adapter?.data?.getOrNull(position)?.realPath == PictureConvertAdapter_ADD

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val dragFlags = if (isAdd(viewHolder.bindingAdapterPosition)) 0
                else ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                val data = adapter?.data ?: return false
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // Refuses a drop onto the add button so that button keeps its place; a stale
                // NO_POSITION (-1) fails the range check.
                if (from !in data.indices || to !in data.indices || isAdd(to)) return false
                // Adjacent swaps shift the rows in between: moving 0 to 3 swaps (0,1), (1,2),
                // (2,3), so row 0 ends at 3 and rows 1 to 3 move up one.
                if (from < to) for (i in from until to) Collections.swap(data, i, i + 1)
                else for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
                adapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                adapter?.let { callback.onItemMove(ArrayList(it.data)) }
            }
        }).attachToRecyclerView(recyclerView)
    }
}
