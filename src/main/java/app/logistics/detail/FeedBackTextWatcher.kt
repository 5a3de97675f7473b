/*
 * Keeps the feedback submit button's enabled state in step with two input fields. Each watcher
 * writes its own flag on the activity (kind 0 the suggestion flag, any other kind the contact
 * flag), then enables the button only when both flags are true.
 */
package app.logistics.detail

import android.text.Editable
import android.text.TextWatcher
import com.soldemex.kdcxzs.databinding.ActivityFeedBackBinding
import com.soldemex.kdcxzs.ui.activity.FeedBackActivity

/** Tracks whether each feedback field has text; the submit button needs both. */
class FeedBackTextWatcher(
    val activity: FeedBackActivity,
    val kind: Int,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // A null sequence makes the !! throw. An empty field sets the flag to false, so
                // deleting all the text disables the button again.
                activity.suggestionFilled = sequence?.length!! > 0
                (activity.getBinding() as ActivityFeedBackBinding).mBoxBtn.isEnabled =
                    activity.contactFilled && activity.suggestionFilled
            }
            else -> {
                activity.contactFilled = sequence?.length!! > 0
                (activity.getBinding() as ActivityFeedBackBinding).mBoxBtn.isEnabled =
                    activity.contactFilled && activity.suggestionFilled
            }
        }
    }
}
