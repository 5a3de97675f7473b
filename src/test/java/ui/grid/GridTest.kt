/*
 * Runs under Robolectric to check SpanSizeLambda, which should give header and footer rows the
 * full span count, and GridSpacingItemDecoration, whose offsets should share the spacing evenly
 * across columns. Both tests use the six-row Adapter, and the second lays out a real RecyclerView
 * so the decoration sees attached children.
 */
package ui.grid

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.pelbezo.hchjzl.utils.GridSpacingItemDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class GridTest {
    private val context = RuntimeEnvironment.getApplication()

    // Row 0 is a header (view type 100), row 5 a footer (view type 200), the rest plain items.
    private class Adapter : MultiItemTypeAdapter<String>() {
        override fun getItemCount() = 6
        override fun getItemViewType(position: Int) = when (position) { 0 -> 100; 5 -> 200; else -> 0 }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun headersAndFootersSpanTheWholeRow() {
        val adapter = Adapter()
        // Registering views under view types 100 and 200 marks positions 0 and 5 as header and
        // footer, so with 3 columns they take span 3 and plain items take 1.
        adapter.headerViews.put(100, View(context))
        adapter.footerViews.put(200, View(context))
        val layoutManager = GridLayoutManager(context, 3)
        val lambda = SpanSizeLambda(adapter)
        assertEquals(listOf(3, 1, 1, 1, 1, 3), (0..5).map { lambda(layoutManager, layoutManager.spanSizeLookup, it) })
    }

    @Test
    fun spacingIsSharedEquallyAcrossColumns() {
        val recycler = RecyclerView(context)
        recycler.layoutManager = GridLayoutManager(context, 3)
        recycler.adapter = Adapter()
        // Measuring and laying out at 300 by 600 px creates the child views that getItemOffsets
        // reads.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 300, 600)
        val decoration = GridSpacingItemDecoration(3, 30)
        val offsets = (0 until recycler.childCount).map {
            Rect().also { rect -> decoration.getItemOffsets(rect, recycler.getChildAt(it), recycler, RecyclerView.State()) }
        }
        // With 3 columns and 30 px spacing, each item gets 20 px horizontally: column c gets 10*c
        // on the left and 20 - 10*c on the right, and only rows after the first get 30 on top.
        assertEquals(Rect(0, 0, 20, 0), offsets[0])
        assertEquals(Rect(10, 30, 10, 0), offsets[4])
        assertEquals(Rect(20, 30, 0, 0), offsets[5])
    }
}
