/*
 * Flow collector for the search view model with two behaviours chosen by kind: kind 0 treats each
 * value as a query and starts a search only for queries of two or more characters, while any other
 * kind writes the emitted list into the UI state.
 */
package app.search.ui;

import com.zalrotor.app.search.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchFlowCollector implements FlowCollector {
    public final int $callbackKind;
    public final SearchViewModel viewModel;

    public SearchFlowCollector(SearchViewModel searchViewModel, int i) {
        this.$callbackKind = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (this.$callbackKind) {
            case 0:
                // Example: "a" is ignored, "ab" triggers a search.
                if (((String) value).length() >= 2) {
                    this.viewModel.triggerSearch((String) value);
                }
                return Unit.INSTANCE;
            default:
                MutableStateFlow uiState = this.viewModel._uiState;
                // Retries until compareAndSet succeeds, so an update made between the read and the
                // write is not overwritten; the new state is built from the current one with the
                // emitted list as copy$default's second argument.
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, SearchUiState.copy$default((SearchUiState) current, null, (List) value, null, null, null, null, false, null, false, null, 2045))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
