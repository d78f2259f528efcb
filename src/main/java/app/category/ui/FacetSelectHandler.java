package app.category.ui;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.databaseRepositories.FilterFacet;

/**
 * Selection callback that records the chosen FilterFacet and opens the sheet by writing three
 * pieces of Compose state shared with the screen.
 */
public final class FacetSelectHandler implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final MutableState selectedFacet;
    public final MutableState showSheet;
    public final MutableState flagState;

    @Override
    public final Object invoke(Object facet) {
        FilterFacet filterFacet = (FilterFacet) facet;
        // Both index branches make the same three writes: store the facet, set showSheet to true
        // and set flagState to false. The argument must be a FilterFacet, or the cast throws
        // ClassCastException.
        if (this.index == 0) {
            this.selectedFacet.setValue(filterFacet);
            this.showSheet.setValue(Boolean.TRUE);
            this.flagState.setValue(Boolean.FALSE);
        } else {
            this.selectedFacet.setValue(filterFacet);
            this.showSheet.setValue(Boolean.TRUE);
            this.flagState.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FacetSelectHandler(MutableState selectedFacet, MutableState showSheet, MutableState flagState, int index) {
        this.index = index;
        this.selectedFacet = selectedFacet;
        this.showSheet = showSheet;
        this.flagState = flagState;
    }
}
