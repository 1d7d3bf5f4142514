/*
 * Glide implementation of IImageLoader, held as one instance created when Holder is first used.
 * Both load methods build a Glide request, pass it through apply to add the Options, add their
 * transform and load into the ImageView. Any exception while building or starting the request is
 * caught and only printed. apply is the only place Options are read.
 */
package answer.king.dr.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * IImageLoader over Glide.
 */
public class ImageLoaderUtil implements IImageLoader {

    public static ImageLoaderUtil getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadCircle(Context context, String url, ImageView imageView, Options options) {
        try {
            // Glide.with can throw, for example for a destroyed activity; the catch keeps that
            // from reaching the caller. CircleCrop follows the options.
            apply(Glide.with(context).load(url), options).transform(new CircleCrop()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadCorner(Context context, int resId, ImageView imageView, int radius, Options options) {
        try {
            // CenterCrop fills the view first, then the corners are rounded. Math.max keeps the
            // radius at least 1 pixel because RoundedCorners rejects radii that are not positive;
            // for example 0 or -3 becomes 1.
            apply(Glide.with(context).load(resId), options)
                    .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RequestBuilder<android.graphics.drawable.Drawable> apply(
            RequestBuilder<android.graphics.drawable.Drawable> builder, Options options) {
        // Without options the request keeps Glide's defaults.
        if (options == null) {
            return builder;
        }
        // A resource id of 0 means no drawable, so placeholder and error are set only when
        // nonzero.
        if (options.loadingResId != 0) {
            builder = builder.placeholder(options.loadingResId);
        }
        if (options.loadErrorResId != 0) {
            builder = builder.error(options.loadErrorResId);
        }
        if (options.isCrossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        // Example: diskCache 0 selects NONE; 1, or any other nonzero value, selects AUTOMATIC.
        builder = builder.diskCacheStrategy(options.diskCache == 0 ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC);
        return builder;
    }

    private ImageLoaderUtil() {
    }

    public static class Holder {
        public static ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

        private Holder() {
        }
    }
}
