/*
 * Dialog using layout wd_dia_rule that shows four numbered withdrawal rules. The text is fixed in
 * the constructor and set through the binding's text variable.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;

import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaRuleBinding;

import com.xlhd.basecommon.base.BaseDialog;

public class WdRuleDetailDialog extends BaseDialog<WdDiaRuleBinding> {

    public WdRuleDetailDialog(Context context, String rule) {
        super(context);
        binding.setText("1.微信提现需要实名，非实名微信用户提现无法到账；\n" +
                "2.大额提现每人每天只能提现一次，小额提现为新人专享，有次数限制；\n" +
                "3.提现申请通常1-7个工作日审核到账，请耐心等待;\n"
                +"4.需升级到15级可提现300元。");
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_rule;
    }
}
