/*
 * Packages a facet and its handler as a no-argument function; when invoked, it hands the facet to
 * onFacet and returns Unit.
 */
package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FacetDispatcher implements Function0 {
    public final int kind;
    public final Function1 onFacet;
    public final FilterFacet facet;

    public FacetDispatcher(Function1 onFacet, FilterFacet facet, int kind) {
        this.kind = kind;
        this.onFacet = onFacet;
        this.facet = facet;
    }

    @Override
    public final Object invoke() {
        // kind only picks a branch, and both branches make the identical call, so any kind,
        // including values other than 0, behaves the same.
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
