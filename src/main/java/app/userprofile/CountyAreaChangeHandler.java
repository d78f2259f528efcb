/*
 * Applies a county and area choice to the edit-profile view model, then writes a closing value
 * into the shared state: null for variant 0 and Boolean.FALSE for any other variant.
 */
package app.userprofile;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.userProfile.EditProfileViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Applies a selected county and area
public final class CountyAreaChangeHandler implements Function2 {
    public final int variant;
    public final EditProfileViewModel viewModel;
    public final MutableState state;

    public CountyAreaChangeHandler(EditProfileViewModel viewModel, MutableState state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The county must be non-null, since getClass throws on null before the view model is
        // touched. A null area is stored as an empty string, so "North" passes through and null
        // becomes "".
        String county = (String) p1;
        String area = (String) p2;
        if (variant == 0) {
            county.getClass();
            EditProfileViewModel _this = viewModel;
            _this.onCountyChange(county);
            _this.onAreaChange(area == null ? "" : area);
            state.setValue(null);
            return Unit.INSTANCE;
        }
        county.getClass();
        EditProfileViewModel _this = viewModel;
        _this.onCountyChange(county);
        _this.onAreaChange(area == null ? "" : area);
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
