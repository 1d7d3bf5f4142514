/*
 * Declares the typed view holder for the answer_game_fail_dialog layout. It exposes the banner
 * container, the close icon and two ShapeTextView actions as public final fields. All inflate and
 * bind overloads resolve against that single layout resource through ViewDataBinding. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.start.R;

public abstract class AnswerGameFailDialogBinding extends ViewDataBinding {
  /**
   * A CardView holder, unlike the other three views here.
   */
  @NonNull
  public final CardView frameBanner;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * nextTopic and tvLookVideo share the ShapeTextView type, so only their ids tell them apart.
   */
  @NonNull
  public final ShapeTextView nextTopic;

  @NonNull
  public final ShapeTextView tvLookVideo;

  /**
   * Receives the located views in this fixed order. The shown subclass passes 0 for
   * _localFieldCount.
   */
  public AnswerGameFailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView frameBanner, ImageView ivDialogClose, ShapeTextView nextTopic,
      ShapeTextView tvLookVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBanner = frameBanner;
    this.ivDialogClose = ivDialogClose;
    this.nextTopic = nextTopic;
    this.tvLookVideo = tvLookVideo;
  }

  @NonNull
  public static AnswerGameFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerGameFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AnswerGameFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library creates for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_game_fail_dialog, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AnswerGameFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_game_fail_dialog, null, false, component);
  }

  public static AnswerGameFailDialogBinding bind(@NonNull View view) {
    // The view must be the root of answer_game_fail_dialog for the later cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AnswerGameFailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result to this type.
    return (AnswerGameFailDialogBinding)bind(component, view, R.layout.answer_game_fail_dialog);
  }
}
