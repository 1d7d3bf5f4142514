/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.base.BaseDialog,
 * the base of the app's data-binding dialogs. The constructor inflates initContentView() into
 * binding, puts it in a BaseOutSideDialog (mDialog) and then calls onCreate(), all before the
 * subclass constructor body runs. Outside taps, the back key and iv_close / tv_got_it close the
 * dialog while isOutSideCancel() is true (the close buttons always close it).
 */
package com.xlhd.basecommon.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xlhd.basecommon.R;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.ScreenUtils;

public abstract class BaseDialog<VDB extends ViewDataBinding> implements View.OnClickListener {

    public Context mContext;
    public VDB binding;
    public BaseOutSideDialog mDialog;

    public abstract int initContentView();

    public BaseDialog(Context context) {
        // No context (or a finished activity's) falls back to the top activity, else the
        // Application; with the Application, show() returns false.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            Activity top = BaseCommonUtil.getTopActivity();
            if (top != null && !top.isFinishing()) {
                context = top;
            } else if (context == null) {
                context = BaseCommonUtil.getApp();
            }
        }
        mContext = context;
        mDialog = new BaseOutSideDialog(mContext) {
            @Override
            public void onTouchOutside() {
                if (BaseDialog.this.isOutSideCancel()) {
                    BaseDialog.this.dismiss();
                }
            }
        };
        mDialog.setCanceledOnTouchOutside(false);

        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), initContentView(), null, false);
        mDialog.setContentView(binding.getRoot());

        onCreate();

        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(mContext);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }

        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && isOutSideCancel()) {
                    dismiss();
                }
                return true;
            }
            return false;
        });

        View close = mDialog.findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(this);
        }
    }

    /** Runs once the binding is inflated, before the subclass constructor body. */
    public void onCreate() {
    }

    /** Whether an outside tap or the back key closes the dialog. */
    public boolean isOutSideCancel() {
        return true;
    }

    public boolean show() {
        try {
            if (mDialog != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                mDialog.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void dismiss() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        if (mDialog != null && mContext instanceof Activity) {
            return !((Activity) mContext).isFinishing() && mDialog.isShowing();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.tv_got_it) {
            dismiss();
        }
    }
}
