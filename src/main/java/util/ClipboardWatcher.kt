package util

import android.content.ClipboardManager
import kotlin.jvm.internal.Ref

/**
 * Keeps [text] at the clipboard's current text: read when the watcher is made, and again on each
 * change of the clip (null while the clipboard holds no text).
 */
class ClipboardWatcher(
    private val clipboard: ClipboardManager,
    private val text: Ref.ObjectRef<String?>,
) : ClipboardManager.OnPrimaryClipChangedListener {

    init {
        // The clipboard is read once here so that text holds a value before the first change.
        onPrimaryClipChanged()
    }

    override fun onPrimaryClipChanged() {
        val clip = clipboard.primaryClip
        // Only the first item is read. An item with no text, such as a URI, gives null.
        text.element = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString() else null
    }
}
