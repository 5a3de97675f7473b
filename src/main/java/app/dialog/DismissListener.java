package app.dialog;

/**
 * Who a DismissibleDialog belongs to: closing the dialog finishes that owner's screen (see
 * ClipboardDialogClickListener kind 2).
 */
public interface DismissListener {
}
