/*
 * Renders one cell of a lazy grid of subcategories belonging to one category. The erased invoke
 * unboxes the index and flags; the typed invoke skips when Compose reports nothing changed, and
 * otherwise takes the subcategory at that index and draws it through SubcategoryIconArrangement.
 * Its click handler is a MultiCaseCallback over onClick, the category and that subcategory. It is
 * held in the remembered slot, so a new one is built only when one of those three differs.
 */
package app.home.ui;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;
import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SubcategoryItemContent implements Function4 {
    public final CategoryWithSubcategories category;
    public final Function1 onClick;
    /**
     * Read by grid index, so get throws for any index outside this list and the grid's count must
     * not exceed its size.
     */
    public final List subcategories;

    public SubcategoryItemContent(List subcategories, Function1 onClick, CategoryWithSubcategories category) {
        this.subcategories = subcategories;
        this.onClick = onClick;
        this.category = category;
    }

    @Composable
    public final void invoke(LazyGridItemScope lazyGridItemScope, int index, Composer composer, int changed) {
        int dirty;
        // When slot 0 (mask 6) is unset, the scope's status is unknown and the composer decides: 4
        // means changed and 2 means the same. Slot 1 (mask 48) does the same for the index, using
        // 32 and 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyGridItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Only 146 (2+16+128, every slot the same and force bit clear) lets the composer skip. For
        // example, 162, where the index is reported changed, asks it to run the body.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
        }
        SubcategoryWithProductTypes subcategoryWithProductTypes = (SubcategoryWithProductTypes) this.subcategories.get(index);
        composer.startReplaceGroup(-1183266792);
        Function1 onClick = this.onClick;
        // onClick is compared by equality through changed, while the category and subcategory are
        // compared by identity through changedInstance. The | operator keeps all three checks
        // running, so each comparison is recorded.
        boolean invalid = composer.changed(onClick) | composer.changedInstance(this.category) | composer.changedInstance(subcategoryWithProductTypes);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new MultiCaseCallback(onClick, this.category, subcategoryWithProductTypes, 0);
            composer.updateRememberedValue(remembered);
        }
        // Flags 0 leave every parameter's change state for the callee to work out itself.
        HomeScreenKt.SubcategoryIconArrangement(subcategoryWithProductTypes, (Function0) remembered, composer, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Bridges the erased Function4 call: any numeric box is accepted for the index and flags,
        // and Unit is returned.
        invoke((LazyGridItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
