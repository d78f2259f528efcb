package com.zalrotor.app.databaseRepositories

/**
 * Default content type: null for every item
 */
val itemsNullKeyCompact: (Any?) -> Any? = { null }
