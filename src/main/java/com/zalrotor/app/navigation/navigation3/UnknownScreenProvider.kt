package com.zalrotor.app.navigation.navigation3

import androidx.navigation3.runtime.NavEntry

/**
 * The fallback of an entry provider, used when it is asked for a key
 * that has no registered entry.
 */
object UnknownScreenProvider : (Any) -> NavEntry<Any> {
  /**
   * Throws IllegalStateException naming the key, so an unregistered screen fails at once.
   */
  override fun invoke(key: Any): NavEntry<Any> = error("Unknown screen $key")
}
