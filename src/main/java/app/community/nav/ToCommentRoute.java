/*
 * Navigation route value that carries one community comment; two routes are equal exactly when
 * their comments are equal, and the hash and text form come from that same comment.
 */
package app.community.nav;

import com.zalrotor.app.community.domain.model.CommunityComment;

public final class ToCommentRoute
extends NavRoute {
    public final CommunityComment comment;

    public ToCommentRoute(CommunityComment communityComment) {
        this.comment = communityComment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ToCommentRoute) {
                // Equality is delegated to the comment's own equals, so a route holding a null
                // comment throws here instead of comparing false.
                if (!this.comment.equals(((ToCommentRoute)object).comment)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash matches equals because both depend only on the comment.
        return this.comment.hashCode();
    }

    @Override
    public final String toString() {
        return "ToComment(comment=" + this.comment + ")";
    }
}
