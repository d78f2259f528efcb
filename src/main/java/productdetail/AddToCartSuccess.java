/*
 * Marks a successful add-to-cart attempt as a stateless value: every instance equals every other,
 * and its text carries the fixed success message.
 */
package productdetail;

public final class AddToCartSuccess extends CartOperationResult {

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AddToCartSuccess);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -2073375018;
    }

    @Override
    public final String toString() {
        return "AddToCartSuccess(message=Item added to cart.)";
    }
}
