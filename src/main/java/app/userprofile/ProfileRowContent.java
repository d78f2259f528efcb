/*
 * Supplies row content for the edit-profile screen by calling either editProfileActionRow or
 * phoneNumberField. It passes the captured view model, state and colors plus the scope, Composer
 * and change flags given at call time.
 */
package app.userprofile;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.userProfile.EditProfileViewModel;

import app.account.theme.AccountModuleColors;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

// Profile row content routing
public final class ProfileRowContent implements Function3 {
    public final int variant;
    public final State state;
    public final AccountModuleColors config;
    public final EditProfileViewModel viewModel;

    /**
     * This (viewModel, state, config) order sets variant 0, the action-row branch, where the scope
     * must be a RowScope.
     */
    public ProfileRowContent(EditProfileViewModel viewModel, State state, AccountModuleColors config) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.state = state;
        this.config = config;
    }

    /**
     * This (state, config, viewModel) order sets variant 1, the phone-number branch. Since the
     * constructors differ only in parameter order, swapping the arguments changes which content is
     * drawn.
     */
    public ProfileRowContent(State state, AccountModuleColors config, EditProfileViewModel viewModel) {
        this.variant = 1;
        this.state = state;
        this.config = config;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (variant == 0) {
            EditProfileScreenKt.editProfileActionRow(viewModel, state, config, (RowScope) scope, (Composer) composer, (Integer) changed);
            return Unit.INSTANCE;
        }
        // Here the scope is cast to LazyItemScope rather than RowScope.
        EditProfileScreenKt.phoneNumberField(state, config, viewModel, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
