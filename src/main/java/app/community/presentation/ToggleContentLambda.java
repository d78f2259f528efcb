/*
 * Replays one of two toggle cards from CreatePostScreenKt with the enabled flag, callback, checked
 * flag and colors captured at construction. Kind 0 calls showAnnouncementToggleCard and any other
 * kind calls showQuestionToggleCard.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import app.account.theme.CommunityColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final int $kind;
    public final boolean $enabled;
    public final Function1 $onCheckedChange;
    public final boolean $checked;
    public final CommunityColors $colors;
    /**
     * The mask is stored once, and only the force bit is OR-ed in on use, with no
     * updateChangedFlags step; a stored 6 is passed as 7.
     */
    public final int $$dirty;

    public ToggleContentLambda(boolean enabled, Function1 onCheckedChange, boolean checked, CommunityColors colors, int dirty, int kind) {
        this.$kind = kind;
        this.$enabled = enabled;
        this.$onCheckedChange = onCheckedChange;
        this.$checked = checked;
        this.$colors = colors;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In both branches, the second invoke argument is only type-checked as an Integer and its
        // value is ignored.
        switch ($kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The captured dirty mask, with the force bit set, is passed as the changed argument
                // on every restart.
                CreatePostScreenKt.showAnnouncementToggleCard($enabled, $onCheckedChange, $checked, this.$colors, composer, $$dirty | 1);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The same captured values as kind 0 are passed; only the card function differs.
                CreatePostScreenKt.showQuestionToggleCard($enabled, $onCheckedChange, $checked, this.$colors, composer, $$dirty | 1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
