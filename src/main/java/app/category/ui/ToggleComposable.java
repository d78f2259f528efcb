/*
 * Adapts a compact filter switch composable to Function2, choosing by kind between
 * compactFiltersSwitch and compactFiltersToggle, and passes the stored checked state and colors
 * along with the caller's Composer and changed mask.
 */
package app.category.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final boolean checked;
    public final AccountModuleColors colors;
    public final int kind;

    public ToggleComposable(boolean checked, AccountModuleColors colors,int kind) {
        this.kind= kind;
        this.checked = checked;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int kind = this.kind;
        Composer $composer2 = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // kind 0 selects the switch, and every other value selects the toggle; either way the
        // callee's result is returned as it is.
        switch (kind) {
            case 0:
                    return CategoryScreenKt.compactFiltersSwitch(this.checked, this.colors, $composer2, $changed2);
            default:
                 return CategoryScreenKt.compactFiltersToggle(this.checked, this.colors, $composer2, $changed2);
        }
    }
}
