/*
 * Replays one of two composables that take two integers plus flags. Variant 0 runs the
 * featured-products loading placeholder, and any other value runs the profile editor's character
 * counter.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.userprofile.EditProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposable implements Function2 {
    public final int count;
    public final int amount;
    public final int changed;
    public final int variant;

    /**
     * amount comes first and variant last, and count becomes the trailing integer of both calls.
     */
    public StateComposable(int amount, int changed, int count, int variant) {
        this.variant = variant;
        this.amount = amount;
        this.changed = changed;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (variant) {
            case 0:
                num.intValue();
                // Bit 1 forces recomposition before updateChangedFlags runs. The other branch
                // passes changed as it was saved and only null-checks the invoke argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeCarouselKt.FeaturedProductsLoading(this.amount, composer, updateChangedFlags, this.count);
                break;
            default:
                num.getClass();
                EditProfileScreenKt.displayCharacterCounter(this.amount, this.changed, composer, this.count);
                break;
        }
        return Unit.INSTANCE;
    }
}
