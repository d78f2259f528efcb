/*
 * Models a fixed catalogue of twelve seller types, each built in the companion object through the
 * private constructor. entries groups them as Regular, then the seller, technician and shop tiers,
 * and allDisplayNames is computed once from it.
 */
package com.zalrotor.app.filters.filter_data_classes

import kotlinx.serialization.Serializable

/**
 * Not a data class, so equality is by reference: two instances match only when they are the same
 * object.
 */
@Serializable
class SellerType private constructor(val displayName: String) {

    override fun toString(): String = displayName

    companion object {
        private val REGULAR = SellerType("Regular")

        // Individual Seller Types
        private val SELLER = SellerType("Seller")
        private val PRO_SELLER = SellerType("Pro Seller")
        private val SUPER_SELLER = SellerType("Super Seller")
        private val MASTER_SELLER = SellerType("Master Seller")

        // Technician Seller Types
        private val TECHNICIAN = SellerType("Technician")
        private val PRO_TECH = SellerType("Pro Tech")
        private val SUPER_TECH = SellerType("Super Tech")
        private val MASTER_TECH = SellerType("Master Tech")

        // Shop Seller Types
        private val SHOP = SellerType("Shop")
        private val PREMIUM_SHOP = SellerType("Premium Shop")
        private val ENTERPRISE_SHOP = SellerType("Enterprise Shop")

        /**
         * Declared after the instances so none is null when listed; this order is the one both
         * lists expose.
         */
        val entries = listOf(
            REGULAR,
            SELLER, PRO_SELLER, SUPER_SELLER, MASTER_SELLER,
            TECHNICIAN, PRO_TECH, SUPER_TECH, MASTER_TECH,
            SHOP, PREMIUM_SHOP, ENTERPRISE_SHOP
        )

        /**
         * The display names of entries, in the same order.
         */
        val allDisplayNames: List<String> = entries.map { it.displayName }
    }
}
