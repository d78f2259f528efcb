/*
 * Forwards a submitted comment string to the captured view model's addComment, tagged with the id
 * of the captured post, and returns Unit. The kind field selects a switch branch, and both
 * branches run the same steps.
 */
package app.community.presentation;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.presentation.CommunityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentSubmitHandler implements Function1 {
    public final int $kind;
    public final CommunityPost $post;
    public final CommunityViewModel $viewModel;

    public CommentSubmitHandler(CommunityViewModel viewModel, CommunityPost post, int kind) {
        this.$kind = kind;
        $viewModel = viewModel;
        $post = post;
    }

    @Override
    public final Object invoke(Object p1) {
        switch ($kind) {
            case 0: {
                String it = (String)p1;
                // Calling getClass makes a null string throw NullPointerException here, before
                // addComment is reached.
                it.getClass();
                $viewModel.addComment($post.getId(), it);
                return Unit.INSTANCE;
            }
            default: {
                String it = (String)p1;
                it.getClass();
                $viewModel.addComment($post.getId(), it);
                return Unit.INSTANCE;
            }
        }
    }
}
