package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {

    @Serializable data object FilterScreen : ZalrotorRoute
    /**
     * The null default lets this route be created without a repair search context.
     */
    @Serializable data class FilterCounty(val repairSearchContext: RepairSearchContext? = null) : ZalrotorRoute
    @Serializable data class FindTechnician(
        val specializationKey: String,
        val universeKey: String,
        val county: String,
        val area: String?,
    ) : ZalrotorRoute

    // ---- Auth ---------------------------------------------------------------

    @Serializable data class EmailVerificationRoute(val email: String) : ZalrotorRoute
    @Serializable data class ForgotPasswordConfirmationRoute(val email: String) : ZalrotorRoute
}
