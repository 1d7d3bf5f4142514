/*
 * Declares the typed view holder for acti_news_msg_list. It holds a recycler view, a
 * SmartRefreshLayout, a SmartRelativeLayout page container, a title bar and a top view, plus
 * bindable title model and click listener variables. Getters return the public fields. Setters are
 * abstract, leaving dirty-flag and rebind handling to the concrete subclass. Every inflate and
 * bind overload resolves to the acti_news_msg_list layout id and fills in the default binding
 * component when none is passed.
 */
package answer.king.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.R;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.view.SmartRelativeLayout;
import answer.king.dr.common.view.TitlebarLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActiNewsMsgListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRelativeLayout smartPageLayout;

  /**
   * The field name mirrors the view id smart_refresh_layour.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayour;

  @NonNull
  public final TitlebarLayout titlebar;

  @NonNull
  public final View viewTop;

  /**
   * Writing mTitleModel directly bypasses the subclass setter, so the title bar would not be
   * refreshed.
   */
  @Bindable
  public TitlebarModel mTitleModel;

  @Bindable
  public View.OnClickListener mListener;

  /**
   * View arguments are positional, in the order the subclass reads them from its mapped array.
   */
  public ActiNewsMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRelativeLayout smartPageLayout,
      SmartRefreshLayout smartRefreshLayour, TitlebarLayout titlebar, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartPageLayout = smartPageLayout;
    this.smartRefreshLayour = smartRefreshLayour;
    this.titlebar = titlebar;
    this.viewTop = viewTop;
  }

  /**
   * The subclass setter marks a dirty bit and requests a rebind that pushes this model into
   * titlebar.
   */
  public abstract void setTitleModel(@Nullable TitlebarModel titleModel);

  @Nullable
  public TitlebarModel getTitleModel() {
    return mTitleModel;
  }

  /**
   * The subclass setter only stores this value, and its executeBindings reads no listener.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActiNewsMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiNewsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActiNewsMsgListBinding>inflateInternal(inflater, R.layout.acti_news_msg_list, null, false, component);
  }

  @NonNull
  public static ActiNewsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiNewsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiNewsMsgListBinding>inflateInternal(inflater, R.layout.acti_news_msg_list, root, attachToRoot, component);
  }

  public static ActiNewsMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiNewsMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the acti_news_msg_list id, so the view must come from that
    // layout.
    return (ActiNewsMsgListBinding)bind(component, view, R.layout.acti_news_msg_list);
  }
}
