package app.community.detail;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The post field selects the action, while the CommunityPost is held in viewModel.
 */
public final class PostActionCallback implements Function0 {
    public final int post;
    public final CommunityPostDetailViewModel detailViewModel;
    public final CommunityPost viewModel;

    public PostActionCallback(CommunityPostDetailViewModel communityPostDetailViewModel, CommunityPost communityPost, int n) {
        this.post = n;
        this.detailViewModel = communityPostDetailViewModel;
        this.viewModel = communityPost;
    }

    @Override
    public final Object invoke() {
        // Case 0 falls out of the switch to toggle the like on the post. Any other value toggles
        // following the post's author.
        switch (this.post) {
            default: {
                String string = this.viewModel.getAuthor().getId();
                this.detailViewModel.toggleFollow(string);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        String string = this.viewModel.getId();
        this.detailViewModel.toggleLike(string);
        return Unit.INSTANCE;
    }
}
