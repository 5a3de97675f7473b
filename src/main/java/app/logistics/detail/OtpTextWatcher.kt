/*
 * Chains the digit fields of the verification screen. Each field gets a watcher that holds its own
 * index, and once that field holds exactly one character, focus moves to fields[index + 1]. At the
 * last index, the soft keyboard is hidden instead.
 */
package app.logistics.detail

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.soldemex.kdcxzs.databinding.ActivityCodeVerifyBinding
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity

/** Moves focus to the next digit field, and hides the keyboard after the last one. */
class OtpTextWatcher(
    val index: Int,
    val fields: Array<EditText>,
    val activity: CodeVerifyActivity,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Deleting a character, or pasting more than one, leaves focus where it is.
        if (editable != null && editable.length == 1 && index < fields.lastIndex) {
            fields[index + 1].requestFocus()
        } else if (editable != null && editable.length == 1 && index == fields.lastIndex) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token is taken from edit4 through the binding, not from the fields array.
            inputMethodManager.hideSoftInputFromWindow((activity.getBinding() as ActivityCodeVerifyBinding).edit4.windowToken, 0)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
