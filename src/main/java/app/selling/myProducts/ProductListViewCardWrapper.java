package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chart.ProductPerformance;

import ha.z;

import app.functional.a_2;
import app.functional.l_2;
import app.functional.p_2;

/**
 * Captures every ProductListViewCard argument so the card can be called again when its scope
 * recomposes. The incoming flags integer is ignored.
 */
public final class ProductListViewCardWrapper implements p_2 {

    public final l_2 distanceFilter$delegate;
    public final l_2 onBackAction;
    public final l_2 onDelete$delegate;
    public final l_2 onMore;
    public final l_2 onShare;
    public final a_2 onToggle$delegate;
    public final ProductPerformance product;
    public final boolean marked;
    public final boolean selectionMode;
    public final boolean showSearchBar$delegate;
    public final boolean selectedAction$delegate;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProductListViewCardWrapper(ProductPerformance productPerformance, boolean z, boolean z2, boolean z3, boolean z4, a_2 callback0, l_2 callback1, l_2 callback12, l_2 callback13, l_2 callback14, l_2 callback15, Modifier modifier, int i, int i2, int i3) {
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
        // Setting bit 0 of the first flags word forces this rerun to execute instead of skipping.
        // updateChangedFlags converts the stored flags for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second flags word is converted without the force bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The defaults mask is passed unchanged, so the same parameters fall back to their
        // defaults.
        MyProductsComposables.ProductListViewCard(this.product, this.marked, this.selectionMode, this.showSearchBar$delegate, this.selectedAction$delegate, this.onToggle$delegate, this.distanceFilter$delegate, this.onDelete$delegate, this.onShare, this.onMore, this.onBackAction, this.modifier, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return z.a;
    }
}
