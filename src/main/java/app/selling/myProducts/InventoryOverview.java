package app.selling.myProducts;

import app.ui.graphics.UiPathHelpers;

/**
 * Snapshot of four inventory counts. It is compared and hashed field by field.
 */
public final class InventoryOverview {
    public final int availableCount;
    public final int lowStockCount;
    public final int outOfStockCount;
    public final int renewableCount;

    public InventoryOverview(int n, int n2, int n3, int n4) {
        this.availableCount = n;
        this.lowStockCount = n2;
        this.outOfStockCount = n3;
        this.renewableCount = n4;
    }

    @Override
    public final boolean equals(Object object) {
        // The same instance is equal. Otherwise the other object must be an InventoryOverview with
        // all four counts matching.
        if (this != object) {
            if (object instanceof InventoryOverview) {
                object = (InventoryOverview)object;
                if (this.availableCount != ((InventoryOverview)object).availableCount) {
                    return false;
                }
                if (this.lowStockCount != ((InventoryOverview)object).lowStockCount) {
                    return false;
                }
                if (this.outOfStockCount != ((InventoryOverview)object).outOfStockCount) {
                    return false;
                }
                if (this.renewableCount != ((InventoryOverview)object).renewableCount) {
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
        // Folds all four counts with factor 31 in declaration order, matching equals. Keep this
        // and equals in step when adding a field.
        return Integer.hashCode(this.renewableCount) + (Integer.hashCode(this.outOfStockCount) + (Integer.hashCode(this.lowStockCount) + Integer.hashCode(this.availableCount) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The helper receives the first two counts and the first three labels, and the rest are
        // appended below. For example, (5, 1, 0, 2) gives "InventoryOverview(availableCount=5,
        // lowStockCount=1, outOfStockCount=0, renewableCount=2)".
        StringBuilder stringBuilder = UiPathHelpers.buildIntPairBuilder(this.availableCount, this.lowStockCount, "InventoryOverview(availableCount=", ", lowStockCount=", ", outOfStockCount=");
        stringBuilder.append(this.outOfStockCount);
        stringBuilder.append(", renewableCount=");
        stringBuilder.append(this.renewableCount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
