/*
 * Two-argument function holding a count, a label and a colour that renders one of three chips.
 * Each constructor takes those three values in a different parameter order, and that order alone
 * fixes kind: 0 for int first, 1 for label then colour, 2 for label then count.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ordermanagement.OrderManagementKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import productdetail.ProductDetailComposables;

public final class ComposeLambdaWrapper
implements Function2 {
    public final int kind;
    public final int count;
    public final String label;
    public final long color;

    public ComposeLambdaWrapper(int n, String string2, long l) {
        this.kind = 0;
        this.count = n;
        this.label = string2;
        this.color = l;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            // Only kind 2 reaches this branch; it passes the incoming int straight through as the
            // flags.
            default: {
                object = (Composer)object;
                int n = ((Number)object2).intValue();
                return OrderManagementKt.statChipText(this.count, this.label, this.color, (Composer)object, n);
            }
            case 1: {
                object = (Composer)object;
                ((Number)object2).intValue();
                // For kind 1 the stored count acts as the changed flags; it is OR-ed with 1 before
                // updateChangedFlags, and the incoming int is unboxed but not used.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                ProductDetailComposables.Badge_RPmYEkk(this.label, this.color, (Composer)object, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        object = (Composer)object;
        int n = ((Number)object2).intValue();
        // Kind 0 falls through to here and forwards the incoming int as the flags.
        return MyProductsComposables.inventoryMetricChipContent(this.count, this.label, this.color, (Composer)object, n);
    }

    public ComposeLambdaWrapper(String string2, int n, long l) {
        this.kind = 2;
        this.label = string2;
        this.count = n;
        this.color = l;
    }

    public ComposeLambdaWrapper(String string2, long l, int n) {
        this.kind = 1;
        this.label = string2;
        this.color = l;
        this.count = n;
    }
}
