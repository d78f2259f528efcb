/*
 * Renders one cell of a lazy grid of carousel items. The erased invoke unboxes the index and flags
 * and calls the typed invoke. The typed invoke skips the work when Compose reports nothing
 * changed; otherwise it reads the item at that index and draws it with featuredProductGrid. The
 * cell's click callback is a ProductDetailAction built from onClick and the item, and it is kept
 * in the remembered slot so it is rebuilt only when either input changes.
 */
package app.home.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.home.data.CarouselItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CarouselItemContent implements Function4 {
    /**
     * Read by grid position, so get throws for any index outside this list and the grid's item
     * count must not exceed its size.
     */
    public final List carouselItems;
    public final Function1 onClick;

    public CarouselItemContent(List carouselItems, Function1 onClick) {
        this.carouselItems = carouselItems;
        this.onClick = onClick;
    }

    @Composable
    public final void invoke(LazyGridItemScope lazyGridItemScope, int index, Composer composer, int changed) {
        int dirty;
        // Zero in the slot 0 bits (mask 6) means the caller did not say whether the scope changed,
        // so the composer is asked: 4 marks it changed and 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyGridItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index in slot 1 gets the same check: 32 means changed and 16 means the same.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 146 is 2+16+128, meaning every compared slot reports the same value and force bit 1 is
        // clear, so only that pattern lets the composer skip. For example, dirty 162 (index
        // changed, 32 in place of 16) asks it to run.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
        }
        CarouselItem carouselItem = (CarouselItem) this.carouselItems.get(index);
        // The remembered callback lives in this group, so startReplaceGroup and endReplaceGroup
        // must stay paired on every path past the skip check.
        composer.startReplaceGroup(-1415314742);
        Function1 onClick = this.onClick;
        // The non-short-circuit | makes both changed calls run every time, which keeps the
        // composer's recorded comparison values in step.
        boolean invalid = composer.changed(onClick) | composer.changed(carouselItem);
        Object remembered = composer.rememberedValue();
        // Empty means nothing has been stored yet, as on the first composition.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new ProductDetailAction(onClick, carouselItem);
            composer.updateRememberedValue(remembered);
        }
        HomeScreenKt.featuredProductGrid(carouselItem, (Function0) remembered, composer, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Number accepts any numeric box for the index and flags, and Unit is returned because the
        // composable yields no value.
        invoke((LazyGridItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
