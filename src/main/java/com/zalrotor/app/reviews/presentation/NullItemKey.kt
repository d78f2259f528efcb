/*
 * Key function that returns null for every item it receives.
 */
package com.zalrotor.app.reviews.presentation

internal object NullItemKey : (Any) -> Any? { override fun invoke(item: Any) = null }
