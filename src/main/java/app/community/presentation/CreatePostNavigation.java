/*
 * Turns a no-argument callback into one navigation step: depending on mode, it reads the current
 * value of the captured Compose State, builds a ZalrotorRoute from it and passes that route to
 * onNavigate. The State's value type must match the mode, since each branch casts it to
 * CommunityScreenState, String or Brand and a mismatch throws ClassCastException.
 */
package app.community.presentation;

import androidx.compose.runtime.State;

import com.zalrotor.app.database.data_classes.Brand;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.community.presentation.CommunityScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreatePostNavigation implements Function0 {
    public final State stateHolder;
    public final Function1 onNavigate;
    public final int mode; // 0: create post, 1: upgrade to seller, 2: main category, other: product model

    /**
     * The two constructors differ only in parameter order; both store the same three values.
     */
    public CreatePostNavigation(State stateHolder, Function1 onNavigate, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.onNavigate = onNavigate;
    }

    public CreatePostNavigation(Function1 onNavigate, State stateHolder, int mode) {
        this.mode = mode;
        this.onNavigate = onNavigate;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Mode 0 expects the state to hold a CommunityScreenState. A null selectedCommunity
                // throws before navigating.
                CommunityScreenState uiState = (CommunityScreenState) stateHolder.getValue();
                String communityId = uiState.getSelectedCommunity().getId();
                // Only the community id is filled in; every other field keeps its default.
                ZalrotorRoute.CreatePostRoute route = new ZalrotorRoute.CreatePostRoute(communityId, null, null, null, null, null, null, "public");
                // The route carries the community id, six nulls and the fixed value "public" in
                // its last slot.
                onNavigate.invoke(route);
                break;
            case 1:
                // Modes 1 and 2 pass the state's String to their route exactly as read.
                String type = (String) stateHolder.getValue();
                ZalrotorRoute.UpgradeToSellerRoute upgrade = new ZalrotorRoute.UpgradeToSellerRoute(type);
                onNavigate.invoke(upgrade);
                break;
            case 2:
                String topic = (String) stateHolder.getValue();
                onNavigate.invoke(new ZalrotorRoute.MainCategorySelectionScreen(topic));
                break;
            case 3:
                Brand brand = (Brand) stateHolder.getValue();
                // Modes 3 and above navigate only when both the Brand and its id are non-null;
                // otherwise the call does nothing. Mode 3 and the default branch behave the same.
                if (brand != null) {
                    String brandId = brand.getId();
                    if (brandId != null) {
                        onNavigate.invoke(new ZalrotorRoute.ProductModelSelectionScreen(brandId));
                    }
                }
                break;
            default:
                Brand brand2 = (Brand) stateHolder.getValue();
                if (brand2 != null) {
                    String brandId2 = brand2.getId();
                    if (brandId2 != null) {
                        onNavigate.invoke(new ZalrotorRoute.ProductModelSelectionScreen(brandId2));
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
