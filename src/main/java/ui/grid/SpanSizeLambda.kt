package ui.grid

import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.easyadapter.MultiItemTypeAdapter

class SpanSizeLambda(@JvmField val adapter: MultiItemTypeAdapter<*>?) :
    Function3<GridLayoutManager, GridLayoutManager.SpanSizeLookup, Int, Int> {
    /**
     * @param layoutManager The current GridLayoutManager instance.
     * @param oldLookup The current SpanSizeLookup instance set to the layoutManager.
     * @param position The position of the item within the adapter's data set.
     *
     * @see GridLayoutManager.SpanSizeLookup
     */
    override fun invoke(layoutManager: GridLayoutManager, oldLookup: GridLayoutManager.SpanSizeLookup, position: Int): Int {
        // A null adapter fails here on the non-null assertion.
        val viewType = adapter!!.getItemViewType(position)
        // Header and footer rows take the whole row; other rows keep the old lookup's span.
        if (adapter.headerViews[viewType] != null || adapter.footerViews[viewType] != null) {
            return layoutManager.spanCount
        }
        return oldLookup.getSpanSize(position)
    }
}
