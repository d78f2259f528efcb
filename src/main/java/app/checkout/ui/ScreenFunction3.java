/*
 * Wraps thirty screen composables behind one Function3 so they can be handed to Compose content
 * slots such as scaffold bodies, lazy items, menus, panes and navigation entries. Each target
 * takes four captured values plus a receiver, a Composer and an int. Constructors fill four Object
 * slots and a variant; invoke switches on the variant, casts each slot back to the type its target
 * needs, and forwards arg0, arg1 and arg2 as receiver, Composer and int. Several constructors
 * reorder their arguments, so the slot a value occupies depends on which constructor ran, and a
 * constructor and the case it feeds must agree or the cast in invoke fails at call time.
 */
package app.checkout.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation3.runtime.NavBackStack;

import app.account.theme.AccountModuleColors;
import app.account.theme.AccountScreenColors;
import app.account.theme.CommunityColors;
import app.account.theme.NeededColors;
import app.account.theme.ThemeDefaults;
import app.account.theme.ThemeMode;
import app.accounts.ui.AccountKt;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.category.ui.CategoryScreenKt;
import app.community.detail.CommunityPostDetailScreenKt;
import app.community.presentation.LikesListScreenKt;
import app.community.presentation.NeededNavigationState;
import app.coroutines.PayoutSettingsScreenKt;
import app.coroutines.ScreenContent;
import app.idverification.IdVerificationScreenKt;
import app.location.compose.LocationScreens;
import app.priberex.ui.AddNeededPostScreenKt;
import app.priberex.ui.NeededScreenKt;
import app.ordermanagement.OrderDetailsContent;
import app.ordermanagement.OrderDisplayState;
import app.reviews.screen.ReviewScreenKt;
import app.selling.myProducts.OrderFilterPillKt;
import app.userprofile.EditProfileScreenKt;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.community.presentation.LikesListViewModel;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;
import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.id_verification.IDVerificationViewModel;
import com.zalrotor.app.location.LocationViewModel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel;
import com.zalrotor.app.recentlyViewed.RecentlyViewedScreenKt;
import com.zalrotor.app.recentlyViewed.RecentlyViewedViewModel;
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel;
import com.zalrotor.app.selling.productMetrics.ProductMetricsScreenKt;
import com.zalrotor.app.subscription.SubscriptionSuccessScreenKt;
import identityState.ActivityResultLauncherHolder;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

public final class ScreenFunction3 implements Function3 {
    /**
     * The four slots have no fixed meaning: case 3 reads first as a ScreenContent, case 5 as a
     * State and case 10 as an OrderDisplayState array.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    // Selects which composable invoke() forwards to
    public final int variant;

    /**
     * Stores the slots in order with no reordering. The caller supplies variant and must place
     * values where the chosen case casts them; for example, case 0 expects a List, a String, a
     * Function1 and a NumberFormat in first to fourth.
     */
    public ScreenFunction3(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Variant 6 puts the List in first and the State in third, which is why case 6 passes third,
     * second, fourth, first to screenContent.
     */
    public ScreenFunction3(State state, String label,
            String detail, List items) {
        this.variant = 6;
        this.third = state;
        this.second = label;
        this.fourth = detail;
        this.first = items;
    }

    /**
     * Variant 23 puts colors in third and title in fourth, and case 23 hands them back in the
     * order first, third, second, fourth.
     */
    public ScreenFunction3(Function0 onConfirm, AccountScreenColors colors,
            String icon, String title) {
        this.variant = 23;
        // Touches the theme singleton before the lambda is set up
        ThemeDefaults defaults = ThemeDefaults.INSTANCE;
        this.first = onConfirm;
        this.third = colors;
        this.second = icon;
        this.fourth = title;
    }

    /**
     * Variant 24 follows the same reordering pattern as variant 6; case 24 reads second, fourth,
     * third, first to restore this constructor's parameter order.
     */
    public ScreenFunction3(ThemeMode selectedTheme, AccountScreenColors colors,
            kotlin.jvm.functions.Function1 onThemeSelected, List themes) {
        this.variant = 24;
        this.second = selectedTheme;
        this.fourth = colors;
        this.third = onThemeSelected;
        this.first = themes;
    }

    /**
     * The title goes to second and the Function to first, the reverse of the parameter order. Case
     * 22 relies on this, reading its String from second and its Function0 from first.
     */
    public ScreenFunction3(String sectionTitle, Function selection,
            Object items, Object colors, int variant) {
        this.variant = variant;
        this.second = sectionTitle;
        this.first = selection;
        this.third = items;
        this.fourth = colors;
    }

    /**
     * A kotlin.jvm.functions.Function1 in the second position is stored in third. A call with a kotlin.jvm.functions.Function1 in both the second
     * and fourth positions matches this and the next constructor equally, and does not compile
     * without a cast to Object.
     */
    public ScreenFunction3(Object first, kotlin.jvm.functions.Function1 third, Object second, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * A kotlin.jvm.functions.Function1 in the fourth position goes to third, and the third argument goes to fourth.
     */
    public ScreenFunction3(Object first, Object second, Object fourth, kotlin.jvm.functions.Function1 third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Variant 28. The kotlin.jvm.functions.Function1 is stored in third, NeededNavigationState in first, MutableState in
     * second and NeededColors in fourth, the order case 28 passes them.
     */
    public ScreenFunction3(kotlin.jvm.functions.Function1 canCreateNeeds, NeededNavigationState callback,
            MutableState scope, NeededColors neededPostToDelete) {
        this.variant = 28;
        this.third = canCreateNeeds;
        this.first = callback;
        this.second = scope;
        this.fourth = neededPostToDelete;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Cases that use the receiver name it first and the rest cast inline. Both forms throw
        // ClassCastException if arg0 is not the scope the target expects, and NullPointerException
        // if arg2 is null.
        switch (variant) {
            case 0: {
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return CheckoutScreenKt.deliveryOptionItem((List) first, (String) second, (kotlin.jvm.functions.Function1) third, (NumberFormat) fourth, receiver, c, i);
            }
            case 1: {
                // Cases 1 and 2 forward to Compose foundation functions with no receiver scope.
                // Here arg0 is a SaveableStateHolder, and in case 2 it is a Modifier; both are
                // passed as the fifth argument.
                return LazyLayoutKt.a((LazyLayoutPrefetchState) first, (Modifier) second, (LazyLayoutMeasurePolicy) third, (State) fourth, (SaveableStateHolder) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 2: {
                return TextFieldCursorKt.b((Brush) first, (LegacyTextFieldState) second, (TextFieldValue) third, (OffsetMapping) fourth, (Modifier) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 3: {
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return PayoutSettingsScreenKt.payoutSettingsSection((ScreenContent) first, (PayoutSettingsViewModel) second, (AccountModuleColors) third, (State) fourth, receiver, c, i);
            }
            case 4: {
                PaddingValues receiver = (PaddingValues) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return RecentlyViewedScreenKt.listContent((RecentlyViewedViewModel) first, (kotlin.jvm.functions.Function1) third, (State) second, (NeededColors) fourth, receiver, c, i);
            }
            case 5: {
                ColumnScope receiver = (ColumnScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                // All four slots hold State objects, so they reach KpiCardContent in exactly the
                // order they were stored; if two were swapped, no cast would catch it.
                return ProductMetricsScreenKt.KpiCardContent((State) first, (State) second, (State) third, (State) fourth, receiver, c, i);
            }
            case 6: {
                return SubscriptionSuccessScreenKt.screenContent((State) third, (String) second, (String) fourth, (List) first, (PaddingValues) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 7: {
                PaddingValues receiver = (PaddingValues) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return ReviewScreenKt.reviewsScreenBody((MyReviewsViewModel) first, (AccountModuleColors) second, (State) third, (MutableState) fourth, receiver, c, i);
            }
            case 8: {
                return ReviewScreenKt.reviewMenuContent((Function0) first, (Function0) second, (AccountModuleColors) third, (MutableState) fourth, (ColumnScope) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 9: {
                return IdVerificationScreenKt.screenContent((IDVerificationViewModel) first, (State) second, (ActivityResultLauncherHolder) third, (ActivityResultLauncherHolder) fourth, (PaddingValues) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 10: {
                // first must be an array, not a List: of OrderDisplayState here and of
                // OrderDetailsContent in case 11. Both cases read the Function1 from third and the
                // colors from second.
                return OrderFilterPillKt.orderStatusMenuItems((OrderDisplayState[]) first, (kotlin.jvm.functions.Function1) third, (AccountModuleColors) second, (MutableState) fourth, (ColumnScope) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 11: {
                return OrderFilterPillKt.orderOptionMenuItems((OrderDetailsContent[]) first, (kotlin.jvm.functions.Function1) third, (AccountModuleColors) second, (MutableState) fourth, (ColumnScope) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 12: {
                PaddingValues receiver = (PaddingValues) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return LikesListScreenKt.LikesListContent((CommunityColors) first, (kotlin.jvm.functions.Function1) third, (LikesListViewModel) second, (State) fourth, receiver, c, i);
            }
            case 13: {
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                // fourth must hold the CommunityPostDetailViewModel and third the Function1. The
                // generic constructor takes them in that order, while the constructor taking a
                // Function1 last moves it into third.
                return CommunityPostDetailScreenKt.renderPostCard((CommunityPost) first, (String) second, (CommunityPostDetailViewModel) fourth, (kotlin.jvm.functions.Function1) third, receiver, c, i);
            }
            case 14: {
                PaddingValues receiver = (PaddingValues) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return LocationScreens.countySelectionContent((LocationViewModel) first, (kotlin.jvm.functions.Function1) third, (State) second, (MutableState) fourth, receiver, c, i);
            }
            case 15: {
                // The receiver is a ThreePaneScaffoldPaneScope, so this variant only works as a
                // pane of a three-pane scaffold; the CoroutineScope comes from fourth.
                return CategoryScreenKt.categoryScreenPane((ThreePaneScaffoldNavigator) first, (kotlin.jvm.functions.Function1) third, (Function2) second, (kotlinx.coroutines.CoroutineScope) fourth, (ThreePaneScaffoldPaneScope) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 16: {
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return CategoryScreenKt.filterDrawerFacetItems((Map) first, (FilterFacet) second, (Function2) third, (AccountModuleColors) fourth, receiver, c, i);
            }
            case 17: {
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                // Here first holds a Function2 and second the String, whereas in case 16 first is
                // a Map and second a FilterFacet.
                return CategoryScreenKt.filterBottomSheetItem((String) second, (Function2) first, (FilterFacet) third, (AccountModuleColors) fourth, receiver, c, i);
            }
            case 18: {
                // Cases 18 to 21 receive the navigation route object as arg0 and cast it to one
                // specific ZalrotorRoute subtype, so an entry registered for any other route type
                // fails this cast.
                return AppNavGraph.showStandaloneNeeded((Function0) first, (NeededViewModel) second, (kotlin.jvm.functions.Function1) third, (Function2) fourth, (ZalrotorRoute.StandaloneNeededScreen) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 19: {
                return AppNavGraph.showEmailVerification((AuthenticationViewModel) first, (kotlin.jvm.functions.Function1) third, (NavBackStack) second, (Function0) fourth, (ZalrotorRoute.EmailVerificationRoute) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 20: {
                return AppNavGraph.showCommunity((CommunityViewModel) first, (kotlin.jvm.functions.Function1) third, (NeededViewModel) second, (Function2) fourth, (ZalrotorRoute.Community) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 21: {
                return AppNavGraph.showSearchInCategory((Function0) first, (Function0) second, (NavBackStack) fourth, (kotlin.jvm.functions.Function1) third, (ZalrotorRoute.SearchInCategoryRoute) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 22: {
                ColumnScope receiver = (ColumnScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return EditProfileScreenKt.pendingActionCard((String) second, (Function0) first, (ImageVector) third, (String) fourth, receiver, c, i);
            }
            case 23: {
                // Reads the ThemeDefaults singleton again, as the constructor does, which forces
                // that object to be initialized before verificationNudgeCard runs.
                ThemeDefaults defaults = ThemeDefaults.INSTANCE;
                ColumnScope receiver = (ColumnScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return AccountKt.verificationNudgeCard((Function0) first, (AccountScreenColors) third, (String) second, (String) fourth, receiver, c, i);
            }
            case 24: {
                return ApplicationSettingsScreenKt.themeSettingsContent((ThemeMode) second, (AccountScreenColors) fourth, (kotlin.jvm.functions.Function1) third, (List) first, (PaddingValues) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 25: {
                ColumnScope receiver = (ColumnScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                // Variants 25 and 27 both take an AddNeededPostViewModel and NeededColors but in
                // different slots: 25 reads colors from first and the view model from third, while
                // 27 reads the view model from first and colors from second.
                return AddNeededPostScreenKt.columnContent((NeededColors) first, (State) second, (AddNeededPostViewModel) third, (MutableState) fourth, receiver, c, i);
            }
            case 26: {
                return AddNeededPostScreenKt.lazyHeaderItem((NeededColors) first, (MutableState) second, (State) third, (State) fourth, (LazyItemScope) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
            case 27: {
                LazyItemScope receiver = (LazyItemScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return AddNeededPostScreenKt.buildNeededPostItem((AddNeededPostViewModel) first, (NeededColors) second, (FocusRequester) third, (State) fourth, receiver, c, i);
            }
            case 28: {
                RowScope receiver = (RowScope) arg0;
                Composer c = (Composer) arg1;
                int i = ((Integer) arg2).intValue();
                return NeededScreenKt.navigationActions((kotlin.jvm.functions.Function1) third, (NeededNavigationState) first, (MutableState) second, (NeededColors) fourth, receiver, c, i);
            }
            default: {
                // Default serves every variant above 28. first must be a CoroutineScope and the
                // receiver an AnimatedVisibilityScope, so this target runs inside an
                // AnimatedVisibility content block.
                return NeededScreenKt.newPostsButton((kotlinx.coroutines.CoroutineScope) first, (LazyListState) second, (NeededColors) third, (MutableState) fourth, (AnimatedVisibilityScope) arg0, (Composer) arg1, ((Integer)arg2).intValue());
            }
        }
    }
}
