package com.zalrotor.app.selling.teamManangement

// Default content type provider for invite items.
// Returning null means all items are treated as the same type.
internal object InviteItemContentTypeDefault : (Any?) -> Void? {
  /**
   * Void? admits only null, so every invite row shares one content type.
   */
  override fun invoke(value: Any?): Void? = null
}
