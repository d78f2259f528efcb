/*
 * Reinvokes the TopBarCategoryNavigators composable with the list, selection callback, selected id
 * and level captured at creation. It uses the Composer passed as the first argument, ignores the
 * second and returns Unit. Both kind branches make the same call.
 */
package app.ui.categories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.List;

public final class TopBarCategoryNavigatorsContent implements Function2 {
    public final int kind;
    public final List categories;
    public final Function1 onCategorySelected;
    public final Long selectedCategoryId;
    public final int level;
    public final int changed;

    /**
     * kind is the last constructor argument, and it only selects between two branches that do the
     * same thing.
     */
    public TopBarCategoryNavigatorsContent(List categories, Function1 onCategorySelected, Long selectedCategoryId, int level, int changed, int kind) {
        this.kind = kind;
        this.categories = categories;
        this.onCategorySelected = onCategorySelected;
        this.selectedCategoryId = selectedCategoryId;
        this.level = level;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // The captured flags get their lowest bit set before updateChangedFlags, the same
                // way as the first flag word in CategoryTopBarContent.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CategoryTopBarKt.TopBarCategoryNavigators(this.categories, this.onCategorySelected, this.selectedCategoryId, this.level, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) p0;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CategoryTopBarKt.TopBarCategoryNavigators(this.categories, this.onCategorySelected, this.selectedCategoryId, this.level, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
