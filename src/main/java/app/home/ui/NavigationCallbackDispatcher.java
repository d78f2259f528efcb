/*
 * A one-argument callback that adapts the value it receives before handing it to the wrapped
 * callback, with the selector choosing the adaptation. Most cases turn an id string or a
 * CarouselItem into a ZalrotorRoute, or wrap a text, boolean or list in a listing-screen event,
 * then invoke the callback and return Unit. Some cases instead hand both the callback and the
 * value to a library helper and return its result. Case 9 first looks the key up in a shared
 * static list and may skip the callback entirely.
 */
package app.home.ui;

import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

import app.community.presentation.CommunityTarget;
import app.listing_screen.ui.SetSellerDeliveryAcceptsCod;
import app.listing_screen.ui.SetSellerDeliveryAcceptsUpfront;
import app.listing_screen.ui.UpdateDeliveryMethod;
import app.listing_screen.ui.UpdateSellerDeliveryFee;
import app.listing_screen.ui.UpdateStock;
import app.ordermanagement.OrderDetailsContent;

import com.zalrotor.app.databaseRepositories.product_repository.CategoryFacet;
import com.zalrotor.app.home.data.CarouselItem;
import com.zalrotor.app.navigation.ZalrotorRoute;

import io.github.jan.supabase.auth.AndroidKt;
import io.github.jan.supabase.auth.user.UserSession;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.api.MonitoringEvent;
import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.plugins.sse.SSEConfig;
import io.ktor.client.plugins.websocket.WebSockets;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CodecsKt;

import java.util.Iterator;
import java.util.List;

// One-argument callback; the selector picks how the value is forwarded to the wrapped callback.
public final class NavigationCallbackDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed per instance. Several values behave identically: 2 and 10 both open ProductDetail, and
     * 6 and 21 both open UserProfile.
     */
    public final int selector;
    /**
     * Receives a route, an event, the value itself or, for case 20, a derived id, depending on the
     * selector.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public NavigationCallbackDispatcher(kotlin.jvm.functions.Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (this.selector) {
            case 0: {
                CarouselItem carouselItem = (CarouselItem) value;
                // getClass() serves only as a null check: a null item throws NullPointerException
                // before the callback sees anything. The same pattern recurs in most cases below.
                carouselItem.getClass();
                // Only the item's id is carried into the route; the rest of the CarouselItem is
                // dropped.
                callback.invoke(new ZalrotorRoute.CommunityPostDetail(carouselItem.getId()));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                CarouselItem carouselItem = (CarouselItem) value;
                carouselItem.getClass();
                callback.invoke(new ZalrotorRoute.NeededDetailRoute(carouselItem.getId()));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                CarouselItem carouselItem = (CarouselItem) value;
                carouselItem.getClass();
                callback.invoke(new ZalrotorRoute.ProductDetail(carouselItem.getId()));
                return kotlin.Unit.INSTANCE;
            }
            // Cases 3 and 11 to 17 delegate to library helpers and return the helper's result, not
            // kotlin.Unit.INSTANCE.
            case 3:
                return SnapshotKt.b(callback, (SnapshotIdSet) value);
            case 4: {
                m3.c_2 target = (m3.c_2) value;
                target.getClass();
                // The callback receives a new androidx.room.a_2 built from the value and 0, not
                // the value itself.
                androidx.room.a_2 roomAction = new androidx.room.a_2(target, 0);
                callback.invoke(roomAction);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Uri uri = (Uri) value;
                // Unlike its neighbours, this case has no null check, so a null Uri reaches the
                // callback.
                callback.invoke(uri);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                String userId = (String) value;
                userId.getClass();
                callback.invoke(new ZalrotorRoute.UserProfile(userId));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                String postId = (String) value;
                postId.getClass();
                // Opens the same CommunityPostDetail route as case 0, but takes the post id
                // directly as a string.
                callback.invoke(new ZalrotorRoute.CommunityPostDetail(postId));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                String neededId = (String) value;
                neededId.getClass();
                callback.invoke(new ZalrotorRoute.NeededDetailRoute(neededId));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                String key = (String) value;
                key.getClass();
                // First entry whose id matches the key, or null
                Iterator it = OrderDetailsContent.items.iterator();
                Object match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = it.next();
                    if (((OrderDetailsContent) next).id.equals(key)) {
                        match = next;
                        break;
                    }
                }
                OrderDetailsContent orderDetailsContent = (OrderDetailsContent) match;
                // With no match the callback is not invoked at all, and the case still returns
                // Unit.
                if (orderDetailsContent != null) {
                    callback.invoke(orderDetailsContent);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                CarouselItem carouselItem = (CarouselItem) value;
                carouselItem.getClass();
                callback.invoke(new ZalrotorRoute.ProductDetail(carouselItem.getId()));
                return kotlin.Unit.INSTANCE;
            }
            case 11:
                return AndroidKt.a(callback, (UserSession) value);
            case 12:
                // Cases 12 and 13 pass the value first and the callback second, the reverse of the
                // neighbouring helpers.
                return HttpClientConfig.b(value, callback);
            case 13:
                return MonitoringEvent.a(value, callback);
            case 14:
                return BuildersKt.w(callback, (SSEConfig) value);
            case 15:
                return io.ktor.client.plugins.websocket.BuildersKt.l(callback, (WebSockets.Config) value);
            case 16:
                return io.ktor.client.plugins.websocket.BuildersKt.o(callback, (HttpRequestBuilder) value);
            case 17:
                return CodecsKt.a(callback, (we.a_2) value);
            case 18: {
                Boolean bool = (Boolean) value;
                bool.getClass();
                // Case 18 passes the Boolean itself, whereas cases 25, 26 and 28 wrap the unboxed
                // value in an event object.
                callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                CommunityTarget communityTarget = (CommunityTarget) value;
                communityTarget.getClass();
                callback.invoke(communityTarget);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                CommunityTarget communityTarget = (CommunityTarget) value;
                communityTarget.getClass();
                // Only the target's id string is forwarded, not the CommunityTarget.
                String targetId = communityTarget.id;
                callback.invoke(targetId);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                String userId = (String) value;
                userId.getClass();
                callback.invoke(new ZalrotorRoute.UserProfile(userId));
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                String text = (String) value;
                text.getClass();
                callback.invoke(text);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                List list = (List) value;
                list.getClass();
                callback.invoke(list);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                String fee = (String) value;
                fee.getClass();
                // The fee arrives as a String and is wrapped here without parsing or validation.
                callback.invoke(new UpdateSellerDeliveryFee(fee));
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                // Unboxing with booleanValue makes a null value throw, which serves the same
                // purpose as the getClass checks elsewhere.
                boolean acceptsUpfront = ((Boolean) value).booleanValue();
                callback.invoke(new SetSellerDeliveryAcceptsUpfront(acceptsUpfront));
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                boolean acceptsCod = ((Boolean) value).booleanValue();
                callback.invoke(new SetSellerDeliveryAcceptsCod(acceptsCod));
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                String stock = (String) value;
                stock.getClass();
                callback.invoke(new UpdateStock(stock));
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                boolean enabled = ((Boolean) value).booleanValue();
                // The method key is the fixed string pickup_point, so this case can only toggle
                // that one delivery method; the boolean says whether it is enabled.
                UpdateDeliveryMethod updateDeliveryMethod = new UpdateDeliveryMethod("pickup_point", enabled);
                callback.invoke(updateDeliveryMethod);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Reached by selector 29 and any other unmatched value.
                CategoryFacet categoryFacet = (CategoryFacet) value;
                categoryFacet.getClass();
                String universeKey = categoryFacet.getUniverseKey();
                // The long category id is boxed because the route takes a Long; for example, id 12
                // becomes Long.valueOf(12).
                Long categoryId = Long.valueOf(categoryFacet.getCategoryId());
                String categoryName = categoryFacet.getCategoryName();
                // Only the universe key, category id and category name are filled in; the other
                // route slots are null, and 44 and the trailing null are passed as given.
                ZalrotorRoute.CategoryScreen categoryScreen = new ZalrotorRoute.CategoryScreen(universeKey, categoryId, null, null, categoryName, null, 44, null);
                callback.invoke(categoryScreen);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
