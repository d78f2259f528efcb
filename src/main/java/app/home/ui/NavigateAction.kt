/*
 * Builds a navigation target from value according to caseIndex and hands it to navigate, always
 * returning Unit. The secondary constructor only changes the argument order.
 */
package app.home.ui

import com.zalrotor.app.navigation.ZalrotorRoute

class NavigateAction(
    val value: String?,
    val navigate: (Any?) -> Any?,
    val caseIndex: Int
) : () -> Any? {
    constructor(navigate: (Any?) -> Any?, value: String?, caseIndex: Int) : this(
        value,
        navigate,
        caseIndex
    )

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Worked example: "mechanic" stays "mechanic", while "buyer" or null becomes
                // "seller".
                val role = if (value != "technician" && value != "mechanic") "seller" else value
                navigate(ZalrotorRoute.UpgradeToSellerRoute(role))
            }
            // This case skips navigation when value is null. Case 8 has no such guard.
            1 -> if (value != null) navigate(ZalrotorRoute.EmailVerificationRoute(value))
            // These cases pass the raw string, null included.
            2, 3, 4, 6, 7, 12, 13 -> navigate(value)
            // Cases 5 and 8 throw a NullPointerException when value is null.
            5 -> navigate(ZalrotorRoute.StandaloneNeededScreen(value!!))
            8 -> navigate(ZalrotorRoute.EmailVerificationRoute(value!!))
            // Both branches pass value as it is, so null yields PayoutSettingsRoute(null).
            9 -> if (value != null) navigate(ZalrotorRoute.PayoutSettingsRoute(value)) else navigate(ZalrotorRoute.PayoutSettingsRoute(null))
            // Cases 10, 11 and 14 build their route even when value is null.
            10 -> navigate(ZalrotorRoute.SellerDashboardRoute(value))
            11 -> navigate(ZalrotorRoute.MyProductsRoute(value))
            14 -> navigate(ZalrotorRoute.AddNeededPostScreen(value))
            else -> if (value != null) navigate(value)
        }
        return Unit
    }
}
