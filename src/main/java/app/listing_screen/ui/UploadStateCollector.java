/*
 * Collects one of two flows into a ListingViewmodel, chosen by mode. Mode 0 mirrors each
 * UploadState into the viewmodel's upload state flow. On Success, it also resets the product form
 * and then runs a data-store update that may suspend. Any other mode copies the brands result of
 * each InitializationResult into the brands flow.
 */
package app.listing_screen.ui;

import app.listing.InitializationResult;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.listing_screen.listing_screen.UploadState;
import com.zalrotor.app.listing_screen.useCases.ResetProductFormUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class UploadStateCollector implements FlowCollector {

    public final int mode;
    
    public final ListingViewmodel viewmodel;

    public UploadStateCollector(ListingViewmodel listingViewmodel, int i2) {
        this.mode = i2;
        this.viewmodel = listingViewmodel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        UploadState result;
        InitializationResult result2;
        switch (this.mode) {
            case 0: {
                result = (UploadState)object;
                ((kotlinx.coroutines.flow.MutableStateFlow) this.viewmodel._uploadState).setValue(result);
                // The state is published before the Success handling, so collectors see the new
                // value even if the store call below suspends.
                Object outcome = Unit.INSTANCE;
                if (result instanceof Success) {
                    // resetForm is static, so the use case instance is only null-checked here.
                    this.viewmodel.resetProductFormUseCase.getClass();
                    ResetProductFormUseCase.resetForm(this.viewmodel, false);
                    ZalrotorDataStore dataStore = this.viewmodel.zalrotorDataStore;
                    Object data = t3.o_2.e(dataStore.getDataStore(dataStore.context), new ge.o1(2, 8, null), continuation);
                    // Hand the suspension marker back to the caller while the store update is pending.
                    if (data == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        outcome = data;
                    }
                }
                return outcome;
            }
            // Returns a plain Unit, because nothing in this branch suspends.
            default: {
                result2 = (InitializationResult)object;
                ((kotlinx.coroutines.flow.MutableStateFlow) this.viewmodel.getBrandsUiResult()).setValue(result2.brandsUiResult);
                return Unit.INSTANCE;
            }
        }
    }
}
