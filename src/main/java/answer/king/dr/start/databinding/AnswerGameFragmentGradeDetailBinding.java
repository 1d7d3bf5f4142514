/*
 * Declares the typed view holder for the answer_game_fragment_grade_detail layout. It exposes an
 * avatar ShapeableImageView, a RecyclerView and two level text views as public final fields. The
 * static inflate and bind overloads pass that layout resource to ViewDataBinding. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(). The library then returns
 * the concrete subclass for that layout.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.start.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AnswerGameFragmentGradeDetailBinding extends ViewDataBinding {
  /**
   * A Material ShapeableImageView, held under the name ivAvatar.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * The field holds only the list view itself; nothing in this binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvLevel is a ShapeTextView, while tvLevelName is a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Stores views located by the caller, in this parameter order; _localFieldCount goes to
   * ViewDataBinding.
   */
  public AnswerGameFragmentGradeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivAvatar, RecyclerView recyclerView,
      ShapeTextView tvLevel, TextView tvLevelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
  }

  @NonNull
  public static AnswerGameFragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerGameFragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AnswerGameFragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the grade-detail layout through the library, which builds the matching binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_game_fragment_grade_detail, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AnswerGameFragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.answer_game_fragment_grade_detail, null, false, component);
  }

  public static AnswerGameFragmentGradeDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the view should be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AnswerGameFragmentGradeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from answer_game_fragment_grade_detail.
    return (AnswerGameFragmentGradeDetailBinding)bind(component, view, R.layout.answer_game_fragment_grade_detail);
  }
}
