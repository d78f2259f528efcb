/*
 * Provides three reusable composable lambdas for the community screen: a bottom-sheet drag handle
 * tinted with the divider color, a 20 dp close icon in the secondary text color, and a bold 12 sp
 * "Join" label in the accent color. Each static field holds a ComposableLambda created with a
 * fixed key, the private methods hold the drawing bodies, and the public invoke methods let
 * outside code run them. Every body asks the composer whether to run, wraps its drawing in
 * optional trace events, and otherwise skips to the end of its group.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.BottomSheetDefaults;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

public abstract class ComposableLambdas {
    /**
     * Each key given here equals the key in the matching traceEventStart call below (-259397690,
     * -1667416191, 1585467360), so keep the two in step when editing either.
     */
    public static final ComposableLambda dragHandleLambda = ComposableLambdaKt.composableLambdaInstance(-259397690, false, new io.github.jan.supabase.compose.auth.ui.email.a_2(23));

    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1667416191, false, new io.github.jan.supabase.compose.auth.ui.email.a_2(24));

    public static final ComposableLambda joinLabelLambda = ComposableLambdaKt.composableLambdaInstance(1585467360, false, new io.github.jan.supabase.compose.auth.ui.password.a_2(11));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit dragHandleContent(Composer composer, int i) {
        // Runs the body unless the two low change bits equal 2 and the composer agrees to skip;
        // for example i = 2 may skip, while i = 0 or i = 3 passes true and asks for execution.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-259397690, i, -1, "com.zalrotor.app.community.presentation.ComposableSingletons$CommunityConstantsKt.lambda$-259397690.<anonymous> (CommunityConstants.kt:102)");
            }
            // Only the divider color gets a real value; the other DragHandle arguments are passed
            // as null or zero.
            BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0f, 0.0f, null, CommunityComponents.colors.getDivider(composer, 6), composer, 196608, 15);
            // traceEventEnd runs only while tracing is on, pairing with the start call above; both
            // paths return Unit.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Skipping still moves the composer past this group, so its position matches a run that
        // drew the body.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit closeIconContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1667416191, i, -1, "com.zalrotor.app.community.presentation.ComposableSingletons$CommunityConstantsKt.lambda$-1667416191.<anonymous> (CommunityConstants.kt:125)");
            }
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            IconKt.Icon_ww6aTOc(close, "Close", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 20), CommunityComponents.colors.getTextSecondary(composer, 6), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit joinLabelText(RowScope rowScope, Composer composer, int i) {
        // getClass() throws NullPointerException for a null rowScope before anything is drawn; the
        // scope is not otherwise used.
        rowScope.getClass();
        // Mask 17 tests the force bit together with bit 4: i = 16 may skip, while i = 0 or i = 17
        // asks for execution.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1585467360, i, -1, "com.zalrotor.app.community.presentation.ComposableSingletons$CommunityConstantsKt.lambda$1585467360.<anonymous> (CommunityConstants.kt:276)");
            }
            TextKt.Text_Nvy7gAk("Join", null, CommunityComponents.colors.getAccent(composer, 6), null, TextUnitKt.getSp(12), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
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
     * Public entry points forward straight to the private bodies, passing the change flags through
     * unchanged.
     */
    public static Unit invokeDragHandle(Composer composer,int rc){
        return dragHandleContent(composer,rc);
    }
    public static Unit invokeCloseIcon(Composer composer,int rc){
        return closeIconContent(composer,rc);
    }

    public static Unit invokeJoinLabel(RowScope rowScope, Composer composer,int rc){
        return joinLabelText(rowScope,composer,rc);
    }

}
