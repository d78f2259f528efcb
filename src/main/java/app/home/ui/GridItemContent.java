/*
 * Supplies the content lambda for a lazy grid item. It captures a view model, a callback, a
 * boolean and a State, and on invoke passes them, with the item scope, Composer and int, to one of
 * two HomeScreenKt composables. Class id 0 selects categoryGridItem and any other id selects
 * categoryGridTile; both take the arguments in the same order.
 */
package app.home.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GridItemContent implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ZalrotorViewModel viewModel;
    public final Function1 itemCallback;
    public final boolean isGrid;
    public final State uiState;

    public GridItemContent(ZalrotorViewModel zalrotorViewModel, Function1 function1, boolean z, State state, int i) {
        this.classId = i;
        this.viewModel = zalrotorViewModel;
        this.itemCallback = function1;
        this.isGrid = z;
        this.uiState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj must be the LazyGridItemScope, obj2 the Composer and obj3 a boxed Integer, or the
        // casts and unboxing throw.
        switch (this.classId) {
            case 0:
                return HomeScreenKt.categoryGridItem(this.viewModel, this.itemCallback, this.isGrid, this.uiState, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return HomeScreenKt.categoryGridTile(this.viewModel, this.itemCallback, this.isGrid, this.uiState, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
