package com.zalrotor.app.type

import app.community.state.EmptyState

class BigFloat {
    companion object {
        /**
         * Same EmptyState(5) as BigInt, Cursor and Datetime; no other members.
         */
        val type: EmptyState = EmptyState(5)
    }
}
