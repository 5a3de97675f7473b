/*
 * Handles clicks on the search list screen: kind 0 closes the activity, and any other kind empties
 * the search box, which fires its text watchers.
 */
package app.logistics.detail

import android.view.View
import com.soldemex.kdcxzs.databinding.ActivitySearchListBinding
import com.soldemex.kdcxzs.ui.activity.SearchListActivity

class SearchToolbarClickListener(val activity: SearchListActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> (activity.binding as ActivitySearchListBinding).editSearch.setText("")
        }
    }

}
