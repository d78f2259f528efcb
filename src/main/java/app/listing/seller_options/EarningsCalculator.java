package app.listing.seller_options;

import com.zalrotor.app.authentication.PlatformFeeConfig;

public final class EarningsCalculator {

    /**
     * Returns null when grossAmount is zero or negative, so callers must handle null. Example:
     * 2000 with rate 0.05, minimum 10 and fee absorption on gives commission 100, fee 37 and net
     * 1863.
     */
    public static SellerEarningsPreview calculatePreview(double grossAmount, PlatformFeeConfig config) {
        if (grossAmount <= 0.0) return null;

        // No commission at or below 100; otherwise the configured rate, but at least the minimum commission
        double commission = (grossAmount <= 100.0) ? 0.0
                : Math.max(grossAmount * config.getCommissionRate(), config.getMinCommission());

        // Tiered M-Pesa fee, deducted only when getAbsorbMpesaFee() is set; 0 at or below 100
        double transactionFee;
        if (!config.getAbsorbMpesaFee()) {
            transactionFee = 0.0;
        } else if (grossAmount <= 100.0)   transactionFee = 0.0;
        else if (grossAmount <= 1500.0)    transactionFee = 22.0;
        else if (grossAmount <= 5000.0)    transactionFee = 37.0;
        else if (grossAmount <= 10000.0)   transactionFee = 57.0;
        else if (grossAmount <= 35000.0)   transactionFee = 67.0;
        else                               transactionFee = 85.0;

        // Clamped at zero, because a minimum commission plus a fee can exceed a small gross.
        double netToSeller = Math.max(grossAmount - commission - transactionFee, 0.0);
        return new SellerEarningsPreview(grossAmount, commission, transactionFee, netToSeller);
    }
}
