/*
 * Draws one entry of a lazy list of blocked users. The list and the view model are captured in the
 * constructor. For each index, invoke reads the BlockedUser at that position and passes it to
 * BlockedUserItem together with a callback built from the view model and that user. The callback
 * is kept in the composer's remembered slot inside a replace group. A boxed four-argument invoke
 * unpacks the arguments for callers that go through Function4.
 */
package app.accounts.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.accounts_management.BlockedUsersViewModel;
import com.zalrotor.app.community.data.repository.BlockedUser;

import app.chart.DashboardLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class BlockedUserItemContent implements Function4 {
    public final List users;
    public final BlockedUsersViewModel viewModel;

    public BlockedUserItemContent(List list, BlockedUsersViewModel blockedUsersViewModel) {
        this.users = list;
        this.viewModel = blockedUsersViewModel;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int changed) {
        int $dirty;
        int $changed = changed;

        // The caller's flags are used only when the scope's slot bits (mask 6) are empty. In that
        // case the composer is asked directly, which adds 4 if the scope changed and 2 if it did
        // not. The index slot (mask 48) is filled the same way with 32 or 16.
        if ((changed & 6) == 0) {
            $changed |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $changed |= composer.changed(i) ? 32 : 16;
        }
        $dirty = $changed;
        // A skip needs the scope reported unchanged (2), the index unchanged (16), bit 7 (128) set
        // by the caller, and bit 0 clear. For example, changed = 0 with nothing changed gives
        // $dirty = 18. Since 18 & 147 = 18, which is not 146, the item is still composed.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }

            // If i is outside the list, get throws. If the element is not a BlockedUser, the cast
            // throws.
            final BlockedUser user = (BlockedUser) this.users.get(i);
            composer.startReplaceGroup(1406106238);
            final BlockedUsersViewModel viewModel = this.viewModel;
            boolean invalid = composer.changedInstance(viewModel);
            invalid |= composer.changed(user);
            Object it = composer.rememberedValue();
            // A new callback is built only when the view-model instance or the user differs from
            // the last composition, or when no value has been remembered yet. Otherwise
            // BlockedUserItem receives the same object each time.
            if (invalid || it == Composer.Companion.getEmpty()) {
                it = new DashboardLambda(16, viewModel, user);
                composer.updateRememberedValue(it);
            }
            BlockedUsersScreenKt.BlockedUserItem(user, (Function0) it, composer);
            // endReplaceGroup closes the group opened at startReplaceGroup, so the remembered slot
            // stays tied to this item's group.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) lazyItemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
