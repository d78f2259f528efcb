/*
 * Serves many small suppliers through one class: the int kind chosen at construction decides what
 * each call to invoke does. Most kinds forward to a single static accessor and return its result.
 * Some only read a static field and discard it, which makes the JVM initialise that field's class,
 * and then return kotlin.Unit.INSTANCE. Only kind is stored, so repeated calls run the same branch
 * again, and whatever the result is depends entirely on the target called.
 */
package app.ui.lambdas;

import com.zalrotor.app.ai.AiChatMessage;
import com.zalrotor.app.ai.AiChatRequest;
import com.zalrotor.app.ai.AiChatResponse;
import com.zalrotor.app.ai.AiMessageDto;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.SubmitScoreParams;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;

import common.CommonFlags;

import io.github.jan.supabase.realtime.data.BroadcastApiBody;
import io.github.jan.supabase.realtime.data.PostgresActionData;

import singletons.ScreenSingleton;
import singletons.ScreenSingletons;

public final class LazyServiceProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 28 have their own branches. Any other value takes the default branch.
     */
    public final int kind;

    /**
     * The argument is ignored. Instances made this way always have kind 23 and return kotlin.Unit.INSTANCE.
     */
    public LazyServiceProvider(androidx.room.i_2 ignored) {
        this.kind = 23;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Kept in a local because several branches return it.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Returns the accessor's result as is, with no caching in this class.
                return SubmitScoreParams.lazyValue();
            case 1:
                {
                    // Reading the static field forces its owning class to initialise. The value
                    // itself is discarded and only kotlin.Unit.INSTANCE is returned.
                    TetrisScreensSingleton singleton = TetrisScreensKt.singleton;
                    return unit;
                }
            case 2:
                {
                    // The field read has the same purpose as in case 1. The local variable is
                    // never used.
                    int flag = CommonFlags.flag;
                    return unit;
                }
            case 3:
                {
                    int flag = CommonFlags.flag;
                    // This kind does the same read as case 2 but returns the boxed Integer 1
                    // instead of kotlin.Unit.INSTANCE.
                    return 1;
                }
            case 4:
                // Kinds 4 through 22 each make one argument-free static call and hand its result
                // back unchanged.
                return BroadcastApiBody.a();
            case 5:
                return PostgresActionData.a();
            case 6:
                return TransitionKt.a();
            case 7:
                return ReceiveContentConfigurationKt.a();
            case 8:
                return ContextMenuAreaKt.a();
            case 9:
                return TextContextMenuProviderKt.a();
            case 10:
                return TextContextMenuProviderKt.b();
            case 11:
                return PlatformSelectionBehaviors_androidKt.a();
            case 12:
                return SelectionContainerKt.e();
            case 13:
                return SelectionRegistrarKt.a();
            case 14:
                return TextSelectionColorsKt.a();
            case 15:
                return RippleThemeKt.a();
            case 16:
                return PullToRefreshKt.b();
            case 17:
                return LocalRetainedValuesStoreKt.b();
            case 18:
                return ManagedRetainedValuesStoreKt.a();
            case 19:
                return RetainedValuesStoreRegistryKt.a();
            case 20:
                return CompositionErrorContextKt.a();
            case 21:
                return InspectionTablesKt.a();
            case 22:
                return SpanStyleKt.a();
            case 23:
                // This is the kind that the single-argument constructor sets.
                return unit;
            case 24:
                // The only kind that returns a boolean, and it always returns true.
                return Boolean.TRUE;
            case 25:
                // Kinds 25 to 28 cover the AI chat types, one accessor each.
                return AiChatMessage.lazyValue();
            case 26:
                return AiChatRequest.lazyValue();
            case 27:
                return AiChatResponse.lazyValue();
            case 28:
                return AiMessageDto.lazyValue();
            // Any kind outside 0–28, negatives included, lands here. It loads ScreenSingletons and
            // returns kotlin.Unit.INSTANCE.
            default:
                {
                    ScreenSingleton singleton = ScreenSingletons.singleton;
                    return unit;
                }
        }
    }
    /**
     * No range check is made, so for example kind 40 or kind -1 falls through to the default
     * branch.
     */
    public LazyServiceProvider(int kind) {
        this.kind = kind;
    }
}
