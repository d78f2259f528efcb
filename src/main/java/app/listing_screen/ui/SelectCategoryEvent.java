/*
 * An immutable event value carrying the chosen category. Its equality, hashing and text form are
 * all delegated to that category, so two events are equal exactly when their categories are.
 */
package app.listing_screen.ui;

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories;

/**
 * Event dispatched when the user selects a top-level category.
 *
 * @property category The category object containing details and a list of subcategories.
 */
public final class SelectCategoryEvent implements AppAction {
    public final CategoryWithSubcategories category;

    public SelectCategoryEvent(CategoryWithSubcategories category) {
        super();
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. A non-null category is required, since equals and hashCode
        // call it directly and would throw NullPointerException on null.
        if (this != other) {
            if (other instanceof SelectCategoryEvent) {
                SelectCategoryEvent selectCategoryEvent = (SelectCategoryEvent)other;
                if (this.category.equals(selectCategoryEvent.category)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectCategory(category=" + this.category + ")";
    }
}
