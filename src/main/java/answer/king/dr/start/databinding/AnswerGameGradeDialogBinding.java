/*
 * Holds typed references to ten views of the answer_game_grade_dialog layout, with static
 * factories that inflate or bind it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The final fields are set once by the constructor,
 * which a concrete subclass calls with the mapped views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.shape.ShapeLinearLayoutView;
import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.start.R;

/**
 * The root view and one ImageView have no public field here; the shown subclass
 * AnswerGameGradeDialogBindingImpl keeps those two in private fields.
 */
public abstract class AnswerGameGradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView frameBanner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ShapeLinearLayoutView llGetReward;

  @NonNull
  public final FrameLayout llPerson;

  @NonNull
  public final ShapeTextView nextTopic;

  @NonNull
  public final ShapeTextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns parameters to fields in declaration order. nextTopic and tvLevel are both
   * ShapeTextView, so swapping their arguments would compile yet bind the wrong views.
   */
  public AnswerGameGradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView frameBanner, ImageView ivBg, ImageView ivDialogClose, ImageView ivPersonal,
      LinearLayout llButton, ShapeLinearLayoutView llGetReward, FrameLayout llPerson,
      ShapeTextView nextTopic, ShapeTextView tvLevel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBanner = frameBanner;
    this.ivBg = ivBg;
    this.ivDialogClose = ivDialogClose;
    this.ivPersonal = ivPersonal;
    this.llButton = llButton;
    this.llGetReward = llGetReward;
    this.llPerson = llPerson;
    this.nextTopic = nextTopic;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated dialog view is added to root. With a null root nothing is
   * attached and the root element's XML layout parameters have no parent to resolve against.
   */
  @NonNull
  public static AnswerGameGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerGameGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerGameGradeDialogBinding>inflateInternal(inflater, R.layout.answer_game_grade_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerGameGradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerGameGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the caller must attach getRoot() itself, for example to a dialog
    // window.
    return ViewDataBinding.<AnswerGameGradeDialogBinding>inflateInternal(inflater, R.layout.answer_game_grade_dialog, null, false, component);
  }

  public static AnswerGameGradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerGameGradeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for answer_game_grade_dialog is this class or a
    // subclass; view must be the root of that inflated layout.
    return (AnswerGameGradeDialogBinding)bind(component, view, R.layout.answer_game_grade_dialog);
  }
}
