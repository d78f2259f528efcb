package com.zalrotor.app

import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The games (P7), which no deep link reaches: their routes pushed through MainViewModel as the app's
 * own navigation does. The game picker shows its cards; Memory Match shows its board header.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamesTest {
    @Test
    fun gamePickerThenMemoryMatch() {
        AppHarness.start().use { app ->
            app.waitForText("Continue with Email", 20)
            val nav = ViewModelProvider(app.activity)[MainViewModel::class.java]
            nav.navigateFromDeepLink(ZalrotorRoute.SelectGameScreen)
            val picker = app.waitFor(15) { t -> "BRAIN GAMES" in t }
            println("GAMES texts=$picker")
            assertTrue(picker.toString(), listOf("BRAIN GAMES", "Tetris", "Snake", "2048").all { it in picker })
            nav.navigateFromDeepLink(ZalrotorRoute.MemoryMatch)
            val memory = app.waitFor(15) { t -> "Memory Match" in t && "BRAIN GAMES" !in t }
            println("MEMORY texts=$memory")
            assertTrue(memory.toString(), "Memory Match" in memory && "Moves" in memory && "BRAIN GAMES" !in memory)
        }
    }
}
