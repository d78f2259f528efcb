package com.zalrotor.app.accounts_management

import kotlinx.serialization.Serializable

/**
 * One row of the 'configuration' table: its key and the JSON object kept under it (for
 * "support_contacts", the support contact).
 */
@Serializable
data class ConfigValue(
    val key: String,
    val data: SupportContact,
)
