package app.listing;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.listing_screen.useCases.UpdateProductSelectionUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspension state of prefillSpecDefaults. It also keeps productKey so that value
 * survives across suspension points.
 */
public final class PrefillSpecDefaultsContinuation extends ContinuationImpl {
    public final UpdateProductSelectionUseCase useCase;

    public PrefillSpecDefaultsContinuation(UpdateProductSelectionUseCase updateProductSelectionUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = updateProductSelectionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entering prefillSpecDefaults so the use case can read the awaited
        // value.
        this.result = result;
        // The sign bit tells the use case to resume this continuation rather than start a new one.
        this.label |= 0x80000000;
        return this.useCase.prefillSpecDefaults(null, this);
    }

    public ListingViewmodel listingViewModel;
    public Object result;
    public int label;
    public String productKey;
}
