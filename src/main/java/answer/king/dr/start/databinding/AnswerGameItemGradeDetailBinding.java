/*
 * Holds typed references to five views of the answer_game_item_grade_detail layout, with static
 * factories that inflate or bind it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. A concrete subclass supplies the views through the
 * constructor, which sets the final fields once.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.R;

public abstract class AnswerGameItemGradeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelAnswer;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final View viewLine;

  /**
   * tvLevel, tvLevelAnswer and tvLevelName are all TextView, so argument order alone decides which
   * view each field receives.
   */
  public AnswerGameItemGradeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, TextView tvLevel, TextView tvLevelAnswer,
      TextView tvLevelName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvLevel = tvLevel;
    this.tvLevelAnswer = tvLevelAnswer;
    this.tvLevelName = tvLevelName;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot true the item view is added to root. With a null root nothing is attached
   * and the root element's XML layout parameters are not resolved against a parent.
   */
  @NonNull
  public static AnswerGameItemGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerGameItemGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerGameItemGradeDetailBinding>inflateInternal(inflater, R.layout.answer_game_item_grade_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerGameItemGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerGameItemGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the caller must attach getRoot() to a parent itself.
    return ViewDataBinding.<AnswerGameItemGradeDetailBinding>inflateInternal(inflater, R.layout.answer_game_item_grade_detail, null, false, component);
  }

  public static AnswerGameItemGradeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerGameItemGradeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding produced for answer_game_item_grade_detail is this class
    // or a subclass; view must be the root of that inflated layout.
    return (AnswerGameItemGradeDetailBinding)bind(component, view, R.layout.answer_game_item_grade_detail);
  }
}
