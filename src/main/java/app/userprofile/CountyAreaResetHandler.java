/*
 * Clears the county and area in the edit-profile view model by setting both to empty strings, then
 * resets the shared state.
 */
package app.userprofile;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.userProfile.EditProfileViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Variant 0 writes null into the state and any other variant writes Boolean.FALSE. In both
 * branches the view model is updated before the state.
 */
public final class CountyAreaResetHandler implements Function0 {
    public final int variant;
    public final EditProfileViewModel viewModel;
    public final MutableState state;

    public CountyAreaResetHandler(EditProfileViewModel viewModel, MutableState state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (variant == 0) {
            viewModel.onCountyChange("");
            viewModel.onAreaChange("");
            state.setValue(null);
            return Unit.INSTANCE;
        }
        viewModel.onCountyChange("");
        viewModel.onAreaChange("");
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
