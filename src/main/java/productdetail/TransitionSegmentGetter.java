/*
 * Supplier that reads the captured Transition's current segment on each call, so callers see the
 * latest segment rather than one fixed at construction.
 */
package productdetail;

import androidx.compose.animation.core.Transition;

public final class TransitionSegmentGetter implements kotlin.jvm.functions.Function0 {
    public final Transition transition;

    public TransitionSegmentGetter(Transition transition) {
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        return this.transition.getSegment();
    }
}
