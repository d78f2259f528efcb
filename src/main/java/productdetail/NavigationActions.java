/*
 * A no-argument callback that builds a route from an optional ProductBasicDto and passes it to the
 * navigation callback. The order of the constructor arguments sets the kind. Product first opens
 * the seller's user profile, and callback first opens the upgrade-to-seller screen.
 */
package productdetail;

import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductBasicDto;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationActions implements Function0 {
    /**
     * 0 means seller profile, and any other value means upgrade to seller. Only the constructors
     * set it.
     */
    public final int kind;
    public final ProductBasicDto product;
    public final Function1 onNavigate;

    public NavigationActions(ProductBasicDto product, Function1 onNavigate) {
        this.kind = 0;
        this.product = product;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        String universeKey;
        switch (this.kind) {
            case 0:
                ProductBasicDto product = this.product;
                // With no product or no seller id, the callback is not invoked at all.
                if (product != null) {
                    String sellerId = product.getSellerId();
                    if (sellerId != null) {
                        this.onNavigate.invoke(new ZalrotorRoute.UserProfile(sellerId));
                    }
                }
                return Unit.INSTANCE;
            default:
                ProductBasicDto product2 = this.product;
                // A missing product or universe key falls back to "public", so this kind always
                // invokes the callback. For example, a null product yields
                // UpgradeToSellerRoute("public").
                if (product2 == null || (universeKey = product2.getUniverseKey()) == null) {
                    universeKey = "public";
                }
                this.onNavigate.invoke(new ZalrotorRoute.UpgradeToSellerRoute(universeKey));
                return Unit.INSTANCE;
        }
    }

    public NavigationActions(Function1 onNavigate, ProductBasicDto product) {
        this.kind = 1;
        this.onNavigate = onNavigate;
        this.product = product;
    }
}
