/*
 * Adapts a padding-aware content call to a three-argument function that renders either the item
 * list or the sub-category list from the same captured list, state, view model, callback and
 * content. Which one it renders is fixed by the constructor: the overload taking listState second
 * sets mode 1, and the overload taking content second sets mode 0.
 */
package listing_screen.selection_screens;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaddingContentLambda implements Function3 {
    public final ListingViewmodel viewModel;
    public final Function1 callback;
    public final Function0 content;
    public final State listState;
    public final List items;
    // 0 renders the item list screen content, anything else the sub-category list content.
    public final int mode;

    /**
     * Sub-category constructor: mode 1, arguments in the order items, listState, viewModel,
     * callback, content.
     */
    public PaddingContentLambda(List items, State listState, ListingViewmodel viewModel, Function1 callback, Function0 content) {
        mode = 1;
        this.items = items;
        this.listState = listState;
        this.viewModel = viewModel;
        this.callback = callback;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (mode) {
            case 0:
                {
                    PaddingValues paddingValues = (PaddingValues) p1;
                    Composer composer = (Composer) p2;
                    // Unboxing throws NullPointerException if p3 is null; a non-Integer p3 or
                    // wrong p1 or p2 types throw ClassCastException.
                    int changed = (Integer) p3;
                    return ItemSelectionScreenKt.itemListContent(items, listState, viewModel, callback, content, paddingValues, composer, changed);
                }
            default:
                {
                    PaddingValues paddingValues = (PaddingValues) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    return SubCategorySelectionScreenKt.subCategoryListContent(items, listState, viewModel, callback, content, paddingValues, composer, changed);
                }
        }
    }

    /**
     * Item-list constructor: the same values in a different parameter order, selecting mode 0; the
     * differing order keeps both overloads distinct.
     */
    public PaddingContentLambda(List items, Function0 content, State listState, ListingViewmodel viewModel, Function1 callback) {
        mode = 0;
        this.items = items;
        this.content = content;
        this.listState = listState;
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
