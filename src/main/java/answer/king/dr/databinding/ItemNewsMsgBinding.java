/*
 * Abstract holder for a news-message list item. It keeps six views passed in by the constructor, a
 * NewsItem variable named tag, and the root LinearLayout field mRootLayout, which this constructor
 * leaves unset for a subclass to fill. setTag is abstract, so storing and showing the item is left
 * to the implementing class; getTag only returns the stored NewsItem.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.shape.ShapeImageView;
import answer.king.dr.model.NewsItem;

/**
 * Binding for R.layout.item_news_msg. The root layout is kept in mRootLayout, which the Impl
 * assigns.
 */
public abstract class ItemNewsMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeImageView ivRedPoint;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  protected LinearLayout mRootLayout;

  /**
   * Null until setTag is called, so getTag returns null before then.
   */
  @Bindable
  protected NewsItem mTag;

  protected ItemNewsMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ShapeImageView ivRedPoint, LinearLayout llDetail, TextView tvContent,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.llDetail = llDetail;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setTag(@Nullable NewsItem tag);

  @Nullable
  public NewsItem getTag() {
    return mTag;
  }
}
