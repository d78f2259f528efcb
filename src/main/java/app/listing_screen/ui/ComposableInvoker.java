/*
 * Wraps a one-argument function as a two-argument composable callback, with the render helper
 * chosen by the case index fixed at construction. Invoke passes the stored function, the Composer
 * and the Integer to that helper: index 0 renders the listing screen's loading overlay, 1 to 3
 * render particular account sections, and every other value renders the application settings
 * section.
 */
package app.listing_screen.ui;

import androidx.compose.runtime.Composer;
import app.accounts.ui.AccountKt;
import app.account.theme.Palette;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Set once in the constructor and read on every invoke; negative values and anything above 3
     * all fall to the default branch.
     */
    public final int caseIndex;
    public final Function1 function;

    public ComposableInvoker(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            case 1:
            case 2:
            case 3:
            case 4:
                Palette palette = Palette.INSTANCE;
                break;
        }
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to Composer and obj2 to Integer without checking, so arguments of any other
        // type throw ClassCastException here.
        switch (this.caseIndex) {
            case 0:
                return ListingScreenKt.renderLoadingOverlay(this.function, (Composer) obj, (Integer) obj2);
            case 1:
                Palette privacyPalette = Palette.INSTANCE;
                return AccountKt.privacyAndSecuritySectionWithDefaults(this.function, (Composer) obj, (Integer) obj2);
            case 2:
                Palette communityPalette = Palette.INSTANCE;
                return AccountKt.communitySectionWithDefaults(this.function, (Composer) obj, (Integer) obj2);
            case 3:
                Palette buyingPalette = Palette.INSTANCE;
                return AccountKt.buyingSectionWithDefaults(this.function, (Composer) obj, (Integer) obj2);
            default:
                Palette settingsPalette = Palette.INSTANCE;
                return AccountKt.applicationSettingsSectionWithDefaults(this.function, (Composer) obj, (Integer) obj2);
        }
    }
}
