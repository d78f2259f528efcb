/*
 * Restart callback that runs one of three composables again with a stored callback, boolean state
 * and changed flags. The first field picks the target. The changed value passed to invoke is
 * ignored; the stored one is used instead.
 */
package app.community.videos;

import androidx.compose.runtime.Composer;

import app.category.ui.CategoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.userprofile.EditProfileScreenKt;

public final class ComposableInvoker implements Function2 {
    public final Function0 callback;
    public final int changed;
    public final boolean state;
    /**
     * 0 selects followButton, 1 selects showDeliveryFilter, and any other value selects
     * showVerificationEntryCard.
     */
    public final int first;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int first = this.first;
        Composer composer = (Composer) composerArg;
        Function0 callback = this.callback;
        switch (first) {
            case 0:
                CommunityVideosScreenKt.followButton(callback, this.state, composer, this.changed);
                break;
            case 1:
                CategoryScreenKt.showDeliveryFilter(callback, this.state, composer, this.changed);
                break;
            default:
                EditProfileScreenKt.showVerificationEntryCard(callback, this.state, composer, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The arguments come in the order changed, first, callback, state, which differs from the
     * field order.
     */
    public ComposableInvoker(int changed, int first, Function0 callback0, boolean state) {
        super();
        this.first = first;
        this.state = state;
        this.callback = callback0;
        this.changed = changed;
    }
}
