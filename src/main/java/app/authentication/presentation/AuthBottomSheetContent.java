/*
 * Replays the AuthBottomSheet composable with the arguments captured at construction, so Compose
 * can re-run that call by itself when the scope is invalidated. invoke receives a composer and a
 * changed int, ignores that int, and passes the stored flags instead. Every kind value leads to
 * the same call.
 */
package app.authentication.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel;
import com.zalrotor.app.authentication.presentation.AuthBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthBottomSheetContent implements Function2 {
    public final int kind;
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final AuthenticationViewModel viewModel;
    public final String title;
    public final String subtitle;
    /**
     * Change bits recorded when the sheet was first composed; invoke rebuilds its flags from this
     * value, not from the caller's int.
     */
    public final int changed;
    public final int defaults;

    public AuthBottomSheetContent(boolean visible, Function0 onDismiss, Function0 onConfirm, AuthenticationViewModel viewModel, String title, String subtitle, int changed, int defaults, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The second argument is only checked to be a non-null Integer; a null or another
                // type throws before the sheet is composed.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 forces the replayed call to run. updateChangedFlags adjusts the
                // per-parameter bits because the captured values may differ from the last run.
                AuthBottomSheetKt.AuthBottomSheet(this.visible, this.onDismiss, this.onConfirm, this.viewModel, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same call as kind 0, including the forced bit 0.
                AuthBottomSheetKt.AuthBottomSheet(this.visible, this.onDismiss, this.onConfirm, this.viewModel, this.title, this.subtitle, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
