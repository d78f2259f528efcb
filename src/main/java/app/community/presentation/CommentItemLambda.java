/*
 * Renders one row of a lazy comment list. For the given index it takes that comment from the
 * captured list and draws it, with its replies, through commentWithReplies, passing the captured
 * loading flag, thread state, callbacks and colours. The typed invoke does the work, and the
 * generic invoke unboxes its arguments and delegates to it. Every captured value is fixed at
 * construction, so a changed list or callback needs a new instance.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.community.domain.model.CommunityComment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CommentItemLambda implements Function4 {
    public final List comments;
    public final boolean isLoading;
    public final CommentThreadState onAction;
    public final Function1 onLike;
    public final Function1 onReply;
    public final Function2 onMore;
    public final Function1 onDelete;
    public final Function1 onReport;
    public final Function1 onEdit;
    public final Function1 onShare;
    public final Function1 onOpen;
    public final CommunityThemeColors state;

    public CommentItemLambda(
        List comments,
        boolean isLoading,
        CommentThreadState onAction,
        Function1 onLike,
        Function1 onReply,
        Function2 onMore,
        Function1 onDelete,
        Function1 onReport,
        Function1 onEdit,
        Function1 onShare,
        Function1 onOpen,
        CommunityThemeColors state
    ) {
        this.comments = comments;
        this.isLoading = isLoading;
        this.onAction = onAction;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onMore = onMore;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onOpen = onOpen;
        this.state = state;
    }

    @Composable
    public void invoke(LazyItemScope items, int index, Composer composer, int changed) {
        int i;
        int i2;
        // When the caller left these bits of changed empty, the code asks the composer whether
        // items differ and ORs in 4 if it does or 2 if it does not.
        if ((changed & 6) == 0) {
            if (composer.changed(items)) {
                i = 4;
            } else {
                i = 2;
            }
            changed |= i;
        }
        // The index bits are filled the same way with 32 or 16. Worked example: changed 0 with
        // neither input differing becomes 2 | 16 = 18, and 18 & 147 = 18, not 146, so
        // shouldExecute gets true; only a masked value of exactly 146 passes false.
        if ((changed & 48) == 0) {
            if (composer.changed(index)) {
                i2 = 32;
            } else {
                i2 = 16;
            }
            changed |= i2;
        }
        // Skips recomposition when neither the scope nor the index changed
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index must lie within the captured list, or List.get throws
            // IndexOutOfBoundsException.
            CommunityComment comment = (CommunityComment) comments.get(index);
            // Groups the row's content so the composer tracks it as one unit. The group is closed
            // by endReplaceGroup below, and the two calls must stay paired on this path.
            composer.startReplaceGroup(-1160973620);
            Function1 callback1 = onOpen;
            CommunityThemeColors communityColors = state;
            CommunityScreensKt.commentWithReplies(comment, isLoading, onAction, onLike, onReply, onMore, onDelete, onReport, onEdit, onShare, callback1, communityColors, composer);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object items, Object index, Object composer, Object changed) {
        // Unboxes the index and flags through Number and always returns Unit, because rendering
        // produces no value.
        invoke((LazyItemScope) items, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
