/*
 * Exposes the welcome screen's logo, HorLoadingBar progress bar, content container and two
 * description labels as public final fields filled from the subclass's constructor arguments; no
 * data variables are declared.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.view.HorLoadingBar;

/**
 * Binding for R.layout.act_welcome. Each view field is assigned once in the constructor.
 */
public abstract class ActWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final HorLoadingBar progressBar;

  @NonNull
  public final FrameLayout relContent;

  @NonNull
  public final TextView tvLoadingDesc;

  @NonNull
  public final TextView tvPermissionDesc;

  /**
   * The caller must pass the views in this parameter order, since the two TextView arguments can
   * be swapped without a type error.
   */
  protected ActWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo, HorLoadingBar progressBar, FrameLayout relContent, TextView tvLoadingDesc, TextView tvPermissionDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.relContent = relContent;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvPermissionDesc = tvPermissionDesc;
  }
}
