/*
 * Keeps the arguments of one ProfileTextField call so that the call can be repeated later with a
 * composer. The flags passed to invoke are unboxed and ignored in favour of the saved changed
 * flags.
 */
package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileTextFieldLambda implements Function2 {

    public final String text;
    public final String hint;
    public final Function1 content;
    public final ImageVector icon;
    public final int minLines;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public ProfileTextFieldLambda(String text, String hint, Function1 content, ImageVector icon, int minLines, boolean enabled, int changedFlags, int extraFlags) {
        this.text = text;
        this.hint = hint;
        this.content = content;
        this.icon = icon;
        this.minLines = minLines;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerInstance = (Composer)composer;
        ((Integer)flags).intValue();

        // Compose treats bit 0 of the changed value as a force flag, so setting it makes the
        // repeated call recompose instead of skipping; for example, saved flags of 6 become 7
        // before updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AddressScreenKt.ProfileTextField(
            this.text,
            this.hint,
            this.content,
            this.icon,
            this.minLines,
            this.enabled,
            composerInstance,
            updatedFlags,
            this.extraFlags);
        return Unit.INSTANCE;
    }
}
