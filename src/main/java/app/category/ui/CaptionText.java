/*
 * Draws a caption string as a Compose Text at 12 sp, colored with the colors' background value,
 * and packages it as a Function2 so it can go wherever a composable lambda taking a Composer and a
 * changed mask is expected. The untyped invoke unboxes its arguments and calls the typed invoke,
 * which either emits the Text or skips the group.
 */
package app.category.ui;

import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.account.theme.AccountModuleColors;
import kotlin.jvm.functions.Function2;

public final class CaptionText implements Function2 {
    public final String text;
    public final AccountModuleColors colors;
    public CaptionText(AccountModuleColors colors, String text ) {
        this.colors= colors;
        this.text= text;

    }
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The body runs when the low two bits of changed are not 2, meaning the caller has not
        // reported the inputs as unchanged, or when bit 0 forces execution; otherwise control
        // falls through to skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1248160580, changed, -1, "com.zalrotor.app.databaseRepositories.FilterDrawerContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CategoryScreen.kt:2143)");
            }
            TextKt.Text_Nvy7gAk(this.text, null, this.colors.getBackground(), null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Bridges the untyped Function2 call. The arguments must be a Composer and a Number.
        invoke((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
