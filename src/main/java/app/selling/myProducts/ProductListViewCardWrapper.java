/*
 * Stores every argument of a ProductListViewCard call, including its two changed-flag words and
 * its defaults, so the card can be recomposed later through a two-argument lambda. On each call
 * only the composer comes from the caller. The stored product, booleans, callbacks and modifier go
 * back in their original order.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chart.ProductPerformance;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListViewCardWrapper implements Function2 {

    public final Function1 distanceFilter$delegate;
    public final Function1 onBackAction;
    public final Function1 onDelete$delegate;
    public final Function1 onMore;
    public final Function1 onShare;
    public final Function0 onToggle$delegate;
    public final ProductPerformance product;
    public final boolean marked;
    public final boolean selectionMode;
    public final boolean showSearchBar$delegate;
    public final boolean selectedAction$delegate;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arguments map to fields in order, though several field names differ from the card's
     * parameter roles. The callbacks share types, so a swap here or in the call below would still
     * compile; the two orders must be kept in step.
     */
    public ProductListViewCardWrapper(ProductPerformance productPerformance, boolean z, boolean z2, boolean z3, boolean z4, Function0 callback0, Function1 callback1, Function1 callback12, Function1 callback13, Function1 callback14, Function1 callback15, Modifier modifier, int i, int i2, int i3) {
        this.product = productPerformance;
        this.marked = z;
        this.selectionMode = z2;
        this.showSearchBar$delegate = z3;
        this.selectedAction$delegate = z4;
        this.onToggle$delegate = callback0;
        this.distanceFilter$delegate = callback1;
        this.onDelete$delegate = callback12;
        this.onShare = callback13;
        this.onMore = callback14;
        this.onBackAction = callback15;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word gets the force bit. The second word passes through
        // updateChangedFlags unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        MyProductsComposables.ProductListViewCard(this.product, this.marked, this.selectionMode, this.showSearchBar$delegate, this.selectedAction$delegate, this.onToggle$delegate, this.distanceFilter$delegate, this.onDelete$delegate, this.onShare, this.onMore, this.onBackAction, this.modifier, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
