package app.category.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

import java.util.List;

/**
 * Item body for the product list that renders the same items with the same view model either as
 * staggered-grid items (index 0) or as plain grid items (any other index).
 */
public final class ProductGridItemContent implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final List items;
    public final CategoryViewModel viewModel;

    @Override
    public final Object invoke(Object itemScope, Object composer, Object intVal) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) intVal;
        // Index 0 needs a LazyStaggeredGridItemScope and other indices need a LazyItemScope; the
        // wrong scope type throws ClassCastException at the cast.
        if (this.index == 0) {
            return CategoryScreenKt.modernCategoryStaggeredItems(this.items, this.viewModel, (LazyStaggeredGridItemScope) itemScope, composer2, i);
        }
        return CategoryScreenKt.modernCategoryGridItems(this.items, this.viewModel, (LazyItemScope) itemScope, composer2, i);
    }

    public ProductGridItemContent(List list, CategoryViewModel categoryViewModel, int index) {
        this.index = index;
        this.items = list;
        this.viewModel = categoryViewModel;
    }
}
