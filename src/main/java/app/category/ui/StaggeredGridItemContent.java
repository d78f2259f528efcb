package app.category.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

/**
 * Item body that picks one of three composables by index: 0 draws the staggered grid, 1 draws the
 * header and any other value draws the content. All three get the same view model, item callback,
 * action callback and two states, followed by the item scope, composer and flags.
 */
public final class StaggeredGridItemContent implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final CategoryViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onItem;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * primaryState and secondaryState share the type State, so only their position tells them
     * apart when the object is built.
     */
    public final State primaryState;
    public final State secondaryState;

    @Override
    public final Object invoke(Object itemScope, Object composer, Object intVal) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) intVal;
        int variant = this.index;
        // Index 0 casts the scope to LazyStaggeredGridItemScope and the other branches cast it to
        // LazyItemScope; a mismatched scope throws ClassCastException.
        if (variant == 0) {
            return CategoryScreenKt.modernCategoryStaggeredGrid(this.viewModel, this.onItem, this.onAction, this.primaryState, this.secondaryState, (LazyStaggeredGridItemScope) itemScope, composer2, i);
        }
        if (variant == 1) {
            return CategoryScreenKt.modernCategoryHeader(this.viewModel, this.onItem, this.onAction, this.primaryState, this.secondaryState, (LazyItemScope) itemScope, composer2, i);
        }
        // Reached for index 2 and for any other value, negative ones included.
        return CategoryScreenKt.modernCategoryContent(this.viewModel, this.onItem, this.onAction, this.primaryState, this.secondaryState, (LazyItemScope) itemScope, composer2, i);
    }

    public StaggeredGridItemContent(CategoryViewModel categoryViewModel, kotlin.jvm.functions.Function1 onItem, kotlin.jvm.functions.Function0 onAction, State primaryState, State secondaryState, int index) {
        this.index = index;
        this.viewModel = categoryViewModel;
        this.onItem = onItem;
        this.onAction = onAction;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
