/*
 * Adapts one of two filter chip composables to the Function2 composable shape, choosing between
 * them by kind. invoke casts the first argument to Composer and unboxes the second as the changed
 * mask, then forwards both along with the stored facet, parent function and colors, and returns
 * whatever the chosen call returns.
 */
package app.category.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;
import com.zalrotor.app.databaseRepositories.FilterFacet;
import kotlin.jvm.functions.Function2;

public final class FilterComposable implements Function2 {
    public final FilterFacet facet;
    public final AccountModuleColors colors;
    public final Function2 parent;
    public final int kind;


    public FilterComposable(FilterFacet facet, Function2 parent, AccountModuleColors colors, int kind) {
        this.kind= kind;
        this.facet = facet;
        this.parent= parent;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int kind = this.kind;
        Composer $composer2 = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // kind 0 selects smartFilterChip; any other value, negative included, selects
        // smartFilterChipFacet.
        switch (kind) {
            case 0:
                return CategoryScreenKt.smartFilterChip(this.facet, this.parent, this.colors, $composer2, $changed2);
            default:
                 return CategoryScreenKt.smartFilterChipFacet(this.facet, this.parent, this.colors, $composer2, $changed2);
        }
    }
}
