/*
 * Supplies the content of one lazy-list item on the edit-profile screen by calling an
 * EditProfileScreenKt item function chosen by the variant. The captured view model and state go to
 * that function together with the scope, Composer and change flags received at call time. Each
 * branch yields Unit.
 */
package app.userprofile;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.zalrotor.app.userProfile.EditProfileViewModel;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

// Lazy item content routing
public final class ProfileLazyItemContent implements Function3 {
    /**
     * Variant 0 selects the list item, 1 the name item and any other value the save item.
     */
    public final int variant;
    public final EditProfileViewModel viewModel;
    public final androidx.compose.runtime.State state;

    public ProfileLazyItemContent(EditProfileViewModel viewModel, androidx.compose.runtime.State state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return switch (variant) {
            case 0 -> {
                EditProfileScreenKt.editProfileListItem(viewModel, state, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                EditProfileScreenKt.nameListItem(viewModel, state, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
                yield Unit.INSTANCE;
            }
            default -> {
                EditProfileScreenKt.editProfileSaveItem(viewModel, state, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
                yield Unit.INSTANCE;
            }
        };
    }
}
