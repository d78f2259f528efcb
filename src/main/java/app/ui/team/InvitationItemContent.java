/*
 * Supplies the content for each row of a lazy list of team invitations. Given a row index, it
 * reads the invitation at that position, builds a remembered click action bound to it and renders
 * the pending-invite card. The typed invoke handles Compose change tracking and skipping, while
 * the Object overload unboxes the generic Function4 arguments and forwards them to it.
 */
package app.ui.team;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.selling.teamManangement.model.TeamInvitation;

import handlers.ItemClickAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class InvitationItemContent implements Function4 {
    public final List invitations;
    public final Function1 onSelect;

    public InvitationItemContent(List invitations, Function1 onSelect) {
        this.invitations = invitations;
        this.onSelect = onSelect;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        // If bits 1-2 of changed are 0, the caller did not know whether the scope changed, so it
        // is compared here and recorded as 4 (changed) or 2 (same).
        if ((changed & 6) == 0) {
            changed |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // The same check for index in bits 4-5: 32 means changed and 16 means same.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 0, 1, 4 and 7; only the value 146 (bits 1, 4 and 7 set, bit 0 clear)
        // lets the composer skip this row and keep its previous output.
        if (!composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // List.get throws IndexOutOfBoundsException for an index outside invitations.
        final TeamInvitation invitation = (TeamInvitation) this.invitations.get(index);
        composer.startReplaceGroup(1646642517);
        // The non-short-circuit | makes both changed calls run every time, so the composer records
        // both values on each recomposition.
        boolean invalid = composer.changed(this.onSelect) | composer.changed(invitation);
        final Function1 onSelect = this.onSelect;
        Object it = composer.rememberedValue();
        // A new action is made only when onSelect or the invitation differs from last time, or
        // when nothing is remembered yet; otherwise the card receives the same callback instance.
        if (invalid || it == Composer.Companion.getEmpty()) {
            Object value = new ItemClickAction(5, onSelect, invitation);
            composer.updateRememberedValue(value);
            it = value;
        }
        TeamManagementScreenKt.previewPendingInviteCard(invitation, (Function0) it, composer);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Function4 entry point: index and changed arrive boxed and are unboxed through Number, so a
     * null for either throws NullPointerException.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
