/*
 * Shows a data-bound layout in a BaseOutSideDialog whose window is sized to the screen's width and
 * height in pixels, read once when the dialog is built. The constructor resolves a context when
 * given null, creates the dialog with an outside-touch hook, inflates the layout from
 * initContentView and calls onCreate. It then applies the size, wires Back and the close button,
 * and always registers the dialog with CommonStepUtils. Background and system UI flags are left as
 * they are. Outside taps and Back dismiss only when isOutSideCancel allows it, and dismiss nulls
 * mDialog and mContext.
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
 * Subclasses supply initContentView and may override onCreate, isOutSideCancel and onClick.
 */
public abstract class CommonBaseMatchNormalDialog<VDB extends ViewDataBinding> implements View.OnClickListener {

    public Context mContext;
    public VDB binding;
    public BaseOutSideDialog mDialog;

    public int initContentView(int layoutRes) {
        // A positive layoutRes wins; -1 from the one-argument constructor selects the subclass
        // layout.
        return layoutRes > 0 ? layoutRes : initContentView();
    }
    public abstract int initContentView();


    public CommonBaseMatchNormalDialog(Context context) {
        this(context,-1);
    }

    public CommonBaseMatchNormalDialog(Context context, int layoutRes) {

        if (context == null) {
            // The top activity is used only while it is not finishing; otherwise the application
            // context is used, and then show returns false.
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
                if (CommonBaseMatchNormalDialog.this.isOutSideCancel()) {
                    CommonBaseMatchNormalDialog.this.dismiss();
                }
            }
        };
        // Outside taps are left to onTouchOutside, which checks isOutSideCancel before dismissing.
        mDialog.setCanceledOnTouchOutside(false);

        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), initContentView(layoutRes), null, false);
        mDialog.setContentView(binding.getRoot());

        // Runs before sizing, so any width or height an override sets on the window is replaced
        // below.
        onCreate();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The sizes are fixed pixel values read once; after a rotation the window keeps them until
        // setWidth or setHeight is called.
        int screenWith = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight (context);
        layoutParams.width = screenWith;
        layoutParams.height = screenHeight;
        window.setAttributes(layoutParams);

        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return onDialogKey(dialog, keyCode, event);
        });


        // Only layouts that contain iv_close get this handler; a tv_got_it listener must be set by
        // the subclass.
        View close = mDialog.findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(this);
        }

        // Registration always happens here, with no flag to skip it.
        CommonStepUtils.Companion.getInstance().addDialog(mDialog);
    }



    public void onCreate() {

    }


    public boolean isOutSideCancel() {
        return true;
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is always consumed, so the dialog's default cancel never runs; isOutSideCancel
        // decides whether it closes.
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
            // Acts only while showing; afterwards mDialog is null and later calls to show return
            // false.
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
        // Requires a dialog that has not been dismissed; this replaces the screen width set in the
        // constructor.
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
        // Same precondition as setWidth; this replaces the screen height set in the constructor.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = height;
        window.setAttributes(layoutParams);
    }
}
