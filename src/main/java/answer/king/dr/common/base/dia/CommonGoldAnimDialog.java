/*
 * Sizes the dialog window to the full screen with no dimming in the constructor, then on each show
 * starts a new GoldAnim inside binding.relContent aimed at targetView. The dialog is shown first
 * and the animation started after it. The animation's end callback dismisses the dialog, so the
 * dialog lasts exactly as long as the coins fly.
 */
package answer.king.dr.common.base.dia;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import answer.king.dr.common.R;
import answer.king.dr.common.databinding.BaseViewGold4Binding;
import answer.king.dr.common.manager.GoldAnim;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.utils.ScreenUtils;

/**
 * A full-screen, undimmed layer on which the coins of base_view_gold4 fly to targetView (GoldAnim,
 * with its sound); it closes itself when the last coin has arrived.
 */
public class CommonGoldAnimDialog extends BaseDialog<BaseViewGold4Binding> {
    /**
     * Kept for show; each show builds a fresh GoldAnim toward this same view.
     */
    private final View targetView;

    public CommonGoldAnimDialog(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        // mDialog comes from BaseDialog; if it has no window yet, the size and dim settings are
        // skipped and its defaults stay.
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            lp.height = ScreenUtils.getScreenHeight(context);
            // A dim of 0 leaves the screen behind the coins fully visible.
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.base_view_gold4;
    }

    @Override
    public boolean show() {
        // The base dialog is shown before the animation is attached to its content view.
        boolean shown = super.show();
        GoldAnim goldAnim = new GoldAnim();
        goldAnim.setAnimationListener(new GoldAnim.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
        goldAnim.show(targetView, binding.relContent, false);
        return shown;
    }
}
