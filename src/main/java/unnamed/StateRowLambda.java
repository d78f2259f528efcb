/*
 * Supplies composable slot content that takes a captured MutableState and a scope. invoke(scope,
 * composer, changed) casts each argument and forwards them to the content function chosen by the
 * selector, returning its result.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.accounts.ui.ApplicationSettingsScreenKt;
import app.category.ui.CategoryScreenKt;
import app.community.presentation.CommunityScreenKt;
import kotlin.jvm.functions.Function3;

// Composable slot lambdas that receive a state holder; the selector picks the body to run.
public final class StateRowLambda implements Function3 {
    public final int selector;
    public final MutableState state;

    public StateRowLambda(MutableState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (selector) {
            case 0:
                return LoginScreenKt.stateToggleRow(state, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 1:
                return CommunityScreenKt.filterRowContent(state, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 2:
                // Unlike the row branches, selectors 2 and 3 cast the scope to BoxScope and
                // AnimatedVisibilityScope, so callers must pass the matching scope.
                return CommunityScreenKt.overlayContent(state, (BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 3:
                return CategoryScreenKt.animatedContent(state, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 4:
                return ApplicationSettingsScreenKt.switchRowContent(state, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            // Selector 5 and every unmatched value land here.
            default:
                return ApplicationSettingsScreenKt.optionRowContent(state, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
