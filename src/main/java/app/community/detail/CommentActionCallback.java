package app.community.detail;

import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;

import app.community.nav.ToCommentRoute;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The comment field selects the action, while the CommunityComment is held in viewModel.
 */
public final class CommentActionCallback implements Function0 {
    public final int comment;
    public final CommunityPostDetailViewModel detailViewModel;
    public final CommunityComment viewModel;

    public CommentActionCallback(CommunityPostDetailViewModel communityPostDetailViewModel, CommunityComment communityComment, int n) {
        this.comment = n;
        this.detailViewModel = communityPostDetailViewModel;
        this.viewModel = communityComment;
    }

    @Override
    public final Object invoke() {
        // 0 toggles the comment's like, and 1 makes this comment the reply target. The values 2, 3
        // and any other value all toggle the comment's replies by id.
        switch (this.comment) {
            default: {
                String string = this.viewModel.getId();
                this.detailViewModel.onToggleReplies(string);
                return Unit.INSTANCE;
            }
            case 3: {
                String string = this.viewModel.getId();
                this.detailViewModel.onToggleReplies(string);
                return Unit.INSTANCE;
            }
            case 2: {
                String string = this.viewModel.getId();
                this.detailViewModel.onToggleReplies(string);
                return Unit.INSTANCE;
            }
            case 1: {
                // The whole comment is wrapped, not only its id.
                ToCommentRoute route = new ToCommentRoute(this.viewModel);
                this.detailViewModel.setReplyingTo(route);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        String string = this.viewModel.getId();
        this.detailViewModel.toggleCommentLike(string);
        return Unit.INSTANCE;
    }
}
