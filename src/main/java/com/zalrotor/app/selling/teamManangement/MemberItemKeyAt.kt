package com.zalrotor.app.selling.teamManangement

// Helper class that provides a key for a member item at a given index.
// It wraps a key function and a list of items.
// When called with an index, it looks up the item and gets its key.
internal class MemberItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) :
  (Int) -> Any? {
  /**
   * An index outside items throws IndexOutOfBoundsException from the list lookup.
   */
  override fun invoke(index: Int): Any? = key(items[index])
}
