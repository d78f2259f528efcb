package com.zalrotor.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (the README's start command): against the stand-in backend and signed out, it
 * lands on the welcome screen. Prints what the screen shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun signedOutStartShowsWelcomeScreen() {
        AppHarness.start().use { app ->
            app.waitForText("Continue with Email", 20)
            // Let the screen transition finish before the picture is taken.
            app.idle(2000)
            val shown = app.texts()
            println("START texts=$shown")
            app.screenshot("start")
            assertTrue(shown.toString(), "Continue with Email" in shown)
        }
    }
}
