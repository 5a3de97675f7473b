/*
 * Sets per-item offsets so a grid of spanCount columns has equal gaps of spacing pixels between
 * columns and between rows, with no gap before the first row.
 */
package com.pelbezo.hchjzl.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 瀑布流边距管理类
 */
class GridSpacingItemDecoration : RecyclerView.ItemDecoration {
    private var spanCount: Int = 0 // 列数
    private var spacing: Int = 0 // 边距

    /**
     * With zero columns every item gets no offsets.
     */
    constructor(spanCount: Int, spacing: Int) {
        this.spanCount = spanCount
        this.spacing = spacing
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        if (spanCount <= 0) return // 列数为0时不设置边距
        val column = position % spanCount // item column

        // For spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0, so each inner gap sums to 30 and the outer edges stay
        // flush.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only items past the first row get a top gap.
        if (position >= spanCount) {
            outRect.top = spacing // item top
        }
    }
}
