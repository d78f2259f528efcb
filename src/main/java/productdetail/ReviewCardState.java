/*
 * Immutable UI state for one review card: whether its replies are expanded and whether the reply
 * dialog is shown. Updates go through copy$default, which builds a new instance. equals and
 * hashCode compare both flags.
 */
package productdetail;

public final class ReviewCardState {
    public final boolean areRepliesExpanded;
    public final boolean isReplyDialogShown;

    public ReviewCardState(boolean areRepliesExpanded, boolean isReplyDialogShown) {
        this.areRepliesExpanded = areRepliesExpanded;
        this.isReplyDialogShown = isReplyDialogShown;
    }

    /**
     * Each set mask bit keeps the existing value instead of the passed one: bit 1 for
     * areRepliesExpanded and bit 2 for isReplyDialogShown. For example, mask 1 with
     * isReplyDialogShown true copies the old expansion flag and shows the dialog.
     */
    public static ReviewCardState copy$default(ReviewCardState reviewCardState, boolean areRepliesExpanded, boolean isReplyDialogShown, int mask) {
        if ((mask & 1) != 0) {
            areRepliesExpanded = reviewCardState.areRepliesExpanded;
        }
        if ((mask & 2) != 0) {
            isReplyDialogShown = reviewCardState.isReplyDialogShown;
        }
        return new ReviewCardState(areRepliesExpanded, isReplyDialogShown);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewCardState)) {
            return false;
        }
        ReviewCardState reviewCardState = (ReviewCardState) obj;
        return this.areRepliesExpanded == reviewCardState.areRepliesExpanded && this.isReplyDialogShown == reviewCardState.isReplyDialogShown;
    }

    public int hashCode() {
        // Weighting one flag by 31 makes swapped flags hash differently. Expanded true with the
        // dialog false gives 1231*31 + 1237 = 39398, and the reverse gives 39578.
        return Boolean.hashCode(this.isReplyDialogShown) + (Boolean.hashCode(this.areRepliesExpanded) * 31);
    }

    public String toString() {
        return "ReviewCardState(areRepliesExpanded=" + this.areRepliesExpanded + ", isReplyDialogShown=" + this.isReplyDialogShown + ")";
    }
}
