/*
 * Defers a call to CommunityScreenKt.commentWithReplies until a composer is supplied. The
 * constructor captures a comment, an ownership flag, a thread state, eight callbacks, the theme
 * colors and two flag words. invoke passes all of them on with the composer and returns
 * kotlin.Unit.INSTANCE, so each call renders from the values captured when the instance was built.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.community.domain.model.CommunityComment;

public final class CommentItemLambda2 implements kotlin.jvm.functions.Function2 {
    public final CommunityComment comment;
    public final boolean isOwn;
    public final CommentThreadState actions;
    public final kotlin.jvm.functions.Function1 onLike;
    public final kotlin.jvm.functions.Function1 onReply;
    /**
     * content takes two arguments, unlike the kotlin.jvm.functions.Function1 handlers on either
     * side of it in the parameter list.
     */
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onEdit;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onReport;
    public final kotlin.jvm.functions.Function1 onOpenProfile;
    public final kotlin.jvm.functions.Function1 onMore;
    public final CommunityThemeColors state;
    /**
     * changedFlags and changedFlags1 reach commentWithReplies unmodified. Neither gets a bit set
     * or an updateChangedFlags call, unlike the screen wrappers in this package that adjust their
     * first flag word.
     */
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Stores every argument as given and does no null checks here.
     */
    public CommentItemLambda2(CommunityComment comment, boolean isOwn, CommentThreadState actions, kotlin.jvm.functions.Function1 onLike,
            kotlin.jvm.functions.Function1 onReply, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onEdit, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onReport, kotlin.jvm.functions.Function1 onOpenProfile,
            kotlin.jvm.functions.Function1 onMore, CommunityThemeColors state, int changedFlags, int changedFlags1) {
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
        // share type kotlin.jvm.functions.Function1, so their order must track commentWithReplies exactly or the wrong
        // handler runs.
        CommunityScreenKt.commentWithReplies(comment, isOwn, actions, onLike, onReply, content, onEdit, onDelete,
                onReport, onOpenProfile, onMore, state, composer, changedFlags, changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
