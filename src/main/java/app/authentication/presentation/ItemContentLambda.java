/*
 * Lets many call sites share one Function3 class. Each instance holds a single captured object and
 * a kind, and invoke casts that object and its three arguments to the types the kind expects. Most
 * kinds forward to a composable helper with a layout or navigation scope, a Composer and an
 * Integer changed mask. Kinds 1, 3, 14 and 15 do other work: they call an error callback, build a
 * ScreenScopeLambda, or act on the target directly while ignoring the arguments. A kind paired
 * with the wrong target type fails with ClassCastException when invoked, not when constructed.
 */
package app.authentication.presentation;

import app.address.ui.AddressScreenKt;
import app.chart.KpiData;
import app.chart.SellerDashboardScreenKt;
import app.community.presentation.LikesListScreenKt;
import app.composables.TestComposables;
import app.filters.FilterMainScreen;
import app.listing.seller_options.SellerEarningsPreview;
import app.listing_screen.ui.ListingScreenKt;
import app.messages.ui.ConversationScreenKt;
import app.notification.ui.NotificationScreenKt;
import app.notification.ui.NotificationTimeGroup;
import app.ordermanagement.OrderDisplayState;
import app.productgrid.image.ProductViewKt;
import app.selling.myProducts.MyProductsComposables;
import app.selling.myProducts.OrderFilterPillKt;
import app.ui.actions.UserProfileScreenKt;
import app.ui.lambdas.ScreenScopeLambda;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.f1_2;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.scene.SceneSetupNavEntryDecorator;
import com.zalrotor.app.accounts_management.testing_hypothesis.TestViewmodel;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.community.domain.model.LikedByUser;
import com.zalrotor.app.community.domain.model.ProfileProductSummary;
import com.zalrotor.app.databaseRepositories.ProductSummary;
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.SimilarProduct;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.selling.myProducts.MyProductsViewModel;
import com.zalrotor.app.userAddress.AddressBookViewModel;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import listing.helpers.DeliveryPreviewKt;
import productdetail.ProgressiveProductContentKt;

// Three-argument lambda bound to a single captured target; kind selects what is done with it.
public final class ItemContentLambda implements Function3 {
    /**
     * Must match the runtime type of target, because each branch casts target without checking it.
     */
    public final int kind;
    public final Object target;

    public ItemContentLambda(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind to 14, whose branch works only on the stored object and ignores invoke's
     * arguments.
     */
    public ItemContentLambda(final oe.c_2 mutexLock, final oe.b_2 mutexWaiter) {
        this.kind = 14;
        this.target = mutexLock;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            case 20:
                return FilterMainScreen.animatedContent((Function2)this.target, (AnimatedVisibilityScope)o, (Composer)o2, (Integer)o3);
            case 19:
                return TestComposables.renderTestContent((TestViewmodel)this.target, (ColumnScope)o, (Composer)o2, (Integer)o3);
            case 18:
                return AppNavGraph.showCompleteProfile((AuthenticationViewModel)this.target, (ZalrotorRoute.CompleteProfileRoute)o, (Composer)o2, (Integer)o3);
            case 17:
                return AddressScreenKt.renderAddAddressButton((AddressBookViewModel)this.target, (RowScope)o, (Composer)o2, (Integer)o3);
            case 16:
                return ConversationScreenKt.renderLoadOlderErrorItem((s2.b_2)this.target, (LazyItemScope)o, (Composer)o2, (Integer)o3);
            case 15:
                ((oe.h_2)this.target).d();
                return Unit.INSTANCE;
            case 14:
                final oe.c_2 mutexLock = (oe.c_2)this.target;
                // Writes null through p for this target first, then calls m(null); the step order
                // is kept as written and the invoke arguments play no part.
                oe.c_2.p.set(mutexLock, null);
                mutexLock.m(null);
                return Unit.INSTANCE;
            case 13:
                // Here the captured target is a Map and the first argument a NavEntry, not a
                // layout scope.
                return SceneSetupNavEntryDecorator.c((Map)this.target, (NavEntry)o, (Composer)o2, (Integer)o3);
            case 12:
                return ListingScreenKt.renderListingHeader((ListingViewmodel)this.target, (RowScope)o, (Composer)o2, (Integer)o3);
            case 11:
                return l2.d_2.c((f1_2)this.target, (NavEntry)o, (Composer)o2, (Integer)o3);
            case 10:
                return DeliveryPreviewKt.earningsPreviewContent((SellerEarningsPreview)this.target, (AnimatedVisibilityScope)o, (Composer)o2, (Integer)o3);
            case 9:
                return SellerDashboardScreenKt.kpiCardContent((KpiData)this.target, (ColumnScope)o, (Composer)o2, (Integer)o3);
            case 8:
                return ProductViewKt.listViewCardContent((ProductSummary)this.target, (ColumnScope)o, (Composer)o2, (Integer)o3);
            case 7:
                return LikesListScreenKt.followButtonLabel((LikedByUser)this.target, (RowScope)o, (Composer)o2, (Integer)o3);
            case 6:
                return ProgressiveProductContentKt.SimilarProductImageSlot((SimilarProduct)this.target, (ColumnScope)o, (Composer)o2, (Integer)o3);
            case 5:
                return OrderFilterPillKt.orderStatusDropdownLabel((OrderDisplayState)this.target, (RowScope)o, (Composer)o2, (Integer)o3);
            case 4:
                return MyProductsComposables.myProductsModelItem((MyProductsViewModel)this.target, (LazyItemScope)o, (Composer)o2, (Integer)o3);
            case 3:
                 final fe.o_2 source = (fe.o_2)this.target;
                 final me.g_2 instance = (me.g_2)o;
                 // Returns a new ScreenScopeLambda instead of drawing: the third argument, the
                 // captured target and the first argument are handed to it with kind 11, and the
                 // Composer slot is not read.
                 return new ScreenScopeLambda(o3, source, instance, 11);
            case 2:
                 final ProfileProductSummary profileProduct = (ProfileProductSummary)this.target;
                return UserProfileScreenKt.drawProductDetails(profileProduct, (ColumnScope)o, (Composer)o2, (Integer)o3);
            case 1:
                 final io.github.jan.supabase.storage.resumable.a_2 onError = (io.github.jan.supabase.storage.resumable.a_2)this.target;
                 final Throwable t = (Throwable)o;
                 final CoroutineContext context = (CoroutineContext)o3;
                // Only the Throwable goes to the callback, and Unit is returned whatever the
                // callback returns.
                onError.invoke(t);
                return Unit.INSTANCE;
            case 0:
                 final MutableIntState intState = (MutableIntState)this.target;
                 final RowScope rowScope = (RowScope)o;
                // The Integer in the third slot is the Compose changed mask, passed through as
                // received.
                return AuthScreensKt.resendLabelContent(intState, rowScope, (Composer)o2, (Integer)o3);
            default:
                // Any kind outside 0 to 20 treats target as a NotificationTimeGroup; a different
                // target type throws ClassCastException here.
                return NotificationScreenKt.notificationGroupItem((NotificationTimeGroup)this.target, (LazyItemScope)o, (Composer)o2, (Integer)o3);
        }
    }
}
