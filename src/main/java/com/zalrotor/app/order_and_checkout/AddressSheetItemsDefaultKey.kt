/*
 * Key function that returns null for every address, whatever its contents.
 */
package com.zalrotor.app.order_and_checkout

internal object AddressSheetItemsDefaultKey : (UserAddress) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: UserAddress): Any? = null
}
