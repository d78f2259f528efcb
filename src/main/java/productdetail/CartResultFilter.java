/*
 * A collector for cart events that accepts the two add-to-cart results and does nothing further
 * with them.
 */
package productdetail;

import com.zalrotor.app.public_product_section.public_product_display.presentation.CartEvent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CartResultFilter implements FlowCollector {
    /**
     * The collector keeps no state, so this one instance can serve every collection.
     */
    public static final CartResultFilter INSTANCE = new CartResultFilter();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a CartEvent fails this cast with ClassCastException before the type
        // check runs.
        CartEvent cartOperationResult = (CartEvent) value;
        // Only the two add-to-cart results complete with Unit. Any other result throws.
        if (!(cartOperationResult instanceof CartEvent.AddToCartSuccess) && !(cartOperationResult instanceof CartEvent.AddToCartError)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
