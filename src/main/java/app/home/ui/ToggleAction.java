/*
 * Wraps a boolean captured at construction and a one-argument callback into a no-argument action.
 * Type 0 turns the boolean into one of two seller routes. Every other type sends the negated
 * boolean, so a toggle built with state true requests false.
 */
package app.home.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean state;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // state is final and the instance never flips it, so repeated invokes on one object send
        // the same value each time.
        boolean value = this.state;
        switch (this.type) {
            case 0:
                // true sends ShopToShop with "shop_to_shop" and three nulls; false sends
                // UpgradeToSellerRoute with "seller".
                if (value) {
                    this.callback.invoke(new ZalrotorRoute.ShopToShop("shop_to_shop", null, null, null));
                } else {
                    this.callback.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(!value);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(!value);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(!value);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(!value);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(!value);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.callback.invoke(!value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(!value);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The two-argument form is fixed to type 0, the route variant.
     */
    public ToggleAction(boolean state, kotlin.jvm.functions.Function1 callback) {
        this.type = 0;
        this.state = state;
        this.callback = callback;
    }

    public ToggleAction(int type, boolean state, kotlin.jvm.functions.Function1 callback) {
        this.type = type;
        this.callback = callback;
        this.state = state;
    }
}
