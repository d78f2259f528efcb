/*
 * Captures every argument of a bulkActionBar call so the composition can re-run it later as a
 * two-argument lambda. On each call the stored values are passed back unchanged, and only the
 * composer comes from the caller.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int $p$showSearchBar;
    public final Function0 onA;
    public final Function0 onB;
    public final Function0 onC;
    public final Function0 onD;
    public final Function0 onE;
    public final boolean p$enabled;
    /**
     * Changed-flags from the original call, resent on every invocation after passing through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Defaults bitmask, passed through as is.
     */
    public final int defaults;

    public ContentWrapper(boolean z, int i, Function0 callback0, Function0 callback02, Function0 callback03, Function0 callback04, Function0 callback05, int i2, int i3) {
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
        // The second argument is unboxed and then dropped, so the caller's flags never reach
        // bulkActionBar.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get the force bit and pass through updateChangedFlags.
        MyProductsComposables.bulkActionBar(this.p$enabled, this.$p$showSearchBar, this.onA, this.onB, this.onC, this.onD, this.onE, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // Unit.INSTANCE is the only result the caller receives, whatever bulkActionBar does.
        return Unit.INSTANCE;
    }
}
