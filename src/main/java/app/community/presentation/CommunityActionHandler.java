package app.community.presentation;

import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.domain.model.CommunityReply;
import com.zalrotor.app.community.domain.model.CommunityUser;
import com.zalrotor.app.community.presentation.CommunityViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Forwards a callback's argument to a CommunityViewModel action */
public final class CommunityActionHandler implements Function1 {
    /**
     * The variant selects the view-model action and fixes the argument type. Several variants
     * share an action; for example, 1 and 11 both call toggleReplyLike.
     */
    public final int variant;
    public final CommunityViewModel viewModel;
    public CommunityActionHandler(CommunityViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object post) {
        switch (this.variant) {
            case 0: this.viewModel.onStartReplyToReply((CommunityReply) post); break;
            case 1: this.viewModel.toggleReplyLike((String) post); break;
            case 2: this.viewModel.retrySendComment((CommunityComment) post); break;
            case 3: this.viewModel.retrySendReply((CommunityReply) post); break;
            case 4: this.viewModel.onOpenBlockDialog((CommunityUser) post); break;
            case 5: this.viewModel.toggleCommentLike((String) post); break;
            case 6: this.viewModel.onToggleReplies((String) post); break;
            case 7: this.viewModel.onStartReply((String) post); break;
            case 8: this.viewModel.toggleQuestionSolved((CommunityPost) post); break;
            case 9: this.viewModel.toggleQuestionSolved((CommunityPost) post); break;
            case 10: this.viewModel.toggleQuestionSolved((CommunityPost) post); break;
            case 11: this.viewModel.toggleReplyLike((String) post); break;
            case 12: this.viewModel.retrySendComment((CommunityComment) post); break;
            case 13: this.viewModel.retrySendReply((CommunityReply) post); break;
            case 14: this.viewModel.toggleCommentLike((String) post); break;
            case 15: this.viewModel.onToggleReplies((String) post); break;
            case 16: this.viewModel.onStartReply((String) post); break;
            // Any variant above 16 starts a reply to a reply, the same as variant 0.
            default: this.viewModel.onStartReplyToReply((CommunityReply) post); break;
        }
        return Unit.INSTANCE;
    }
}
