/*
 * Supplies the content for each row of a lazy list of team members. For a row index, it reads the
 * member at that position, remembers a click action bound to that member and onSelect, and renders
 * the team member card. The typed invoke does the Compose change checks and may skip the row,
 * while the Object overload unboxes the generic Function4 arguments and forwards them.
 */
package app.ui.team;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.selling.data.TeamMember;

import handlers.ItemClickAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MemberItemContent implements Function4 {
    public final List members;
    public final Function1 onSelect;

    public MemberItemContent(List members, Function1 onSelect) {
        this.members = members;
        this.onSelect = onSelect;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        // A 0 in bits 1-2 means the scope's state is unknown, so it is compared now and marked 4
        // for changed or 2 for same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // Likewise for index in bits 4-5, marked 32 for changed or 16 for same.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The row is skipped only when changed & 147 equals 146, meaning both arguments are marked
        // same, bit 7 is set and the force bit 0 is clear.
        if (!composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // An index outside members makes List.get throw IndexOutOfBoundsException.
        final TeamMember member = (TeamMember) this.members.get(index);
        composer.startReplaceGroup(270069697);
        // The single | evaluates both comparisons on every pass, so the composer sees the same
        // sequence of changed calls each time.
        boolean invalid = composer.changed(this.onSelect) | composer.changed(member);
        final Function1 onSelect = this.onSelect;
        Object it = composer.rememberedValue();
        // The action is rebuilt only when onSelect or member changed or no value is stored yet, so
        // the card keeps a stable callback across recompositions.
        if (invalid || it == Composer.Companion.getEmpty()) {
            Object value = new ItemClickAction(4, onSelect, member);
            composer.updateRememberedValue(value);
            it = value;
        }
        TeamManagementScreenKt.previewTeamMemberCard(member, (Function0) it, composer);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Boxed Function4 arguments are unboxed through Number; a null index or changed throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
