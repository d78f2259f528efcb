package com.zalrotor.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/**
 * Starts the program as its users do (MainActivity under Robolectric, against the stand-in backend on
 * the manifest's port) and reads and works its Compose screen through the semantics tree.
 */
class AppHarness private constructor(val controller: ActivityController<MainActivity>, private val backend: AutoCloseable) : AutoCloseable {
    val activity: MainActivity get() = controller.get()
    private val looper = shadowOf(Looper.getMainLooper())
    private val decor get() = activity.window.decorView
    private var bmp: Bitmap? = null

    /** A node and its descendants, less a closed drawer's sheet (composed left of the window). */
    private fun shownNodes(n: SemanticsNode): List<SemanticsNode> =
        if (n.config.getOrNull(SemanticsProperties.PaneTitle) == "Navigation menu" && n.boundsInWindow.right <= 0f) emptyList()
        else listOf(n) + n.children.flatMap { shownNodes(it) }

    /** Draws a frame (the layout that semantics describe) and returns the nodes on the screen. */
    fun nodes(): List<SemanticsNode> {
        val b = bmp ?: Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { bmp = it }
        decor.draw(Canvas(b))
        val root = findRoot(decor) ?: return emptyList()
        return shownNodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * The nodes of the dialog shown last, such as a bottom sheet, which opens in a window of its own
     * that nodes() does not reach; none when no dialog is showing.
     */
    fun dialogNodes(): List<SemanticsNode> {
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: return emptyList()
        return composeNodes(window.decorView)
    }

    /**
     * The nodes of the popups showing (such as a dropdown menu), each in a window of its own that neither
     * nodes() nor dialogNodes() reaches.
     */
    fun popupNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { it !== decor && it.isAttachedToWindow && it.width > 0 && it.height > 0 }.flatMap { composeNodes(it) }
    }

    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Lets the main looper and background work run for about [ms] of real and virtual time. */
    fun idle(ms: Long = 400) {
        var left = ms
        while (left > 0) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(50); left -= 100 }
    }

    /** Waits (up to [seconds] of real time) until [check] holds on the screen's texts. */
    fun waitFor(seconds: Int = 10, check: (List<String>) -> Boolean): List<String> {
        repeat(seconds * 4) {
            val t = texts()
            if (check(t)) return t
            idle(250)
        }
        return texts()
    }

    fun waitForText(text: String, seconds: Int = 10): Boolean = waitFor(seconds) { t -> t.any { it.contains(text) } }.any { it.contains(text) }

    /** The first node among [among] (the screen's, or say a dialog's) showing [text] or described by it. */
    fun nodeWithText(text: String, among: List<SemanticsNode> = nodes()): SemanticsNode? = among.firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
    }

    /** Clicks the node among [among] showing [text], or its nearest clickable ancestor. */
    fun click(text: String, among: List<SemanticsNode> = nodes()) {
        var n: SemanticsNode? = nodeWithText(text, among) ?: error("no node with text '$text' in ${texts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$text' is not clickable")
        idle()
    }

    /** A finger drag of (dx, dy) pixels from the middle of [node], in eight moves. */
    fun swipe(node: SemanticsNode, dx: Float, dy: Float) {
        val c = node.boundsInWindow.center
        val t0 = SystemClock.uptimeMillis()
        fun send(action: Int, i: Int) {
            val e = MotionEvent.obtain(t0, t0 + i * 16L, action, c.x + dx * i / 8, c.y + dy * i / 8, 0)
            decor.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..8) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, 8)
        idle(300)
    }

    /** Types into the [index]th text field of the screen. */
    fun type(index: Int, value: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(200)
    }

    /**
     * Signs in from the welcome screen as a user does (Continue with Email, email, password, Sign In)
     * and waits for the home screen.
     */
    fun signIn(email: String, password: String = "password123") {
        check(waitForText("Continue with Email", 20)) { texts().toString() }
        click("Continue with Email")
        check(waitForText("Welcome back")) { texts().toString() }
        idle(1500)
        type(0, email)
        type(1, password)
        // The screen's title may read "Sign In" too: the button is the last clickable node holding the text.
        nodes().last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign In" } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        check(waitForText("PUBLIC MARKETPLACE", 20)) { texts().toString() }
    }

    /**
     * Draws the window at its size now, for pictures and pixel checks (nodes()' bitmap keeps the size of the first
     * frame, 1x1 before the window's first layout).
     */
    fun frame(): Bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }

    /** Saves what the screen shows to target/screenshots/[name].png. */
    fun screenshot(name: String) {
        nodes()
        val b = frame()
        val out = File("target/screenshots/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun close() {
        runCatching { controller.pause().stop().destroy() }
        backend.close()
    }

    companion object {
        /** Starts the stand-in backend and MainActivity (with [intent] if given, such as a deep link; [beforeLaunch] runs just before). */
        fun start(intent: Intent? = null, beforeLaunch: () -> Unit = {}): AppHarness {
            val backend = StubBackend.start(54321)
            // The loading screen's spinner animates forever: frames run only as the clock advances.
            ShadowChoreographer.setPaused(true)
            // Robolectric creates no content providers: start androidx.startup as the system would.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zalrotor.app.androidx-startup")
            // What the device holds before the app opens (such as a saved session), with the backend up.
            beforeLaunch()
            val controller = if (intent != null) Robolectric.buildActivity(MainActivity::class.java, intent) else Robolectric.buildActivity(MainActivity::class.java)
            return AppHarness(controller.setup(), AutoCloseable { backend.stop() })
        }
    }
}

/** An [T] whose every member fails the test that calls it: the rules tests' fakes override the few members they use. */
internal inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not used: ${m.name}") } as T

private fun findRoot(v: View): RootForTest? {
    if (v is RootForTest) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
    return null
}

private fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { allNodes(it) }

/** Draws [v] (the layout that semantics describe) and returns every node of the Compose root in it; none without one. */
internal fun composeNodes(v: View): List<SemanticsNode> {
    v.draw(Canvas(Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    return findRoot(v)?.let { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
}
