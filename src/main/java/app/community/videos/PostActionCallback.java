/*
 * Zero-argument action tied to one post position. It reads the post from the list each time it
 * runs, not when it is built, so it acts on whatever post is at that index then. An index past the
 * list size throws IndexOutOfBoundsException. The first field picks the view model call.
 */
package app.community.videos;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.presentation.CommunityViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action on the post at {@code index}: 0 opens its comments, 1 toggles its like,
 * anything else toggles following its author.
 */
public final class PostActionCallback implements Function0<Unit> {
    public final int index;
    public final int first;
    public final CommunityViewModel viewModel;
    public final List posts;

    @Override
    public final Unit invoke() {
        switch (this.first) {
            case 0: {
                CommunityPost post = (CommunityPost) this.posts.get(this.index);
                this.viewModel.onOpenComments(post);
                break;
            }
            case 1: {
                String id = ((CommunityPost) this.posts.get(this.index)).getId();
                this.viewModel.toggleLike(id);
                break;
            }
            default: {
                // Following is keyed by the author's id, not the post id used for likes.
                String id = ((CommunityPost) this.posts.get(this.index)).getAuthor().getId();
                this.viewModel.toggleFollow(id);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The arguments come in the order viewModel, posts, index, first.
     */
    public PostActionCallback(CommunityViewModel viewModel, List posts, int index, int first) {
        super();
        this.first = first;
        this.viewModel = viewModel;
        this.posts = posts;
        this.index = index;
    }
}
