package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterFacet;

/**
 * Click action that clears a filter facet by sending the facet's key with a null value to the
 * change callback.
 */
public final class FacetSelectAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function2 onFilterChange;
    public final FilterFacet facet;

    @Override
    public final Object invoke() {
        // All four branches (0, 1, 2 and any other value) make the same call, so the result is the
        // same for every index: a facet keyed "color" always yields ("color", null).
        int variant = this.index;
        if (variant == 0) {
            this.onFilterChange.invoke(this.facet.getKey(), null);
        } else if (variant == 1) {
            this.onFilterChange.invoke(this.facet.getKey(), null);
        } else if (variant == 2) {
            this.onFilterChange.invoke(this.facet.getKey(), null);
        } else {
            this.onFilterChange.invoke(this.facet.getKey(), null);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FacetSelectAction(kotlin.jvm.functions.Function2 onFilterChange, FilterFacet filterFacet, int index) {
        this.index = index;
        this.onFilterChange = onFilterChange;
        this.facet = filterFacet;
    }
}
