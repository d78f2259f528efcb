package app.community.presentation;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.community.domain.model.CommunityComment;

/**
 * Captures the arguments of one CommunityScreenKt.commentWithReplies call, so it can be repeated
 * with only a Composer.
 */
public final class CommentItemLambda2 implements ya.p_2 {
    public final CommunityComment comment;
    public final boolean isOwn;
    public final CommentThreadState actions;
    public final ya.l_2 onLike;
    public final ya.l_2 onReply;
    public final ya.p_2 content;
    public final ya.l_2 onEdit;
    public final ya.l_2 onDelete;
    public final ya.l_2 onReport;
    public final ya.l_2 onOpenProfile;
    public final ya.l_2 onMore;
    public final CommunityThemeColors state;
    public final int changedFlags;
    public final int changedFlags1;

    public CommentItemLambda2(CommunityComment comment, boolean isOwn, CommentThreadState actions, ya.l_2 onLike,
            ya.l_2 onReply, ya.p_2 content, ya.l_2 onEdit, ya.l_2 onDelete, ya.l_2 onReport, ya.l_2 onOpenProfile,
            ya.l_2 onMore, CommunityThemeColors state, int changedFlags, int changedFlags1) {
        this.comment = comment;
        this.isOwn = isOwn;
        this.actions = actions;
        this.onLike = onLike;
        this.onReply = onReply;
        this.content = content;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.onOpenProfile = onOpenProfile;
        this.onMore = onMore;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Both flag words reach the callee as captured, and changed is ignored. Several callbacks
        // share type ya.l_2, so their order must track commentWithReplies exactly or the wrong
        // handler runs.
        CommunityScreenKt.commentWithReplies(comment, isOwn, actions, onLike, onReply, content, onEdit, onDelete,
                onReport, onOpenProfile, onMore, state, composer, changedFlags, changedFlags1);
        return ha.z.a;
    }
}
