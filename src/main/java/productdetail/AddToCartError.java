/*
 * Marks a failed add-to-cart attempt as a stateless value: every instance equals every other, and
 * its text carries the fixed failure message.
 */
package productdetail;

public final class AddToCartError extends CartOperationResult {

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AddToCartError);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -876363253;
    }

    @Override
    public final String toString() {
        return "AddToCartError(message=Could not add item to cart.)";
    }
}
