/*
 * Replays one of six composables that take a Modifier, chosen by variant. It uses the modifier and
 * the two flag words captured at construction, together with the composer handed to invoke. Most
 * branches return Unit; variant 1 returns its callee's result.
 */
package app.home.ui;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.session.WelcomeScreenKt;
import app.composables.TestComposables;
import app.reviews.writeReview.WriteReviewUiKt;
import app.selling.myProducts.MyProductsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    public final int changed;
    public final Modifier modifier;
    /**
     * Forwarded unchanged as the trailing integer to every branch except variant 1, which passes
     * it between changed and the composer.
     */
    public final int defaults;
    public final int variant;

    public ModifierComposable(Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (variant) {
            case 0:
                // The unboxed value is discarded, but unboxing still throws NullPointerException
                // if the argument is null. Variants 3, 4 and the default do the same.
                num.intValue();
                // OR-ing in 1 forces the callee to recompose, and updateChangedFlags prepares the
                // remaining bits. Variants 3, 4 and the default repeat this.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeShimmerKt.HomeCategoryShimmer(this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                // Only this branch uses the invoke integer, passing it last, and it returns the
                // callee's result instead of Unit.
                return AndroidCursorHandle_androidKt.e(this.modifier, this.changed, this.defaults, composer, num.intValue());
            case 2:
                // getClass serves purely as a null check, and the saved changed word goes through
                // without the force bit.
                num.getClass();
                WriteReviewUiKt.communityBanNoticeWrapper(this.modifier, this.changed, composer, this.defaults);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WelcomeScreenKt.ZalrotorGridBackground(this.modifier, composer, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MyProductsComposables.EmptyState(this.modifier, composer, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TestComposables.TestComposable(this.modifier, composer, updateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
