package com.zalrotor.app.type

import app.community.state.EmptyState

class Datetime {
    companion object {
        /**
         * Identical to Cursor: only a companion type of EmptyState(5).
         */
        val type: EmptyState = EmptyState(5)
    }
}
