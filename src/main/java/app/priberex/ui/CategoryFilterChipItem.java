/*
 * Renders one filter chip for each index of a lazy list of categories. invoke looks up the
 * category at that index and decides whether it matches the selected id. It then remembers a click
 * callback built from onSelect and that category, and passes a CategoryChipLabel plus colors and a
 * border taken from NeededColors to FilterChip. All four captured values are final, so showing a
 * different selection takes a new instance of this class.
 */
package app.priberex.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.FilterChipDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import com.zalrotor.app.database.data_classes.MainCategory;

import app.account.theme.NeededColors;
import app.chart.DashboardLambda;

import java.util.List;

public final class CategoryFilterChipItem implements kotlin.jvm.functions.Function4 {
    public final List<MainCategory> $categories;
    public final NeededColors $colors;
    public final kotlin.jvm.functions.Function1 $onSelect;
    /**
     * Null means no category is selected, so every chip is drawn unselected.
     */
    public final Long $selectedId;

    public CategoryFilterChipItem(List<MainCategory> $categories, Long $selectedId, kotlin.jvm.functions.Function1 $onSelect, NeededColors $colors) {
        this.$categories = $categories;
        this.$selectedId = $selectedId;
        this.$onSelect = $onSelect;
        this.$colors = $colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer it, int $changed) {
        int $changed2;
        // When the caller gave no flags for items, compares items with its previous value: 4 marks
        // it changed and 2 marks it the same.
        if (($changed & 6) == 0) {
            $changed2 = $changed | (it.changed(items) ? 4 : 2);
        } else {
            $changed2 = $changed;
        }
        // Applies the same check to index in the next three bits: 32 for changed and 16 for same.
        if (($changed & 48) == 0) {
            $changed2 |= it.changed(index) ? 32 : 16;
        }
        // Skips only when $changed2 masked with 147 is exactly 146. That means items is the same
        // (2), index is the same (16), the caller's 128 bit is set and the force bit is clear; any
        // change runs the body.
        if (!it.shouldExecute(($changed2 & 147) != 146, $changed2 & 1)) {
            it.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $changed2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // index must lie within $categories; otherwise List.get throws IndexOutOfBoundsException.
        MainCategory category = this.$categories.get(index);
        // The replace group keeps this item's remembered slots apart from other items' slots and
        // must be closed by the endReplaceGroup call below.
        it.startReplaceGroup(1362917530);
        Long l = this.$selectedId;
        // Worked case: a selectedId of 5L and a category id of 5 give true, while null or any
        // other id gives false. The long is narrowed to int before the comparison.
        boolean isSelected = l != null && ((int) l.longValue()) == category.getId();
        kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
        // Uses | rather than ||, so both change checks run on every pass and the composer's slot
        // reads keep the same order.
        boolean changed = it.changed(onSelect) | it.changedInstance(category);
        Object remembered = it.rememberedValue();
        // Rebuilds the click callback only when onSelect or the category instance differs, or on
        // first composition when the slot is empty. Otherwise FilterChip receives the same object
        // and sees no change.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new DashboardLambda(18, onSelect, category);
            it.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
        // rememberComposableLambda keeps one label lambda under this key and refreshes it with the
        // newly passed CategoryChipLabel.
        ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(1810171314, true, new CategoryChipLabel(category), it, 54);
        FilterChipDefaults filterChipDefaults = FilterChipDefaults.INSTANCE;
        NeededColors colors = this.$colors;
        long containerColor = colors.containerColor;
        long AppColors3 = colors.appColors3;
        long identityFlow = colors.identityFlow;
        long refreshing = colors.refreshing;
        int i = FilterChipDefaults.$stable;
        // A selected chip gets the refreshing color and a border width of 1.5, while an unselected
        // chip gets the outline color and a width of 1.
        ChipKt.FilterChip(isSelected, onClick, label, null, false, null, null, null,
                filterChipDefaults.filterChipColors_XqyqHi0(containerColor, identityFlow, 0L, 0L, 0L, 0L, 0L, AppColors3, 0L, refreshing, 0L, 0L, it, 0, i << 6, 3452), null,
                filterChipDefaults.filterChipBorder__7El2pE(true, isSelected, isSelected ? colors.refreshing : colors.outlineColor, 0L, 0L, 0L, isSelected ? 1.5f : (float) 1, 0.0f, it, (i << 24) | 6, 184),
                null, it, 384, 0, 2808);
        it.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
