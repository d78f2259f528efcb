/*
 * Adapts a composer-and-flags call into one of three screen content composables chosen by kind: 0
 * is the AI top bar, 1 the recently viewed screen, and any other value the seller settings body.
 * Each target receives the same captured Function0 and State, and its result is returned as is.
 */
package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.selling.settings.SellerSettingsScreenKt;

import com.zalrotor.app.recentlyViewed.RecentlyViewedScreenKt;

public final class StateComposable implements Function2 {
    public final Function0 modifier;
    public final State state;
    public final int kind;

    public StateComposable(Function0 modifier, State state, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        // Unlike the replay wrappers in this package, this uses the incoming flags directly
        // instead of rebuilding them from stored ones.
        int changed = (Integer)changedArg;
        switch (kind) {
            case 0:
                return AiScreenKt.topBarContent(this.modifier, this.state, composer, changed);
            case 1:
                return RecentlyViewedScreenKt.screenContent(this.modifier, this.state, composer, changed);
            default:
                return SellerSettingsScreenKt.sellerSettingsBodyContent(this.modifier, this.state, composer, changed);
        }
    }
}
