package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * One row type of a BaseMultiItemAdapter, in the binders' own terms: [onCreateViewHolder] builds the row,
 * [bind] fills it with its item, and a full-span row takes a grid's whole width.
 */
interface ItemBinder<VH : RecyclerView.ViewHolder, T> : BaseMultiItemAdapter.OnMultiItemAdapterListener<T, VH> {
    fun bind(holder: VH, item: T?)

    fun onCreateViewHolder(parent: ViewGroup, context: Context): VH

    fun isFullSpan(): Boolean = false

    /**
     * The adapter's viewType is dropped, so a binder builds the same row for every type it serves.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent, context)

    override fun onBind(holder: VH, position: Int, item: T?) = bind(holder, item)

    /**
     * itemType is ignored too, so the span depends only on this binder.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = isFullSpan()
}
