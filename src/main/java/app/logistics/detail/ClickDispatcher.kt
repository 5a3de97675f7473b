/*
 * Routes several screens' clicks through one listener type: kind picks the branch, and target is
 * cast to that screen's class, so a kind paired with the wrong target throws ClassCastException.
 * Kinds outside 0 to 3 do nothing.
 */
package app.logistics.detail

import android.view.View
import com.soldemex.kdcxzs.databinding.FragmentComPanyListBinding
import com.soldemex.kdcxzs.ui.activity.AboutWeActivity
import com.soldemex.kdcxzs.ui.activity.CompanyDetailActivity
import com.soldemex.kdcxzs.ui.activity.HtmlActivity
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment

/** Shared click handler; [kind] selects which screen action runs for [target]. */
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as AboutWeActivity).finish()
            1 -> (target as CompanyDetailActivity).finish()
            2 -> (target as HtmlActivity).finish()
            // Kind 3 empties the fragment's search box; binding must already be set or the !!
            // throws.
            3 -> {
                val fragment = target as ComPanyListFragment
                val b = fragment.binding!! as FragmentComPanyListBinding
                b.editSearch.setText("")
            }
        }
    }
}
