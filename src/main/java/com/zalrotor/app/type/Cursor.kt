package com.zalrotor.app.type

import app.community.state.EmptyState

class Cursor {
    companion object {
        /**
         * Same EmptyState(5) as Datetime, BigInt and BigFloat; no other members.
         */
        val type: EmptyState = EmptyState(5)
    }
}
