package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content for detail routes. Mode 0 renders product detail, 1 needed detail, 2 user profile, 3
 * community post, and any other value the find technician screen.
 */
public final class ProductRouteContent implements Function3 {
    public final Function0 onBack;
    public final Function1 onNavigate;
    public final Function2 showMessage;
    public final int mode;

    /**
     * This constructor always sets mode 0, product detail.
     */
    public ProductRouteContent(Function1 callback1, Function2 callback2, Function0 callback0) {
        this.mode = 0;
        this.onNavigate = callback1;
        this.showMessage = callback2;
        this.onBack = callback0;
    }

    public ProductRouteContent(Function0 callback0, Function1 callback1, Function2 callback2, int i) {
        this.mode = i;
        this.onBack = callback0;
        this.onNavigate = callback1;
        this.showMessage = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ZalrotorRoute.ProductDetail productDetail = (ZalrotorRoute.ProductDetail) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Product detail takes onNavigate, showMessage, onBack, while every other branch
                // passes onBack first. Each order must match its target function.
                AppNavGraph.productDetailScreen(this.onNavigate, this.showMessage, this.onBack, productDetail, composer, intValue);
                return kotlin.Unit.INSTANCE;
            case 1:
                ZalrotorRoute.NeededDetailRoute neededDetailRoute = (ZalrotorRoute.NeededDetailRoute) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                AppNavGraph.neededDetailScreen(this.onBack, this.onNavigate, this.showMessage, neededDetailRoute, composer2, intValue2);
                return kotlin.Unit.INSTANCE;
            case 2:
                ZalrotorRoute.UserProfile userProfile = (ZalrotorRoute.UserProfile) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                AppNavGraph.userProfileScreen(this.onBack, this.onNavigate, this.showMessage, userProfile, composer3, intValue3);
                return kotlin.Unit.INSTANCE;
            case 3:
                ZalrotorRoute.CommunityPostDetail communityPostDetail = (ZalrotorRoute.CommunityPostDetail) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                AppNavGraph.communityPostDetailScreen(this.onBack, this.onNavigate, this.showMessage, communityPostDetail, composer4, intValue4);
                return kotlin.Unit.INSTANCE;
            // Any mode outside 0 to 3 lands here.
            default:
                ZalrotorRoute.FindTechnician findTechnician = (ZalrotorRoute.FindTechnician) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                AppNavGraph.findTechnicianScreen(this.onBack, this.onNavigate, this.showMessage, findTechnician, composer5, intValue5);
                return kotlin.Unit.INSTANCE;
        }
    }
}
