/*
 * Adapts a single-argument Kotlin callback to one CommunityViewModel action, chosen by the variant
 * fixed at construction. On invoke, the argument is cast to the type that action needs: a reply, a
 * comment, a post, a user or a string id. The cast value is handed on and Unit is returned.
 * Several variants lead to the same view model method.
 */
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
     * Variants 0 to 16 each have a case. Any other value takes the default branch, which behaves
     * like 0 and calls onStartReplyToReply.
     */
    public final int variant;
    public final CommunityViewModel viewModel;
    public CommunityActionHandler(CommunityViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object argument) {
        // The argument's runtime type must match the chosen case. For example, variant 4 casts to
        // CommunityUser, so a String there throws ClassCastException. A null argument passes any
        // cast unchanged.
        switch (this.variant) {
            case 0: this.viewModel.onStartReplyToReply((CommunityReply) argument); break;
            case 1: this.viewModel.toggleReplyLike((String) argument); break;
            case 2: this.viewModel.retrySendComment((CommunityComment) argument); break;
            case 3: this.viewModel.retrySendReply((CommunityReply) argument); break;
            case 4: this.viewModel.onOpenBlockDialog((CommunityUser) argument); break;
            case 5: this.viewModel.toggleCommentLike((String) argument); break;
            case 6: this.viewModel.onToggleReplies((String) argument); break;
            case 7: this.viewModel.onStartReply((String) argument); break;
            case 8: this.viewModel.toggleQuestionSolved((CommunityPost) argument); break;
            case 9: this.viewModel.toggleQuestionSolved((CommunityPost) argument); break;
            case 10: this.viewModel.toggleQuestionSolved((CommunityPost) argument); break;
            case 11: this.viewModel.toggleReplyLike((String) argument); break;
            case 12: this.viewModel.retrySendComment((CommunityComment) argument); break;
            case 13: this.viewModel.retrySendReply((CommunityReply) argument); break;
            case 14: this.viewModel.toggleCommentLike((String) argument); break;
            case 15: this.viewModel.onToggleReplies((String) argument); break;
            case 16: this.viewModel.onStartReply((String) argument); break;
            default: this.viewModel.onStartReplyToReply((CommunityReply) argument); break;
        }
        // Unit.INSTANCE is the value a Kotlin Function1 returning Unit must hand back.
        return Unit.INSTANCE;
    }
}
