package app.userprofile;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.userProfile.EditProfileViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Applies a selected county and area
public final class CountyAreaChangeHandler implements Function2 {
    /**
     * Variant 0 resets state to null after applying the selection; any other value sets it to
     * false.
     */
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
        String str1 = (String) p1;
        String str2 = (String) p2;
        if (variant == 0) {
            // A null county throws here, before the view model changes. A null area is stored as
            // an empty string.
            str1.getClass();
            EditProfileViewModel _this = viewModel;
            _this.onCountyChange(str1);
            _this.onAreaChange(str2 == null ? "" : str2);
            // The null here and the false in the other branch are the only difference between the
            // variants.
            state.setValue(null);
            return Unit.INSTANCE;
        }
        str1.getClass();
        EditProfileViewModel _this = viewModel;
        _this.onCountyChange(str1);
        _this.onAreaChange(str2 == null ? "" : str2);
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
