/*
 * Wraps a fixed set of captured arguments so a Compose content lambda can later be invoked with
 * only the composer and change flags. The selector picks which listing-screen rendering function
 * receives the captured handler and the two states. invoke forwards all of them to that function
 * and returns its result.
 */
package app.listing_screen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.runtime.FunctionAdapter;
import kotlin.jvm.functions.Function2;

public final class ComposableContentFunction implements Function2 {
    public final int selector;
    public final FunctionAdapter handler;
    public final State state;
    public final State otherState;

    public ComposableContentFunction(
        FunctionAdapter handler,
        State state,
        State otherState,
        int selector
    ) {
        this.selector = selector;
        this.handler = handler;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer)o1;
        int changed = (Integer)o2;
        switch (this.selector) {
            case 0:
                return ListingScreenKt.renderStatsFooter(this.handler, this.state, this.otherState, composer, changed);
            // Any selector other than 0, not only 1, renders the main success content.
            default:
                return ListingScreenKt.mainSuccessContent(this.handler, this.state, this.otherState, composer, changed);
        }
    }
}
