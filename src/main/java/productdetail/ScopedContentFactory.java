/*
 * A wrapper called with a scope, a Composer and a changed mask that pairs them with a stored long
 * key and state object, then calls one of three render functions. Kind 0, from the
 * ProgressiveProductData constructor, renders the product basic-info slot in an
 * animated-visibility scope. Kind 1 renders a skip label in a row scope. Any other kind renders a
 * delivery-areas item in a lazy-list item scope.
 */
package productdetail;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.listing.seller_options.SellerOptionsKt;
import kotlin.jvm.functions.Function3;
import listing_screen.selection_screens.BrandSelectionScreenKt;

public final class ScopedContentFactory implements Function3 {
    public final int kind;
    public final long key;
    /**
     * Typed as Object because its real type depends on kind: ProgressiveProductData for 0, State
     * for 1, and MutableState for any other value. A mismatch fails the cast in invoke.
     */
    public final Object state;

    public ScopedContentFactory(ProgressiveProductData progressiveProductData, long key) {
        this.kind = 0;
        this.state = progressiveProductData;
        this.key = key;
    }

    /**
     * Callers should pass 1 or another non-zero kind. Kind 0 needs the other constructor, because
     * invoke casts the state to ProgressiveProductData.
     */
    public ScopedContentFactory(long key, State state, int kind) {
        this.kind = kind;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ProgressiveProductData productData = (ProgressiveProductData) this.state;
                // The scope argument must match the kind, because each branch casts it to a
                // different scope type.
                AnimatedVisibilityScope ProgressiveAnimatedContent = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return ProgressiveProductContentKt.BasicInfoSlot(productData, this.key, ProgressiveAnimatedContent, composer, changed);
            case 1:
                State skipState = (State) this.state;
                RowScope SingleValueButton = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                return BrandSelectionScreenKt.skipLabel(this.key, skipState, SingleValueButton, composer2, changed2);
            default:
                // This cast means the State given to the second constructor must be a MutableState
                // for any kind other than 0 and 1.
                MutableState itemState = (MutableState) this.state;
                LazyItemScope item = (LazyItemScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Integer) changedArg).intValue();
                return SellerOptionsKt.deliveryAreasLazyItem(this.key, itemState, item, composer3, changed3);
        }
    }
}
