/*
 * Adapts one ImageVector into a two-argument composable function that draws it through one of
 * three icon helpers chosen by the mode. Mode 0 uses the leading icon and mode 1 the trailing icon
 * in AddressBookScreenKt, and any other value uses the cart screen's icon.
 */
package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.cart.CartScreenKt;
import kotlin.jvm.functions.Function2;

public final class ImageVectorLambda implements Function2 {

    public final ImageVector vector;
    public final int mode;

    public ImageVectorLambda(ImageVector vector, int mode) {
        this.mode = mode;
        this.vector = vector;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        int flags = (int)(Integer)arg2;
        switch (this.mode) {
            case 0:
                return AddressBookScreenKt.leadingIconContent(this.vector, composer, flags);
            case 1:
                return AddressBookScreenKt.trailingIconContent(this.vector, composer, flags);
            default:
                return CartScreenKt.iconContent(this.vector, composer, flags);
        }
    }
}
