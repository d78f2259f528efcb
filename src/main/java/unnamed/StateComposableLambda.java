/*
 * Supplies composable content built around one captured MutableState. invoke(composer, changed)
 * casts the composer, unboxes the change mask and passes both, with the state, to one screen-level
 * function chosen by the selector, then returns that function's result. The state holder is the
 * caller's own object, so anything these functions write to it is visible to the caller and to
 * other content built from the same holder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.authentication.presentation.AuthScreenKt;
import app.authentication.presentation.ChangePasswordScreenKt;
import app.authentication.presentation.UpdatePasswordScreenKt;
import app.filters.FilterMainScreen;
import kotlin.jvm.functions.Function2;
import listing.helpers.ImageSectionKt;
import app.ordermanagement.OrderManagementKt;
import listing_screen.selection_screens.BrandSelectionScreenKt;

import io.github.jan.supabase.compose.auth.ui.password.ComposableSingletons$PasswordFieldKt;

// Composable content lambdas that receive a state holder; the selector picks the body to run.
public final class StateComposableLambda implements Function2 {
    /**
     * 0 to 20 have named cases. 21 and any other value reach the default.
     */
    public final int selector;
    /**
     * The same holder is passed to every branch. This class never reads or writes its value
     * itself.
     */
    public final MutableState state;

    public StateComposableLambda(MutableState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int id = selector;
        Composer composer = (Composer) composerValue;
        // The mask is unboxed once before the switch, so a null mask throws a NullPointerException
        // before any branch runs.
        int changed = ((Integer) changedValue).intValue();
        switch (id) {
            case 0:
                // Pairs such as 0 and 1 call two functions of the same screen. When a caller
                // builds both from one holder, they share one value.
                return LoginScreenKt.passwordVisibilityToggle(state, composer, changed);

            case 1:
                return LoginScreenKt.passwordVisibilityIcon(state, composer, changed);

            case 2:
                return ChangePasswordScreenKt.currentPasswordToggle(state, composer, changed);

            case 3:
                return ChangePasswordScreenKt.currentPasswordIcon(state, composer, changed);

            case 4:
                return ChangePasswordScreenKt.newPasswordToggle(state, composer, changed);

            case 5:
                return ChangePasswordScreenKt.newPasswordIcon(state, composer, changed);

            case 6:
                return ChangePasswordScreenKt.confirmPasswordToggle(state, composer, changed);

            case 7:
                return ChangePasswordScreenKt.confirmPasswordIcon(state, composer, changed);

            case 8:
                return AuthScreenKt.passwordToggle(state, composer, changed);

            case 9:
                return AuthScreenKt.passwordIcon(state, composer, changed);

            case 10:
                return UpdatePasswordScreenKt.passwordToggle(state, composer, changed);

            case 11:
                return UpdatePasswordScreenKt.confirmPasswordToggle(state, composer, changed);

            case 12:
                return OrderManagementKt.statusMenuLabel(state, composer, changed);

            case 13:
                // Cases 13 to 16 call the password field helpers of the auth UI library with the
                // same three arguments.
                return ComposableSingletons$PasswordFieldKt.l(state, composer, changed);

            case 14:
                return ComposableSingletons$PasswordFieldKt.h(state, composer, changed);

            case 15:
                return ComposableSingletons$PasswordFieldKt.g(state, composer, changed);

            case 16:
                return ComposableSingletons$PasswordFieldKt.f(state, composer, changed);

            case 17:
                return ImageSectionKt.addImageContent(state, composer, changed);

            case 18:
                return ImageSectionKt.imageCountLabel(state, composer, changed);

            case 19:
                return BrandSelectionScreenKt.clearSearchIcon(state, composer, changed);

            case 20:
                return FilterMainScreen.priceRangeLabel(state, composer, changed);

            default:
                // Selector 21 and any unmatched value render the sort label.
                return FilterMainScreen.sortLabel(state, composer, changed);
        }
    }
}
