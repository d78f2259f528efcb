package app.category.ui;

import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

import com.zalrotor.app.databaseRepositories.FilterOption;

import app.account.theme.AccountModuleColors;

/**
 * Composable label that shows a filter option's display name as 12 sp text in the theme's primary
 * text color.
 */
public final class FilterOptionLabel implements kotlin.jvm.functions.Function2 {
    public final FilterOption option;
    public final AccountModuleColors colors;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Execution is forced unless the low two bits of changed equal 2; otherwise skipToGroupEnd
        // keeps the earlier output. The trace calls run only while tracing is active, and the
        // start and end calls must stay paired.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-578120123, changed, -1, "com.zalrotor.app.databaseRepositories.CompactSubcategoryFilters.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:1363)");
            }
            String displayName = this.option.getDisplayName();
            long fontSize = TextUnitKt.getSp(12);
            int overflow = 2;
            // Text gets the option name, the primary color and the 12 sp size. The trailing
            // integers are Compose's change and default masks, which tell Text which parameters
            // were supplied, so they must be updated whenever the argument list changes.
            TextKt.Text_Nvy7gAk(displayName, null, this.colors.getTextPrimary(), null, fontSize, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, null, composer, 24576, 24960, 241642);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public FilterOptionLabel(FilterOption filterOption, AccountModuleColors accountModuleColors) {
        this.option = filterOption;
        this.colors = accountModuleColors;
    }
}
