/*
 * Base for the app's dialogs: subclasses supply a layout, a width ratio and view setup, and this
 * class applies the theme, inflates the layout and sizes the window. onCreate sets the content
 * view, reads the display metrics and then calls initViews, so subclasses can look up views there.
 * onAttachedToWindow later uses those metrics to size the window.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.soldemex.kdcxzs.R;

public abstract class BaseDialog extends Dialog {
    public DisplayMetrics displayMetrics;
    public int dialogWidth;

    public final Context context;

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    /**
     * 设置布局id
     */
    public abstract int getLayoutResId();

    /**
     * 设置任务窗口大小
     */
    public abstract float getWidthRatio();

    /**
     * 初始化view信息
     */
    public abstract void initViews();

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.getWindow();

        //弹框宽度 根据需求调节
        float percent = getWidthRatio();
        // A ratio of exactly 0 means wrap content. Otherwise the width is a share of the screen:
        // 0.8 on a 1080-pixel-wide screen gives 864 pixels, and 1.0 gives 1080.
        if (percent == 0.0F) {
            dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            dialogWidth = (int) ((float) displayMetrics.widthPixels * percent);
        }
        //弹框高度 根据需求调节
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = this.dialogWidth;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置显示位置
        p.gravity = Gravity.CENTER;
        p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        //允许窗口超出屏幕边界
        p.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(p);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId = getLayoutResId();
        if (getLayoutResId() <= 0) {
            new RuntimeException("layout resId undefind");
        }
        //设置关联布局
        setContentView(resId);
        //获取屏幕宽度
        displayMetrics = context.getResources().getDisplayMetrics();

        // Runs last, after the layout is inflated, so subclasses find their views.
        initViews();
    }

}
