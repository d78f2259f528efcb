/*
 * Reads the scroll position from a lazy grid on demand. It returns either the first visible item
 * together with its pixel offset, or the index of the last visible item.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ScrollPositionProvider implements Function0 {
    public final int selector;
    public final LazyGridState listState;

    public ScrollPositionProvider(LazyGridState listState, int selector) {
        this.selector = selector;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                Integer index = this.listState.getFirstVisibleItemIndex();
                Integer offset = this.listState.getFirstVisibleItemScrollOffset();
                return new Pair(index, offset);
            default:
                // For example, with items 10 to 17 on screen this returns 17, and with nothing
                // laid out it returns null.
                LazyGridItemInfo visibleItem = (LazyGridItemInfo) kotlin.collections.CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                return visibleItem != null ? Integer.valueOf(visibleItem.getIndex()) : null;
        }
    }
}
