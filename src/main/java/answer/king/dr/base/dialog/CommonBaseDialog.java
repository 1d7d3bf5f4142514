/*
 * Wraps a BaseOutSideDialog around a data-bound layout and sizes the window to the screen width.
 * The five-argument constructor does all setup in a fixed order: it resolves a context when given
 * null, creates the dialog with an outside-touch hook, inflates the layout chosen by
 * initContentView, and calls onCreate. It then sets the window attributes, the key listener and
 * the close button, and optionally registers the dialog with CommonStepUtils. Outside taps and
 * Back dismiss only when isOutSideCancel allows it; the close and got-it buttons always dismiss.
 * dismiss nulls mDialog and mContext, so after it show returns false.
 */
package answer.king.dr.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.xlhd.basecommon.utils.ScreenUtils;

import java.lang.ref.WeakReference;

/**
 * VDB is the binding type produced by inflating the layout; subclasses supply initContentView and
 * may override onCreate, isOutSideCancel and onClick.
 */
public abstract class CommonBaseDialog<VDB extends ViewDataBinding> implements View.OnClickListener {

    public Context mContext;
    public VDB binding;
    /**
     * Null after a dismiss of a showing dialog; show, isShowing and dismiss check for that, but
     * setWidth and setHeight require it to be non-null.
     */
    public BaseOutSideDialog mDialog;
    public int initContentView(int layoutRes) {
        // A positive layoutRes overrides the subclass layout; -1 or 0 falls back to
        // initContentView().
        return layoutRes > 0 ? layoutRes : initContentView();
    }
    public abstract int initContentView();


    public CommonBaseDialog(Context context) {
        // Defaults: subclass layout, the window's own dim amount, registration with
        // CommonStepUtils and full screen width.
        this(context,-1,-1, true,true);
    }



    public CommonBaseDialog(Context context, float dimAmount, boolean isAddDialog, boolean isNorHeight) {
        this(context, -1, dimAmount, isAddDialog, isNorHeight);
    }

    public CommonBaseDialog(Context context,float dimAmount, boolean isAddDialog) {
        this(context, -1, dimAmount, isAddDialog,true);
    }

    public CommonBaseDialog(Context context, int layoutRes, float dimAmount, boolean isAddDialog,boolean isNorHeight) {

        if (context == null) {
            // The top activity is used only while it is not finishing; otherwise the application
            // context is used, and then show and isShowing return false because it is not an
            // Activity.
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
                if (CommonBaseDialog.this.isOutSideCancel()) {
                    CommonBaseDialog.this.dismiss();
                }
            }
        };
        // Turning off the platform's own outside cancel leaves outside taps to onTouchOutside
        // above, which consults isOutSideCancel.
        mDialog.setCanceledOnTouchOutside(false);

        // Inflated with no parent, so the root gets its size from the window attributes set below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), initContentView(layoutRes), null, false);
        mDialog.setContentView(binding.getRoot());

        // Runs after binding and mDialog exist, so overrides may use both; any width or height an
        // override sets on the window is replaced below.
        onCreate();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 means keep the window's current dim amount.
        if (dimAmount != -1) {
            layoutParams.dimAmount = dimAmount;
        }
        int screenWith = ScreenUtils.getScreenWidth(context);
        // When isNorHeight is false the width is four fifths of the screen, divided first in
        // integers: 1080 px gives 1080 / 5 * 4 = 864.
        layoutParams.width = isNorHeight ? screenWith : screenWith / 5 * 4;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return onDialogKey(dialog, keyCode, event);
        });


        // Only layouts that contain an iv_close view get the close handler; any tv_got_it listener
        // must be set by a subclass.
        View close = mDialog.findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(this);
        }
        if (isAddDialog) {
            CommonStepUtils.Companion.getInstance().addDialog(mDialog);
        }
    }

    public void onCreate() {

    }


    public boolean isOutSideCancel() {
        return true;
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is always consumed, so it never reaches the dialog's default cancel, even when
        // isOutSideCancel returns false and the dialog stays open.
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
            // Acts only while showing; a dialog that was never shown keeps mDialog and mContext.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.hide();
                mDialog.dismiss();
                mDialog = null;
                mContext = null;
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers cannot tell whether the dismiss
            // worked.
            e.printStackTrace();
        }
    }


    public boolean isShowing(){
        // Returns false whenever the context is not an Activity, whatever the dialog's own state.
        if(mDialog != null && mContext instanceof Activity){
            return !((Activity) mContext).isFinishing() && mDialog.isShowing();
        }else {
            return false;
        }
    }


    public boolean show() {
        try {
            if(mDialog != null && mContext instanceof Activity) {
                // A finishing activity skips the show and returns false; any exception is printed
                // and also gives false.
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


    public void onClick(View v) {
        // Only iv_close and tv_got_it dismiss here; subclasses that override onClick must call
        // super or handle both ids themselves.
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
        // Takes pixels or a LayoutParams constant such as MATCH_PARENT; calling it after dismiss
        // fails because mDialog is null.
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
        // Same precondition as setWidth; this replaces the WRAP_CONTENT height set in the
        // constructor.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = height;
        window.setAttributes(layoutParams);
    }
}
