/*
 * Zero-argument provider that returns one of a fixed set of values chosen by index. The choices
 * are the category view model's provider, several serializers, the Android asset manager, a shared
 * object, Unit after forcing a class to initialize, and navigation route serializers. Each invoke
 * works the value out again, and nothing is cached here. Indices 0 to 28 each map to one case, and
 * every other index, negative ones included, falls to the default.
 */
package app.category.ui;

import android.content.Context;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.databaseRepositories.ProductSummary;
import com.zalrotor.app.databaseRepositories.SpecializationMenuDto;
import com.zalrotor.app.databaseRepositories.UniversePageRequest;
import com.zalrotor.app.navigation.ZalrotorRoute;

import org.jetbrains.compose.resources.AndroidContextProvider;

import app.animation.transition.GlobalOverlayKt;

public final class DefaultValueFactory implements kotlin.jvm.functions.Function0 {
    /**
     * The index is fixed at construction, so one instance always yields the same kind of value.
     */
    public final int index;

    @Override
    public final Object invoke() {
        Object provide;
        switch (this.index) {
            case 0:
                // Index 0 returns the result of CategoryViewModel.provide(), unlike indices 1 to
                // 4, which return serializers.
                provide = CategoryViewModel.provide();
                break;
            case 1:
                provide = FilterFacet.getChildSerializers();
                break;
            case 2:
                provide = ProductSummary.createSerializer();
                break;
            case 3:
                provide = SpecializationMenuDto.categoriesSerializer();
                break;
            case 4:
                provide = UniversePageRequest.childSerializer();
                break;
            case 5:
                {
                    // AndroidContextProvider.i must already be set for this case to work; when it
                    // is set, the result is the context's AssetManager.
                    Context context = AndroidContextProvider.i;
                    if (context != null) {
                        provide = context.getAssets();
                    } else {
                        // Without a context the message is passed to ib.d1_2.x; if that call
                        // returns, this case yields null, so callers of index 5 must accept null.
                        ib.d1_2.x("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.");
                        provide = null;
                    }
                    break;
                }
            case 6:
                provide = rf.c_2.a;
                break;
            // The caller receives Unit, not a value. The only effect is that GlobalOverlayKt
            // becomes initialized, and the JVM runs a class initializer at most once however often
            // this case is called.
            case 7:
                {
                    // Reading the field runs the class initializer.
                    int overlayState = GlobalOverlayKt.overlayState;
                    provide = kotlin.Unit.INSTANCE;
                    break;
                }
            case 8:
                provide = ZalrotorRoute.AboutScreenRoute.createSerializer();
                break;
            case 9:
                provide = ZalrotorRoute.AccountRoute.createSerializer();
                break;
            case 10:
                provide = ZalrotorRoute.AddressBookScreen.createSerializer();
                break;
            case 11:
                provide = ZalrotorRoute.AdminDashboard.createSerializer();
                break;
            case 12:
                provide = ZalrotorRoute.BlockedUsersRoute.createSerializer();
                break;
            case 13:
                provide = ZalrotorRoute.CartRoute.createSerializer();
                break;
            case 14:
                provide = ZalrotorRoute.ChangePasswordRoute.createSerializer();
                break;
            case 15:
                provide = ZalrotorRoute.CheckoutRoute.createSerializer();
                break;
            case 16:
                provide = ZalrotorRoute.CommunityVideosRoute.createSerializer();
                break;
            case 17:
                provide = ZalrotorRoute.CompleteProfileRoute.createSerializer();
                break;
            case 18:
                provide = ZalrotorRoute.County.createSerializer();
                break;
            case 19:
                provide = ZalrotorRoute.CreateNewOffer.createSerializer();
                break;
            case 20:
                provide = ZalrotorRoute.ObteTecRoute.createSerializer();
                break;
            case 21:
                provide = ZalrotorRoute.EditProfileRoute.createSerializer();
                break;
            case 22:
                provide = ZalrotorRoute.FilterScreen.createSerializer();
                break;
            case 23:
                provide = ZalrotorRoute.ForgotPasswordRoute.createSerializer();
                break;
            case 24:
                provide = ZalrotorRoute.GeneralSettings.createSerializer();
                break;
            case 25:
                provide = ZalrotorRoute.Home.createSerializer();
                break;
            case 26:
                provide = ZalrotorRoute.HomeRoute.createSerializer();
                break;
            case 27:
                provide = ZalrotorRoute.IDVerificationRoute.createSerializer();
                break;
            case 28:
                provide = ZalrotorRoute.LanguageSettingsRoute.createSerializer();
                break;
            // Any index outside 0 to 28, such as 29 or -1, lands here and returns the loading
            // route serializer instead of failing.
            default:
                provide = ZalrotorRoute.LoadingRoute.createSerializer();
                break;
        }
        return provide;
    }

    public DefaultValueFactory(int index) {
        this.index = index;
    }
}
