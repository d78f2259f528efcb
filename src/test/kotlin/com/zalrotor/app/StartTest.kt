package com.zalrotor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.StubBackend

/** The app starts against the stand-in backend and, signed out, lands on the welcome screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private fun findRoot(v: View): RootForTest? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { allNodes(it) }

    @Test
    fun signedOutStartShowsWelcomeScreen() {
        val backend = StubBackend.start(54321)
        try {
            // The loading screen's spinner animates forever: frames run only as the clock advances.
            ShadowChoreographer.setPaused(true)
            // Robolectric creates no content providers: start androidx.startup as the system would.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zalrotor.app.androidx-startup")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofMillis(100))
            val decor = activity.window.decorView
            val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val root = findRoot(decor) ?: error("no compose root")
            // Drawing a frame lays the screen out, so the semantics below describe what is shown.
            fun texts(): List<String> {
                decor.draw(Canvas(bmp))
                return allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            }
            // The session check runs off the main thread: give it real time, then let the UI catch up.
            for (i in 0 until 50) {
                looper.idleFor(Duration.ofMillis(200))
                if ("Continue with Email" in texts()) break
                Thread.sleep(200)
            }
            // Let the screen transition finish before the picture is taken.
            looper.idleFor(Duration.ofSeconds(2))
            val shown = texts()
            println("START texts=$shown")
            val out = File("target/screenshots/start.png")
            out.parentFile.mkdirs()
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            assertTrue(shown.toString(), "Continue with Email" in shown)
        } finally {
            backend.stop()
        }
    }
}
