/*
 * Exposes the three ImageViews of wave_out_bg_layout as public final fields and provides static
 * factories that inflate the layout or bind an inflated root. The non-deprecated overloads supply
 * the default component and forward to the deprecated ones, which call inflateInternal or the
 * superclass bind with the fixed layout id. The subclass passes its mapped views to the
 * constructor, which only stores them.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.R;

/**
 * Holds the three ripple rings of wave_out_bg_layout.
 */
public abstract class WaveOutBgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  /**
   * Parameters follow the alphabetical field order ivOne, ivThree, ivTwo.
   * WaveOutBgLayoutBindingImpl therefore passes slots 1, 3 and 2 in that sequence, and swapping
   * two arguments would silently exchange the rings.
   */
  public WaveOutBgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOne, ImageView ivThree, ImageView ivTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
  }

  @NonNull
  public static WaveOutBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaveOutBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaveOutBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always wraps wave_out_bg_layout.
    return ViewDataBinding.<WaveOutBgLayoutBinding>inflateInternal(inflater, R.layout.wave_out_bg_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WaveOutBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<WaveOutBgLayoutBinding>inflateInternal(inflater, R.layout.wave_out_bg_layout, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, using the default component.
   */
  public static WaveOutBgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaveOutBgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a wave_out_bg_layout inflation.
    return (WaveOutBgLayoutBinding)bind(component, view, R.layout.wave_out_bg_layout);
  }
}
