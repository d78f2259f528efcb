/*
 * Declares suspending seller payout calls that read wallet details and payout methods and that
 * add, make primary or delete payout methods. Every one of those four changing calls takes an
 * otpCode, while sendVerificationOtp and checkForPendingOtp deal in the OtpAction type.
 */
package com.zalrotor.app.payment.data.repository

import com.zalrotor.app.payment.data.model.PayoutMethod
import com.zalrotor.app.payment.ui.payouts.OtpAction

/**
 * Abstraction for seller payout operations.
 */
interface PayoutRepository {
    suspend fun getWalletDetails(sellerAccountId: String): Result<WalletDetails>
    suspend fun getPayoutMethods(sellerAccountId: String): Result<List<PayoutMethod>>
    /**
     * The Result may succeed with a null OtpAction, which the type keeps apart from a failure.
     */
    suspend fun checkForPendingOtp(sellerAccountId: String): Result<OtpAction?>
    suspend fun sendVerificationOtp(sellerAccountId: String, actionContext: OtpAction): Result<Unit>
    suspend fun addMpesaPayoutMethod(sellerAccountId: String, phoneNumber: String, isPrimary: Boolean, otpCode: String): Result<Unit>
    suspend fun addBankAccountPayoutMethod(sellerAccountId: String, bankName: String, accountHolderName: String, accountNumber: String, isPrimary: Boolean, otpCode: String): Result<Unit>
    suspend fun setPrimaryPayoutMethod(methodId: String, otpCode: String): Result<Unit>
    suspend fun deletePayoutMethod(methodId: String, otpCode: String): Result<Unit>
}
