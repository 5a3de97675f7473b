// Stand-in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter; not served here): a
// RecyclerView adapter whose header and footer rows have view types of their own. Only what the
// grid span lookup (ui.grid.SpanSizeLambda) reads.
package com.lxj.easyadapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MultiItemTypeAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Header and footer views, keyed by the view type their rows report. */
    val headerViews = SparseArray<View>()
    val footerViews = SparseArray<View>()
}
