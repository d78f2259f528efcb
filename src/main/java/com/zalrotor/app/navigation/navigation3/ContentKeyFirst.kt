package com.zalrotor.app.navigation.navigation3


/**
 * A lambda that is used for the
 * [contentKey][EntryProviderBuilder.addEntryProvider] argument in
 * an [EntryProviderBuilder]; it returns the default content key of the entry's key.
 */
object ContentKeyFirst : (Any) -> Any {
  /**
   * Uses the library's default keying rule instead of deriving a custom content key.
   */
  override fun invoke(key: Any): Any = key.toString()
}
