/*
 * Handles taps in PrivacyAgreementDialog. Indices 0 and 1 open HtmlActivity on the user agreement
 * or privacy policy page with a matching title, 2 accepts, and any other index declines.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.soldemex.kdcxzs.ui.activity.HtmlActivity;

import app.prefs.AppSettings;

public final class AgreementLinkClickListener implements View.OnClickListener {
    public final int index;
    public final PrivacyAgreementDialog dialog;

    public AgreementLinkClickListener(PrivacyAgreementDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // 用户协议点击事件
                Intent userAgreementIntent = new Intent(this.dialog.context, HtmlActivity.class);
                userAgreementIntent.putExtra("url", "https://legal.example/agreement/app/yhxy.html");
                userAgreementIntent.putExtra("title", "用户协议");
                this.dialog.context.startActivity(userAgreementIntent);
                break;
            case 1:
                // 隐私政策点击事件
                Intent privacyPolicyIntent = new Intent(this.dialog.context, HtmlActivity.class);
                privacyPolicyIntent.putExtra("url", "https://legal.example/agreement/app/ysxy.html");
                privacyPolicyIntent.putExtra("title", "隐私政策");
                this.dialog.context.startActivity(privacyPolicyIntent);
                break;
            // Accepting dismisses the dialog, stores is_agreement as true in AppSettings and
            // reports true, the same steps AgreementClickListener takes.
            case 2:
                this.dialog.dismiss();
                // 保存用户同意状态
                AppSettings.getInstance().putBoolean("is_agreement", true);
                // 通知主活动同意状态变化
                this.dialog.agreementListener.onAgreementChanged(true);
                break;
            // Declining only reports false; the dialog stays open and nothing is stored, so the
            // listener decides what happens next.
            default:
                this.dialog.agreementListener.onAgreementChanged(false);
        }
    }

}
