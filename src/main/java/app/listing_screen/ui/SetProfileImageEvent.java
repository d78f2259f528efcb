package app.listing_screen.ui;

import app.ui.graphics.UiPathHelpers;

/**
 * Event dispatched when the user selects a specific image to be used as the listing's profile picture.
 *
 * @property index The position of the image in the gallery list to be set as primary.
 */
public final class SetProfileImageEvent implements AppAction {
    /**
     * No range check happens here, so the receiver must ensure this is a valid gallery position.
     */
    public final int index;

    public SetProfileImageEvent(int index) {
        super();
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetProfileImageEvent)) {
            return false;
        }
        // Equality and hash use only index, so repeated selections of one position compare equal.
        return this.index == ((SetProfileImageEvent)other).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return UiPathHelpers.concatIntString(this.index, "SetProfileImage(index=", ")");
    }
}
