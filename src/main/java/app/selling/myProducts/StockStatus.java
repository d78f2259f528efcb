/*
 * Enumerates three stock levels; ordinals follow the declaration order.
 */
package app.selling.myProducts;

public enum StockStatus {
    ACTIVE,
    LOW_STOCK,
    OUT_OF_STOCK
}
