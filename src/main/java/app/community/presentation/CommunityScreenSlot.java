/*
 * Binds theme colors to one of several community screen pieces and exposes it as a composable slot
 * that takes only the Composer and the change flags. The selector fixed at construction picks
 * which piece is drawn.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CommunityScreenSlot implements Function2 {
    public final int selector;
    public final CommunityThemeColors holder;

    public CommunityScreenSlot(CommunityThemeColors holder, int selector) {
        this.selector = selector;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Selectors 0 to 4 each map to a distinct piece. Selector 5 and any value outside 0 to 4
        // fall through to the comments sheet header.
        switch (this.selector) {
            case 0:
                return CommunityScreenKt.commentRow(this.holder, (Composer)composer, ((Number)changed).intValue());
            case 1:
                return CommunityScreenKt.commentsBottomSheetContent(this.holder, (Composer)composer, ((Number)changed).intValue());
            case 2:
                return CommunityScreenKt.headerContent(this.holder, (Composer)composer, ((Number)changed).intValue());
            case 3:
                return CommunityScreenKt.headerTitle(this.holder, (Composer)composer, ((Number)changed).intValue());
            case 4:
                return CommunityScreenKt.headerActions(this.holder, (Composer)composer, ((Number)changed).intValue());
            default:
                return CommunityScreenKt.commentsSheetHeader(this.holder, (Composer)composer, ((Number)changed).intValue());
        }
    }
}
