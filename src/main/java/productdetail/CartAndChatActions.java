/*
 * A no-argument callback with two behaviours, chosen by which constructor built it. Mode 0, from
 * the (State, view model) constructor, reads the current ProgressiveProductData and adds its
 * detailed Product to the cart. Mode 1, from the (view model, State) constructor, gathers the
 * seller id, account id, name and avatar from the same state and starts a chat with the seller.
 * Both modes read the state only when invoked, so they act on its latest value. Both return Unit.
 */
package productdetail;

import androidx.compose.runtime.State;

import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.database.data_classes.Product;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductBasicDto;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductCoreDetailsDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartAndChatActions implements Function0 {
    /**
     * 0 means add to cart, and any other value means start a chat. Only the constructors set it.
     */
    public final int mode;
    public final State state;
    public final ViewItemViewModel viewModel;

    public CartAndChatActions(State state, ViewItemViewModel viewModel) {
        this.mode = 0;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ProgressiveProductData currentState = (ProgressiveProductData) this.state.getValue();
                ProductCoreDetailsDto details = currentState.details;
                // An invocation made before the details and their product are loaded does nothing.
                if (details != null) {
                    Product product = details.getProduct();
                    if (product != null) {
                        this.viewModel.addToCart(product);
                    }
                }
                return Unit.INSTANCE;
            default:
                State state = this.state;
                ProductBasicDto basic = ((ProgressiveProductData) state.getValue()).basic;
                ProductCoreDetailsDto details2 = ((ProgressiveProductData) state.getValue()).details;
                String avatarUrl = null;
                // Prefer the detailed product data, fall back to the basic data
                Product product2;
                String sellerId;
                // The seller id comes from the detailed product when details, product and id are
                // all present, and otherwise from basic, or null. For example, if details are
                // loaded but the product's seller id is null and basic holds "s1", the result is
                // "s1".
                if (details2 == null || (product2 = details2.getProduct()) == null || (sellerId = product2.getSellerId()) == null) {
                    if (basic != null) {
                        sellerId = basic.getSellerId();
                    } else {
                        sellerId = null;
                    }
                }
                Product product3;
                String sellerAccountId;
                if (details2 == null || (product3 = details2.getProduct()) == null || (sellerAccountId = product3.getSellerAccountId()) == null) {
                    if (basic != null) {
                        sellerAccountId = basic.getSellerAccountId();
                    } else {
                        sellerAccountId = null;
                    }
                }
                ZalrotorUser seller;
                String sellerName;
                if (details2 == null || (seller = details2.getSeller()) == null || (sellerName = seller.getName()) == null) {
                    // A display-name default used when no seller profile or name is loaded. Unlike
                    // the ids, the name never falls back to the basic data.
                    sellerName = "Seller";
                }
                if (details2 != null) {
                    ZalrotorUser seller2 = details2.getSeller();
                    if (seller2 != null) {
                        avatarUrl = seller2.getAvatarUrl();
                    }
                }
                // A chat starts only when a seller id exists. A null account id, the default name
                // or a null avatar is still passed through.
                if (sellerId != null) {
                    this.viewModel.startChatWithSeller(sellerId, sellerAccountId, sellerName, avatarUrl);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order alone selects mode 1, so swapping the two arguments at a call site switches
     * the behaviour to add-to-cart.
     */
    public CartAndChatActions(ViewItemViewModel viewModel, State state) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.state = state;
    }
}
