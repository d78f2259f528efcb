/*
 * Holds every argument of one ChatInputBar call so the same call can be replayed later as a
 * two-argument function that takes only a composer. The replay ignores the flags argument it is
 * given and builds its own from the stored ones.
 */
package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ChatInputBarContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function1 onSend;
    public final Function0 state;
    public final boolean enabled;
    public final int maxLines;
    public final boolean sendEnabled;
    /**
     * Change flags from the first call. On replay the lowest bit is set and the result goes
     * through updateChangedFlags, the usual shape of a Compose restart call.
     */
    public final int changed;
    /**
     * Passed through untouched on every replay, exactly as first given.
     */
    public final int defaultBits;

    public ChatInputBarContent(Modifier modifier, String text, Function1 onSend, Function0 state, boolean enabled, int maxLines, boolean sendEnabled, int changed, int defaultBits) {
        this.modifier = modifier;
        this.text = text;
        this.onSend = onSend;
        this.state = state;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.sendEnabled = sendEnabled;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ZalrotorAiScreenKt.ChatInputBar(this.modifier, this.text, this.onSend, this.state, this.enabled, this.maxLines, this.sendEnabled, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
