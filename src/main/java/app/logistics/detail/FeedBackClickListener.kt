/*
 * Handles the feedback screen's two buttons: kind 0 clears both input fields and shows a toast,
 * and any other kind closes the activity.
 */
package app.logistics.detail

import app.util.ActivityNavigator
import android.view.View
import com.soldemex.kdcxzs.databinding.ActivityFeedBackBinding
import com.soldemex.kdcxzs.ui.activity.FeedBackActivity

/** Submit button (kind 0) and back button of the feedback screen. */
class FeedBackClickListener(
    val activity: FeedBackActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // No request is sent here; submitting only resets the form and confirms with a toast.
            0 -> {
                (activity.getBinding() as ActivityFeedBackBinding).mSuggestionEdit.text.clear()
                (activity.getBinding() as ActivityFeedBackBinding).mConnectionEdit.text.clear()
                ActivityNavigator.showToast(activity, "\u63d0\u4ea4\u6210\u529f")
            }
            else -> activity.finish()
        }
    }
}
