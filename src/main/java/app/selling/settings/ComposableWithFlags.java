/*
 * Holds a content lambda and two booleans so Compose can call one of two screen functions with
 * them and a composer, with kind choosing which.
 */
package app.selling.settings;

import androidx.compose.runtime.Composer;

import app.ui.team.TeamManagementScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWithFlags implements Function2 {
    public final int kind;
    public final Function0 content;
    public final boolean flagA;
    public final boolean flagB;

    public ComposableWithFlags(int kind, Function0 content, boolean flagA, boolean flagB) {
        this.kind = kind;
        this.content = content;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object  invoke(Object composer, Object changed) {
        // Kind 0 goes to the seller settings save bar body, and any other kind, such as 1 or -1,
        // goes to the team management invite button. The second invoke argument is cast to int and
        // passed as the changed flags. Whatever the callee returns is returned unchanged.
        switch (kind) {
            case 0:
                return SellerSettingsScreenKt.saveBottomBarBody(content,
                        flagA,
                        flagB,
                        (Composer) composer,
                        (int) changed);
            default:
                return TeamManagementScreenKt.inviteConfirmButton(
                        content,
                        flagA,
                        flagB,
                        (Composer) composer,
                        (int) changed
                );
        }
    }
}
