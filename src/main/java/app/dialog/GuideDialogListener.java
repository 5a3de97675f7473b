package app.dialog;

/** What FunctionGuideDialog holds as its listener (callback.ActivityRef kind 7); its click listener reads it back. */
public interface GuideDialogListener {
}
