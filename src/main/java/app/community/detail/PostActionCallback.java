/*
 * Zero-argument callback that forwards a post-level action to the post-detail view model. Action
 * code 0 toggles the like on the post, and any other code toggles following the post's author.
 */
package app.community.detail;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PostActionCallback implements Function0 {
    public final int action;
    public final CommunityPostDetailViewModel detailViewModel;
    public final CommunityPost post;

    public PostActionCallback(CommunityPostDetailViewModel communityPostDetailViewModel, CommunityPost communityPost, int action) {
        this.action = action;
        this.detailViewModel = communityPostDetailViewModel;
        this.post = communityPost;
    }

    @Override
    public final Object invoke() {
        // Case 0 has no body and falls out of the switch to toggleLike. The default branch returns
        // early after toggleFollow, which takes the author's id rather than the post's.
        switch (this.action) {
            default: {
                this.detailViewModel.toggleFollow(this.post.getAuthor().getId());
                return Unit.INSTANCE;
            }
            case 0: 
        }
        this.detailViewModel.toggleLike(this.post.getId());
        return Unit.INSTANCE;
    }
}
