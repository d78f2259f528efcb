package app.listing_screen.ui;

import app.ui.graphics.UiPathHelpers;

/**
 * Event dispatched when the user removes an image from the gallery.
 *
 * @property index The position of the image to be removed.
 */
public final class RemoveImageEvent implements AppAction {
    /**
     * No range check happens here, so the receiver must validate the position against the gallery.
     */
    public final int index;

    public RemoveImageEvent(int index) {
        super();
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveImageEvent)) {
            return false;
        }
        // Equality and hash depend only on index, so two removals of the same position compare
        // equal.
        return this.index == ((RemoveImageEvent)other).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return UiPathHelpers.concatIntString(this.index, "RemoveImage(index=", ")");
    }
}
