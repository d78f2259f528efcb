/*
 * Holds two widths, an item id and a selection flag. On each call with a lazy item scope, a
 * composer and a change int, it forwards all of these to emptyChatHeaderItem and returns that
 * result.
 */
package app.ai;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LazyItemBlock implements Function3 {
    public final float minWidth;
    public final float maxWidth;
    public final long itemId;
    public final boolean selected;

    public LazyItemBlock(boolean selected, float minWidth, float maxWidth, long itemId) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.itemId = itemId;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope $this$item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument must be an Integer; any other box throws ClassCastException.
        int intValue = ((Integer) obj3).intValue();
        return ZalrotorAiScreenKt.emptyChatHeaderItem(this.minWidth, this.maxWidth, this.itemId, this.selected, $this$item, composer, intValue);
    }
}
