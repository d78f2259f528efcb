package com.zalrotor.app.selling.teamManangement

// Default content type provider for member items.
// Returning null means all items are treated as the same type.
internal object MemberItemContentTypeDefault : (Any?) -> Void? {
  /**
   * Void? can hold only null, so every member row shares one content type.
   */
  override fun invoke(value: Any?): Void? = null
}
