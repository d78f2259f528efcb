/*
 * Draws one row of a lazy list of community posts. It looks up the post at the given index, builds
 * remembered callbacks for it, passes them with the current user id to QuestionCard, and draws a 1
 * dp divider underneath. Skipping, remembering and grouping follow the Compose runtime's
 * conventions, so the order of composer calls must stay as it is.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.composables.bridge.DividerKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.presentation.CommunityViewModel;

import java.util.List;

import app.checkout.ui.ActionThunk;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Represents a community post in a vertical list item for use in a lazy list.
 */
public final class PostListItem implements Function4
{
    public final List posts;
    public final CommunityScreenState uiState;
    public final Function1 onCommentClick;
    public final CommunityViewModel viewModel;
    public final CommunityThemeColors dividerStyle;

    public PostListItem(List posts, CommunityScreenState uiState, Function1 onCommentClick, CommunityViewModel viewModel, CommunityThemeColors dividerStyle) {
        this.posts = posts;
        this.uiState = uiState;
        this.onCommentClick = onCommentClick;
        this.viewModel = viewModel;
        this.dividerStyle = dividerStyle;
    }

    @Composable
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        // When the caller has not already marked the scope as changed or unchanged, the composer
        // is asked: 4 means changed and 2 means the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }

        // The same check is made for the index, using 32 for changed and 16 for the same.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }

        // The body is skipped only when the masked flags equal 146, a pattern that includes the
        // "same" bits 2 and 16 set above. Any change to the scope or the index forces the body to
        // run.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }

            // The index comes from the lazy list and must lie within posts, or get throws.
            CommunityPost post = (CommunityPost) posts.get(index);
            composer.startReplaceGroup(966395342);
            String currentUserId = uiState.currentUserId;
            Function1 onCommentClick = this.onCommentClick;

            boolean commentInvalid = composer.changed(onCommentClick) | composer.changedInstance(post);

            // rememberedValue reads the next slot in order, so the two remember blocks below must
            // keep their order on every recomposition.
            Object commentValue = composer.rememberedValue();

            // A new callback is built on first composition, when the slot is still empty, or when
            // the click handler or the post instance has changed. Otherwise the stored instance is
            // reused, so QuestionCard receives the same object.
            if (commentInvalid || commentValue == Composer.Companion.getEmpty()) {
                commentValue = new CommentAndLikeThunk(onCommentClick, post, 0);

                composer.updateRememberedValue(commentValue);
            }

            Function0 onCommentClickThunk = (Function0) commentValue;
            CommunityViewModel viewModel = this.viewModel;
            boolean likeInvalid = composer.changedInstance(viewModel) | composer.changedInstance(post);
            Object likeValue = composer.rememberedValue();

            // This callback is rebuilt on the same rules, keyed on the view model and the post
            // instead of the click handler.
            if (likeInvalid || likeValue == Composer.Companion.getEmpty()) {
                likeValue = new ActionThunk(25, viewModel, post);

                composer.updateRememberedValue(likeValue);
            }

            Function0 onLikeClickThunk = (Function0) likeValue;
            CommunityScreenKt.QuestionCard(post,  currentUserId, onCommentClickThunk, onLikeClickThunk, composer, CommunityPost.$stable);

            long dividerColor = dividerStyle.divider;

            DividerKt.HorizontalDivider_9IZ8Weo(null, (float) 1, dividerColor, composer, 48, 1);
            composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
