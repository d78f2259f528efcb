/*
 * Holds one fee breakdown built by EarningsCalculator.calculatePreview: the gross amount, the
 * commission, the tiered transaction fee, and the net amount floored at zero. The calculator
 * returns null instead of an instance when the gross is zero or negative. Instances are immutable,
 * and equality, hashing and toString all cover the same four fields in the same order.
 */
package app.listing.seller_options;

public final class SellerEarningsPreview {
    public static final EarningsCalculator Companion = new EarningsCalculator();
    public final double grossAmount;
    public final double platformCommission;
    public final double transactionFee;
    public final double netToSeller;

    public SellerEarningsPreview(double grossAmount, double platformCommission, double transactionFee,
            double netToSeller) {
        this.grossAmount = grossAmount;
        this.platformCommission = platformCommission;
        this.transactionFee = transactionFee;
        this.netToSeller = netToSeller;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SellerEarningsPreview)) {
            return false;
        }
        SellerEarningsPreview other = (SellerEarningsPreview) o;
        // Double.compare is used instead of == so that two NaN amounts count as equal while 0.0
        // and -0.0 do not, which keeps equals consistent with Double.hashCode.
        if (Double.compare(grossAmount, other.grossAmount) != 0) {
            return false;
        }
        if (Double.compare(platformCommission, other.platformCommission) != 0) {
            return false;
        }
        if (Double.compare(transactionFee, other.transactionFee) != 0) {
            return false;
        }
        return Double.compare(netToSeller, other.netToSeller) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes left to right with multiplier 31, so equal previews always
        // hash alike and swapping two amounts usually changes the result.
        int result = (((Double.hashCode(grossAmount) * 31) + Double.hashCode(platformCommission)) * 31
                + Double.hashCode(transactionFee)) * 31;
        return Double.hashCode(netToSeller) + result;
    }

    @Override
    public final String toString() {
        return "SellerEarningsPreview(grossAmount=" + grossAmount + ", platformCommission=" + platformCommission
                + ", transactionFee=" + transactionFee + ", netToSeller=" + netToSeller + ")";
    }
}
