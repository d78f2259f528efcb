package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import app.functional.Callback0;
import app.functional.Callback1;

/**
 * Forwards the captured facet to onFacet when run.
 */
public final class FacetDispatcher implements Callback0 {
    public final int kind;
    public final Callback1 onFacet;
    public final FilterFacet facet;

    public FacetDispatcher(Callback1 onFacet, FilterFacet facet, int kind) {
        this.kind = kind;
        this.onFacet = onFacet;
        this.facet = facet;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change what runs.
        switch (kind) {
            case 0:
                onFacet.invoke(facet);
                return kotlin.Unit.INSTANCE;
            default:
                onFacet.invoke(facet);
                return kotlin.Unit.INSTANCE;
        }
    }
}
