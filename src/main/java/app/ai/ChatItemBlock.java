/*
 * Draws one chat message per lazy-list index. Each call looks up messages at that index and draws
 * it with ChatBubble, passing along the shared click handler and highlight flag. The boxed
 * four-argument invoke unboxes its arguments and hands them to the typed invoke. The typed invoke
 * then uses the Compose change bits to decide whether to draw or to skip.
 */
package app.ai;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.ai.AiChatMessage;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ChatItemBlock implements Function4 {
    public final List messages;
    public final Function1 onClick;
    public final boolean highlighted;

    public ChatItemBlock(List messages, boolean highlighted, Function1 onClick) {
        this.messages = messages;
        this.onClick = onClick;
        this.highlighted = highlighted;
    }

    @Composable
    public final void invoke(LazyItemScope $this$item, final int index, Composer $composer, int $changed) {
        int $changed2;
        // Bits 2 and 4 of $changed hold the scope's change state. When the caller left them at
        // zero, the composer is asked and 4 (changed) or 2 (same) is recorded.
        if (($changed & 6) == 0) {
            $changed2 = ($composer.changed($this$item) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        // The index gets the same treatment in bits 16 and 32. For example, with nothing supplied
        // and an unchanged scope and index, $changed2 becomes 2 | 16 = 18.
        if (($changed & 48) == 0) {
            $changed2 |= $composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the bits under mask 147 equal 146, which is both "same"
        // codes plus bit 128. Bit 0 is passed along as the composer's flag. In the example, 18 &
        // 147 = 18, so the item is still drawn.
        if ($composer.shouldExecute(($changed2 & 147) != 146, ($changed2 & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $changed2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index must lie within messages, because List.get throws
            // IndexOutOfBoundsException otherwise. The element must also be an AiChatMessage, or
            // the cast throws.
            AiChatMessage aiChatMessage = (AiChatMessage) this.messages.get(index);
            // The start and end group calls must stay paired around the ChatBubble call.
            $composer.startReplaceGroup(-817467030);
            ZalrotorAiScreenKt.ChatBubble(aiChatMessage, this.onClick, this.highlighted, $composer, 0, 0);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached when neither argument changed; the composer keeps what this item emitted last
        // time.
        $composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
