/*
 * Grid item body that uses the index to choose between the pagination item and the footer item,
 * giving both the same pagination state and view model.
 */
package app.category.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

public final class CategoryGridItemContent implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final PaginationState paginationState;
    public final CategoryViewModel viewModel;

    @Override
    public final Object invoke(Object itemScope, Object composer, Object intVal) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) intVal;
        // Index 0 expects a LazyStaggeredGridItemScope and any other index expects a
        // LazyItemScope; the wrong scope type fails with ClassCastException at the cast.
        if (this.index == 0) {
            return CategoryScreenKt.paginationItem(this.paginationState, this.viewModel, (LazyStaggeredGridItemScope) itemScope, composer2, i);
        }
        return CategoryScreenKt.modernCategoryFooterItem(this.paginationState, this.viewModel, (LazyItemScope) itemScope, composer2, i);
    }

    public CategoryGridItemContent(PaginationState gridItems, CategoryViewModel viewModel, int index) {
        this.index = index;
        this.paginationState = gridItems;
        this.viewModel = viewModel;
    }
}
