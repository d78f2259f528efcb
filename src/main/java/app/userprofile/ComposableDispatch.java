/*
 * Routes a two-argument Kotlin function call to one of many composable content functions or small
 * checks, chosen by the variant number fixed at construction. Most variants treat the first
 * argument as the Composer and the second as the Integer change flags, pass both straight to a
 * static content method and return that method's result. Variants 5, 24 and 25 instead expect
 * strings and only check their arguments before returning Unit.
 */
package app.userprofile;

import androidx.compose.runtime.Composer;

import app.accounts.ui.AccountKt;
import app.accounts.ui.AccountSettingsComposablesKt;
import app.accounts.ui.AccountSettingsKt;
import app.accounts.ui.ApplicationSettingsComposables;
import app.obteTec.presentation.ObteTecComposables;
import app.filters.FilterMainTestComposables;
import kotlin.jvm.functions.Function2;
import app.memorygame.MemoryGameComposables;
import app.priberex.ui.AddNeededPostLabels;
import app.priberex.ui.AddNeededPostScreenKt;
import app.priberex.ui.AddNeededPostSingletons;
import app.priberex.ui.NeededScreenSingletons;

import kotlin.Unit;

// Composable routing callbacks
public final class ComposableDispatch implements Function2 {
    /**
     * Picks the branch in invoke and is set once. Any value not matched by cases 0 to 28 goes to
     * the default branch.
     */
    public final int variant;

    public ComposableDispatch(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The casts are checked only at run time, so arguments of the wrong type for the chosen
        // variant throw ClassCastException when this runs.
        return switch (variant) {
            case 0 -> ComposableLambdaHolder.content((Composer) p1, (Integer) p2);
            case 1 -> ComposableLambdaHolder.fallbackContent((Composer) p1, (Integer) p2);
            case 2 -> EditProfileScreenKt.phoneChangeSheetInsets((Composer) p1, (Integer) p2);
            case 3 -> EditProfileScreenKt.profileLocationSelectionInsets((Composer) p1, (Integer) p2);
            case 4 -> AccountKt.accountFooterSection((Composer) p1, (Integer) p2);
            // Both arguments must be Strings, and getClass throws NullPointerException if either
            // is null. Otherwise the strings are not used further.
            case 5 -> {
                String first = (String) p1;
                String second = (String) p2;
                first.getClass();
                second.getClass();
                yield Unit.INSTANCE;
            }
            case 6 -> AccountSettingsKt.workspaceSheetInsets((Composer) p1, (Integer) p2);
            case 7 -> ApplicationSettingsComposables.backIconContent((Composer) p1, (Integer) p2);
            case 8 -> AccountSettingsComposablesKt.CodeHintContent((Composer) p1, (Integer) p2);
            case 9 -> AccountSettingsComposablesKt.DeleteAccountContent((Composer) p1, (Integer) p2);
            case 10 -> AccountSettingsComposablesKt.BackIconContent((Composer) p1, (Integer) p2);
            case 11 -> FilterMainTestComposables.backIconContent((Composer) p1, (Integer) p2);
            case 12 -> FilterMainTestComposables.searchPlaceholderTextContent((Composer) p1, (Integer) p2);
            case 13 -> FilterMainTestComposables.searchIconContent((Composer) p1, (Integer) p2);
            case 14 -> FilterMainTestComposables.resetFiltersIconContent((Composer) p1, (Integer) p2);
            case 15 -> FilterMainTestComposables.filterProductsTitleContent((Composer) p1, (Integer) p2);
            case 16 -> AddNeededPostScreenKt.requestTargetSheetInsets((Composer) p1, (Integer) p2);
            case 17 -> AddNeededPostSingletons.closeIconContent((Composer) p1, (Integer) p2);
            case 18 -> AddNeededPostLabels.headerLabelContent((Composer) p1, (Integer) p2);
            case 19 -> AddNeededPostLabels.infoLabelContent((Composer) p1, (Integer) p2);
            case 20 -> AddNeededPostLabels.footerLabelContent((Composer) p1, (Integer) p2);
            case 21 -> AddNeededPostLabels.actionLabelContent((Composer) p1, (Integer) p2);
            case 22 -> NeededScreenSingletons.addIconContent((Composer) p1, (Integer) p2);
            case 23 -> NeededScreenSingletons.allLabelContent((Composer) p1, (Integer) p2);
            // The first argument must be a non-null String and the second an Integer; intValue
            // throws NullPointerException on a null Integer. Neither value is used after these
            // checks, and case 25 does the same.
            case 24 -> {
                String text = (String) p1;
                ((Integer) p2).intValue();
                text.getClass();
                yield Unit.INSTANCE;
            }
            case 25 -> {
                String text = (String) p1;
                ((Integer) p2).intValue();
                text.getClass();
                yield Unit.INSTANCE;
            }
            case 26 -> ObteTecComposables.title((Composer) p1, (Integer) p2);
            case 27 -> ObteTecComposables.backIcon((Composer) p1, (Integer) p2);
            case 28 -> ObteTecComposables.closeIcon((Composer) p1, (Integer) p2);
            // Handles variant 29 and every other value outside 0 to 28.
            default -> MemoryGameComposables.gameBoardContent((Composer) p1, (Integer) p2);
        };
    }
}
