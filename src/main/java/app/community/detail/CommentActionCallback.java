/*
 * Zero-argument callback that forwards one user action on a single comment to the post-detail view
 * model, choosing the action by the code fixed at construction. Code 0 toggles the comment's like,
 * code 1 sets the comment as the reply target, and every other code toggles the comment's replies.
 */
package app.community.detail;

import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;

import app.community.nav.ToCommentRoute;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CommentActionCallback implements Function0 {
    public final int action;
    public final CommunityPostDetailViewModel detailViewModel;
    public final CommunityComment comment;

    public CommentActionCallback(CommunityPostDetailViewModel communityPostDetailViewModel, CommunityComment communityComment, int action) {
        this.action = action;
        this.detailViewModel = communityPostDetailViewModel;
        this.comment = communityComment;
    }

    @Override
    public final Object invoke() {
        // Cases 2 and 3 run the same reply toggle as default. Case 0 has no body and falls out of
        // the switch to the like call below.
        switch (this.action) {
            default: {
                this.detailViewModel.onToggleReplies(this.comment.getId());
                return Unit.INSTANCE;
            }
            case 3: {
                this.detailViewModel.onToggleReplies(this.comment.getId());
                return Unit.INSTANCE;
            }
            case 2: {
                this.detailViewModel.onToggleReplies(this.comment.getId());
                return Unit.INSTANCE;
            }
            case 1: {
                // The comment is wrapped in ToCommentRoute before being passed to setReplyingTo.
                this.detailViewModel.setReplyingTo(new ToCommentRoute(this.comment));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.detailViewModel.toggleCommentLike(this.comment.getId());
        // Returns Unit so the class fulfils the Function0 contract.
        return Unit.INSTANCE;
    }
}
