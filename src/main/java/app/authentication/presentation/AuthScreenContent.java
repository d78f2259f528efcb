/*
 * Re-runs one of five authentication screens with a captured view model and back callback, acting
 * as a restart lambda for Compose. kind chooses the screen: 0 change password, 1 register, 2
 * complete profile, 3 forgot password, and any other value update password. Each screen gets the
 * same view model, back action and forced change flags.
 */
package app.authentication.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel;
import com.zalrotor.app.authentication.presentation.Email_Sign_UpKt;
import com.zalrotor.app.authentication.presentation.Email_Verification___Complete_Profile_ScreenKt;
import com.zalrotor.app.authentication.presentation.Forgort_Password_ScreenKt;
import com.zalrotor.app.authentication.presentation.Update_Password_ScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthScreenContent implements Function2 {
    public final int kind;
    public final AuthenticationViewModel viewModel;
    public final Function0 onBack;
    /**
     * Change bits from the original call; bit 0 is set on replay so the screen body is not
     * skipped.
     */
    public final int changed;

    public AuthScreenContent(AuthenticationViewModel viewModel, Function0 onBack, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting up front means a wrong composer type or a non-Integer second argument fails
        // before any screen is chosen; the int itself is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                ChangePasswordScreenKt.ChangePasswordScreen(this.viewModel, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                Email_Sign_UpKt.RegisterScreen(this.viewModel, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                Email_Verification___Complete_Profile_ScreenKt.CompleteProfileScreen(this.viewModel, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                Forgort_Password_ScreenKt.ForgotPasswordScreen(this.viewModel, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Any kind other than 0 to 3, including negative values, lands here.
            default:
                Update_Password_ScreenKt.UpdatePasswordScreen(this.viewModel, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
