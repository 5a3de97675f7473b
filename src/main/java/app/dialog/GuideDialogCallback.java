package app.dialog;

/** What GuideDialog holds as its listener (callback.ActivityRef kind 10); its click listener reads it back. */
public interface GuideDialogCallback {
}
