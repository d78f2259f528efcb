/*
 * An immutable event value carrying the chosen product type. Its equality, hashing and text form
 * all defer to that product type, so two events are equal exactly when their product types are.
 */
package app.listing_screen.ui;

import com.zalrotor.app.database.data_classes.NavProductTypeEntity;

/**
 * Event dispatched when the user selects a specific product type.
 *
 * @property productType The selected product type object.
 */
public final class SelectProductTypeEvent implements AppAction {
    public final NavProductTypeEntity productType;

    public SelectProductTypeEvent(NavProductTypeEntity productType) {
        super();
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. The product type must be non-null, since equals and hashCode
        // call it directly and would throw NullPointerException otherwise.
        if (this != other) {
            if (other instanceof SelectProductTypeEvent) {
                SelectProductTypeEvent selectProductTypeEvent = (SelectProductTypeEvent)other;
                if (this.productType.equals(selectProductTypeEvent.productType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.productType.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectProductType(productType=" + this.productType + ")";
    }
}
