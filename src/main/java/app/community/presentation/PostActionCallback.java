/*
 * Adapts a one-argument callback to a no-argument click handler by fixing the argument from a
 * captured CommunityPost. kind picks what is taken from the post, and the post is read on each
 * invoke rather than at construction. Every branch makes one call to onPostClick and returns
 * kotlin.Unit.INSTANCE.
 */
package app.community.presentation;

import com.zalrotor.app.community.domain.model.CommunityPost;

public final class PostActionCallback implements kotlin.jvm.functions.Function0 {
    // selects whether the post, its id, its author or the author's id is passed on
    public final int kind;
    /**
     * Receives a different argument type depending on kind, so the callback passed in must accept
     * the type that its kind produces.
     */
    public final kotlin.jvm.functions.Function1 onPostClick;
    public final CommunityPost post;

    public PostActionCallback(kotlin.jvm.functions.Function1 onPostClick, CommunityPost post, int kind) {
        this.kind = kind;
        this.onPostClick = onPostClick;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2, 3, 4, 7, 8, 9, 13, 14 and 15 pass the post itself. Kinds 1, 5 and 11 pass
        // getId(), kinds 6 and 12 pass getAuthor().getId(), and kind 10 and every other value pass
        // getAuthor().
        switch (kind) {
            case 0:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    onPostClick.invoke(post.getId());
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    onPostClick.invoke(post.getId());
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    // getAuthor() is dereferenced directly, so if getAuthor() returns null, kinds
                    // 6 and 12 throw NullPointerException.
                    onPostClick.invoke(post.getAuthor().getId());
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    onPostClick.invoke(post.getAuthor());
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    onPostClick.invoke(post.getId());
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    onPostClick.invoke(post.getAuthor().getId());
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    onPostClick.invoke(post);
                    return kotlin.Unit.INSTANCE;
                }
            // Negative values and any value above 15 land here and pass the author object, as kind
            // 10 does.
            default:
                {
                    onPostClick.invoke(post.getAuthor());
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
