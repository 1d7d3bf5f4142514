/*
 * Shows a dialog from dia_use_per that touches outside do not close. Each click goes to the base
 * handler, logs an event when it comes from tv_sure, and is then passed to the optional listener.
 */
package answer.king.dr.permission;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import answer.king.dr.R;
import answer.king.dr.databinding.DiaUsePerBinding;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.track.CommonTracking;

public class PerUseDialog extends BaseDialog<DiaUsePerBinding> {
    public PerUseDialog(@NonNull Context context) {
        super(context);
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Other views are not tracked but are still forwarded below.
        if(R.id.tv_sure == v.getId()){
            CommonTracking.onUmEvent("SplashGrantPopupBtnClick");
        }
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
        return R.layout.dia_use_per;
    }

    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
