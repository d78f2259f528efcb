/*
 * Enumerates five navigation targets plus a NONE value, six in all.
 */
package com.zalrotor.app.home.bottomBar

enum class NavItemClicked {
    WORKSHOP, AVAILABLE, AI, NEEDED, MESSAGES, NONE
}
