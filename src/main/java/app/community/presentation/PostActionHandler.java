/*
 * Click handler that sends a value for the captured post to a captured navigation callback. Kinds
 * 0 and 1 send the author's id, kind 2 sends the post itself, and any other kind sends a
 * likes-list route.
 */
package app.community.presentation;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostActionHandler implements Function0 {
    public final int $kind;
    public final Function1 $onNavigate;
    public final CommunityPost $post;

    public PostActionHandler(Function1 onNavigate, CommunityPost post, int kind) {
        this.$kind = kind;
        $onNavigate = onNavigate;
        $post = post;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0: {
                // The author id is read from the post at click time, not when the handler is
                // built.
                String id = $post.getAuthor().getId();
                $onNavigate.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = $post.getAuthor().getId();
                $onNavigate.invoke(id);
                return Unit.INSTANCE;
            }
            case 2:
                $onNavigate.invoke($post);
                return Unit.INSTANCE;
        }
        // The route is built from the post id, with false as its second argument.
        $onNavigate.invoke(new ZalrotorRoute.LikesList($post.getId(), false));
        return Unit.INSTANCE;
    }
}
