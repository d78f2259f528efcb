/*
 * A wrapper called with a Composer and a changed mask that draws a gallery overlay for a pager.
 * Kind 0 draws the page counter, and any other kind draws the page indicator. Both use the same
 * pager state and image list.
 */
package productdetail;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ImageGalleryBinder implements Function2 {
    public final int kind;
    public final List images;
    public final PagerState pagerState;

    public ImageGalleryBinder(PagerState pagerState, List list, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.images = list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The caller's changed mask is forwarded unchanged, and the callee's result is returned
        // directly rather than replaced with Unit.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return ProductDetailComposables.PageCounter(this.pagerState, this.images, composer, changed);
            default:
                return ProductDetailComposables.PageIndicator(this.pagerState, this.images, composer, changed);
        }
    }
}
