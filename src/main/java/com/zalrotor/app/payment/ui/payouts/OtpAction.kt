package com.zalrotor.app.payment.ui.payouts

import com.zalrotor.app.payment.data.model.PayoutMethodFormState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payout-method action awaiting OTP confirmation, serialised polymorphically
 * under the serial name of each subclass.
 */
@Serializable
sealed class OtpAction {
    /**
     * Each serial name is the type discriminator in encoded form; renaming one stops data encoded
     * under the old name from decoding.
     */
    @Serializable
    @SerialName("add_method")
    data class AddMethod(val data: PayoutMethodFormState) : OtpAction()

    @Serializable
    @SerialName("set_primary")
    data class SetPrimaryMethod(val methodId: String) : OtpAction()

    @Serializable
    @SerialName("delete_method")
    data class DeleteMethod(val methodId: String) : OtpAction()
}
