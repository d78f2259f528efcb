package com.zalrotor.app.selling.teamManangement

// Helper class that provides the content type for an item at a given index.
// This helps Compose reuse layouts for the same type of item.
// We pass a function that returns a type and the list.
internal class MemberItemContentTypeAt(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * Same index rule as the key lookup: an index past items throws rather than returning null.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}
