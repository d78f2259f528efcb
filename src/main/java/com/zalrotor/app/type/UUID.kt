package com.zalrotor.app.type

import app.community.state.EmptyState

class UUID {
  companion object {
    /**
     * Held in the companion object, so every reference shares this single EmptyState.
     */
    val type: EmptyState = EmptyState(5)
  }
}
