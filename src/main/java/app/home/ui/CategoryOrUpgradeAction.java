/*
 * Navigates when clicked by passing a fresh route object to action. It builds a category screen
 * route for the user when completable is set, and otherwise the upgrade-to-seller route for the
 * same user.
 */
package app.home.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryOrUpgradeAction implements Function0 {
    public final boolean completable;
    public final Function1 action;
    public final String userId;

    public CategoryOrUpgradeAction(String userId, Function1 action, boolean completable) {
        this.completable = completable;
        this.action = action;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        boolean completable = this.completable;
        String userId = this.userId;
        Function1 action = this.action;
        if (completable) {
            // Only the user id is filled in; the other five route arguments are null.
            action.invoke(new ZalrotorRoute.CategoryScreen(userId, null, null, null, null, null));
        } else {
            action.invoke(new ZalrotorRoute.UpgradeToSellerRoute(userId));
        }
        return Unit.INSTANCE;
    }
}
