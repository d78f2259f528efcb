/*
 * Reacts to a choice made in a listing dialog by sending the matching event to the view model and
 * then updating the shared dialog state. Selector 0 handles a city choice and then clears the
 * stored area. Any other selector handles a specialization choice and sets the dialog flag to
 * false.
 */
package app.listing_screen.ui;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListingFieldChangeHandler implements Function1 {
    public final int selector;
    public final ListingViewmodel viewmodel;
    public final MutableState dialogState;

    public ListingFieldChangeHandler(
        ListingViewmodel viewmodel,
        MutableState dialogState,
        int selector
    ) {
        this.selector = selector;
        this.viewmodel = viewmodel;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object city) {
        switch (this.selector) {
            case 0:
                // A null city becomes an empty string, but the stored area must already be set or
                // requireNonNull throws. The state is cleared only after the event is sent.
                String safeCity = city == null ? "" : (String)city;
                String selectedArea = Objects.requireNonNull((String)this.dialogState.getValue());
                this.viewmodel.onEvent(new UpdateLocationEvent(safeCity, selectedArea));
                this.dialogState.setValue(null);
                break;
            default:
                Specialization specialization = (Specialization)city;
                specialization.getClass();
                this.viewmodel.onEvent(new SelectSpecialization(specialization));
                this.dialogState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
