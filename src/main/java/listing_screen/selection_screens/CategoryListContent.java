/*
 * Builds the rows of a lazy list for one of three selection steps chosen by kind: categories,
 * product types or subcategories. Each branch registers items.size() rows with
 * LazyListScope.items. Along with the count it passes a key function and a content-type accessor
 * built over the same list, and an item body that draws one row and wires its click to the view
 * model and the onSelect and onSkip callbacks. The same selected state is handed to each item body
 * so it can mark the chosen row.
 */
package listing_screen.selection_screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import app.selling.myProducts.ListItemAccessor;

import app.community.presentation.LambdaDispatcher;

import app.listing_screen.ui.DatabaseActionFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryListContent implements Function1 {
    // 0: categories, 1: product types, otherwise subcategories.
    public final int kind;
    public final List items;
    public final ListingViewmodel viewModel;
    public final Function1 onSelect;
    public final Function0 onSkip;
    public final State selectedState;

    public CategoryListContent(List list, ListingViewmodel listingViewModel, Function1 function1, Function0 function0, State state, int kind) {
        this.kind = kind;
        this.items = list;
        this.viewModel = listingViewModel;
        this.onSelect = function1;
        this.onSkip = function0;
        this.selectedState = state;
    }

    @Override
    public final Object invoke(Object scope) {
        // Any kind other than 0 or 1 falls through to the subcategory branch, so an unexpected
        // value still builds a list instead of failing.
        switch (this.kind) {
            case 0: {
                ((LazyListScope) scope).getClass();
                DatabaseActionFunction itemKey = new DatabaseActionFunction(6);
                List list = this.items;
                ((LazyListScope) scope).items(list.size(), new LambdaDispatcher(13, itemKey, list), new ListItemAccessor(list, 23),
                        ComposableLambdaKt.composableLambdaInstance(802480018, true, new CategoryItemContent(list, this.selectedState, this.viewModel, this.onSelect, this.onSkip)));
                // The row body is wrapped as a composable lambda so each row can recompose on its
                // own. It receives the same list that was counted, so its indices line up with
                // items.size().
                return Unit.INSTANCE;
            }
            case 1: {
                ((LazyListScope) scope).getClass();
                DatabaseActionFunction itemKey = new DatabaseActionFunction(8);
                List list = this.items;
                ((LazyListScope) scope).items(list.size(), new LambdaDispatcher(15, itemKey, list), new ListItemAccessor(list, 25),
                        ComposableLambdaKt.composableLambdaInstance(802480018, true, new ProductTypeItemContent(list, this.selectedState, this.viewModel, this.onSelect, this.onSkip)));
                return Unit.INSTANCE;
            }
            default: {
                ((LazyListScope) scope).getClass();
                DatabaseActionFunction itemKey = new DatabaseActionFunction(9);
                List list = this.items;
                ((LazyListScope) scope).items(list.size(), new LambdaDispatcher(16, itemKey, list), new ListItemAccessor(list, 26),
                        ComposableLambdaKt.composableLambdaInstance(802480018, true, new SubcategoryItemContent(list, this.selectedState, this.viewModel, this.onSelect, this.onSkip)));
                return Unit.INSTANCE;
            }
        }
    }
}
