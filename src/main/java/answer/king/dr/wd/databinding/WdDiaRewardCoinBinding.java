/*
 * Holds typed references to eighteen views of the wd_dia_reward_coin layout and a bindable click
 * listener that an implementing subclass applies. The subclass finds and casts the views and hands
 * them to the constructor, which stores each in a final field. Fields with A or B in their names,
 * such as relAMoney and rlBVersion, sit side by side here, and nothing in this class chooses
 * between them.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wd_dia_reward_coin, the extra-coins popup (A and B versions).
 */
public abstract class WdDiaRewardCoinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAMoney;

    @NonNull
    public final ImageView ivClosePage;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final RelativeLayout relAMoney;

    @NonNull
    public final RelativeLayout relAnimGold;

    @NonNull
    public final RelativeLayout relDialogContent;

    @NonNull
    public final RelativeLayout rlBVersion;

    @NonNull
    public final TextView tvAMoney;

    @NonNull
    public final TextView tvAMoney2;

    @NonNull
    public final TextView tvAWithdraw;

    @NonNull
    public final TextView tvBCashPrice;

    @NonNull
    public final TextView tvCoinBPrice;

    @NonNull
    public final TextView tvCoinBPrice2;

    @NonNull
    public final TextView tvCoinNum;

    @NonNull
    public final TextView tvCoinTx;

    @NonNull
    public final TextView tvMoneyTx;

    @NonNull
    public final TextView tvSubmitReceiveHappy;

    @NonNull
    public final TextView tvWithDrawProgress;

    /**
     * Set through setListener's implementation and applied to the five clickable views during
     * executeBindings.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Parameters follow alphabetical order of field names. Many neighbouring parameters share the
     * TextView type, so a subclass that passes views out of this order puts them in the wrong
     * fields without any cast error.
     */
    protected WdDiaRewardCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAMoney, ImageView ivClosePage, ImageView ivCoin, RelativeLayout relAMoney, RelativeLayout relAnimGold, RelativeLayout relDialogContent, RelativeLayout rlBVersion, TextView tvAMoney, TextView tvAMoney2, TextView tvAWithdraw, TextView tvBCashPrice, TextView tvCoinBPrice, TextView tvCoinBPrice2, TextView tvCoinNum, TextView tvCoinTx, TextView tvMoneyTx, TextView tvSubmitReceiveHappy, TextView tvWithDrawProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAMoney = ivAMoney;
        this.ivClosePage = ivClosePage;
        this.ivCoin = ivCoin;
        this.relAMoney = relAMoney;
        this.relAnimGold = relAnimGold;
        this.relDialogContent = relDialogContent;
        this.rlBVersion = rlBVersion;
        this.tvAMoney = tvAMoney;
        this.tvAMoney2 = tvAMoney2;
        this.tvAWithdraw = tvAWithdraw;
        this.tvBCashPrice = tvBCashPrice;
        this.tvCoinBPrice = tvCoinBPrice;
        this.tvCoinBPrice2 = tvCoinBPrice2;
        this.tvCoinNum = tvCoinNum;
        this.tvCoinTx = tvCoinTx;
        this.tvMoneyTx = tvMoneyTx;
        this.tvSubmitReceiveHappy = tvSubmitReceiveHappy;
        this.tvWithDrawProgress = tvWithDrawProgress;
    }

    /**
     * Accepts null; the implementation stores whatever it is given and reapplies it on the next
     * pass.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);
}
