/*
 * Packs sixteen single-value composable calls into one Compose content function. The constructor
 * stores one value, the flags and a selector, and invoke casts that value to the type its selector
 * expects before calling the matching composable with the supplied Composer. Some cases pass
 * updateChangedFlags(flags | 1), ignore the incoming int and return Unit. The others forward both
 * the flags and that int and return the callee's result. Because content is typed Object, a value
 * that does not fit its selector fails only when invoke runs, with ClassCastException.
 */
package app.ui.lambdas;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation3.runtime.NavEntry;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardEntry;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel;
import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.navigation.AppNavGraph;

import app.animation.transition.GlobalOverlayKt;
import app.auth.session.AppUiState;
import app.priberex.ui.NeededDetailComponents;
import app.notification.ui.NotificationScreenKt;
import app.notification.ui.NotificationTimeGroup;
import app.snake.ui.GameState;
import app.snake.ui.SnakeGameScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * Replaces multiple anonymous Overlay/Full-screen content lambdas.
 */
public final class OverlayLambda implements Function2 {
    /**
     * Chooses the branch in invoke; values outside 0 to 14 take the default snake board branch.
     */
    public final int selector;
    /**
     * Held as Object and cast per selector, so its runtime type must match the selector's case,
     * for example a LeaderboardEntry for 0 or an AppUiState for 10.
     */
    public final Object content;
    /**
     * Change flags captured at construction. The Unit-returning cases use only these, while the
     * result-returning ones also forward the int given to invoke.
     */
    public final int flags;

    /**
     * Stores its arguments without checks. A null content reaches the callee as null in every
     * case, since casting null always succeeds.
     */
    public OverlayLambda(Object content, int flags, int selector) {
        this.content = content;
        this.flags = flags;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer, so a first argument that is not a Composer throws
        // ClassCastException whatever the selector.
        switch (selector) {
            case 0: {
                LeaderboardEntry entry_3 = (LeaderboardEntry) this.content;
                Composer composerRow3 = (Composer) p1;
                ((Integer) p2).getClass();
                // The unboxing check above only rejects a null or non-Integer p2; its value is
                // then dropped. The flags are rebuilt instead, so stored flags 4 become 4 | 1 = 5
                // before updateChangedFlags.
                LeaderboardScreenKt.LeaderboardRow(entry_3, composerRow3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                TetrisViewModel viewModel_4 = (TetrisViewModel) this.content;
                Composer composerControls4 = (Composer) p1;
                ((Integer) p2).getClass();
                TetrisScreensKt.GameControls(viewModel_4, composerControls4, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                TetrisGameState state_5 = (TetrisGameState) this.content;
                Composer composerBoard5 = (Composer) p1;
                ((Integer) p2).getClass();
                TetrisScreensKt.TetrisBoardRenderer(state_5, composerBoard5, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                InfiniteTransition transition_6 = (InfiniteTransition) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // From here through case 9, the stored flags and the incoming int are both
                // forwarded, and the callee's return value is passed straight back instead of
                // Unit.
                return InfiniteTransition.a(transition_6, flags, composer, intValue);
            }
            case 4: {
                Modifier mod_7 = (Modifier) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return BoxKt.a(mod_7, flags, composer, intValue);
            }
            case 5: {
                Function3 content_8 = (Function3) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // content_8 is the Function3 stored as content; it is handed on without being
                // invoked here.
                return LazySaveableStateHolderKt.c(content_8, flags, composer, intValue);
            }
            case 6: {
                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return PagerLazyLayoutItemProvider.a(provider, flags, composer, intValue);
            }
            case 7: {
                TextFieldSelectionManager manager = (TextFieldSelectionManager) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return CoreTextFieldKt.j(manager, flags, composer, intValue);
            }
            case 8: {
                TextLinkScope scope = (TextLinkScope) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return TextLinkScope.m(scope, flags, composer, intValue);
            }
            case 9: {
                NavEntry entry = (NavEntry) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return NavEntry.a(entry, flags, composer, intValue);
            }
            case 10: {
                AppUiState state_10 = (AppUiState) this.content;
                Composer composer_state = (Composer) p1;
                ((Integer) p2).getClass();
                // Same flag rebuild as the Tetris cases; the incoming int is ignored.
                GlobalOverlayKt.GlobalOverlay(state_10, composer_state, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                SnackbarHostState state_sp = (SnackbarHostState) this.content;
                Composer composer_sp = (Composer) p1;
                ((Integer) p2).getClass();
                // The SnackbarHostState stored as content is the only argument besides the
                // Composer and the flags.
                AppNavGraph.ZalrotorApplication(state_sp, composer_sp,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ColorScheme colorScheme = (ColorScheme) this.content;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Case 12 follows the result-returning pattern of cases 3 to 9 and forwards both
                // flag values.
                return NeededDetailComponents.colorSchemeContent(colorScheme, flags, composer, intValue);
            }
            case 13: {
                CommunityComment comment_a = (CommunityComment) this.content;
                Composer composer_a = (Composer) p1;
                ((Integer) p2).getClass();
                // Cases 13 and 14 set bit 0 on the stored flags and pass them through
                // updateChangedFlags.
                NeededDetailComponents.CommentsHeader(comment_a, composer_a, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                NotificationTimeGroup group_d = (NotificationTimeGroup) this.content;
                Composer composerDetailB = (Composer) p1;
                ((Integer) p2).getClass();
                // The notification group is the only data passed; the callee's result is discarded
                // in favour of Unit.
                NotificationScreenKt.sectionHeaderView(group_d, composerDetailB, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any selector not matched above, including negatives, lands here, so content must
                // then be a snake GameState.
                GameState state_f = (GameState) this.content;
                Composer composer_e = (Composer) p1;
                ((Integer) p2).getClass();
                SnakeGameScreenKt.SnakeBoardRenderer(state_f, composer_e, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
