/*
 * Declares the typed view holder for the answer_game_dialog_wd_privilege layout. It is a
 * ViewDataBinding subclass with one public final reference per named view, which callers read
 * directly after inflating. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout resource. The data
 * binding library therefore decides which concrete subclass is returned. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the Object-typed component
 * overloads are deprecated.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.DinConDensedBoldTextView;
import answer.king.dr.start.R;

/**
 * Abstract, so instances come only from the static factories below, which return the library's
 * concrete binding for this layout.
 */
public abstract class AnswerGameDialogWdPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameCoin;

  @NonNull
  public final FrameLayout frameMoney;

  @NonNull
  public final ImageView ivContentCoin;

  @NonNull
  public final ImageView ivContentMoney;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llText;

  /**
   * Uses the project's DinConDensedBoldTextView, unlike tvCoinDesc2, which is a plain TextView.
   */
  @NonNull
  public final DinConDensedBoldTextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinDesc2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final DinConDensedBoldTextView tvMoneyDesc;

  @NonNull
  public final TextView tvMoneyDesc2;

  /**
   * The subclass also clears this view's tag and animates it when bindings run.
   */
  @NonNull
  public final TextView tvToWd;

  @NonNull
  public final View viewPadding;

  @NonNull
  public final View viewTextPadding;

  @NonNull
  public final View viewTitle;

  /**
   * Stores views that the caller has already located, in this fixed parameter order.
   * _localFieldCount goes to ViewDataBinding, and the shown subclass passes 0 because nothing here
   * is observed.
   */
  public AnswerGameDialogWdPrivilegeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameCoin, FrameLayout frameMoney, ImageView ivContentCoin,
      ImageView ivContentMoney, LinearLayout llIcon, LinearLayout llText,
      DinConDensedBoldTextView tvCoinDesc, TextView tvCoinDesc2, TextView tvDesc, TextView tvDesc2,
      DinConDensedBoldTextView tvMoneyDesc, TextView tvMoneyDesc2, TextView tvToWd,
      View viewPadding, View viewTextPadding, View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameCoin = frameCoin;
    this.frameMoney = frameMoney;
    this.ivContentCoin = ivContentCoin;
    this.ivContentMoney = ivContentMoney;
    this.llIcon = llIcon;
    this.llText = llText;
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinDesc2 = tvCoinDesc2;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvMoneyDesc2 = tvMoneyDesc2;
    this.tvToWd = tvToWd;
    this.viewPadding = viewPadding;
    this.viewTextPadding = viewTextPadding;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static AnswerGameDialogWdPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerGameDialogWdPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AnswerGameDialogWdPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_game_dialog_wd_privilege, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AnswerGameDialogWdPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_game_dialog_wd_privilege, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view should be the root of this layout.
   */
  public static AnswerGameDialogWdPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AnswerGameDialogWdPrivilegeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from answer_game_dialog_wd_privilege.
    return (AnswerGameDialogWdPrivilegeBinding)bind(component, view, R.layout.answer_game_dialog_wd_privilege);
  }
}
