/*
 * Defers a facet callback: invoke passes the stored facet to onFacet and returns Unit, so the
 * object can serve as a no-argument click handler.
 */
package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FacetAction implements Function0 {
    public final Function1 onFacet;
    public final FilterFacet facet;
    public final int kind;

    public FacetAction(Function1 onFacet, FilterFacet facet, int kind) {
        this.kind= kind;
        this.onFacet = onFacet;
        this.facet = facet;
    }

    @Override
    public final Object invoke() {
        // Every kind value, 0 or any other, ends in the same onFacet call with the stored facet.
        switch (kind) {
            case 0:
                onFacet.invoke(facet);
                break;
            default:
                onFacet.invoke(facet);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
