/*
 * No-argument callback bound to one post and one NeededViewModel; NeededPostItem uses it as the
 * like action and the comments action of a post card.
 */
package app.priberex.ui;

import com.zalrotor.app.pribeRex.data.model.NeededPost;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

public final class NeededPostAction implements kotlin.jvm.functions.Function0 {
    // 0 toggles the like, any other value opens the post's comments
    public final int $action;
    public final NeededPost $post;
    public final NeededViewModel $viewModel;

    public NeededPostAction(NeededViewModel $viewModel, NeededPost $post, int $action) {
        this.$action = $action;
        this.$viewModel = $viewModel;
        this.$post = $post;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            case 0: {
                // Liking passes only the post id, while the comments path passes the whole post
                // object.
                String id = this.$post.getId();
                this.$viewModel.toggleLike(id);
                return kotlin.Unit.INSTANCE;
            }
            default:
                this.$viewModel.onPostSelectedForComments(this.$post);
                return kotlin.Unit.INSTANCE;
        }
    }
}
