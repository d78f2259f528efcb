package productdetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stateless collector shared through INSTANCE.
 */
public final class CartResultFilter implements FlowCollector {
    public static final CartResultFilter INSTANCE = new CartResultFilter();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        CartOperationResult cartOperationResult = (CartOperationResult) value;
        // Only the two add-to-cart results complete with Unit. Any other result takes the null
        // path.
        if (!(cartOperationResult instanceof AddToCartSuccess) && !(cartOperationResult instanceof AddToCartError)) {
            androidx.media3.exoplayer.hls.playlist.a_2.d();
            return null;
        }
        return Unit.INSTANCE;
    }
}
