/*
 * Declares the typed view holder for acti_news_detail. It holds seven view references and three
 * bindable variables: a title bar model, a news item and a click listener. Getters read the public
 * fields directly. Setters are abstract, so the concrete subclass can mark its dirty bits and
 * request a rebind when a value changes. Every static inflate and bind overload resolves to the
 * acti_news_detail layout id and uses the default binding component when none is given.
 */
package answer.king.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.view.TitlebarLayout;
import answer.king.dr.model.NewsItem;

public abstract class ActiNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitlebarLayout titlebarLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable fields are meant to be written through the subclass setters. Assigning a field
   * directly skips the dirty flag and the rebind, so the views keep their old values.
   */
  @Bindable
  public TitlebarModel mTitleModel;

  @Bindable
  public NewsItem mTag;

  @Bindable
  public View.OnClickListener mListener;

  /**
   * View arguments are positional; the subclass passes them from its mapped array in exactly this
   * order.
   */
  public ActiNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivIcon, LinearLayout llContent, TitlebarLayout titlebarLayout,
      TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.titlebarLayout = titlebarLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Supplies the model that the subclass pushes into titlebarLayout.
   */
  public abstract void setTitleModel(@Nullable TitlebarModel titleModel);

  @Nullable
  public TitlebarModel getTitleModel() {
    return mTitleModel;
  }

  /**
   * Supplies the news item whose button title, date and message type name fill btnConfirm, tvTime
   * and tvTitle.
   */
  public abstract void setTag(@Nullable NewsItem Tag);

  @Nullable
  public NewsItem getTag() {
    return mTag;
  }

  /**
   * One listener drives both the confirm button and the title bar.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActiNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActiNewsDetailBinding>inflateInternal(inflater, R.layout.acti_news_detail, null, false, component);
  }

  @NonNull
  public static ActiNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiNewsDetailBinding>inflateInternal(inflater, R.layout.acti_news_detail, root, attachToRoot, component);
  }

  public static ActiNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the acti_news_detail id, so the view must come from that layout.
    return (ActiNewsDetailBinding)bind(component, view, R.layout.acti_news_detail);
  }
}
