/*
 * Shared Function3 body for two content lambdas that draw subcategory preview pieces from a title
 * and a color holder. Which one runs depends on the constructor used, since the two constructors
 * differ only in parameter order.
 */
package app.home.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import app.account.theme.HomeScreenColors;

import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda implements Function3 {
    public final int variant;
    public final String title;
    public final HomeScreenColors state;

    /**
     * The title-first order selects variant 0, the label content drawn inside a column scope.
     */
    public ScopedContentLambda(String title, HomeScreenColors state) {
        this.variant = 0;
        this.title = title;
        this.state = state;
    }

    /**
     * The colors-first order selects variant 1, the item content drawn inside a lazy grid cell.
     */
    public ScopedContentLambda(HomeScreenColors state, String title) {
        this.variant = 1;
        this.state = state;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                // The cast to Integer and the unboxing throw NullPointerException on null and
                // ClassCastException for any other numeric box.
                int changed = (Integer) p3;
                return HomeScreenKt.subcategoryPreviewLabelContent(this.title, this.state, columnScope, composer, changed);
            }
            default: {
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                return HomeScreenKt.subcategoryPreviewItemContent(this.state, this.title, lazyGridItemScope, composer, changed);
            }
        }
    }
}
