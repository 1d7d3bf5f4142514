/*
 * Abstract binding for the lucky dialog. It holds nine view references and declares no bindable
 * variables, so callers drive these views directly through the fields.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wd_dia_luc, the animated super-lucky intro; every piece starts transparent.
 */
public abstract class WdDiaLucBinding extends ViewDataBinding {
    /**
     * ivContent1, ivContent2 and ivTitle are TextViews despite their prefix; the other iv fields
     * are ImageViews.
     */
    @NonNull
    public final TextView ivContent1;

    @NonNull
    public final TextView ivContent2;

    @NonNull
    public final ImageView ivLucky0;

    @NonNull
    public final ImageView ivLucky1;

    @NonNull
    public final ImageView ivLucky2;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final ImageView ivTitleBg;

    @NonNull
    public final ImageView ivTitleBg2;

    /**
     * The only LinearLayout among the fields.
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * The view parameters follow alphabetical order of the field names.
     */
    protected WdDiaLucBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ivContent1, TextView ivContent2, ImageView ivLucky0, ImageView ivLucky1, ImageView ivLucky2, TextView ivTitle, ImageView ivTitleBg, ImageView ivTitleBg2, LinearLayout llContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContent1 = ivContent1;
        this.ivContent2 = ivContent2;
        this.ivLucky0 = ivLucky0;
        this.ivLucky1 = ivLucky1;
        this.ivLucky2 = ivLucky2;
        this.ivTitle = ivTitle;
        this.ivTitleBg = ivTitleBg;
        this.ivTitleBg2 = ivTitleBg2;
        this.llContent = llContent;
    }
}
