package app.listing_screen.ui;

import com.zalrotor.app.database.data_classes.Brand;
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.listing_screen.listing_screen.ProductDraft;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The fields keep restoreDraftIfMatches' working values (draft, category, brand, specialization)
 * alive across its suspension points.
 */
public final class RestoreDraftContinuation extends ContinuationImpl {
    public String specialization;
    public ProductDraft draft;
    public CategoryWithSubcategories category;
    public Brand brand;
    public Object result;
    public int continuationState;
    public final ListingViewmodel viewModel;

    public RestoreDraftContinuation(ListingViewmodel receiver, Continuation completion) {
        super(completion);
        this.viewModel = receiver;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.continuationState |= Integer.MIN_VALUE;
        // The null first argument is passed only on resumption. The function then works from the
        // values saved in this continuation.
        return this.viewModel.restoreDraftIfMatches(null, this);
    }
}
