/*
 * Holds every argument of one ProfileTextField call so the same field can be composed again by
 * invoking this object with a new Composer. The stored values are passed back unchanged, except
 * that the changed flags are recomputed.
 */
package app.userprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Profile text field content
public final class ProfileTextFieldContent implements Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final ImageVector icon;
    public final int maxLines;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function2 leadingSlot;
    public final Function2 trailingSlot;
    public final Function0 onFocusChange;
    /**
     * Change flags from the original call. invoke ORs in bit 1 and passes the result through
     * updateChangedFlags, so a stored 6 goes in as 7 before that adjustment.
     */
    public final int changedFlags;
    /**
     * Passed back exactly as stored.
     */
    public final int defaultFlags;

    public ProfileTextFieldContent(String value, String label, Function1 onValueChange, ImageVector icon, int maxLines, boolean enabled, boolean readOnly, Function2 leadingSlot, Function2 trailingSlot, Function0 onFocusChange, int changedFlags, int defaultFlags) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.icon = icon;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.onFocusChange = onFocusChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object __unused) {
        Composer c = (Composer) composer;
        ((Integer) __unused).getClass();
        EditProfileScreenKt.ProfileTextField(value, label, onValueChange, icon, maxLines, enabled, readOnly, leadingSlot, trailingSlot, onFocusChange, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
