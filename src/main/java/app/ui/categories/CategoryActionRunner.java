/*
 * Runs one of three no-argument actions on a CategoryViewModel, chosen by kind, and always returns
 * Unit. Kind 0 calls onFilterChanged for the "search_query" key with a null value, kind 1 calls
 * retry, and any other kind updates the shared screen state.
 */
package app.ui.categories;

import app.category.ui.CategoryScreenState;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

import flow.MutableStateFlow;
import flow.StateFlowSource;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CategoryActionRunner implements Function0 {
    public final int kind;
    public final CategoryViewModel viewModel;

    public CategoryActionRunner(CategoryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onFilterChanged("search_query", null);
                break;
            case 1:
                this.viewModel.retry();
                break;
            default:
                StateFlowSource stateSource = this.viewModel._state;
                MutableStateFlow stateFlow;
                Object value;
                CategoryScreenState current;
                // Atomically sets the fourth screen-state property to false, keeping the others.
                do {
                    // Each pass rereads the value. If another writer changed it before
                    // compareAndSet, the swap fails and the loop repeats, so the copy is built
                    // from the latest state and no concurrent change is lost.
                    stateFlow = (MutableStateFlow) stateSource;
                    value = stateFlow.getValue();
                    current = (CategoryScreenState) value;
                } while (!stateFlow.compareAndSet(value, current.copy(current.getUiState(), current.getProducts(), current.getPaginationState(), false, current.getSearchFallbackFacets(), current.getDominantCategoryMatch())));
                break;
        }
        return Unit.INSTANCE;
    }
}
