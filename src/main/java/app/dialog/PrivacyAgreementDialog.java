/*
 * Full-width privacy agreement dialog that also hosts a feed ad. initViews reads the agreement
 * type from AppSettings: type "0" shows a checkbox that must be ticked before the agree area
 * accepts, while any other type hides it and accepts on tap. The two link texts open the agreement
 * pages and disagree reports false. AdLayoutListener with index 2 loads the ad into adContainer on
 * the first layout pass, which needs the dialog's context to be an Activity.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.AppSettings;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.soldemex.kdcxzs.R;

public final class PrivacyAgreementDialog extends BaseDialog {
    /**
     * Same Context as the inherited context field; AgreementClickListener uses it for its Toast.
     */
    public final Context context2;
    public FrameLayout adContainer;
    /**
     * Must be set before the user taps agree or disagree, because both paths call it.
     */
    public AgreementListener agreementListener;
    public NewGroMoreFeedAdManager feedAdManager;
    public TextView userAgreementText;
    public TextView privacyPolicyText;
    public TextView privateIdText;
    public TextView agreeButton;
    public TextView disagreeButton;
    public RelativeLayout agreeLayout;
    public CheckBox agreementCheckBox;

    public PrivacyAgreementDialog(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public final int getLayoutResId() {

        return R.layout.dialog_privacy_agreement;
    }

    @Override
    public final float getWidthRatio() {
        return 1.0F;
    }

    public void setOnAgreementListener(AgreementListener listener) {
        this.agreementListener = listener;
    }

    /**
     * privateIdText is found in initViews, so call this only after onCreate.
     */
    public void setPrivateId(String privateId) {
        this.privateIdText.setText(privateId);
    }

    @Override
    public final void initViews() {

        String itemType = AppSettings.getInstance().getAgreementType();
        // 初始化广告容器
        this.adContainer = (FrameLayout)this.findViewById(R.id.ad_container);
        // 设置监听器

        //放在需要广告的地方（如 Dialog、Activity 等）
        // 获取 Dialog 的根视图
        View container =  getWindow().getDecorView();
        // 等待视图绘制并获取宽高
        container.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, container, 2));

        // 使用findViewById找到布局中的各个组件
        this.userAgreementText = (TextView)this.findViewById(R.id.user_agreement_text);
        this.privacyPolicyText = (TextView)this.findViewById(R.id.privacy_policy_text);
        this.privateIdText = (TextView)this.findViewById(R.id.private_id);
        this.agreeButton = (TextView)this.findViewById(R.id.agree_button);
        this.disagreeButton = (TextView)this.findViewById(R.id.disagree_button);
        TextView previousStepButton = (TextView)this.findViewById(R.id.previous_step_button);
        this.agreeLayout = (RelativeLayout)this.findViewById(R.id.agree_layout);
        CheckBox wx = (CheckBox)this.findViewById(R.id.wx_more);
        this.agreementCheckBox = (CheckBox)this.findViewById(R.id.agreement_check);
        // The checkbox visibility follows the same type string that AgreementClickListener checks,
        // so the two stay in step.
        if (itemType.equals("0")) {
            this.agreementCheckBox.setVisibility(View.VISIBLE);
        } else {
            this.agreementCheckBox.setVisibility(View.GONE);
        }

        this.agreeLayout.setOnClickListener(new AgreementClickListener(0, this, itemType));
        this.agreeLayout.setVisibility(View.VISIBLE);

        // The agree tap goes through agreeLayout; agreeButton is hidden although it keeps an
        // accept listener below.
        this.agreeButton.setVisibility(View.GONE);

        // 设置可点击事件
        this.userAgreementText.setOnClickListener(new AgreementLinkClickListener(this, 0));
        this.privacyPolicyText.setOnClickListener(new AgreementLinkClickListener(this, 1));
        // 设置按钮点击事件
        this.agreeButton.setOnClickListener(new AgreementLinkClickListener(this, 2));
        this.disagreeButton.setOnClickListener(new AgreementLinkClickListener(this, 3));
    }

}
