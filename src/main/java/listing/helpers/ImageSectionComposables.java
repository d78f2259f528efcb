/*
 * Defines the fixed bodies of the image section: a COVER badge, a close icon, "Set Cover Photo", a
 * primary-image question, "Confirm" and "Cancel". Each body is wrapped in a static
 * ComposableLambda created once when the class loads. The public ...Content methods are entry
 * points for dispatcher objects such as ComposableDispatchLambda and forward to private
 * composables. Each private body asks the composer whether it must run. It brackets its work in
 * trace start and end events only while tracing is on, and otherwise skips to the end of its
 * group.
 */
package listing.helpers;

import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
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

import kotlin.Unit;

import app.community.presentation.ComposableSlotDispatcher;

public abstract class ImageSectionComposables {
    /**
     * Each lambda's key equals the key its body passes to traceEventStart (1563577877 here and in
     * coverBadgeText), so changing one means changing the other. The false argument creates an
     * untracked instance.
     */
    public static final ComposableLambda coverBadgeLambda = ComposableLambdaKt.composableLambdaInstance(1563577877, false, new ComposableSlotDispatcher(21));

    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-511277571, false, new ComposableSlotDispatcher(22));

    public static final ComposableLambda confirmButtonLambda = ComposableLambdaKt.composableLambdaInstance(795558907, false, new io.github.jan.supabase.compose.auth.ui.password.a_2(29));

    /**
     * Tag 0 makes ComposableDispatchLambda call cancelButtonContent, so this slot draws the
     * "Cancel" label.
     */
    public static final ComposableLambda cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1278461895, false, new ComposableDispatchLambda(0));

    public static final ComposableLambda setCoverPhotoLambda = ComposableLambdaKt.composableLambdaInstance(2114567764, false, new ComposableSlotDispatcher(23));

    public static final ComposableLambda primaryHintLambda = ComposableLambdaKt.composableLambdaInstance(1077557363, false, new ComposableSlotDispatcher(24));

    /**
     * Public forwarders let dispatcher classes reach the private bodies; each passes its arguments
     * through unchanged and returns Unit.
     */
    public static Unit setCoverPhotoContent(Composer composer, int i) {
        return ImageSectionComposables.setCoverPhotoText(composer, i);
    }

    public static Unit coverBadgeContent(Composer composer, int i) {
        return ImageSectionComposables.coverBadgeText(composer, i);
    }

    public static Unit closeIconContent(Composer composer, int i) {
        return ImageSectionComposables.closeIconIcon(composer, i);
    }

    public static Unit primaryHintContent(Composer composer, int i) {
        return ImageSectionComposables.primaryHintText(composer, i);
    }

    /**
     * Row variants take the RowScope first, matching the (scope, composer, mask) order used by
     * Function3 dispatchers.
     */
    public static Unit cancelButtonContent(RowScope rowScope, Composer composer, int i) {
        return ImageSectionComposables.cancelButtonText(rowScope, composer, i);
    }

    public static Unit confirmButtonContent(RowScope rowScope, Composer composer, int i) {
        return ImageSectionComposables.confirmButtonText(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit primaryHintText(Composer composer, int i) {
        // With no scope parameter, only the low two bits of the mask are tested. The body may skip
        // only when they read 2, and the force bit (i & 1) overrides that.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Trace calls run only while a trace is in progress, and each start is paired with the
            // end below so the events nest.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1077557363, i, -1, "com.zalrotor.app.listing_screen.listing_helpers.ComposableSingletons$Image_SectionKt.lambda$1077557363.<anonymous> (Image Section.kt:260)");
            }
            // Only the text argument is set; every other positional argument is left null, zero or
            // false.
            TextKt.Text_Nvy7gAk("Use this as the primary image for your listing?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the text emitted on the previous pass in place rather than removing
            // it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit coverBadgeText(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1563577877, i, -1, "com.zalrotor.app.listing_screen.listing_helpers.ComposableSingletons$Image_SectionKt.lambda$1563577877.<anonymous> (Image Section.kt:167)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The same color value is built again in closeIconIcon, so the badge text and the
            // close icon share one color.
            long white_0d7_KjU = ColorKt.Color(4294967295L);
            long sp = TextUnitKt.getSp(8);
            FontWeight black = FontWeight.Companion.getBlack();
            // Size 8 sp, black weight and a padding of 4 by 2 keep the badge small; each goes into
            // its positional slot of Text_Nvy7gAk.
            TextKt.Text_Nvy7gAk("COVER", PaddingKt.padding_VpY3zN4(companion, (float) 4, (float) 2), white_0d7_KjU, null, sp, null, black, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597878, 0, 262056);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit setCoverPhotoText(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2114567764, i, -1, "com.zalrotor.app.listing_screen.listing_helpers.ComposableSingletons$Image_SectionKt.lambda$2114567764.<anonymous> (Image Section.kt:259)");
            }
            TextKt.Text_Nvy7gAk("Set Cover Photo", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit confirmButtonText(RowScope rowScope, Composer composer, int i) {
        // getClass throws NullPointerException if the scope is null. The scope is otherwise
        // unused, because the label needs nothing from the row.
        rowScope.getClass();
        // With a scope parameter, the test masks bits with 17 and may skip only when the result is
        // 16, again unless the force bit is set.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(795558907, i, -1, "com.zalrotor.app.listing_screen.listing_helpers.ComposableSingletons$Image_SectionKt.lambda$795558907.<anonymous> (Image Section.kt:265)");
            }
            TextKt.Text_Nvy7gAk("Confirm", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelButtonText(RowScope rowScope, Composer composer, int i) {
        rowScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278461895, i, -1, "com.zalrotor.app.listing_screen.listing_helpers.ComposableSingletons$Image_SectionKt.lambda$-1278461895.<anonymous> (Image Section.kt:268)");
            }
            TextKt.Text_Nvy7gAk("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit closeIconIcon(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-511277571, i, -1, "com.zalrotor.app.listing_screen.listing_helpers.ComposableSingletons$Image_SectionKt.lambda$-511277571.<anonymous> (Image Section.kt:186)");
            }
            // Takes the Close vector from the default Material icon set and draws it at size 14,
            // with null as its second argument.
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            long white_0d7_KjU = ColorKt.Color(4294967295L);
            IconKt.Icon_ww6aTOc(close, null, SizeKt.size_3ABfNKs(Modifier.Companion, (float) 14), white_0d7_KjU, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
