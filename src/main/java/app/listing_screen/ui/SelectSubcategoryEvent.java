/*
 * An immutable event value carrying the chosen subcategory. Its equality, hashing and text form
 * all defer to that subcategory, so two events compare equal exactly when their subcategories do.
 */
package app.listing_screen.ui;

import com.zalrotor.app.database.data_classes.SubcategoryWithProductTypes;

/**
 * Event dispatched when the user selects a subcategory.
 *
 * @property subcategory The selected subcategory entity containing its product types.
 */
public final class SelectSubcategoryEvent implements AppAction {
    public final SubcategoryWithProductTypes subcategory;

    public SelectSubcategoryEvent(SubcategoryWithProductTypes subcategory) {
        super();
        this.subcategory = subcategory;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. The subcategory must not be null, because equals and hashCode
        // call it directly and would throw NullPointerException otherwise.
        if (this != other) {
            if (other instanceof SelectSubcategoryEvent) {
                SelectSubcategoryEvent selectSubcategoryEvent = (SelectSubcategoryEvent)other;
                if (this.subcategory.equals(selectSubcategoryEvent.subcategory)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.subcategory.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectSubcategory(subcategory=" + this.subcategory + ")";
    }
}
