/*
 * One-argument callback that hands a failed item back to the post-detail view model to be retried.
 * The action code set at construction chooses the kind: 0 retries a comment and any other code
 * retries a reply.
 */
package app.community.detail;

import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.community.domain.model.CommunityReply;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RetryCallback implements Function1 {
    public final int action;
    public final CommunityPostDetailViewModel viewModel;

    public RetryCallback(CommunityPostDetailViewModel communityPostDetailViewModel, int action) {
        this.action = action;
        this.viewModel = communityPostDetailViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to the type the chosen branch expects, so passing the other item
        // type raises ClassCastException.
        switch (this.action) {
            default: {
                this.viewModel.retryReply((CommunityReply)object);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.viewModel.retryComment((CommunityComment)object);
        return Unit.INSTANCE;
    }
}
