/*
 * Builds a centered dialog from dia_per_grant that touches outside do not close, sized to 80% of
 * screen width, and hands each click to the base class and then to one optional listener. On
 * Android 10 and later the llDevice section is hidden unless GrantManger reports an OPPO device.
 */
package answer.king.dr.permission;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import answer.king.dr.R;
import answer.king.dr.databinding.DiaPerGrantBinding;
import answer.king.dr.manager.GrantManger;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.utils.ScreenUtils;

public class PerGrantDialog extends BaseDialog<DiaPerGrantBinding> {

    public PerGrantDialog(@NonNull Context context) {
        super(context);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The int cast truncates, so a 1080-pixel-wide screen gives a width of 864.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        binding.setListener(this);
        // On versions below Android 10, llDevice keeps whatever visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!GrantManger.getInstance().isOPPO()) {
                binding.llDevice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The listener is optional; with none set, clicks reach only the base handler.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.dia_per_grant;
    }

    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
