/*
 * Turns a list index into a call on the wrapped callback with the post at that index, and returns
 * whatever that callback returns.
 */
package app.priberex.ui;

import java.util.List;

import app.userprofile.FunctionDispatcher;
import app.util.functions.ActionDispatcher;

public final class IndexedItemCallback implements kotlin.jvm.functions.Function1 {
    // Selects which callback type the wrapped callback is cast to
    public final int $mode;
    public final kotlin.jvm.functions.Function1 $onCommentClick;
    public final List $posts;

    public IndexedItemCallback(int $mode, List $posts, kotlin.jvm.functions.Function1 $onCommentClick) {
        this.$mode = $mode;
        this.$onCommentClick = $onCommentClick;
        this.$posts = $posts;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 casts the callback to FunctionDispatcher, and every other mode casts it to
        // ActionDispatcher; a callback of the other type throws ClassCastException.
        switch (this.$mode) {
            case 0: {
                // The argument must be a Number holding an index within $posts, or the cast or
                // List.get throws. For example, 2 passes the third post.
                int index = ((Number) obj).intValue();
                return ((FunctionDispatcher) this.$onCommentClick).invoke(this.$posts.get(index));
            }
            case 1: {
                int index = ((Number) obj).intValue();
                return ((ActionDispatcher) this.$onCommentClick).invoke(this.$posts.get(index));
            }
            case 2: {
                int index = ((Number) obj).intValue();
                return ((ActionDispatcher) this.$onCommentClick).invoke(this.$posts.get(index));
            }
            default: {
                int index = ((Number) obj).intValue();
                return ((ActionDispatcher) this.$onCommentClick).invoke(this.$posts.get(index));
            }
        }
    }
}
