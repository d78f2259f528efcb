package app.community.videos;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmap cache whose size is counted in kilobytes. */
public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSizeKb) {
        super(maxSizeKb);
    }

    @Override
    public final int sizeOf(String key, Bitmap value) {
        // Integer division: a 400x300 ARGB_8888 bitmap is 480000 bytes, which counts as 468.
        // Bitmaps under 1024 bytes count as 0.
        return value.getByteCount() / 1024;
    }
}
