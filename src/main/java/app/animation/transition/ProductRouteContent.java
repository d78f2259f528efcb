/*
 * Renders a detail-style screen for a navigation entry, using the same three callbacks for back,
 * navigate and show-message. Mode 0 shows product detail, 1 needed-item detail, 2 a user profile,
 * 3 a community post, and any other value technician search. The entry is cast to that screen's
 * route class, and the Compose composer and change flags are passed through.
 */
package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductRouteContent implements Function3 {
    public final Function0 onBack;
    public final Function1 onNavigate;
    public final Function2 showMessage;
    public final int mode;

    /**
     * Always selects mode 0, the product detail screen; the four-argument constructor takes the
     * mode explicitly.
     */
    public ProductRouteContent(Function1 callback1, Function2 callback2, Function0 callback0) {
        this.mode = 0;
        this.onNavigate = callback1;
        this.showMessage = callback2;
        this.onBack = callback0;
    }

    public ProductRouteContent(Function0 callback0, Function1 callback1, Function2 callback2, int mode) {
        this.mode = mode;
        this.onBack = callback0;
        this.onNavigate = callback1;
        this.showMessage = callback2;
    }

    @Override
    public final Object invoke(Object route, Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // Product detail receives navigate first and back last, unlike the other screens
                // here, which start with back.
                AppNavGraph.productDetailScreen(this.onNavigate, this.showMessage, this.onBack, (ZalrotorRoute.ProductDetail) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                AppNavGraph.neededDetailScreen(this.onBack, this.onNavigate, this.showMessage, (ZalrotorRoute.NeededDetailRoute) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            case 2:
                AppNavGraph.userProfileScreen(this.onBack, this.onNavigate, this.showMessage, (ZalrotorRoute.UserProfile) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            case 3:
                AppNavGraph.communityPostDetailScreen(this.onBack, this.onNavigate, this.showMessage, (ZalrotorRoute.CommunityPostDetail) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
            default:
                // Every mode above 3 (and any negative mode) lands here, so an unexpected mode
                // fails at the cast unless the entry is a FindTechnician route.
                AppNavGraph.findTechnicianScreen(this.onBack, this.onNavigate, this.showMessage, (ZalrotorRoute.FindTechnician) route, (Composer) composer, (Integer) changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
