/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.base.BaseOutSideDialog,
 * a plain dialog (no title, clear window background, dimmed behind) that reports a touch outside
 * its content to onTouchOutside, which subclasses override to decide what happens.
 */
package com.xlhd.basecommon.base;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.xlhd.basecommon.R;

public class BaseOutSideDialog extends Dialog {

    public BaseOutSideDialog(Context context) {
        super(context, R.style.BaseCommonDialog);
    }

    /** Called for a touch outside the dialog's content; does nothing by default. */
    public void onTouchOutside() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOutside(event)) {
            onTouchOutside();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutside(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN || getWindow() == null) {
            return false;
        }
        View decor = getWindow().getDecorView();
        int slop = ViewConfiguration.get(getContext()).getScaledWindowTouchSlop();
        int x = (int) event.getX();
        int y = (int) event.getY();
        return x < -slop || y < -slop || x > decor.getWidth() + slop || y > decor.getHeight() + slop;
    }
}
