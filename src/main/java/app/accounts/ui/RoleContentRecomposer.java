/*
 * Replays one of two role content composables with a captured label, description and click
 * callback. The stored kind picks which one: 0 calls ModernTechnicianContent, and any other value
 * calls ModernMechanicContent. Both branches force the call by setting bit 0 of the changed flags.
 */
package app.accounts.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class RoleContentRecomposer implements Function2 {
    public final int kind;

    public final String label;
    public final String description;
    public final Function1 onClick;
    public final int changedFlags;

    public RoleContentRecomposer(String str, String str2, Function1 callback, int i, int i2) {
        // In the constructor the last argument is the kind and the fourth is the changed flags.
        // Swapping them at a call site would pick the wrong role.
        this.kind = i2;
        this.label = str;

        this.description = str2;
        this.onClick = callback;
        this.changedFlags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Objects.requireNonNull(obj2);
        // Only 0 selects the technician content. Every other kind, for example 1 or 7, falls to
        // the default branch and draws the mechanic content.
        switch (i) {
            case 0:
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AccountSettingsKt.ModernTechnicianContent(this.label, this.description, this.onClick, composer, $dirty);
                break;
            default:
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AccountSettingsKt.ModernMechanicContent(this.label, this.description, this.onClick, composer, $dirty2);
                break;
        }


        return Unit.INSTANCE;
    }
}
