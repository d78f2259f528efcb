/*
 * Fills a lazy list with one entry per element of the captured list when the list builder calls
 * it. Each entry's body is a ConditionChipItem built from the same colors, expanded state, title,
 * list and item callback.
 */
package listing.helpers;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.selling.myProducts.ListItemAccessor;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LazyListItemsLambda implements Function1 {
    public final List items;

    public final long color;

    public final MutableState expandedState;

    public final long textColor;

    public final String title;

    public final Function1 itemContent;

    public LazyListItemsLambda(long color, long textColor, MutableState expandedState, String title, List items, Function1 itemContent) {
        this.items = items;
        this.title = title;
        this.itemContent = itemContent;
        this.color = color;
        this.expandedState = expandedState;
        this.textColor = textColor;
    }

    @Override
    public Object invoke(Object p1) {
        LazyListScope laz = (LazyListScope) p1;
        // Throws NullPointerException before anything is added if the scope is null.
        laz.getClass();
        List list = this.items;
        // Registers list.size() entries with a null key, so entries are tracked by position; an
        // empty list adds none. The count, ListItemAccessor and ConditionChipItem all use the same
        // list object read once here.
        laz.items(list.size(), null,new ListItemAccessor(list, 18),ComposableLambdaKt.composableLambdaInstance(802480018, true, new ConditionChipItem(this.color, this.textColor, this.expandedState, this.title, list, this.itemContent)));
        return Unit.INSTANCE;
    }
}
