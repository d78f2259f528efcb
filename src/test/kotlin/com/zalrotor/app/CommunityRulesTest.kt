/*
 * Exercises the community feed, the Needed list and its reply thread, and the notifications view
 * models under Robolectric, with every repository replaced by a java.lang.reflect.Proxy built in
 * fake. A suspend call's answer is posted to the main looper rather than returned, so each test
 * must idle the looper, or call settle, before its assertions see the result. Mutable fields
 * (outcome, loadError, toggles, stream, calls) are read by the fakes at call time, so a test can
 * change what later calls answer partway through. Several tests also write view-model state
 * directly through _uiState to skip loading.
 */
package com.zalrotor.app

import android.os.*
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import app.community.presentation.CommentsBottomSheet
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.needed.repository.NeededRepository
import app.notification.ui.NotificationTimeGroup.*
import app.notification.ui.NotificationType
import com.zalrotor.app.advancedFeatures.videos.presentation.VideoPlayerManager
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.community.data.repository.CommunityRepository
import com.zalrotor.app.community.domain.model.*
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.filters.filter_data_classes.FilterValue.StringValue
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.notification.data.*
import com.zalrotor.app.notification.data.NotificationCategory.*
import com.zalrotor.app.notification.presentation.NotificationViewModel
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.data.model.NeededReply
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import io.github.jan.supabase.auth.*
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import java.net.ServerSocket
import java.lang.reflect.Proxy
import java.time.*
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The rules the community jobs rest on: the feed's optimistic likes and follows and their rollback, its offer mix and load errors
 * (CommunityViewModel, CommunityActionCoroutine) and the replies its comment sheet shows; the Needed list's filters, paging and stale answers (NeededViewModel.loadPosts);
 * the notifications' ages, sections, filter, undoable delete and the routes their payloads open (NotificationViewModel).
 * The view models run on fake repositories ([fake]); the main looper runs their coroutines.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityRulesTest {
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * Runs every task already queued on the main looper, including the resumes that fake posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /** Runs the looper until [done] holds (Room answers on its own thread). */
    private fun settle(done: () -> Boolean) { repeat(100) { idle(); if (done()) return idle(); Thread.sleep(20) } }

    /** [T] answered by [answer] (member name less its mangling, arguments); a suspend member's answer comes back through the
     * main looper, as a real call's would, and COROUTINE_SUSPENDED leaves the call open for the test to resume. */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any? = { n, _ -> throw UnsupportedOperationException(n) }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            val value = if (m.name == "toString") "fake" else answer(m.name.substringBefore('-'), a?.toList().orEmpty())
            // A suspend member receives its Continuation as its last argument, so call is non-null
            // only for suspend members; for plain members, or members with no arguments, the
            // answer is returned directly.
            @Suppress("UNCHECKED_CAST") val call = a?.lastOrNull() as? Continuation<Any?>
            // Returning COROUTINE_SUSPENDED makes the caller wait until the posted resume runs. An
            // answer that is itself COROUTINE_SUSPENDED posts nothing, so the call stays open
            // until a test resumes its continuation by hand, as the Needed test does.
            if (call == null || value === COROUTINE_SUSPENDED) value else COROUTINE_SUSPENDED.also { Handler(Looper.getMainLooper()).post { call.resume(value) } }
        } as T

    private fun user(id: String) = CommunityUser(id, "User $id")
    /**
     * The author defaults to u1, so in the follow test p1 and p2 share an author and only p3, by
     * u2, differs.
     */
    private fun post(id: String, author: String = "u1") = CommunityPost(id, "text $id", emptyList(), "image", createdAt = 0, author = user(author), likesCount = 0, likedByMe = false, commentsCount = 0)

    /**
     * Every like and follow toggle returns this result; setting it to a failure checks the
     * rollback path.
     */
    private var outcome: Result<Boolean> = Result.success(true)
    /**
     * The message of every load failure from the feed fake; the error-text test sets it before
     * each refresh.
     */
    private var loadError = "boom"
    /**
     * Counts toggle calls as they reach the fake, so settle can wait for them and the signed-out
     * check can show no call was made.
     */
    private var toggles = 0
    /**
     * Created on the first feed() call and then shared by every feed built in the same test.
     */
    private val store by lazy { ZalrotorDataStore(ctx, Json) }
    private val player by lazy { VideoPlayerManager(ctx) } // one per app: it locks its cache folder
    /** The feed's view model: likes and follows answer [outcome], loads fail with [loadError]. */
    private fun feed(signedIn: Boolean): CommunityViewModel {
        // A fresh in-memory database for each feed; main-thread queries are allowed because the
        // test thread writes to it with runBlocking.
        val db = Room.inMemoryDatabaseBuilder(ctx, ProductDatabase::class.java).allowMainThreadQueries().build()
        // signedIn only decides whether this user row, with id "me", exists; the two feeds differ
        // in nothing else.
        if (signedIn) runBlocking { db.userIdentityDao().upsert(ZalrotorUser("me", "me@example.com", "Me", "", isEmailVerified = true), null, null, null) }
        // Answers by member name; any member not listed returns a failure carrying loadError, so
        // post loads and comment-thread loads both fail.
        val repo = fake<CommunityRepository> { n, _ ->
            when (n) { "observeCommentVotesRealtime" -> Unit; "togglePostLike", "toggleFollow", "toggleCommentLike" -> outcome.also { toggles++ }
                "getCommentReplies" -> Result.success(listOf(CommunityReply("r1", "c1", text = "Same here", createdAt = 0, author = user("u3"), likesCount = 0, likedByMe = false)))
                else -> Result.failure<Any>(Exception(loadError)) }
        }
        // The remaining collaborators use fake's default answer, which throws
        // UnsupportedOperationException naming the member, so any unexpected call fails the test.
        return CommunityViewModel(repo, player, UserRepositoryImpl(fake(), db, store), fake(), store, SavedStateHandle())
    }

    @Test
    fun followsAndCommentLikesChangeAndAFailedCallRestoresThem() {
        val vm = feed(signedIn = true)
        // Starts liked with 2 likes, so a successful toggle must leave it unliked with 1 like.
        val comment = CommunityComment("c1", "p1", text = "hi", createdAt = 0, author = user("u2"), likesCount = 2, likedByMe = true, repliesCount = 0)
        vm._uiState.update { it.copy(posts = listOf(post("p1"), post("p2"), post("p3", "u2")), commentsState = it.commentsState.copy(comments = listOf(comment))) }
        // settle idles once more after toggles reaches 1, which runs the posted answer before the
        // assertion reads state.
        vm.toggleCommentLike("c1"); settle { toggles == 1 }
        assertEquals(false to 1L, vm.uiState.value.commentsState.comments.single().let { it.likedByMe to it.likesCount }) // kept on success
        vm.toggleFollow("u1"); settle { toggles == 2 }
        // p1 and p2 belong to u1 and p3 to u2, giving true, true, false.
        assertEquals(listOf(true, true, false), vm.uiState.value.posts.map { it.author.isFollowing }) // every post of u1, not u2's
        outcome = Result.failure(Exception("offline"))
        // A snapshot taken after the successful changes; each failed toggle below must leave state
        // equal to it.
        val now = vm.uiState.value
        vm.toggleLike("p2"); settle { toggles == 3 }; vm.toggleFollow("u1"); settle { toggles == 4 }; vm.toggleCommentLike("c1"); settle { toggles == 5 }
        assertEquals(now.posts to now.commentsState.comments, vm.uiState.value.let { it.posts to it.commentsState.comments })
        // Signed out: no change and no call.
        val out = feed(signedIn = false).apply { _uiState.update { it.copy(posts = now.posts) } }
        // With no call expected there is nothing for settle to wait on, so the looper is run a
        // fixed number of times instead.
        out.toggleLike("p1"); repeat(20) { idle(); Thread.sleep(20) }
        // toggles is still 5, so the signed-out like made no repository call and left the posts
        // unchanged.
        assertEquals(now.posts to 5, out.uiState.value.posts to toggles)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFeedsCommentSheetShowsTheRepliesAViewRepliesTapLoaded() {
        val vm = feed(signedIn = false)
        val comment = CommunityComment("c1", "p1", text = "hi", createdAt = 0, author = user("u2"), likesCount = 0, likedByMe = false, repliesCount = 1)
        vm._uiState.update { it.copy(commentsState = it.commentsState.copy(comments = listOf(comment))) }
        // onToggleReplies reaches getCommentReplies, which the fake answers with the single reply
        // r1, "Same here".
        vm.onToggleReplies("c1"); settle { vm.uiState.value.commentsState.replies.isNotEmpty() }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The sheet gets a snapshot of commentsState taken after the replies loaded; every
        // callback is a no-op.
        screen.get().setContent { CommentsBottomSheet(post("p1"), null, vm.uiState.value.commentsState, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}, { _, _ -> }, {}, {}, {}, {}) }
        // Advances the looper clock in 100 ms steps so the sheet's dialog can appear and compose.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // The sheet shows in a dialog, so its text is gathered from the dialog window's decor
        // view, not the activity's.
        val shown = composeNodes(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        screen.pause().stop().destroy(); idle()
        assertTrue(shown.toString(), "Same here" in shown) // the feed keeps no expanded comment: its replies show under their comment
    }

    @Test
    fun feedMixesAnOfferAfterEveryFourthPostAndNamesLoadFailures() {
        val vm = feed(signedIn = false)
        // Returns only the ids of the mixed list, so the expected orders stay short.
        fun mix(posts: List<String>, offers: List<String>) = vm.interleaveFeedOffers(posts.map { post(it) }, offers.map { post(it) }).map { it.id }
        // With 10 posts and 3 offers, o1 follows p4 and o2 follows p8, and o3 still comes last
        // after p10 even though only two posts precede it.
        assertEquals("p1 p2 p3 p4 o1 p5 p6 p7 p8 o2 p9 p10 o3".split(" "), mix((1..10).map { "p$it" }, listOf("o1", "o2", "o3")))
        // An offer whose id matches a post's ("b") is dropped, and with no posts the offers are
        // returned on their own.
        assertEquals(listOf("a", "b") to listOf("o"), mix(listOf("a", "b"), listOf("b")) to mix(emptyList(), listOf("o")))
        // Host-resolution failures, timeouts, missing columns and any other message map to four
        // distinct texts.
        mapOf("Unable to resolve host api.example" to "Network error. Please check your internet connection.", "Read timeout" to "Connection timed out. Please try again.",
            "column posts.x does not exist" to "App update required to view this content.", "boom" to "Something went wrong. Please try again later.").forEach { (message, shown) ->
            loadError = message
            // Each pass refreshes with the next message and waits until the mapped text appears.
            vm.loadPosts(isRefresh = true); settle { vm.uiState.value.error == shown }
            assertEquals(shown to false, vm.uiState.value.error to vm.uiState.value.isLoading)
        }
        // The thread load fails through the fake's default failure, whose message is still "boom"
        // from the last loop pass.
        vm.onOpenComments(post("p1")); settle { !vm.uiState.value.commentsState.isLoading } // a failed thread stops its sheet's spinner
        assertEquals(false to "Something went wrong. Please try again later.", vm.uiState.value.commentsState.let { it.isLoading to it.errorMessage })
    }

    @Test
    fun neededListSendsItsFiltersPagesOnFullPagesAndDropsStaleAnswers() {
        // Records each repository call's arguments, with the continuation last, so a test can
        // answer any call later.
        val calls = mutableListOf<List<Any?>>()
        // Every repository call suspends and stays open until answer resumes it.
        val vm = NeededViewModel(fake<NeededRepository> { _, a -> calls += a; COROUTINE_SUSPENDED }, fake(), fake(), com.zalrotor.app.filters.filter_ui.FilterRepository())
        fun answer(i: Int, r: Result<List<NeededPost>>) { @Suppress("UNCHECKED_CAST") (calls[i].last() as Continuation<Any?>).resume(r); idle() }
        fun posts(prefix: String, n: Int) = Result.success((1..n).map { NeededPost("$prefix$it", "item", null, emptyList(), categoryId = null, urgency = "high", budgetMin = null, budgetMax = null, timelineDays = null, createdAt = 0, author = user("u"), likesCount = 0, likedByMe = false, commentsCount = 0) })
        vm.onFilterChanged("urgency", StringValue("high")); vm.onFilterChanged("subcategory", StringValue("abc"))
        // (categoryId, subcategoryId, county, area, urgency, page, pageSize, ...): a non-numeric subcategory is sent as none.
        assertEquals(listOf(null, null, null, null, "high", 1, 12), calls[1].take(7))
        // The newer request is answered first; resuming the older one afterwards must not replace
        // its 12 posts.
        answer(1, posts("new", 12)); answer(0, posts("old", 3)) // the first request's late answer is dropped
        assertEquals((1..12).map { "new$it" }, vm.uiState.value.posts.map { it.id })
        // A full page of 12 lets loadPosts request page 2.
        vm.loadPosts(); assertEquals(2, calls[2][5])
        answer(2, posts("more", 5))
        vm.loadPosts() // a short page ends paging
        // 12 + 5 posts are shown, and there is still no fourth request.
        assertEquals(17 to 3, vm.uiState.value.posts.size to calls.size)
        // Clearing urgency opens a fourth request that sends null in the urgency slot.
        vm.onFilterChanged("urgency", null); assertEquals(null, calls[3][4])
        answer(3, Result.failure(Exception("offline")))
        // The failed request sets the error text and stops the loading flag.
        assertEquals("Failed to load posts" to false, vm.uiState.value.error to vm.uiState.value.isLoading)
    }

    /** NeededCommentsViewModel: a reply the server accepts stays in its open thread, as the server's reply, and its comment counts it. */
    @Test
    fun anAcceptedNeededReplyStaysInItsThread() {
        // The client points at a local port that ServerSocket(0) has just released, and its
        // session is kept only in memory with auto-refresh off.
        val client = createSupabaseClient("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}", "anon-key") {
            install(Postgrest); install(Auth) { alwaysAutoRefresh = false; autoLoadFromStorage = false; sessionManager = MemorySessionManager(); codeVerifierCache = MemoryCodeVerifierCache() }
        }
        val created = NeededReply("r9", "c1", "Still available?", createdAt = 0, author = user("me"), likesCount = 0, likedByMe = false)
        val vm = NeededCommentsViewModel(fake { n, _ -> if (n == "createNeededReply") Result.success(created) else throw UnsupportedOperationException(n) }, fake(), client)
        val comment = CommunityComment("c1", "n1", text = "hi", createdAt = 0, author = user("u2"), likesCount = 0, likedByMe = false, repliesCount = 0)
        // Thread c1 is expanded, so a reply added to it belongs to the open thread.
        vm._uiState.update { it.copy(comments = listOf(comment), expandedCommentId = "c1") }
        // The text is sent with surrounding spaces; the assertion reads the id and text of the
        // reply the fake returned.
        vm.onAddReply("c1", " Still available? "); settle { vm.uiState.value.comments.single().repliesCount == 1L }
        assertEquals(listOf("r9" to "Still available?") to 1L, vm.uiState.value.let { s -> s.replies.map { it.id to it.text } to s.comments.single().repliesCount })
    }

    /**
     * The flow returned by the argument-less getNotifications; assigning it pushes a new list to
     * the view model.
     */
    private val stream = MutableStateFlow<List<Notification>>(emptyList())
    /**
     * Records each notifications call as its name and its arguments minus the last, which for
     * suspend members is the continuation.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * getNotifications without arguments returns stream, and with arguments an empty list; every
     * other member succeeds with Unit.
     */
    private fun notifications() = NotificationViewModel(fake { n, a ->
        calls += n to a.dropLast(1); if (n == "getNotifications") (if (a.isEmpty()) stream else emptyList<Notification>()) else Result.success(Unit) }, fake())
    /**
     * created is passed as raw text, so tests can supply future, zoneless or unparseable times.
     */
    private fun note(id: Long, created: String, category: NotificationCategory = ORDERS, read: Boolean = false, payload: String? = null) =
        Notification(id, "Title $id", "Body $id", category, payload?.let { Json.parseToJsonElement(it) as JsonObject }, read, created)

    @Test
    fun notificationsShowTheirAgeSectionUnreadCountAndFilter() {
        val zone = TimeZone.getDefault()
        // Shifts the zone so local time is near noon: at 15:00 UTC the offset is -3, giving 12:00,
        // so 20 seconds and 90 minutes back fall on the same day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalDateTime.now(ZoneOffset.UTC).hour))) // local noon: hours back stay today
        try { val now = Instant.now()
            fun ago(d: Duration) = now.minus(d).toString()
            val vm = notifications()
            stream.value = listOf(note(1, ago(Duration.ofSeconds(20))), note(2, ago(Duration.ofMinutes(90)), MESSAGES, read = true), note(3, ago(Duration.ofHours(30)), COMMUNITY),
                note(4, ago(Duration.ofDays(3)), PROMOTIONS, read = true), note(5, ago(Duration.ofDays(7)), UPDATES), note(6, ago(Duration.ofDays(8))),
                note(7, now.plus(Duration.ofHours(1)).toString()), note(8, "not a date"), note(9, "2026-01-09T10:00:00")); idle()
            val shown = vm.uiState.value.allNotifications
            val date = { days: Long -> LocalDateTime.ofInstant(now.minus(Duration.ofDays(days)), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("d MMM")) }
            // 90 minutes gives "1h ago", 30 hours gives "Yesterday", 3 days "3d ago", and 7 or 8
            // days a "d MMM" date; future and unparseable times show "Just now", and the zoneless
            // time shows "9 Jan".
            assertEquals(listOf("Just now", "1h ago", "Yesterday", "3d ago", date(7), date(8), "Just now", "Just now", "9 Jan"), shown.map { it.time })
            // Notifications 3 to 5 (30 hours to 7 days) fall in THIS_WEEK, while 8 days and the
            // dated entry fall in EARLIER.
            assertEquals(listOf(TODAY, TODAY, THIS_WEEK, THIS_WEEK, THIS_WEEK, EARLIER, TODAY, TODAY, EARLIER), shown.map { it.section })
            // The five categories used, in order, map to the first five NotificationType values.
            assertEquals(NotificationType.values().take(5), shown.take(5).map { it.type })
            vm.setFilter(ORDERS)
            // unreadCount counts all 7 unread notifications (1, 3, 5, 6, 7, 8, 9) even while the
            // ORDERS filter shows only five.
            assertEquals(7 to listOf(1L, 6, 7, 8, 9), vm.uiState.value.let { it.unreadCount to it.visibleNotifications.map { n -> n.id } })
        } finally { TimeZone.setDefault(zone) }
    }

    @Test
    fun aDeletedNotificationCanBeUndoneAndIsDeletedAfterFiveSeconds() {
        val vm = notifications()
        stream.value = listOf(note(1, "2026-01-09T10:00:00Z"), note(2, "2026-01-08T10:00:00Z"), note(3, "2026-01-07T10:00:00Z")); idle()
        fun ids() = vm.uiState.value.allNotifications.map { it.id }
        // The row disappears from the list at once.
        vm.deleteNotification(2); val gone = ids()
        vm.restore(2); val back = ids() // back in its place
        // Running past six seconds lets the five-second undo window expire.
        vm.deleteNotification(3); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        vm.restore(3) // too late: the row stays gone
        assertEquals(listOf(listOf(1L, 3), listOf(1L, 2, 3), listOf(1L, 2)), listOf(gone, back, ids()))
        // Each deletion marks its notification read at once, but only 3, which was never restored,
        // reaches deleteNotification.
        assertEquals(listOf("markAsRead" to listOf(listOf(2L)), "markAsRead" to listOf(listOf(3L)), "deleteNotification" to listOf(3L)), calls.filter { it.first != "getNotifications" })
    }

    @Test
    fun aTappedNotificationOpensTheRouteItsPayloadNames() {
        val vm = notifications()
        val routes = mutableListOf<ZalrotorRoute>()
        // An Unconfined collector runs on the emitting thread, so each route is recorded before
        // onNotificationClicked returns.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.navEvents.collect { routes += it.route } }
        fun tap(payload: String, read: Boolean = true, title: String = "Sam") {
            // Each tap replaces the stream with a single notification and clicks it.
            stream.value = listOf(note(1, "2026-01-09T10:00:00Z", read = read, payload = payload).copy(title = title)); idle()
            vm.onNotificationClicked(vm.uiState.value.allNotifications.single()); idle()
        }
        // Snake_case ids are read, and the title becomes the conversation's name.
        tap("""{"screen":"Conversation","conversation_id":"c9","other_user_id":"u2"}""", read = false)
        // camelCase ids are read as well; a blank title becomes "Chat" and a missing other user
        // becomes "".
        tap("""{"screen":"Conversation","conversationId":"c8"}""", read = false, title = " ")
        // A conversation payload without an id opens Messages.
        tap("""{"screen":"Conversation"}""")
        // A blank postId falls back to post_id.
        tap("""{"screen":"CommunityPostDetail","postId":" ","post_id":"p1"}""")
        assertEquals(listOf(ZalrotorRoute.ConversationRoute("c9", "Sam", null, "u2"), ZalrotorRoute.ConversationRoute("c8", "Chat", null, ""),
            ZalrotorRoute.Messages, ZalrotorRoute.CommunityPostDetail("p1")), routes)
        // Only the first two taps were on unread notifications.
        assertEquals(2, calls.count { it.first == "markAsRead" }) // only the unread ones
    }
}
