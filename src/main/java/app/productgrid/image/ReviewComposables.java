/*
 * Provides two row-scoped composable text labels for the review screens, "Write a Review" and
 * "Post Reply", each drawn with default text styling. Each static ComposableLambda is created with
 * a fixed key, the private methods hold the drawing bodies, and the public invoke methods forward
 * to them. Both bodies ask the composer whether to run, wrap the text in optional trace events,
 * and otherwise skip to the end of their group.
 */
package app.productgrid.image;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public abstract class ReviewComposables {
    /**
     * The keys here equal the keys in the traceEventStart calls below: 1519429017 for the review
     * label and -1701321083 for the reply label.
     */
    public static final ComposableLambda writeReviewLambda = ComposableLambdaKt.composableLambdaInstance(1519429017, false, new io.github.jan.supabase.compose.auth.ui.password.a_2(22));

    public static final ComposableLambda postReplyLambda = ComposableLambdaKt.composableLambdaInstance(-1701321083, false, new io.github.jan.supabase.compose.auth.ui.password.a_2(23));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit writeReviewContent(RowScope rowScope, Composer composer, int i) {
        // Throws NullPointerException for a null rowScope; the scope is not otherwise used.
        rowScope.getClass();
        // Mask 17 tests the force bit and bit 4: i = 16 lets the composer skip, while i = 17 asks
        // for execution.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1519429017, i, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ComposableSingletons$Review2Kt.lambda$1519429017.<anonymous> (Review2.kt:132)");
            }
            TextKt.Text_Nvy7gAk("Write a Review", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Skipping still advances the composer past this group, so its position matches a run that
        // drew the text.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit postReplyContent(RowScope rowScope, Composer composer, int i) {
        rowScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1701321083, i, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ComposableSingletons$Review2Kt.lambda$-1701321083.<anonymous> (Review2.kt:579)");
            }
            TextKt.Text_Nvy7gAk("Post Reply", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
    /**
     * The forwarders make the private bodies reachable from outside and pass the flags through
     * untouched.
     */
    public static Unit invokeWriteReview(RowScope rowScope, Composer composer,int rc){
    return writeReviewContent(rowScope,composer,rc);
    }
    public static Unit invokePostReply(RowScope rowScope, Composer composer,int rc){
        return postReplyContent(rowScope,composer,rc);
    }
}
