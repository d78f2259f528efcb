package app.home.ui

import com.zalrotor.app.navigation.ZalrotorRoute

class NavigateAction(
    val first: String?,
    val second: (Any?) -> Any?,
    val caseIndex: Int
) : () -> Any? {
    constructor(second: (Any?) -> Any?, first: String?, caseIndex: Int) : this(
        first,
        second,
        caseIndex
    )

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Only "technician" and "mechanic" pass through. Any other value, including null,
                // becomes "seller".
                val role = if (first != "technician" && first != "mechanic") "seller" else first
                second(ZalrotorRoute.UpgradeToSellerRoute(role))
            }
            // This case skips navigation when first is null. Case 8 has no such guard.
            1 -> if (first != null) second(ZalrotorRoute.EmailVerificationRoute(first))
            // These cases forward the raw string unchanged.
            2, 3, 4, 6, 7, 12, 13 -> second(first)
            5 -> second(ZalrotorRoute.StandaloneNeededScreen(first!!))
            8 -> second(ZalrotorRoute.EmailVerificationRoute(first!!))
            // Both branches pass the value of first, so null yields PayoutSettingsRoute(null).
            9 -> if (first != null) second(ZalrotorRoute.PayoutSettingsRoute(first)) else second(ZalrotorRoute.PayoutSettingsRoute(null))
            10 -> second(ZalrotorRoute.SellerDashboardRoute(first))
            11 -> second(ZalrotorRoute.MyProductsRoute(first))
            14 -> second(ZalrotorRoute.AddNeededPostScreen(first))
            else -> if (first != null) second(first)
        }
        return Unit
    }
}
