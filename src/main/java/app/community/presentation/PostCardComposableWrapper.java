/*
 * Repeats one of three post-card renders when invoked with a Composer and an Integer: kind 0 calls
 * OfferPostCard, kind 1 calls PostCard and kind 2 hands everything to a captured
 * ComposableLambdaImpl. Each constructor fixes the kind, and the fields are typed Object so one
 * set of slots serves all three. The card kinds cast the slots back to the typed values their
 * constructors accepted before calling the card.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.zalrotor.app.community.domain.model.CommunityPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostCardComposableWrapper implements Function2 {
    /**
     * Compose change bits for the first parameter group; bit 0 is set before each card call.
     */
    public final int changedFlags;
    /**
     * Holds a CommunityPost for kinds 0 and 1 and the ComposableLambdaImpl for kind 2.
     */
    public final Object post;
    public final Object postId;
    public final Object onAuthor;
    public final Object onReply;
    public final Object onLike;
    public final Object onShare;
    public final Object onMore;
    public final Object onDelete;
    public final Object onReport;
    public final Object onOpen;
    public final Object onEdit;
    /**
     * A CommunityThemeColors for the card kinds; kind 2 accepts any object here.
     */
    public final Object state;
    /**
     * Second flags value; the card kinds pass it through updateChangedFlags without adding bit 0.
     */
    public final int updateFlags;
    public final int kind; // 0 = OfferPostCard, 1 = PostCard, 2 = composable lambda

    /**
     * Kind 0 takes onAuthor as the third argument, the order OfferPostCard expects, and stores
     * each reference as given.
     */
    public PostCardComposableWrapper(CommunityPost post, String postId, Function1 onAuthor, Function0 onReply, Function0 onLike, Function0 onShare, Function0 onMore, Function0 onDelete, Function0 onReport, Function1 onOpen, Function1 onEdit, CommunityThemeColors state, int changedFlags, int updateFlags) {
        this.kind = 0;
        this.post = post;
        this.postId = postId;
        this.onAuthor = onAuthor;
        this.onReply = onReply;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onMore = onMore;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.onOpen = onOpen;
        this.onEdit = onEdit;
        this.state = state;
        this.changedFlags = changedFlags;
        this.updateFlags = updateFlags;
    }

    /**
     * Kind 1 takes onAuthor after onShare, matching PostCard. Because the Function1 sits at a
     * different position, Java can tell the two overloads apart.
     */
    public PostCardComposableWrapper(CommunityPost userPost, String postId, Function0 onReply, Function0 onLike, Function0 onShare, Function1 onAuthor, Function0 onMore, Function0 onDelete, Function0 onReport, Function1 onOpen, Function1 onEdit, CommunityThemeColors state, int changedFlags, int updateFlags) {
        this.kind = 1;
        this.post = userPost;
        this.postId = postId;
        this.onReply = onReply;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onAuthor = onAuthor;
        this.onMore = onMore;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.onOpen = onOpen;
        this.onEdit = onEdit;
        this.state = state;
        this.changedFlags = changedFlags;
        this.updateFlags = updateFlags;
    }

    /**
     * Kind 2 accepts untyped values in a different order: onOpen and onEdit follow onAuthor
     * instead of coming last. They are stored without casts and later passed to
     * ComposableLambdaImpl.r in this same order.
     */
    public PostCardComposableWrapper(ComposableLambdaImpl lambda, Object postId, Object onAuthor, Object onOpen, Object onEdit, Object onReply, Object onLike, Object onShare, Object onMore, Object onDelete, Object onReport, Object state, int changedFlags, int updateFlags) {
        this.kind = 2;
        this.post = lambda;
        this.postId = postId;
        this.onAuthor = onAuthor;
        this.onOpen = onOpen;
        this.onEdit = onEdit;
        this.onReply = onReply;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onMore = onMore;
        this.onDelete = onDelete;
        this.onReport = onReport;
        this.state = state;
        this.changedFlags = changedFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each card branch rebinds the slots to typed locals so the card call compiles, and a null
        // Integer from the caller throws before rendering.
        switch (kind) {
            case 0: {
                CommunityPost post = (CommunityPost) this.post;
                String postId = (String) this.postId;
                Function1 onAuthor = (Function1) this.onAuthor;
                Function0 onReply = (Function0) this.onReply;
                Function0 onLike = (Function0) this.onLike;
                Function0 onShare = (Function0) this.onShare;
                Function0 onMore = (Function0) this.onMore;
                Function0 onDelete = (Function0) this.onDelete;
                Function0 onReport = (Function0) this.onReport;
                Function1 onOpen = (Function1) this.onOpen;
                Function1 onEdit = (Function1) this.onEdit;
                CommunityThemeColors state = (CommunityThemeColors) this.state;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Both flag values go through updateChangedFlags, but only changedFlags gets bit 0
                // first; for example changedFlags 8 and updateFlags 8 become 9 and 8 before that
                // update.
                CommunityScreenKt.OfferPostCard(post, postId, onAuthor, onReply, onLike, onShare, onMore, onDelete, onReport, onOpen, onEdit, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(updateFlags));
                return Unit.INSTANCE;
            }
            case 1: {
                CommunityPost post = (CommunityPost) this.post;
                String postId = (String) this.postId;
                Function0 onReply = (Function0) this.onReply;
                Function0 onLike = (Function0) this.onLike;
                Function0 onShare = (Function0) this.onShare;
                Function1 onAuthor = (Function1) this.onAuthor;
                Function0 onMore = (Function0) this.onMore;
                Function0 onDelete = (Function0) this.onDelete;
                Function0 onReport = (Function0) this.onReport;
                Function1 onOpen = (Function1) this.onOpen;
                Function1 onEdit = (Function1) this.onEdit;
                CommunityThemeColors state = (CommunityThemeColors) this.state;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // PostCard gets the same flag handling as OfferPostCard; only the order of the
                // reply, like, share and author arguments differs.
                CommunityScreenKt.PostCard(post, postId, onReply, onLike, onShare, onAuthor, onMore, onDelete, onReport, onOpen, onEdit, state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(updateFlags));
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) post;
                Composer composer = (Composer) p0;
                // The caller's flags are read here, not just null-checked, because kind 2 forwards
                // them.
                int flags = (Integer) p1;
                // Unlike the card branches, the captured flags and the composer's flags all go to
                // ComposableLambdaImpl.r. Its result is returned instead of Unit.INSTANCE.
                return ComposableLambdaImpl.r(lambda, postId, onAuthor, onOpen, onEdit, onReply, onLike, onShare, onMore, onDelete, onReport, state, changedFlags, updateFlags, composer, flags);
            }
        }
    }
}
