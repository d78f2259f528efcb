/*
 * Dependency-injection factory that builds a new ViewItemViewModel each time get is called. It
 * holds nine providers, one per constructor argument. On each get it asks every provider for its
 * current instance, casts it to the expected repository or marker type and passes the results in a
 * fixed order: item repository, product metrics, reviews, order data, saved items, chat, recently
 * viewed, user repository and delivery. Whether those instances are shared or new is up to the
 * providers.
 */
package productdetail;

import app.coroutines3.ViewItemRepository;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.delivery.data.DeliveryMarker;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel;
import com.zalrotor.app.messages.data.ChatMarker;
import com.zalrotor.app.order_checkout_tracking.data.OrderDataMarker;
import com.zalrotor.app.recentlyViewed.RecentlyViewedMarker;
import com.zalrotor.app.reviews.data.ReviewDataMarker;
import com.zalrotor.app.savedItems.SavedItemsContract;
import com.zalrotor.app.selling.productMetrics.ProductMetricsMarker;

public final class ViewItemViewModelFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider chat;
    public final dagger.internal.Provider delivery;
    public final dagger.internal.Provider orderData;
    public final dagger.internal.Provider productMetrics;
    public final dagger.internal.Provider recentlyViewed;
    public final dagger.internal.Provider reviews;
    public final dagger.internal.Provider savedItems;
    public final dagger.internal.Provider userRepository;
    public final dagger.internal.Provider viewItemRepository;

    /**
     * Parameters arrive in the same order they are later passed to ViewItemViewModel, while the
     * fields are declared alphabetically, so reorder with care.
     */
    public ViewItemViewModelFactory(dagger.internal.Provider viewItemRepository, dagger.internal.Provider productMetrics, dagger.internal.Provider reviews, dagger.internal.Provider orderData, dagger.internal.Provider savedItems, dagger.internal.Provider chat, dagger.internal.Provider recentlyViewed, dagger.internal.Provider userRepository, dagger.internal.Provider delivery) {
        this.viewItemRepository = viewItemRepository;
        this.productMetrics = productMetrics;
        this.reviews = reviews;
        this.orderData = orderData;
        this.savedItems = savedItems;
        this.chat = chat;
        this.recentlyViewed = recentlyViewed;
        this.userRepository = userRepository;
        this.delivery = delivery;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call creates a fresh view model. A provider returning the
        // wrong type fails here with ClassCastException.
        return new ViewItemViewModel((ViewItemRepository) this.viewItemRepository.get(), (ProductMetricsMarker) this.productMetrics.get(), (ReviewDataMarker) this.reviews.get(), (OrderDataMarker) this.orderData.get(), (SavedItemsContract) this.savedItems.get(), (ChatMarker) this.chat.get(), (RecentlyViewedMarker) this.recentlyViewed.get(), (UserRepositoryDefaults) this.userRepository.get(), (DeliveryMarker) this.delivery.get());
    }
}
