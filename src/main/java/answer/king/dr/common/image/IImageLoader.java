package answer.king.dr.common.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading used by the bindings and dialogs.
 */
public interface IImageLoader {

    void loadCircle(Context context, String url, ImageView imageView, Options options);

    void loadCorner(Context context, int resId, ImageView imageView, int radius, Options options);

    /**
     * How an image loads: the drawables shown while loading and on failure (0 for none), whether
     * it fades in, and whether the disk cache is used (1) or skipped (0).
     */
    class Options {
        public int loadingResId;
        public int loadErrorResId;
        public boolean isCrossFade;
        public int diskCache;

        public Options(int loadingResId, int loadErrorResId, boolean isCrossFade, int diskCache) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
            this.isCrossFade = isCrossFade;
            this.diskCache = diskCache;
        }
    }
}
