package com.zalrotor.app.databaseRepositories

/**
 * Default content type: null for every item
 */
val itemsNullKey: (Any?) -> Any? = { null }
