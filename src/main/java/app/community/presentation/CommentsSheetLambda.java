/*
 * Re-runs the CommentsBottomSheet composable with a fixed set of captured arguments: the post, its
 * id, the thread state, thirteen callbacks, an int flags value and three change masks. Each invoke
 * casts the composer, adjusts the first two masks and forwards everything in order, ignoring the
 * change value passed in.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.community.domain.model.CommunityPost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentsSheetLambda implements Function2 {
    public final CommunityPost post;
    public final String postId;
    public final CommentThreadState sheetState;
    public final Function0 onDismiss;
    public final Function1 onComment;
    public final Function1 onLike;
    public final Function2 onReply;
    public final Function1 onDelete;
    public final Function1 onReport;
    public final Function1 onEdit;
    public final Function0 onVote;
    public final Function2 onShare;
    public final Function1 onSort;
    public final Function1 onOpen;
    public final Function1 onMore;
    public final Function0 onClose;
    /**
     * Passed to CommentsBottomSheet just before the composer, separately from the three change
     * masks that follow it.
     */
    public final int flags;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public CommentsSheetLambda(
        CommunityPost post,
        String postId,
        CommentThreadState sheetState,
        Function0 onDismiss,
        Function1 onComment,
        Function1 onLike,
        Function2 onReply,
        Function1 onDelete,
        Function1 onReport,
        Function1 onEdit,
        Function0 onVote,
        Function2 onShare,
        Function1 onSort,
        Function1 onOpen,
        Function1 onMore,
        Function0 onClose,
        int flags,
        int changed,
        int changed1,
        int changed2
    ) {
        this.post = post;
        this.postId = postId;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onComment = onComment;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.onEdit = onEdit;
        this.onVote = onVote;
        this.onShare = onShare;
        this.onSort = onSort;
        this.onOpen = onOpen;
        this.onMore = onMore;
        this.onClose = onClose;
        this.flags = flags;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // ORs 1 into the first mask before normalising it with the Compose runtime's
        // updateChangedFlags. changed1 is normalised as is and changed2 is passed raw, so their
        // order in the call below must match CommentsBottomSheet's parameters.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        CommunityScreensKt.CommentsBottomSheet(post, postId, sheetState, onDismiss, onComment, onLike, this.onReply, onDelete, onReport, onEdit, onVote, onShare, onSort, onOpen, onMore, onClose, flags, composer2, updateChangedFlags, updateChangedFlags2, this.changed2);
        // Returns Unit because the composable call yields no value.
        return kotlin.Unit.INSTANCE;
    }
}
