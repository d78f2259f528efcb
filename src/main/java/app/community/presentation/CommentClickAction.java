/*
 * Wraps a click on one comment as a no-argument callback. The stored selector decides whether the
 * listener receives the whole comment or only its id, and invoke always returns Unit.
 */
package app.community.presentation;

import com.zalrotor.app.community.domain.model.CommunityComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentClickAction implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final CommunityComment comment;

    public CommentClickAction(Function1 callback, CommunityComment comment, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 hands over the comment object itself. Selectors 1 through 4 and any other
        // value hand over comment.getId(), so the callback must accept whichever form its selector
        // delivers.
        switch (this.selector) {
            case 0:
                this.callback.invoke(this.comment);
                break;
            case 1:
                this.callback.invoke(this.comment.getId());
                break;
            case 2:
                this.callback.invoke(this.comment.getId());
                break;
            case 3:
                this.callback.invoke(this.comment.getId());
                break;
            case 4:
                this.callback.invoke(this.comment.getId());
                break;
            default:
                this.callback.invoke(this.comment.getId());
        }

        return Unit.INSTANCE;
    }
}
