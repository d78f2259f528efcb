/*
 * Singleton UploadState subclass with data object equality, printed as "Idle".
 */
package com.zalrotor.app.listing_screen.listing_screen

data object IdleState : UploadState() {
    override fun toString(): String = "Idle"
}
