/*
 * Binds theme colors to one of five scoped community screen pieces and exposes it as a
 * three-argument composable slot that takes a scope, a Composer and change flags. The selector set
 * at construction decides which piece is drawn.
 */
package app.community.presentation;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScopedSlot implements Function3 {
    public final int selector;
    public final CommunityThemeColors holder;

    public ScopedSlot(CommunityThemeColors holder, int selector) {
        this.selector = selector;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Each case casts the scope to the type its piece needs: row, box, lazy list item,
        // animated visibility or lazy grid item. The slot must therefore be invoked from that kind
        // of scope. Selector 4 and any unlisted value draw the video grid item.
        switch (this.selector) {
            case 0:
                return CommunityScreenKt.commentsSheetHeaderRow(this.holder, (RowScope)scope, (Composer)composer, ((Number)changed).intValue());
            case 1:
                return CommunityScreenKt.HeaderContent(this.holder, (BoxScope)scope, (Composer)composer, ((Number)changed).intValue());
            case 2:
                return CommunityScreenKt.communityItem(this.holder, (LazyItemScope)scope, (Composer)composer, ((Number)changed).intValue());
            case 3:
                return CommunityScreenKt.postListItem(this.holder, (AnimatedVisibilityScope)scope, (Composer)composer, ((Number)changed).intValue());
            default:
                return CommunityScreenKt.videoGridItem(this.holder, (LazyGridItemScope)scope, (Composer)composer, ((Number)changed).intValue());
        }
    }
}
