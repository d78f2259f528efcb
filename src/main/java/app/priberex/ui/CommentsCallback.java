/*
 * Routes a one-argument UI event to NeededCommentsViewModel, with $event picking the handler.
 * Codes 0 to 2, 7, 8 and any other value act on comment ids, codes 3 and 4 act on reply ids, and
 * codes 5 and 6 retry a comment or reply object.
 */
package app.priberex.ui;

import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.community.domain.model.CommunityReply;
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel;

public final class CommentsCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Several codes reach the same handler: 0 and 7 both toggle a comment like, 1 and 8 both
     * toggle replies, and 2 and the default both start a reply.
     */
    public final int $event;
    public final NeededCommentsViewModel $viewModel;

    public CommentsCallback(NeededCommentsViewModel $viewModel, int $event) {
        this.$event = $event;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the type the chosen case casts to, either a String id or a
        // CommunityComment or CommunityReply object; a mismatch throws ClassCastException.
        switch (this.$event) {
            case 0: {
                String commentId = (String) obj;
                this.$viewModel.onToggleCommentLike(commentId);
                break;
            }
            case 1: {
                String commentId = (String) obj;
                this.$viewModel.onToggleReplies(commentId);
                break;
            }
            case 2: {
                String commentId = (String) obj;
                this.$viewModel.onStartReply(commentId);
                break;
            }
            // Codes 3 and 4 both toggle a reply's like.
            case 3: {
                String replyId = (String) obj;
                this.$viewModel.onToggleReplyLike(replyId);
                break;
            }
            case 4: {
                String replyId = (String) obj;
                this.$viewModel.onToggleReplyLike(replyId);
                break;
            }
            case 5: {
                CommunityComment comment = (CommunityComment) obj;
                this.$viewModel.onRetryComment(comment);
                break;
            }
            case 6: {
                CommunityReply reply = (CommunityReply) obj;
                this.$viewModel.onRetryReply(reply);
                break;
            }
            case 7: {
                String commentId = (String) obj;
                this.$viewModel.onToggleCommentLike(commentId);
                break;
            }
            case 8: {
                String commentId = (String) obj;
                this.$viewModel.onToggleReplies(commentId);
                break;
            }
            default: {
                String commentId = (String) obj;
                this.$viewModel.onStartReply(commentId);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
