/*
 * Two-argument composable body that draws an AI category assist card. It captures two booleans, a
 * label, an action and a flags int. Kind 0 calls aiCategoryAssistCardUpdate and any other kind
 * calls aiCategoryAssistCard, both with the same arguments in the same order. The second invoke
 * argument is never read, so the captured flags are always the ones used.
 */
package app.priberex.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NeededFlagsLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final boolean readOnly;
    public final String label;
    public final Function0 action;
    /**
     * Fixed at construction and passed after the composer in place of whatever flags the caller
     * supplies.
     */
    public final int flags;

    public NeededFlagsLambda(boolean enabled, boolean readOnly, String label, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.label = label;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        switch (kind) {
            case 0: {
                AddNeededPostScreenKt.aiCategoryAssistCardUpdate(
                        enabled, readOnly, label, action, composer, flags);
                break;
            }
            default: {
                AddNeededPostScreenKt.aiCategoryAssistCard(
                        enabled, readOnly, label, action, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
