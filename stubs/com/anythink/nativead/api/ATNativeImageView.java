// Stands in for TopOn's ATNativeImageView (com.anythink.nativead.api): an ImageView for an ad image
// (it loads nothing here).
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        this.imageUrl = url;
    }
}
