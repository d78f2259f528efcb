/*
 * Authentication outcome holding a user who still has to supply more details; equality, hashCode
 * and toString delegate to that user alone.
 */
package app.auth.session;

import com.zalrotor.app.authentication.model.ZalrotorUser;

public final class RequiresAdditionalInfoState implements AuthOutcome {
    public final ZalrotorUser user;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequiresAdditionalInfoState)) {
            return false;
        }
        // Uses ZalrotorUser.equals, so what counts as the same user is decided there; a null user
        // throws.
        return this.user.equals(((RequiresAdditionalInfoState) other).user);
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "RequiresAdditionalInfo(user=" + this.user + ')';
    }

    public RequiresAdditionalInfoState(ZalrotorUser user) {
        this.user = user;
    }
}
