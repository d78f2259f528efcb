/*
 * Turns a LazyListState into one of several scroll readings, chosen by kind, for callers that need
 * a no-argument function. Each invoke reads the list state afresh. It returns either the first
 * visible index with its offset, the index of the last visible item from the layout info, or a
 * near-end test built from that index and the total item count. Results come back as Object, so
 * callers must cast them according to the kind they constructed with.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class ScrollStateProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * This is the only state read, and nothing is cached between invocations.
     */
    public final LazyListState listState;

    public ScrollStateProvider(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2, 3 and 4 return an kotlin.Pair of first visible index and scroll offset. Kinds 1, 5,
        // 8 and any other value return a nullable item index. Kind 6 returns a Boolean and kind 7
        // a non-null Integer.
        switch (this.kind) {
            case 0:
                {
                    return new kotlin.Pair(this.listState.getFirstVisibleItemIndex(), this.listState.getFirstVisibleItemScrollOffset());
                }
            case 1:
                {
                    // Uses the last entry of the visible item list, unlike kinds 0, 2, 3 and 4,
                    // which use the first visible item.
                    LazyListItemInfo info = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                    // This is null when lastOrNull finds no item info.
                    return info != null ? Integer.valueOf(info.getIndex()) : null;
                }
            case 2:
                {
                    return new kotlin.Pair(this.listState.getFirstVisibleItemIndex(), this.listState.getFirstVisibleItemScrollOffset());
                }
            case 3:
                {
                    return new kotlin.Pair(this.listState.getFirstVisibleItemIndex(), this.listState.getFirstVisibleItemScrollOffset());
                }
            case 4:
                {
                    return new kotlin.Pair(this.listState.getFirstVisibleItemIndex(), this.listState.getFirstVisibleItemScrollOffset());
                }
            case 5:
                {
                    LazyListItemInfo info = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                    return info != null ? Integer.valueOf(info.getIndex()) : null;
                }
            case 6:
                {
                    LazyListLayoutInfo layoutInfo = this.listState.getLayoutInfo();
                    LazyListItemInfo info = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                    // -1 stands for no visible item. It fails the comparison whenever the list has
                    // four or more items.
                    int index = info != null ? info.getIndex() : -1;
                    int totalItemsCount = layoutInfo.getTotalItemsCount();
                    // true once the item index reaches the last four items of a non-empty list
                    boolean result;
                    // Example: with 20 items, a last visible index of 16 gives 16 >= 16, which is
                    // true, and an index of 15 gives false. With 0 items the result is false. With
                    // 3 items and nothing visible, -1 >= -1 makes it true.
                    if (totalItemsCount > 0 && index >= totalItemsCount - 4) {
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                }
            case 7:
                // Reads only the index, without the scroll offset that kinds 0, 2, 3 and 4 pair
                // with it.
                return this.listState.getFirstVisibleItemIndex();
            case 8:
                {
                    LazyListItemInfo info = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                    return info != null ? Integer.valueOf(info.getIndex()) : null;
                }
            default:
                {
                    LazyListItemInfo info = (LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                    return info != null ? Integer.valueOf(info.getIndex()) : null;
                }
        }
    }
}
