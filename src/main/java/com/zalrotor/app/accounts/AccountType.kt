/*
 * Defines three account types, each paired with a lowercase string key.
 */
package com.zalrotor.app.accounts

enum class AccountType(val key: String) {
    Seller("seller"),
    Technician("technician"),
    Mechanic("mechanic")
}
