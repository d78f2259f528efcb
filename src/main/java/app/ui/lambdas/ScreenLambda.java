/*
 * Bundles thirty screen-level composable calls behind one Compose content function. Each
 * constructor spreads up to three captured values across firstArg, secondArg and thirdArg, and
 * invoke reads them back by selector, casting each slot to the type that case expects. The slot a
 * constructor writes must match the slot the selected case reads, so whoever builds one has to
 * pick the constructor whose layout fits the target selector. The app-screen cases return Unit,
 * either rebuilding flags with updateChangedFlags(flags | 1) or passing them unchanged. The
 * androidx cases 3 to 11 forward the flags and the incoming int and return the callee's result.
 */
package app.ui.lambdas;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel;
import com.zalrotor.app.authentication.PlatformFeeConfig;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.domain.model.LikedByUser;
import com.zalrotor.app.community.presentation.LikesListViewModel;
import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;
import com.zalrotor.app.savedItems.SavedItemsScreenKt;
import com.zalrotor.app.savedItems.SavedProduct;
import com.zalrotor.app.search.CommunitySearchResponse;
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel;
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel;

import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityThemeColors;
import app.community.presentation.LikesListScreenKt;
import app.category.ui.CategoryScreenKt;
import app.checkout.ui.CheckoutScreenKt;
import app.home.ui.HomeCarouselKt;
import app.listing.seller_options.SellerOptionsKt;
import app.listing_screen.ui.ListingScreenKt;
import app.ordermanagement.OrderDisplayState;
import app.selling.myProducts.MyProductsComposables;
import app.selling.myProducts.OrderFilterPillKt;
import app.selling.settings.SellerSettingsScreenKt;
import app.ui.team.TeamManagementScreenKt;
import app.ui.team.TeamManagementUiState;
import app.auth.session.WelcomeScreenKt;
import app.search.ui.SearchScreenKt;
import ui.LocationsUiResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import java.text.NumberFormat;
import java.util.List;

import kotlin.Unit;

/**
 * Replaces multiple anonymous Screen Composable lambdas.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Selects the case in invoke; 29 and any other unmatched value run SmartSearchFallback.
     */
    public final int selector;
    /**
     * Untyped slots filled differently by each constructor. Every case casts them, so a wrong
     * layout shows up only as a ClassCastException when invoke runs, and cases 10 and 11 hand some
     * slots on without any cast.
     */
    public final Object firstArg, secondArg, thirdArg;
    /**
     * Stored change flags; whether they are forwarded raw or through updateChangedFlags(flags | 1)
     * depends on the case.
     */
    public final int flags;

    /**
     * The String goes to thirdArg and the two objects to firstArg and secondArg in order. When the
     * last object's static type is Function0, Java picks the next, more specific overload instead.
     */
    public ScreenLambda(String s, Object o1, Object o2, int f, int sel) {
        this.selector = sel;
        this.thirdArg = s;
        this.firstArg = o1;
        this.secondArg = o2;
        this.flags = f;
    }

    /**
     * Puts the callback in firstArg and the object in secondArg. That is the layout case 1 reads:
     * title from thirdArg, message from secondArg and onRetry from firstArg.
     */
    public ScreenLambda(String s, Object o1, Function0 c0, int f, int sel) {
        this.selector = sel;
        this.thirdArg = s;
        this.secondArg = o1;
        this.firstArg = c0;
        this.flags = f;
    }

    /**
     * Callback to firstArg, first object to secondArg and last object to thirdArg. This suits
     * cases such as 20, which reads a post, a callback and theme colours in that arrangement.
     */
    public ScreenLambda(Object o1, Function0 c0, Object o2, int f, int sel) {
        this.selector = sel;
        this.secondArg = o1;
        this.firstArg = c0;
        this.thirdArg = o2;
        this.flags = f;
    }

    /**
     * Selector and flags come first here, and the three objects fill the slots in the order given,
     * the straight order case 8 reads.
     */
    public ScreenLambda(int f, int sel, Object o1, Object o2, Object o3) {
        this.selector = sel;
        this.firstArg = o1;
        this.secondArg = o2;
        this.thirdArg = o3;
        this.flags = f;
    }

    /**
     * Callback to firstArg, with the two objects in secondArg and thirdArg. That is the
     * arrangement case 2 reads for an order item, its NumberFormat and a callback.
     */
    public ScreenLambda(Object o1, Object o2, Function0 c0, int f, int sel) {
        this.selector = sel;
        this.secondArg = o1;
        this.thirdArg = o2;
        this.firstArg = c0;
        this.flags = f;
    }

    /**
     * Always selector 3, storing the modifier, string and Function1 where the canvas case reads
     * them.
     */
    public ScreenLambda(Modifier o1, String s, Function1 c1, int f) {
        this.selector = 3;
        this.firstArg = o1;
        this.thirdArg = s;
        this.secondArg = c1;
        this.flags = f;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each case casts o1 to Composer. Most app-screen cases only validate o2 by unboxing it
        // and then ignore its value.
        switch (this.selector) {
            case 0: {
                Function0 c0 = (Function0) this.firstArg;
                LeaderboardViewModel lv = (LeaderboardViewModel) this.secondArg;
                String s = (String) this.thirdArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Flags are rebuilt with bit 0 set: stored 0 becomes updateChangedFlags(1), and
                // stored 6 becomes updateChangedFlags(7).
                LeaderboardScreenKt.GameLeaderboardScreen(c0, lv, s, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) this.thirdArg;
                String message = (String) this.secondArg;
                Function0 onRetry = (Function0) this.firstArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // The retry card receives both strings as stored; if either slot holds null the
                // cast passes and null reaches the card.
                HomeCarouselKt.HomeSectionRetryCard(title, message, onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                OrderItemRequest item = (OrderItemRequest) this.secondArg;
                NumberFormat format = (NumberFormat) this.thirdArg;
                Function0 c0 = (Function0) this.firstArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Unlike case 0, the stored flags go through unchanged. The same holds for cases
                // 14 to 16, 21, 23, 25, 27 and 28.
                CheckoutScreenKt.orderItemRow(item, format, c0, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.firstArg;
                String s2 = (String) this.thirdArg;
                Function1 c1 = (Function1) this.secondArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // Returns the callee's result, with the stored flags placed before the Composer
                // and the incoming int after it; this argument order holds through case 11.
                return CanvasKt.a(modifier, s2, c1, this.flags, composer, intValue);
            }
            case 4: {
                TextContextMenuSession s3 = (TextContextMenuSession) this.secondArg;
                TextContextMenuDataProvider p = (TextContextMenuDataProvider) this.thirdArg;
                Function0 c0 = (Function0) this.firstArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // Session from secondArg, data provider from thirdArg and the callback from
                // firstArg.
                return DefaultTextContextMenuDropdownProvider_androidKt.d(s3, p, c0, this.flags, composer, intValue);
            }
            case 5: {
                ProvidableCompositionLocal local = (ProvidableCompositionLocal) this.firstArg;
                Function5 menuBlock = (Function5) this.secondArg;
                // The Function2 in thirdArg is passed on uninvoked, as are the Function5 and the
                // composition local.
                Function2 content = (Function2) this.thirdArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                return BasicTextContextMenuProviderKt.f(local, menuBlock, content, this.flags, composer, intValue);
            }
            case 6: {
                OffsetProvider offsetProvider = (OffsetProvider) this.firstArg;
                Alignment a = (Alignment) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                return AndroidSelectionHandles_androidKt.c(offsetProvider, a, content, this.flags, composer, intValue);
            }
            case 7: {
                View view = (View) this.secondArg;
                Density density = (Density) this.thirdArg;
                Function0 c0 = (Function0) this.firstArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                return ExposedDropdownMenu_androidKt.a(view, density, c0, this.flags, composer, intValue);
            }
            case 8: {
                Function2 first = (Function2) this.firstArg;
                Function2 second = (Function2) this.secondArg;
                PaddingValues contentPadding = (PaddingValues) this.thirdArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // Two Function2 values and the padding are forwarded in slot order; neither
                // function is called here.
                return SegmentedButtonKt.i(first, second, contentPadding, this.flags, composer, intValue);
            }
            case 9: {
                Function2 first = (Function2) this.firstArg;
                Function2 second = (Function2) this.secondArg;
                Function3 content = (Function3) this.thirdArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // Same shape as case 8, but with a Function3 in thirdArg.
                return TimePickerDialogKt.c(first, second, content, this.flags, composer, intValue);
            }
            case 10: {
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.firstArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // secondArg and thirdArg go through as plain Objects, so this case places no type
                // demand on them.
                return ComposableLambdaImpl.l(lambda, this.secondArg, this.thirdArg, this.flags, composer, intValue);
            }
            case 11: {
                RetainedValuesStoreRegistry registry = (RetainedValuesStoreRegistry) this.firstArg;
                Function2 content = (Function2) this.thirdArg;
                Composer composer = (Composer) o1;
                int intValue = (Integer) o2;
                // secondArg is likewise passed uncast; only the registry and the content function
                // are checked.
                return RetainedValuesStoreRegistry.b(registry, this.secondArg, content, this.flags, composer, intValue);
            }
            case 12: {
                SavedProduct product = (SavedProduct) this.secondArg;
                Function0 c0 = (Function0) this.firstArg;
                Function1 c1 = (Function1) this.thirdArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // The product sits in secondArg and the two callbacks in firstArg and thirdArg, so
                // this case needs a constructor that puts a Function0 in firstArg.
                SavedItemsScreenKt.SavedItemCard(product, c0, c1, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 callback = (Function0) this.firstArg;
                AuthenticationViewModel vm = (AuthenticationViewModel) this.secondArg;
                Function0 callback2 = (Function0) this.thirdArg;
                Composer composer_l = (Composer) o1;
                ((Integer) o2).getClass();
                // The two callbacks flank the view model: firstArg and thirdArg are each cast to
                // Function0, and secondArg to AuthenticationViewModel.
                WelcomeScreenKt.WelcomeScreen(callback, vm, callback2, composer_l, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                CommunitySearchResponse m2 = (CommunitySearchResponse) this.firstArg;
                Function1 callback1 = (Function1) this.secondArg;
                Function1 callback2 = (Function1) this.thirdArg;
                Composer composer_m = (Composer) o1;
                ((Integer) o2).getClass();
                // Needs the straight slot order, since firstArg holds the response rather than a
                // callback.
                SearchScreenKt.showCommunitySearchResults(m2, callback1, callback2, composer_m, this.flags);
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.lifecycle.x_2 owner = (androidx.lifecycle.x_2) this.firstArg;
                g2.m_2 scope = (g2.m_2) this.secondArg;
                Function1 effects = (Function1) this.thirdArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Cases 15 and 16 differ only in the cast applied to secondArg and in which g2.k
                // method receives the values.
                g2.k.b(owner, scope, effects, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 16: {
                androidx.lifecycle.x_2 owner = (androidx.lifecycle.x_2) this.firstArg;
                g2.l_2 scope = (g2.l_2) this.secondArg;
                Function1 effects = (Function1) this.thirdArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                g2.k.a(owner, scope, effects, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 17: {
                String s = (String) this.thirdArg;
                Function0 first = (Function0) this.firstArg;
                Function0 second = (Function0) this.secondArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Title string from thirdArg, then the two Function0 callbacks from firstArg and
                // secondArg, in that parameter order.
                MyProductsComposables.DeleteConfirmationDialog(s, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                String dn = (String) this.thirdArg;
                Function1 select_callback_dn = (Function1) this.firstArg;
                // The cast succeeds for any reference-type array, since Java arrays are covariant.
                // A primitive array such as int[] throws ClassCastException.
                Object[] items_array_dn = (Object[]) this.secondArg;
                Composer composer_m_dn = (Composer) o1;
                ((Integer) o2).getClass();
                MyProductsComposables.InternalFilterDropdownMenu(dn, select_callback_dn, items_array_dn, composer_m_dn,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                OrderDisplayState sel_state = (OrderDisplayState) this.firstArg;
                Function1 select_callback = (Function1) this.secondArg;
                // This cast needs an array created as OrderDisplayState[] or as an array of a
                // subtype. An Object[] holding those elements still throws ClassCastException.
                OrderDisplayState[] items_array = (OrderDisplayState[]) this.thirdArg;
                Composer composer_m_state = (Composer) o1;
                ((Integer) o2).getClass();
                // The selected state, callback and array come from firstArg, secondArg and
                // thirdArg in order.
                OrderFilterPillKt.OrderStatusDropdownMenu(sel_state, select_callback, items_array, composer_m_state, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                CommunityPost post = (CommunityPost) this.secondArg;
                Function0 cb25 = (Function0) this.firstArg;
                CommunityThemeColors colors = (CommunityThemeColors) this.thirdArg;
                Composer c25 = (Composer) o1;
                ((Integer) o2).getClass();
                // Colours come from thirdArg here, whereas case 21 expects its
                // CommunityThemeColors in secondArg.
                CommunityScreenKt.VideoGridItem(post, cb25, colors, c25, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                CommunityThemeColors color = (CommunityThemeColors) this.secondArg;
                Function0 cb26_0 = (Function0) this.firstArg;
                Function2 cb2 = (Function2) this.thirdArg;
                Composer c26 = (Composer) o1;
                ((Integer) o2).getClass();
                // The themed icon button takes the Function2 from thirdArg as a value; nothing
                // here invokes it.
                CommunityScreenKt.themedIconButton(color, cb26_0, cb2, c26, this.flags);
                return Unit.INSTANCE;
            }
            case 22: {
                Function0 cb28_0 = (Function0) this.firstArg;
                Function1 cb1_28 = (Function1) this.secondArg;
                LikesListViewModel lpvm = (LikesListViewModel) this.thirdArg;
                Composer c28 = (Composer) o1;
                ((Integer) o2).getClass();
                // The Function0, Function1 and view model are read from firstArg, secondArg and
                // thirdArg in order.
                LikesListScreenKt.LikesListScreen(cb28_0, cb1_28, lpvm, c28, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                LikedByUser user = (LikedByUser) this.secondArg;
                Function0 cb29_0 = (Function0) this.firstArg;
                Function0 cb0_29 = (Function0) this.thirdArg;
                Composer c29 = (Composer) o1;
                ((Integer) o2).getClass();
                // The user comes from secondArg between two Function0 values, and the flags reach
                // the row unchanged.
                LikesListScreenKt.LikedByUserRowUpdated(user, cb29_0, cb0_29, c29, this.flags);
                return Unit.INSTANCE;
            }
            case 24: {
                Function0 navcb30_0 = (Function0) this.firstArg;
                Function1 navcb1_30 = (Function1) this.secondArg;
                SellerSettingsViewModel ssvm = (SellerSettingsViewModel) this.thirdArg;
                Composer c30 = (Composer) o1;
                ((Integer) o2).getClass();
                // Mirrors case 22's slot layout, with a SellerSettingsViewModel in thirdArg.
                SellerSettingsScreenKt.SellerSettingsScreen(navcb30_0, navcb1_30, ssvm, c30, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                LocationsUiResult lui = (LocationsUiResult) this.firstArg;
                Specialization specialization = (Specialization) this.secondArg;
                Function1 c1 = (Function1) this.thirdArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // A null LocationsUiResult or Specialization passes the casts, since casting null
                // always succeeds, and reaches the callee as null.
                ListingScreenKt.showSpecializationSelection(lui, specialization, c1, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 26: {
                TeamManagementViewModel vm = (TeamManagementViewModel) this.secondArg;
                Function0 c0 = (Function0) this.firstArg;
                Function1 c1 = (Function1) this.thirdArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // The view model is in secondArg here, with the Function0 in firstArg and the
                // Function1 in thirdArg.
                TeamManagementScreenKt.TeamManagementScreen(vm, c0, c1, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                TeamManagementUiState state = (TeamManagementUiState) this.firstArg;
                Function1 first = (Function1) this.secondArg;
                Function1 second = (Function1) this.thirdArg;
                Composer composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Reads a TeamManagementUiState from firstArg, so this case must not be built with
                // a constructor that places a Function0 there.
                TeamManagementScreenKt.teamManagementContent(state, first, second, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 28: {
                String title = (String) this.thirdArg;
                PlatformFeeConfig feeConfig = (PlatformFeeConfig) this.secondArg;
                Function0 c0 = (Function0) this.firstArg;
                Composer c31 = (Composer) o1;
                ((Integer) o2).getClass();
                // Title from thirdArg and fee config from secondArg, the same slot layout as the
                // retry card in case 1.
                SellerOptionsKt.renderLockedDeliverySection(title, feeConfig, c0, c31, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                String query = (String) this.thirdArg;
                // Reached for 29 and every value not listed above. firstArg must then be a List,
                // secondArg a Function1 and thirdArg a String.
                List suggestions = (List) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                Composer c34 = (Composer) o1;
                ((Integer) o2).getClass();
                // Flags are rebuilt with the low bit set, while the o2 value is dropped after its
                // unboxing check.
                CategoryScreenKt.SmartSearchFallback(query, suggestions, callback, c34, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
