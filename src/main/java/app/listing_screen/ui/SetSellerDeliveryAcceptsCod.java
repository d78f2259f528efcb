/*
 * Immutable action carrying whether seller delivery accepts Cod. Equality, hash code and string
 * form depend only on that one flag, so two actions with the same value are interchangeable, for
 * example as map keys.
 */
package app.listing_screen.ui;

public final class SetSellerDeliveryAcceptsCod implements AppAction {
    public final boolean accepts;

    public SetSellerDeliveryAcceptsCod(boolean accepts) {
        this.accepts = accepts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSellerDeliveryAcceptsCod)) {
            return false;
        }
        // Two actions are equal exactly when both hold the same accepts value.
        return this.accepts == ((SetSellerDeliveryAcceptsCod) obj).accepts;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.accepts);
    }

    @Override
    public final String toString() {
        return "SetSellerDeliveryAcceptsCod(accepts=" + this.accepts + ")";
    }
}
