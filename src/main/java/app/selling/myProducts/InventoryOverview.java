/*
 * Immutable value holding four inventory counts for the product dashboard, with field-by-field
 * equality, a matching hash and a readable text form.
 */
package app.selling.myProducts;

import app.ui.graphics.UiPathHelpers;

public final class InventoryOverview {
    public final int availableCount;
    public final int lowStockCount;
    public final int outOfStockCount;
    public final int renewableCount;

    public InventoryOverview(int availableCount, int lowStockCount, int outOfStockCount, int renewableCount) {
        this.availableCount = availableCount;
        this.lowStockCount = lowStockCount;
        this.outOfStockCount = outOfStockCount;
        this.renewableCount = renewableCount;
    }

    @Override
    public final boolean equals(Object object) {
        // The same object, or another overview whose four counts all match, gives true. Counts are
        // checked in declaration order, and the first mismatch returns false.
        if (this != object) {
            if (object instanceof InventoryOverview) {
                InventoryOverview other = (InventoryOverview)object;
                if (this.availableCount != other.availableCount) {
                    return false;
                }
                if (this.lowStockCount != other.lowStockCount) {
                    return false;
                }
                if (this.outOfStockCount != other.outOfStockCount) {
                    return false;
                }
                if (this.renewableCount != other.renewableCount) {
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
        // A 31-based polynomial over the counts in declaration order. For counts 1, 2, 3 and 4 it
        // is ((1*31+2)*31+3)*31+4 = 31810, so equal overviews share a hash.
        return Integer.hashCode(this.renewableCount) + (Integer.hashCode(this.outOfStockCount) + (Integer.hashCode(this.lowStockCount) + Integer.hashCode(this.availableCount) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The helper receives the first two counts and the three leading label pieces; the
        // remaining two counts and the closing parenthesis are appended below.
        StringBuilder stringBuilder = UiPathHelpers.buildIntPairBuilder(this.availableCount, this.lowStockCount, "InventoryOverview(availableCount=", ", lowStockCount=", ", outOfStockCount=");
        stringBuilder.append(this.outOfStockCount);
        stringBuilder.append(", renewableCount=");
        stringBuilder.append(this.renewableCount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
