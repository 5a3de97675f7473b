/*
 * Click handler for OrderDialog's close (index 0) and confirm (index 1) buttons; every index
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class HideClickListener implements View.OnClickListener {
    public final int index;
    public final OrderDialog dialog;

    public HideClickListener(OrderDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }

}
