package com.zalrotor.app.selling.teamManangement

// Helper class that provides the content type for an invite item.
// We pass a function that returns a type and the list.
internal class InviteItemContentTypeAt(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * An out-of-range index throws from the list lookup.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}
