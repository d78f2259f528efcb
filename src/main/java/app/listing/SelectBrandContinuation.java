package app.listing;

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.listing_screen.useCases.UpdateProductSelectionUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspension state of UpdateProductSelectionUseCase.selectBrand. Each resume goes back
 * into selectBrand with this object, which carries the latest result and label.
 */
public final class SelectBrandContinuation extends ContinuationImpl {
    public final UpdateProductSelectionUseCase useCase;

    public SelectBrandContinuation(UpdateProductSelectionUseCase updateProductSelectionUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = updateProductSelectionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entering selectBrand so the use case can read the value the awaited
        // call produced.
        this.result = result;
        // The sign bit tells the use case to resume this continuation rather than start a new one.
        this.label |= 0x80000000;
        return this.useCase.selectBrand(null, null, this);
    }

    public ListingViewmodel listingViewModel;
    public Object result;
    public int label;
}
