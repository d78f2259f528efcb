/*
 * Binds one of twelve fixed navigation actions for specialization and seller choices to a
 * no-argument lambda, using a navigate callback and a dismiss callback captured at construction.
 * Each invoke makes exactly one navigate call and one dismiss call and returns Unit. The type only
 * decides what goes to navigate and which of the two calls runs first.
 */
package app.home.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;

/**
 * The navigate callback receives both plain strings (cases 0, 2, 5, 8) and ZalrotorRoute objects, so
 * it must accept both.
 */
public final class SpecializationNavigation implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final kotlin.jvm.functions.Function1 navigate;
    public final kotlin.jvm.functions.Function0 dismiss;

    public SpecializationNavigation(kotlin.jvm.functions.Function0 dismiss, kotlin.jvm.functions.Function1 navigate, int type) {
        this.type = type;
        this.dismiss = dismiss;
        this.navigate = navigate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        kotlin.jvm.functions.Function0 dismiss = this.dismiss;
        kotlin.jvm.functions.Function1 navigate = this.navigate;
        // Cases that send a plain string call navigate before dismiss, and every case that builds
        // a ZalrotorRoute calls dismiss first. Cases 1, 9 and the default are identical, each
        // sending UpgradeToSellerRoute with "seller", so any type above 10 behaves like them.
        switch (type) {
            case 0:
                navigate.invoke("public");
                dismiss.invoke();
                break;
            case 1:
                dismiss.invoke();
                navigate.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
                break;
            case 2:
                navigate.invoke("technician");
                dismiss.invoke();
                break;
            // Cases 3 and 4 differ only in the boolean given to SpecializationRoute, false and
            // then true, and cases 6 and 7 repeat that pair for "mechanic".
            case 3:
                dismiss.invoke();
                navigate.invoke(new ZalrotorRoute.SpecializationRoute("technician", false));
                break;
            case 4:
                dismiss.invoke();
                navigate.invoke(new ZalrotorRoute.SpecializationRoute("technician", true));
                break;
            case 5:
                navigate.invoke("mechanic");
                dismiss.invoke();
                break;
            case 6:
                dismiss.invoke();
                navigate.invoke(new ZalrotorRoute.SpecializationRoute("mechanic", false));
                break;
            case 7:
                dismiss.invoke();
                navigate.invoke(new ZalrotorRoute.SpecializationRoute("mechanic", true));
                break;
            case 8:
                navigate.invoke("seller");
                dismiss.invoke();
                break;
            case 9:
                dismiss.invoke();
                navigate.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
                break;
            case 10:
                dismiss.invoke();
                navigate.invoke(ZalrotorRoute.LoginRoute.INSTANCE);
                break;
            default:
                dismiss.invoke();
                navigate.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Fills the same fields as the first constructor with navigate and dismiss swapped in the
     * parameter list; for the same type, both orders behave identically.
     */
    public SpecializationNavigation(kotlin.jvm.functions.Function1 navigate, kotlin.jvm.functions.Function0 dismiss, int type) {
        this.type = type;
        this.navigate = navigate;
        this.dismiss = dismiss;
    }
}
