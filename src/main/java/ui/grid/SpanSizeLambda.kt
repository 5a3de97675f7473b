package ui.grid

import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.easyadapter.MultiItemTypeAdapter

class SpanSizeLambda(@JvmField val adapter: MultiItemTypeAdapter<*>?) :
    Function3<GridLayoutManager, GridLayoutManager.SpanSizeLookup, Int, Any> {
    /**
     * @param layoutManager The current GridLayoutManager instance.
     * @param oldLookup The current SpanSizeLookup instance set to the layoutManager.
     * @param position The position of the item within the adapter's data set.
     *
     * @see GridLayoutManager.SpanSizeLookup
     */
    override fun invoke(layoutManager: GridLayoutManager, oldLookup: GridLayoutManager.SpanSizeLookup, position: Int): Any {
        // A null adapter fails here on the non-null assertion; any other adapter reaches the throw
        // below.
        adapter!!
        // No span size is computed here; the call always fails.
        throw NullPointerException()
    }
}
