/*
 * Click handler for OrderTextDialog's close (index 0) and confirm (index 1) buttons; every index
 * simply dismisses the owner dialog.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final int index;
    public final OrderTextDialog owner;

    public CancelClickListener(OrderTextDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.owner.dismiss();
                break;
            default:
                this.owner.dismiss();
        }
    }

}
