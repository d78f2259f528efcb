/*
 * Shared Function4 body for three item lambdas used by a carousel, a pager and a conversation
 * list. variant picks which item composable runs, first and second hold that composable's two
 * captured values, and the four invoke arguments (scope, index, composer, flags) pass straight
 * through.
 */
package app.home.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.carousel.CarouselItemScope;
import androidx.compose.runtime.Composer;

import com.zalrotor.app.messages.presentation.ConversationViewModel;

import java.util.List;

import app.messages.ui.ConversationScreenKt;
import productdetail.ProductDetailComposables;
import app.text.AnnotatedStringResolver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ComposableDispatch implements Function4 {
    /**
     * Its type depends on variant: a List for 0 and 1, and an AnnotatedStringResolver otherwise.
     * Any mismatch fails with ClassCastException inside invoke.
     */
    public final Object first;
    /**
     * A Function1 for variants 0 and 1, and a ConversationViewModel otherwise.
     */
    public final Object second;
    public final int variant;

    public ComposableDispatch(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0:
                return HomeCarouselKt.carouselItemContent((List) this.first, (Function1) this.second, (CarouselItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 1:
                return ProductDetailComposables.pagerPageContent((List) this.first, (Function1) this.second, (PagerScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            // Every variant other than 0 or 1, negatives included, lands here.
            default:
                return ConversationScreenKt.messageListItemContent((AnnotatedStringResolver) this.first, (ConversationViewModel) this.second, (LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
        }
    }
}
