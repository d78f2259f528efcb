package com.zalrotor.app.type

import app.community.state.EmptyState

class BigInt {
    companion object {
        /**
         * Identical to BigFloat: only a companion type of EmptyState(5).
         */
        val type: EmptyState = EmptyState(5)
    }
}
