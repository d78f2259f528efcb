package app.listing_screen.ui;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for getSavedDraftUniverse across its suspension points.
 */
public final class SavedDraftContinuation extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final ListingViewmodel viewModel;

    public SavedDraftContinuation(ListingViewmodel receiver, Continuation completion) {
        super(completion);
        this.viewModel = receiver;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks this call as a resumption, so getSavedDraftUniverse reuses
        // this continuation instead of starting over.
        this.continuationState |= Integer.MIN_VALUE;
        return this.viewModel.getSavedDraftUniverse(this);
    }
}
