/*
 * A three-argument composable callback holding one object and two long values. On each call it
 * forwards them, with the incoming scope, composer and changed flags, to a navigation meta card in
 * a column for kind 0, or to the skip option items of a lazy list for other kinds.
 */
package app.home.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import listing_screen.selection_screens.ModelSelectionScreenKt;

public final class ItemContentLambda implements Function3 {
    public final int kind;
    public ItemContentLambda(Object item, long getItemSize, long getItemSize1, int kind) {
        this.kind = kind;
        this.item = item;
        this.getItemSize = getItemSize;
        this.getItemSize1 = getItemSize1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // For kind 0, item must be a NavMetaItem and p1 a ColumnScope; in the default
                // branch item must be a Function0 and p1 a LazyItemScope.
                NavMetaItem meta = (NavMetaItem) item; ColumnScope scope = (ColumnScope) p1; Composer composer = (Composer) p2; int changed = (Integer) p3; return HomeNavigationItemsKt.NavMetaCard(meta, getItemSize, getItemSize1, scope, composer, changed) ;
            }
            default: {
                Function0 onClick = (Function0) item; LazyItemScope scope = (LazyItemScope) p1; Composer composer = (Composer) p2; int changed = (Integer) p3; return ModelSelectionScreenKt.skipOptionItems(onClick, getItemSize, getItemSize1, scope, composer, changed) ;
            }
        }
    }
    public final long getItemSize;
    public final long getItemSize1;
    public final Object item;
}
