/*
 * Shows a data-bound layout in a BaseOutSideDialog whose window fills the whole screen over the
 * black_50 background color. The constructor follows a fixed order: it resolves a context when
 * given null, creates the dialog with an outside-touch hook, inflates the layout chosen by
 * initContentView and calls onCreate. It then makes the window full screen, including under the
 * status bar on API 21 and higher, wires Back and the close button, and always registers the
 * dialog with CommonStepUtils. Outside taps and Back dismiss only when isOutSideCancel allows it,
 * and dismiss nulls mDialog and mContext.
 */
package answer.king.dr.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.utils.CommonStepUtils;

import com.xlhd.basecommon.R;
import com.xlhd.basecommon.base.BaseOutSideDialog;
import com.xlhd.basecommon.utils.BaseCommonUtil;

import java.lang.ref.WeakReference;

/**
 * Subclasses supply initContentView and may override onCreate, isOutSideCancel and onClick; VDB is
 * the binding type of that layout.
 */
public abstract class CommonBaseMatchDialog<VDB extends ViewDataBinding> implements View.OnClickListener {

    public Context mContext;
    public VDB binding;
    public BaseOutSideDialog mDialog;

    public int initContentView(int layoutRes) {
        // A positive layoutRes wins; -1 from the one-argument constructor selects the subclass
        // layout.
        return layoutRes > 0 ? layoutRes : initContentView();
    }
    public abstract int initContentView();


    public CommonBaseMatchDialog(Context context) {
        this(context,-1);
    }

    public CommonBaseMatchDialog(Context context, int layoutRes) {

        if (context == null) {
            // Falls back to the application context when no usable top activity exists, in which
            // case show and isShowing always return false.
            final Activity activity =(Activity)new WeakReference<>(BaseCommonUtil.getTopActivity()).get();
            if (null != activity && !activity.isFinishing()) {
                context = activity;
            } else {
                context = BaseCommonUtil.getApp();
            }
        }

        mContext = context;
        mDialog = new BaseOutSideDialog(mContext) {
            @Override
            public void onTouchOutside() {
                if (CommonBaseMatchDialog.this.isOutSideCancel()) {
                    CommonBaseMatchDialog.this.dismiss();
                }
            }
        };
        // Outside taps are left to onTouchOutside, which checks isOutSideCancel before dismissing.
        mDialog.setCanceledOnTouchOutside(false);

        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), initContentView(layoutRes), null, false);
        mDialog.setContentView(binding.getRoot());

        // Runs before the window setup below, so any window size or background an override sets is
        // replaced.
        onCreate();

        Window window = mDialog.getWindow();
        // 全屏显示，半透明黑色背景
        window.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(answer.king.dr.base.R.color.black_50)));
        // MATCH_PARENT in both directions makes the dialog window cover the screen instead of
        // wrapping its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // Lets the content lay out behind the status bar, and LAYOUT_STABLE keeps the reported
            // insets steady when system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only while the window draws its system bar
            // backgrounds, which is why this flag comes first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                /**
                 * 支持刘海屏
                 */
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // Writes back the fetched params, including the cutout mode on API 28 and higher.
            window.setAttributes(layoutParams);
            // Clears any padding the decor view has, so the content reaches the screen edges.
            window.getDecorView().setPadding(0,0,0,0);

        } else{
            // Below API 21 there is no status bar color, so a translucent status bar is used
            // instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return onDialogKey(dialog, keyCode, event);
        });


        View close = mDialog.findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(this);
        }

        // Unlike CommonBaseDialog, registration has no opt-out here.
        CommonStepUtils.Companion.getInstance().addDialog(mDialog);
    }



    public void onCreate() {

    }


    public boolean isOutSideCancel() {
        return true;
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is always consumed; when isOutSideCancel returns false the dialog simply stays
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isOutSideCancel()) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    public void dismiss() {
        try {
            // Acts only on a showing dialog; after it runs, mDialog is null and later calls to
            // show return false.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.hide();
                mDialog.dismiss();
                mDialog = null;
                mContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isShowing(){
        // A non-Activity context always yields false.
        if(mDialog != null && mContext instanceof Activity){
            return !((Activity) mContext).isFinishing() && mDialog.isShowing();
        }else {
            return false;
        }
    }


    public boolean show() {
        try {
            if(mDialog != null && mContext instanceof Activity) {
                // A finishing activity means no show and a false result; exceptions are printed
                // and also give false.
                if (!((Activity) mContext).isFinishing()) {
                    mDialog.show();
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only iv_close and tv_got_it dismiss; an override must call super to keep that.
        final int vid = v.getId();
        //单个点击事件 不做分发
        if(vid == R.id.iv_close || vid == R.id.tv_got_it){
            dismiss();
        }
    }


    /**
     * 设置dialog的宽度
     * @param width
     */
    public void setWidth(int width) {
        // Requires a dialog that has not been dismissed, because mDialog is null afterwards.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        window.setAttributes(layoutParams);
    }

    /**
     * 设置dialog的高度
     * @param height
     */
    public void setHeight(int height) {
        // Overrides the MATCH_PARENT height set in the constructor; same precondition as setWidth.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = height;
        window.setAttributes(layoutParams);
    }
}
