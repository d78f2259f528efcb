/*
 * Routes a Function2 composable call, chosen by kind, to one of thirteen composables that take
 * only colors, spread across the category, edit profile and blocked users screens. The stored
 * colors and the caller's Composer and changed mask are passed straight through, and the callee's
 * return value is returned. The arguments must be a Composer and a Number, or the casts throw
 * ClassCastException.
 */
package app.category.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;
import app.accounts.ui.BlockedUsersScreenKt;
import kotlin.jvm.functions.Function2;
import app.userprofile.EditProfileScreenKt;

public final class FilterSectionComposable implements Function2 {
    public final AccountModuleColors colors;
    public final int kind;

    /**
     * kind is final, so a given instance always renders the same section.
     */
    public FilterSectionComposable(int kind, AccountModuleColors accountModuleColors) {
        this.kind = kind;
        this.colors = accountModuleColors;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int kind = this.kind;
        Composer $composer2 = (Composer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // Cases 0 to 7 go to the category screen, 8 to 10 to the edit profile screen and 11 to the
        // blocked users screen; kind 12 and every value outside 0 to 11 reach invokeBackIcon.
        switch (kind) {
            case 0:
                return CategoryScreenKt.filterDrawerTitle(this.colors, $composer2, $changed2);
            case 1:
                return CategoryScreenKt.filterBottomSheetHeader(this.colors, $composer2, $changed2);
            case 2:
                return CategoryScreenKt.smartFilterChipLabel(this.colors, $composer2, $changed2);
            case 3:
                return CategoryScreenKt.compactFiltersItem2(this.colors, $composer2, $changed2);
            case 4:
                return CategoryScreenKt.compactFiltersItem(this.colors, $composer2, $changed2);
            case 5:
                return CategoryScreenKt.compactFiltersSummary(this.colors, $composer2, $changed2);
            case 6:
                return CategoryScreenKt.compactFiltersContent(this.colors, $composer2, $changed2);
            case 7:
                return CategoryScreenKt.compactFiltersButton(this.colors, $composer2, $changed2);
            case 8:
                return EditProfileScreenKt.editProfileSectionLabel(this.colors, $composer2, $changed2);
            case 9:
                return EditProfileScreenKt.profileSectionContent(this.colors, $composer2, $changed2);
            case 10:
                return EditProfileScreenKt.editProfileTopBarAction(this.colors, $composer2, $changed2);
            case 11:
                return BlockedUsersScreenKt.invokeTitleText(this.colors, $composer2, $changed2);
            default:
                return BlockedUsersScreenKt.invokeBackIcon(this.colors, $composer2, $changed2);
        }
    }
}
