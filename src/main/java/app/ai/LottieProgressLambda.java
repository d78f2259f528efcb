/*
 * Function0 that reads the current float progress from a captured Lottie animation state and
 * returns it boxed as a Float.
 */
package app.ai;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressLambda implements Function0 {
    public final int caseId;
    public final LottieAnimationState animationState;

    public LottieProgressLambda(LottieAnimationState lottieAnimationState, int caseId) {
        this.caseId = caseId;
        this.animationState = lottieAnimationState;
    }

    @Override
    public final Object invoke() {
        float progress;
        // Both branches read getValue() the same way, so the case id does not change the result;
        // the value must be a Number or the cast fails.
        switch (this.caseId) {
            case 0:
                progress = ((Number) this.animationState.getValue()).floatValue();
                break;
            default:
                progress = ((Number) this.animationState.getValue()).floatValue();
                break;
        }
        return Float.valueOf(progress);
    }
}
