package com.zalrotor.app.selling.teamManangement

// Helper class that provides a key for an invite item at a given index.
// It wraps a key function and a list of items.
// When called with an index, it looks up the item and gets its key.
internal class InviteItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) :
  (Int) -> Any? {
  /**
   * The key comes from the item, not its position, so reordering keeps each row's identity.
   */
  override fun invoke(index: Int): Any? = key(items[index])
}
