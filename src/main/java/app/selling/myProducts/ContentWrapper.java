package app.selling.myProducts;

import androidx.compose.runtime.Composer;

import ha.z;

import app.functional.a_2;
import app.functional.p_2;

/**
 * Re-calls bulkActionBar with the captured boolean, int and five actions. The incoming flags
 * integer is ignored.
 */
public final class ContentWrapper implements p_2 {
    public final int $p$showSearchBar;
    public final a_2 onA;
    public final a_2 onB;
    public final a_2 onC;
    public final a_2 onD;
    public final a_2 onE;
    public final boolean p$enabled;
    public final int changed;
    public final int defaults;

    public ContentWrapper(boolean z, int i, a_2 callback0, a_2 callback02, a_2 callback03, a_2 callback04, a_2 callback05, int i2, int i3) {
        this.p$enabled = z;
        this.$p$showSearchBar = i;
        this.onA = callback0;
        this.onB = callback02;
        this.onC = callback03;
        this.onD = callback04;
        this.onE = callback05;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are passed as they are, with no force bit added.
        MyProductsComposables.bulkActionBar(this.p$enabled, this.$p$showSearchBar, this.onA, this.onB, this.onC, this.onD, this.onE, composer, this.changed, this.defaults);
        return z.a;
    }
}
