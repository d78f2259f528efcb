/*
 * Adapts a two-argument Kotlin callback to CommunityViewModel calls, choosing the call by the
 * actionIndex fixed at construction. Index 0 and any index other than 1 or 2 add a reply from a
 * post id and text, while 1 and 2 toggle a comment vote with a direction.
 */
package app.community.presentation;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommunityCommentActionHandler implements Function2 {
    public final int actionIndex;
    public final CommunityViewModel viewModel;

    public CommunityCommentActionHandler(CommunityViewModel viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Indexes 1 and 2 run the same vote toggle, and 0 and the default branch run the same
        // addReply call.
        switch (actionIndex) {
            case 0:
                String postId = (String) param1;
                String text = (String) param2;
                // These getClass calls throw NullPointerException for a null id or text, so the
                // view model is never called with null.
                postId.getClass();
                text.getClass();
                viewModel.addReply(postId, text);
                break;
            case 1:
                String commentId = (String) param1;
                // Unboxing a null direction here throws before the vote is toggled.
                int dir = (Integer) param2;
                commentId.getClass();
                viewModel.onToggleCommentVote(commentId, dir);
                break;
            case 2:
                String commentId3 = (String) param1;
                int dir2 = (Integer) param2;
                commentId3.getClass();
                viewModel.onToggleCommentVote(commentId3, dir2);
                break;
            default:
                String postId2 = (String) param1;
                String text2 = (String) param2;
                postId2.getClass();
                text2.getClass();
                viewModel.addReply(postId2, text2);
                break;
        }
        return Unit.INSTANCE;
    }
}
