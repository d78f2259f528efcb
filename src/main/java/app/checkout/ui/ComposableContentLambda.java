/*
 * Renders one of four two-string composables chosen by kind, passing text1, text2 and the
 * composer. Kind 0 draws a checkout summary row.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.community.presentation.CommunityImageViewer;
import app.ordermanagement.OrderManagementKt;
import productdetail.ProductDetailComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final int kind;
    public final String text1;
    public final String text2;
    public final int flags;

    /**
     * flags is the first constructor parameter, ahead of kind, unlike the field order.
     */
    public ComposableContentLambda(int flags, int kind, String text1, String text2) {
        this.kind = kind;
        this.text1 = text1;
        this.text2 = text2;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                CheckoutScreenKt.summaryRow(this.text1, this.text2, composer, this.flags);
                break;
            case 1: {
                // Only kind 1 sets the lowest bit and runs updateChangedFlags; the other kinds
                // pass flags untouched.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProductDetailComposables.ZoomableImage(this.text1, this.text2, composer, changed);
                break;
            }
            case 2:
                OrderManagementKt.compactDetailRow(this.text1, this.text2, composer, this.flags);
                break;
            // Any kind other than 0, 1 or 2 renders the community image viewer.
            default:
                CommunityImageViewer.zoomableImage(this.text1, this.text2, composer, this.flags);
                break;
        }
        // changedArg is never read, and every branch ends here returning Unit.
        return Unit.INSTANCE;
    }
}
