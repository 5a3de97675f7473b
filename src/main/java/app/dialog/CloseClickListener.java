/*
 * Click handler for OrderNoDialog's close (index 0) and confirm (index 1) buttons; both branches
 * just dismiss the owner dialog.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final int index;
    public final OrderNoDialog owner;

    public CloseClickListener(OrderNoDialog owner, int index) {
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
