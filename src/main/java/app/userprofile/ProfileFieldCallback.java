/*
 * Forwards a single callback argument to the edit-profile view model, choosing by variant between
 * confirm-phone text and a picked profile image.
 */
package app.userprofile;

import android.net.Uri;

import com.zalrotor.app.userProfile.EditProfileViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Handles confirm-phone input and profile image selection
public final class ProfileFieldCallback implements Function1 {
    public final int variant;
    public final EditProfileViewModel viewModel;

    public ProfileFieldCallback(EditProfileViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        // Variant 0 needs a non-null String, because getClass throws on null before the view model
        // is called.
        if (variant == 0) {
            ((String) p1).getClass();
            viewModel.onConfirmPhoneChange((String) p1);
            return Unit.INSTANCE;
        }
        // Any other variant accepts a nullable Uri and skips the view model when it is null.
        Uri uri = (Uri) p1;
        if (uri != null) {
            viewModel.onProfileImageSelected(uri);
        }
        return Unit.INSTANCE;
    }
}
