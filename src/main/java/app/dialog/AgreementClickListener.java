package app.dialog;

import android.view.View;
import android.widget.Toast;

import app.prefs.AppSettings;

import com.google.android.material.snackbar.Snackbar;

/**
 * Index 0 handles the agree tap in PrivacyAgreementDialog, with extra holding the agreement type
 * string. Any other index is a Snackbar action: extra (a click listener) runs, then target (the
 * Snackbar) is dismissed.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final Object extra;

    public AgreementClickListener(int index, Object target, Object extra) {
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                PrivacyAgreementDialog dialog = (PrivacyAgreementDialog) this.target;
                // Type "0" shows the checkbox, so agreeing requires it to be ticked. Other types
                // agree directly.
                if (((String) this.extra).equals("0")) {
                    if (!dialog.agreementCheckBox.isChecked()) {
                        Toast.makeText(dialog.context2, "请先勾选并同意隐私政策协议", Toast.LENGTH_SHORT).show();
                    } else {
                        // Dismisses first, then saves the flag, then notifies. agreementListener
                        // must be set, or the call below throws.
                        dialog.dismiss();
                        // 保存用户同意状态
                        AppSettings.getInstance().putBoolean("is_agreement", true);
                        // 通知主活动同意状态变化
                        dialog.agreementListener.onAgreementChanged(true);
                    }
                } else {
                    dialog.dismiss();
                    // 保存用户同意状态
                    AppSettings.getInstance().putBoolean("is_agreement", true);
                    // 通知主活动同意状态变化
                    dialog.agreementListener.onAgreementChanged(true);
                }
                break;
            default:
                ((View.OnClickListener) this.extra).onClick(view);
                ((Snackbar) this.target).dismiss();
        }
    }

}
