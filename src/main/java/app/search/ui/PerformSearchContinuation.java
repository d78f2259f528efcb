/*
 * Resumption state for SearchViewModel.performSearch: on resume it keeps the delivered value in
 * result and re-enters performSearch with this object as its continuation.
 */
package app.search.ui;

import com.zalrotor.app.search.SearchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PerformSearchContinuation extends ContinuationImpl {
    /**
     * query and normalizedQuery are public slots where the resumed method can keep both strings
     * across a suspension.
     */
    public String query;
    public String normalizedQuery;
    public Object result;
    public int label;
    public final SearchViewModel viewModel;

    public PerformSearchContinuation(SearchViewModel searchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.performSearch(null, this);
    }
}
