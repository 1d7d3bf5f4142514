/*
 * Gives typed access to every view with an id in the red-packet result layout, with inflate and
 * bind factories. The binding declares no variables, so it only holds references. Text,
 * visibility, animation and list contents are all set by the code that owns the dialog. The
 * non-deprecated factories forward to the deprecated overloads with DataBindingUtil's default
 * component. Those overloads call inflateInternal or bind with
 * R.layout.dialog_red_group_success_layout.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.rg.R;

/**
 * Holds the id'd views of dialog_red_group_success_layout, the result of an opened red packet:
 * the coins won, the list of members who took one, and the A or B version header.
 */
public abstract class DialogRedGroupSuccessLayoutBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so these references keep pointing
   * at the originally inflated views.
   */
  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivCoinA;

  @NonNull
  public final ImageView ivCoinRotate;

  @NonNull
  public final ImageView ivCoinTag;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivMoneyRotate;

  /**
   * The binding holds both the A container and the B container. It sets neither one's visibility,
   * so the caller must show one and hide the other.
   */
  @NonNull
  public final LinearLayout llAVersion;

  @NonNull
  public final LinearLayout llBCoinDrawal;

  @NonNull
  public final LinearLayout llBWithDrawal;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llWithDrawal;

  /**
   * This binding sets no adapter on the member list. The caller supplies one before any rows can
   * appear.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * These three animation containers are separate views, each driven independently by the caller.
   */
  @NonNull
  public final RelativeLayout relAnimGold;

  @NonNull
  public final RelativeLayout relAnimGoldBVersion;

  @NonNull
  public final RelativeLayout relAnimMoney;

  @NonNull
  public final RelativeLayout relDialogContent;

  @NonNull
  public final RelativeLayout rlBVersion;

  @NonNull
  public final RelativeLayout rlCashLayout;

  @NonNull
  public final RelativeLayout rlViewGroup;

  /**
   * No expression writes to these text views, so every amount, count and progress value must be
   * formatted and set by the caller.
   */
  @NonNull
  public final TextView tvAddPrice;

  @NonNull
  public final TextView tvBCashPrice;

  @NonNull
  public final TextView tvBCashPrice2;

  @NonNull
  public final TextView tvBCashPrice3;

  @NonNull
  public final TextView tvCashNum;

  @NonNull
  public final TextView tvCashPriceDesc;

  @NonNull
  public final TextView tvCoinBPrice;

  @NonNull
  public final TextView tvCoinBPrice2;

  @NonNull
  public final TextView tvCoinBPrice3;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinPriceDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWithDrawCoin;

  @NonNull
  public final TextView tvWithDrawCoin2;

  @NonNull
  public final TextView tvWithDrawProgress;

  /**
   * A plain View, so only generic calls such as background, alpha or visibility apply to it.
   */
  @NonNull
  public final View viewBg;

  /**
   * A subclass must supply every view in exactly this order. Two adjacent views of the same type
   * swapped by mistake would compile but bind the wrong view to each field.
   */
  public DialogRedGroupSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headIcon, ImageView ivCloseDialog, ImageView ivCoinA,
      ImageView ivCoinRotate, ImageView ivCoinTag, ImageView ivMoney, ImageView ivMoneyRotate,
      LinearLayout llAVersion, LinearLayout llBCoinDrawal, LinearLayout llBWithDrawal,
      LinearLayout llMiddle, LinearLayout llWithDrawal, RecyclerView recyclerview,
      RelativeLayout relAnimGold, RelativeLayout relAnimGoldBVersion, RelativeLayout relAnimMoney,
      RelativeLayout relDialogContent, RelativeLayout rlBVersion, RelativeLayout rlCashLayout,
      RelativeLayout rlViewGroup, TextView tvAddPrice, TextView tvBCashPrice,
      TextView tvBCashPrice2, TextView tvBCashPrice3, TextView tvCashNum, TextView tvCashPriceDesc,
      TextView tvCoinBPrice, TextView tvCoinBPrice2, TextView tvCoinBPrice3, TextView tvCoinNum,
      TextView tvCoinPriceDesc, TextView tvName, TextView tvPrice, TextView tvWithDrawCoin,
      TextView tvWithDrawCoin2, TextView tvWithDrawProgress, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIcon = headIcon;
    this.ivCloseDialog = ivCloseDialog;
    this.ivCoinA = ivCoinA;
    this.ivCoinRotate = ivCoinRotate;
    this.ivCoinTag = ivCoinTag;
    this.ivMoney = ivMoney;
    this.ivMoneyRotate = ivMoneyRotate;
    this.llAVersion = llAVersion;
    this.llBCoinDrawal = llBCoinDrawal;
    this.llBWithDrawal = llBWithDrawal;
    this.llMiddle = llMiddle;
    this.llWithDrawal = llWithDrawal;
    this.recyclerview = recyclerview;
    this.relAnimGold = relAnimGold;
    this.relAnimGoldBVersion = relAnimGoldBVersion;
    this.relAnimMoney = relAnimMoney;
    this.relDialogContent = relDialogContent;
    this.rlBVersion = rlBVersion;
    this.rlCashLayout = rlCashLayout;
    this.rlViewGroup = rlViewGroup;
    this.tvAddPrice = tvAddPrice;
    this.tvBCashPrice = tvBCashPrice;
    this.tvBCashPrice2 = tvBCashPrice2;
    this.tvBCashPrice3 = tvBCashPrice3;
    this.tvCashNum = tvCashNum;
    this.tvCashPriceDesc = tvCashPriceDesc;
    this.tvCoinBPrice = tvCoinBPrice;
    this.tvCoinBPrice2 = tvCoinBPrice2;
    this.tvCoinBPrice3 = tvCoinBPrice3;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinPriceDesc = tvCoinPriceDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvWithDrawCoin = tvWithDrawCoin;
    this.tvWithDrawCoin2 = tvWithDrawCoin2;
    this.tvWithDrawProgress = tvWithDrawProgress;
    this.viewBg = viewBg;
  }

  @NonNull
  public static DialogRedGroupSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component installed with DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedGroupSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated overloads take an explicit component, and the two shorter inflate methods
   * route through them.
   */
  @NonNull
  @Deprecated
  public static DialogRedGroupSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree and gets
    // no child.
    return ViewDataBinding.<DialogRedGroupSuccessLayoutBinding>inflateInternal(inflater, R.layout.dialog_red_group_success_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedGroupSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no effect until the caller
    // adds the view to a container.
    return ViewDataBinding.<DialogRedGroupSuccessLayoutBinding>inflateInternal(inflater, R.layout.dialog_red_group_success_layout, null, false, component);
  }

  public static DialogRedGroupSuccessLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedGroupSuccessLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_red_group_success_layout inflation.
    return (DialogRedGroupSuccessLayoutBinding)bind(component, view, R.layout.dialog_red_group_success_layout);
  }
}
