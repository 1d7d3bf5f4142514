/*
 * Exposes four views of dialog_sign_send_reward as public final fields, one of them the app's
 * HorProbar progress view. It also provides static factories that inflate the layout or bind an
 * inflated root. The non-deprecated overloads supply the default component and delegate to the
 * deprecated ones. Those call inflateInternal or the superclass bind with the fixed layout id, and
 * the resulting subclass hands its views to the constructor.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.R;
import answer.king.dr.rg.sign.view.HorProbar;

/**
 * Holds the id'd views of dialog_sign_send_reward, the dialog that waits for a rewarded video.
 */
public abstract class DialogSignSendRewardBinding extends ViewDataBinding {
  /**
   * Typed as HorProbar, so the view in the layout under this id must be that class or a subclass.
   */
  @NonNull
  public final HorProbar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSendReward;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Views arrive in field-name order: progressBar, tvDesc, tvSendReward, tvTitleDesc.
   */
  public DialogSignSendRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorProbar progressBar, TextView tvDesc, TextView tvSendReward, TextView tvTitleDesc) {
    // The count of observed local fields is passed through unchanged and set by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvSendReward = tvSendReward;
    this.tvTitleDesc = tvTitleDesc;
  }

  /**
   * Inflates the layout under root and attaches it only if attachToRoot is true.
   */
  @NonNull
  public static DialogSignSendRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSignSendRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignSendRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, where the layout id is fixed.
    return ViewDataBinding.<DialogSignSendRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_send_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSignSendRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because there is no parent, the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<DialogSignSendRewardBinding>inflateInternal(inflater, R.layout.dialog_sign_send_reward, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated, for example one set as a dialog's content
   * view.
   */
  public static DialogSignSendRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignSendRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_sign_send_reward inflation.
    return (DialogSignSendRewardBinding)bind(component, view, R.layout.dialog_sign_send_reward);
  }
}
