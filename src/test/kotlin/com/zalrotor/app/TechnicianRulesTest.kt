package com.zalrotor.app

import android.app.Application
import android.graphics.*
import android.os.Looper
import android.view.*
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import com.zalrotor.app.advancedFeatures.games_and_tools.MemoryMatchGame
import com.zalrotor.app.databaseRepositories.product_repository.*
import com.zalrotor.app.messages.data.ChatMarker
import com.zalrotor.app.technician.*
import io.github.jan.supabase.SupabaseClient
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The rules the technician and memory-match jobs rest on: the technician search's keys, its paging by fives and its
 * failures (FindTechnicianViewModel.loadTechnicians, retryFetch); the memory match's move count, mismatch turn-back,
 * win and move limit (MemoryMatchGame, shown alone in a plain activity). No app start (a plain Application).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1000dp")
class TechnicianRulesTest {
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /** Past the game's one-second mismatch delay, which runs on real time (the UI dispatcher has no clock of its own). */
    private fun pastDelay() { repeat(16) { idle(100); Thread.sleep(100) }; idle() }

    private val calls = mutableListOf<List<Any?>>()
    /** The answers of getNearbyTechnicians in turn: a page of technicians, or an exception it throws. */
    private val pages = ArrayDeque<Any>()
    private fun tech(n: Int) = TechnicianPro("u$n", "sa$n", "Tech $n", null, "Shop $n", null, "Nairobi", null, true, 0)
    private fun <T> fake(vararg types: Class<*>): T = @Suppress("UNCHECKED_CAST") (Proxy.newProxyInstance(javaClass.classLoader, types) { _, m, a ->
        if (m.name != "getNearbyTechnicians") throw UnsupportedOperationException(m.name)
        calls += a!!.dropLast(1); pages.removeFirst().let { if (it is Exception) throw it else it } } as T)
    private fun finder() = FindTechnicianViewModel(fake(ProductRepository::class.java, ProductRepositoryListener::class.java), fake(ChatMarker::class.java), fake(SupabaseClient::class.java))

    @Test
    fun technicianSearchCleansItsKeysPagesByFivesAndStopsAfterAShortPage() {
        pages.addAll(listOf(List(5) { tech(it) }, List(3) { tech(5 + it) }))
        val vm = finder().apply { loadTechnicians("plumbing_home", "home_", "Nairobi", "Westlands") }; idle()
        assertEquals(listOf("home", "plumbing", "Nairobi", "Westlands", 5, 0), calls[0])
        assertEquals(listOf(List(5) { tech(it) }, true, 5), vm.uiState.value.let { listOf(it.technicians, it.canLoadMore, it.currentOffset) })
        vm.loadTechnicians("plumbing_home", "home_", "Nairobi", "Westlands", loadMore = true); idle()
        assertEquals(listOf("home", "plumbing", "Nairobi", "Westlands", 5, 5), calls[1])
        assertEquals(listOf(List(8) { tech(it) }, false, 8, false), vm.uiState.value.let { listOf(it.technicians, it.canLoadMore, it.currentOffset, it.isLoadingMore) })
        // A short page ends paging: no further request.
        vm.loadTechnicians("plumbing_home", "home_", "Nairobi", "Westlands", loadMore = true); idle()
        assertEquals(2, calls.size)
    }

    @Test
    fun technicianSearchFailuresBecomeErrorsAndRetryRepeatsTheLastSearch() {
        pages.addAll(listOf(IllegalStateException("offline"), emptyList<TechnicianPro>(), List(5) { tech(it) }, IllegalStateException("offline")))
        val vm = finder().apply { loadTechnicians("phone", "", "Mombasa", null) }; idle()
        vm.uiState.value.let {
            assertEquals(listOf("We couldn't find any technicians for phone in Mombasa", "Check your connection or region parameters."), listOf(it.error, it.errorDetail))
            assertEquals(listOf(emptyList<TechnicianPro>(), false, false), listOf(it.technicians, it.canLoadMore, it.isLoading))
        }
        // Retry asks again with the stored keys (a blank universe is "default"); an empty answer is no error, only a hint.
        vm.retryFetch(); idle()
        assertEquals(listOf("default", "phone", "Mombasa", null, 5, 0), calls[1])
        assertEquals(listOf(null, "Try browsing nearby counties or alternative categories.", emptyList<TechnicianPro>()), vm.uiState.value.let { listOf(it.error, it.errorDetail, it.technicians) })
        // A failed next page keeps the experts already loaded, and that page can be asked for again.
        vm.loadTechnicians("phone", "technician", "Mombasa", "Nyali"); idle()
        vm.loadTechnicians("phone", "technician", "Mombasa", "Nyali", loadMore = true); idle()
        assertEquals(5, calls[3][5])
        assertEquals(listOf("Failed to load more fundis", List(5) { tech(it) }, true), vm.uiState.value.let { listOf(it.error, it.technicians, it.canLoadMore) })
    }

    private lateinit var activity: ComponentActivity
    private var game: ActivityController<ComponentActivity>? = null
    private fun nodes(v: View = activity.window.decorView) = composeNodes(v)
    private fun texts(ns: List<SemanticsNode>) = ns.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun screen() = texts(nodes())
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(nodes(it)) }.orEmpty()
    /** The 16 cards (clickable, no button role) in grid order. */
    private fun cards() = nodes().filter { it.config.getOrNull(OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null }
        .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left })).also { assertEquals(16, it.size) }
    private fun face(i: Int) = texts(cards()[i].children).joinToString("")
    /** Taps card [i] and returns what it shows ("" face down). */
    private fun tap(i: Int): String { cards()[i].config[OnClick].action!!.invoke(); idle(); return face(i) }
    private fun startGame() { game = Robolectric.buildActivity(ComponentActivity::class.java).setup(); activity = game!!.get().apply { setContent { MemoryMatchGame() } }; idle(500) }
    /** Ends the game and lets its last frames run: a frame still asked for when the test ends would never come in the next one. */
    @After fun endGame() { game?.pause()?.stop()?.destroy(); pastDelay() }

    @Test
    fun memoryMatchCountsOnlyAcceptedTapsTurnsMismatchesBackAndWinsWhenAllPairsMatch() {
        startGame()
        nodes().first { texts(it.children) == listOf("Timer") }.config[OnClick].action!!.invoke(); idle(500)
        assertTrue(screen().toString(), "Time Left: 60s" in screen())
        val seen = mutableMapOf<Int, String>(); val done = mutableSetOf<Int>(); var moves = 0
        fun flip(i: Int) { seen[i] = tap(i); moves++; assertEquals("a second tap of a face-up card", seen[i], tap(i)) }
        while (done.size < 16) {
            val open = (0 until 16).filter { it !in done }
            val a = open.firstOrNull { i -> i in seen && open.any { it != i && seen[it] == seen[i] } } ?: open.first { it !in seen }
            flip(a)
            val b = open.firstOrNull { it != a && seen[it] == seen[a] } ?: open.first { it !in seen }
            flip(b)
            if (seen[a] == seen[b]) { done += listOf(a, b); assertEquals("a matched card stays up", seen[a], tap(a)) } else {
                assertEquals("no third card while a pair shows", "", tap(open.first { it != a && it != b }))
                pastDelay()
                assertEquals(listOf("", ""), listOf(face(a), face(b)))
            }
        }
        assertEquals(listOf("Congratulations!", "You won in $moves moves!"), dialog().filter { it != "Play Again" })
    }

    @Test
    fun memoryMatchEndsAsALossAfterThirtyMoves() {
        startGame()
        assertTrue(screen().toString(), "Moves: 0 / 30" in screen())
        var pair = 0; var moves = 0
        while (moves < 30) {
            val first = tap(2 * pair); val second = tap(2 * pair + 1); moves += 2
            assertTrue(screen().toString(), "Moves: $moves / 30" in screen())
            if (first == second) pair++ else pastDelay()
        }
        assertEquals(listOf("Game Over", "Better luck next time!"), dialog().filter { it != "Play Again" })
        pastDelay()
        assertEquals("no tap after the game ends", "", tap(2 * pair))
        assertTrue(screen().toString(), "Moves: 30 / 30" in screen() && "Moves: 31 / 30" !in screen())
    }
}
