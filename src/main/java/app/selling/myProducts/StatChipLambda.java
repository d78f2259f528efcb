/*
 * Two-argument function that re-renders a stat chip from a stored count, label, colour and flags:
 * kind 0 uses inventoryMetricChip and any other kind uses StatChip.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ordermanagement.OrderManagementKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatChipLambda
implements Function2 {
    public final int changed;
    public final long color;
    public final int count;
    public final String label;
    public final int kind;

    /**
     * Parameters are count, colour, label, changed flags and kind, in that order, which differs
     * from the field order.
     */
    public StatChipLambda(int n, long l, String string2, int n2, int n3) {
        this.kind = n3;
        this.label = string2;
        this.count = n;
        this.color = l;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                object = (Composer)object;
                ((Number)object2).intValue();
                // Kind 0 passes the stored flags through unchanged; the incoming int is unboxed
                // and ignored.
                MyProductsComposables.inventoryMetricChip(this.count, this.label, this.color, (Composer)object, this.changed);
                return Unit.INSTANCE;
            }
            default: 
        }
        object = (Composer)object;
        ((Number)object2).intValue();
        // Other kinds OR the stored flags with 1 before updateChangedFlags, so the lowest bit is
        // always set on input.
        int n = RecomposeScopeImplKt.updateChangedFlags((int)this.changed | 1);
        OrderManagementKt.StatChip_XO_JAsU(this.label, this.count, this.color, (Composer)object, n);
        return Unit.INSTANCE;
    }
}
