/*
 * Holds three shared composable lambdas for the single-product view: the contents of a chat
 * button, the contents of a call button, and a close icon. The two button lambdas receive a
 * RowScope before the Composer, and the close icon takes only a Composer and a mask. The static
 * $lambda methods forward to private render methods. Each render method skips when Compose reports
 * no change and nothing forces a run, and otherwise draws an icon, in the buttons followed by a 6
 * dp spacer and a 12 sp label.
 */
package productdetail;

import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ChatKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.PhoneKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.selling.myProducts.ComposeLambdaRouter;
import app.ui.actions.SwitchingComposableLambda;
import kotlin.Unit;

public abstract class SingleProductsViewSingletons {
    /**
     * Both button lambdas wrap SwitchingComposableLambda, with tags 21 and 20, while the close
     * icon uses ComposeLambdaRouter. Each lambda's key matches the trace key in its render method.
     */
    public static final ComposableLambda callButtonLambda = ComposableLambdaKt.composableLambdaInstance(-2085729968, false,
            new SwitchingComposableLambda(21));
    public static final ComposableLambda chatButtonLambda = ComposableLambdaKt.composableLambdaInstance(889468366, false,
            new SwitchingComposableLambda(20));
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(1003082068, false,
            new ComposeLambdaRouter(19));

    /**
     * The RowScope is passed straight through, and neither button renderer reads it.
     */
    public static Unit chatButtonContent$lambda$0(RowScope Button, Composer it, int $changed) {
        return renderChatButton(Button, it, $changed);
    }

    public static Unit callButtonContent$lambda$1(RowScope Button, Composer it, int $changed) {
        return renderCallButton(Button, it, $changed);
    }

    public static Unit closeIconContent$lambda$2(Composer it, int $changed) {
        return renderCloseIcon(it, $changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderChatButton(RowScope RowScope, final Composer $composer, int $changed) {
        // Because there is a scope parameter, this check uses bits 0 and 4 rather than the low two
        // bits. A skip is possible only when the mask ANDed with 17 equals 16, and bit 0 then
        // still forces the run.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(889468366, $changed, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.ComposableSingletons$Single_Products_ViewKt.lambda$889468366.<anonymous> (Single Products View.kt:422)");
            }
            ImageVector chat = ChatKt.getChat(Icons.AutoMirrored.Filled.INSTANCE);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The icon is 14 dp, and the spacer that follows is 6 dp wide.
            Modifier iconModifier = SizeKt.size_3ABfNKs(modifierCompanion, (float) 14);
            Color.Companion colorCompanion = Color.Companion;
            // The icon and the label share one explicit colour value. The icon has no content
            // description, since the label names the action.
            IconKt.Icon_ww6aTOc(chat, null, iconModifier, ColorKt.Color(4278190080L), $composer, 3504, 0);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, (float) 6), $composer, 6);
            // The label is bold, 12 sp text.
            TextKt.Text_Nvy7gAk("Chat", null, ColorKt.Color(4278190080L), null, TextUnitKt.getSp(12), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597830, 0, 262058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderCallButton(RowScope RowScope, final Composer $composer, int $changed) {
        // Same bit 0 and bit 4 check as the chat button, since this renderer also takes a
        // RowScope.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2085729968, $changed, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.ComposableSingletons$Single_Products_ViewKt.lambda$-2085729968.<anonymous> (Single Products View.kt:455)");
            }
            ImageVector phone = PhoneKt.getPhone(Icons.INSTANCE.getDefault());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // No tint is set here, unlike the chat button, so the icon and the text below use
            // their default colours.
            IconKt.Icon_ww6aTOc(phone, null, SizeKt.size_3ABfNKs(modifierCompanion, (float) 14), 0L, $composer, 432, 8);
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, (float) 6), $composer, 6);
            // A 12 sp label with no font weight set, so it draws at the default weight, unlike the
            // bold chat label.
            TextKt.Text_Nvy7gAk("Call", null, 0L, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 0, 262126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderCloseIcon(Composer $composer, int $changed) {
        // A renderer with only a Composer uses the low two bits: a value of 2 allows a skip unless
        // bit 0 forces the run.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1003082068, $changed, -1, "com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.ComposableSingletons$Single_Products_ViewKt.lambda$1003082068.<anonymous> (Single Products View.kt:771)");
            }
            // Follows the same icon pattern as the back and share icons: the default filled Close
            // icon, "Close" as its description, and the same tint value.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, ColorKt.Color(4294967295L), $composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
