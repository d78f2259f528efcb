/*
 * Checks conversation rules against fakes and an unreachable backend. The view-model tests build
 * ConversationViewModel over dynamic-proxy fakes that record every repository call in calls.
 * Suspend answers are resumed from the main looper, so idle() must run after each action before
 * its effects show. times feeds observeNewMessages, so a test can push last-message times. The
 * repository and mediator tests share a lazily built in-memory Room database and a client whose
 * network calls all fail, and they read the cache directly.
 */
package com.zalrotor.app

import android.app.Application
import android.os.*
import androidx.paging.*
import androidx.room.Room
import com.zalrotor.app.authentication.*
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.messages.data.messageRemoteMediator.MessageRemoteMediator
import com.zalrotor.app.messages.model.*
import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.presentation.ConversationViewModel
import io.github.jan.supabase.auth.*
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import java.lang.reflect.Proxy
import java.net.ServerSocket
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules a conversation rests on: the composer's limit, trim and clearing, retry of failed messages, marking read only
 * after both syncs, refetching on a new last-message time (ConversationViewModel); the chat repository's failed calls against
 * an unreachable backend (ChatRepositoryImpl, SendMessageCoroutine2, MessageRemoteMediator) over an in-memory Room cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesRulesTest {
    /**
     * Runs every task queued on the main looper, including the continuations that fake posts;
     * until it runs, no faked suspend call returns.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** [T] answered by [answer] (member name less its mangling, arguments); a suspend member's answer comes back through the
     * main looper, and COROUTINE_SUSPENDED leaves the call open for the test to resume. */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            val value = if (m.name == "toString") "fake" else answer(m.name.substringBefore('-'), a?.toList().orEmpty())
            // A suspend member's last argument is its Continuation; for other members this is null
            // and the answer is returned as is.
            @Suppress("UNCHECKED_CAST") val call = a?.lastOrNull() as? Continuation<Any?>
            // Posting the resume makes each faked suspend call finish only on the next idle(); an
            // answer of COROUTINE_SUSPENDED posts nothing, so the call stays open.
            if (call == null || value === COROUTINE_SUSPENDED) value else COROUTINE_SUSPENDED.also { Handler(Looper.getMainLooper()).post { call.resume(value) } }
        } as T

    /**
     * Member name and arguments of each repository call in order; the continuation is dropped
     * before recording.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The spare buffer lets tryEmit succeed without suspending, whether or not a collector is
     * ready.
     */
    private val times = MutableSharedFlow<String?>(extraBufferCapacity = 10)
    /** The conversation c1 with u2; the user's message limit is [limit]; [answer] overrides the repository's answers. */
    private fun conversation(limit: Int = 1000, answer: (String, List<Any?>) -> Any? = { _, _ -> null }) = ConversationViewModel(fake { n, a ->
        calls += n to a.dropLast(1)
        // Any member not matched here gets answer's value, or Result.success(Unit) when that is
        // null.
        when (n) { "getMessagesPaged" -> emptyFlow<PagingData<Message>>(); "observeNewMessages" -> times; else -> answer(n, a) ?: Result.success(Unit) }
    }, fake { n, _ -> if (n == "getIdentityFlow") flowOf(UserIdentityEntity(status = UserStatus(contentConfig = ContentConfig(maxMessageChars = limit)))) else error(n) },
        "c1", "u2").also { idle() }
    /**
     * The id comes from the content, so "hi" gives "m-hi".
     */
    private fun message(content: String, failed: Boolean) = Message("m-$content", "c1", "me", content, "2026-01-02T10:00:00Z", isFailed = failed)
    /**
     * Recorded call names in order, keeping only those listed.
     */
    private fun names(vararg of: String) = calls.map { it.first }.filter { it in of }

    @Test
    fun composerCutsToTheLimitSendsTrimmedTextClearsAfterTheSendAndRetriesOnlyFailedMessages() {
        var pending: Continuation<Any?>? = null
        @Suppress("UNCHECKED_CAST")
        val vm = conversation(limit = 5) { n, a -> if (n == "sendMessage") COROUTINE_SUSPENDED.also { pending = a.last() as Continuation<Any?> } else null }
        fun text() = vm.uiState.value.currentMessage
        // With a limit of 5, "abcdefgh" is expected to become "abcde".
        vm.onMessageChanged("abcdefgh"); val cut = text()
        vm.onMessageChanged(" \n "); vm.sendMessage(); idle() // whitespace only: not sent
        vm.onMessageChanged(" hi  "); vm.sendMessage(); idle()
        // Exactly one send is expected, with "c1" and the trimmed "hi"; the whitespace-only input
        // sent nothing.
        val sends = calls.filter { it.first == "sendMessage" }.map { it.second } // the input stays while the send is open:
        assertEquals(listOf("abcde", listOf(listOf("c1", "hi")), " hi  "), listOf(cut, sends, text()))
        // Completing the send is what is expected to clear the composer.
        pending!!.resume(Result.success(message("hi", failed = false))); idle()
        assertEquals("", text())
        val failed = message("again", failed = true)
        // Of these three, only the failed message with non-blank content is expected to reach
        // retryMessage.
        listOf(message("sent", failed = false), message(" ", failed = true), failed).forEach { vm.retryMessage(it) }; idle()
        assertEquals(listOf(listOf("c1", failed)), calls.filter { it.first == "retryMessage" }.map { it.second })
    }

    @Test
    fun openingMarksReadOnlyAfterBothSyncsAndOnlyANewLastMessageTimeRefetches() {
        // fetchMessages fails while the conversation opens; failedOpen should then hold only
        // fetchMessages, with no refresh and no mark-read.
        conversation { n, _ -> if (n == "fetchMessages") Result.failure<Unit>(Exception("offline")) else null }
        val failedOpen = names("fetchMessages", "refreshConversations", "markMessagesAsRead")
        calls.clear()
        // Only the first "t1" and "t2" are expected to refetch; the repeated "t1", null and "" do
        // not.
        listOf("t1", "t1", null, "", "t2").forEach { times.tryEmit(it); idle() }
        assertEquals(listOf("fetchConversationById", "fetchMessages", "fetchConversationById", "fetchMessages"), names("fetchConversationById", "fetchMessages"))
        calls.clear()
        // With every call succeeding, the opening is expected to fetch, refresh and then mark
        // read, in that order.
        conversation()
        assertEquals(listOf("fetchMessages") to listOf("fetchMessages", "refreshConversations", "markMessagesAsRead"),
            failedOpen to names("fetchMessages", "refreshConversations", "markMessagesAsRead"))
    }

    private val db by lazy { Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProductDatabase::class.java).allowMainThreadQueries().build() }
    private val client by lazy {
        // The port was free when bound and is closed again before the client uses it, so requests
        // to it find nothing listening.
        createSupabaseClient("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}", "anon-key") {
            // No refresh loop and no session loaded from storage; sessions live only in memory.
            install(Postgrest); install(Auth) { alwaysAutoRefresh = false; autoLoadFromStorage = false; sessionManager = MemorySessionManager(); codeVerifierCache = MemoryCodeVerifierCache() }
        }
    }
    /**
     * The unread count also sets the timestamp's day digit, so it must stay between 1 and 9.
     */
    private fun conv(id: String, name: String?, unread: Int) = ConversationEntity(id, "hello", "2026-01-0${unread}T10:00:00Z", "u-$id", name, null, unread, false, false, false)
    /**
     * The seconds digit is the id's length, so "s1" is stamped earlier than "s22" or "local-1".
     */
    private fun entity(id: String, failed: Boolean = false) = MessageEntity(id, "c1", "me", "text $id", "2026-01-02T10:00:0${id.length}Z", "text", null, true, isFailed = failed)
    /**
     * One refresh load of 25 rows straight from the DAO's paging source.
     */
    private suspend fun cached() = (db.chatDao().getMessagesPagingSource("c1").load(PagingSource.LoadParams.Refresh(null, 25, false)) as PagingSource.LoadResult.Page).data

    @Test
    fun failedChatCallsKeepTheCacheMarkReadLocallyAndMarkARetriedMessageFailed() = runBlocking {
        // SupervisorJob keeps one failed child from cancelling the rest; the scope is cancelled at
        // the end.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val repo = ChatRepositoryImpl(client, db, fake { n, _ -> error(n) }, scope)
        db.chatDao().insertConversations(listOf(conv("c1", "Sam", 3), conv("c2", null, 2)))
        db.chatDao().insertMessages(listOf(entity("s1"), entity("local-1", failed = true)))
        val marked = repo.markMessagesAsRead("c1") // the cache is marked read before the server call, and stays so
        // c1's 3 unread should be cleared locally, leaving c2's 2.
        val unread = repo.getUnreadMessageCountStream().first()
        val retried = repo.retryMessage("c1", Message("local-1", "c1", "me", "text local-1", "2026-01-02T10:00:07Z", isFailed = true))
        val fetched = repo.fetchConversationById("c9")
        assertEquals(listOf(true, true, true) to 2, listOf(marked, retried, fetched).map { it.isFailure } to unread)
        // A conversation with no name is expected to show as "Unknown User".
        assertEquals(listOf("c1" to "Sam", "c2" to "Unknown User"), repo.getConversations().first().map { it.conversationId to it.otherUserName }.sortedBy { it.first })
        // The retried message should end failed and not sending, while s1 stays unfailed.
        assertEquals(setOf("s1" to false, "local-1" to true), cached().map { it.id to (it.isFailed && !it.isSending) }.toSet())
        scope.cancel()
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun olderPagesStopAtTheStartAndAFailedRefreshKeepsTheCachedMessages() = runBlocking {
        db.chatDao().insertMessages(listOf(entity("s1"), entity("s22")))
        val mediator = MessageRemoteMediator("c1", db, client)
        // No loaded pages and no anchor position.
        val empty = PagingState<Int, MessageEntity>(emptyList(), null, PagingConfig(25), 0)
        // Both directions are expected to report the end at once.
        val ends = listOf(LoadType.PREPEND, LoadType.APPEND).map { (mediator.load(it, empty) as RemoteMediator.MediatorResult.Success).endOfPaginationReached }
        val refresh = mediator.load(LoadType.REFRESH, empty)
        // The refresh fails, and both cached rows stay, newest first.
        assertEquals(listOf(listOf(true, true), true, listOf("s22", "s1")), listOf(ends, refresh is RemoteMediator.MediatorResult.Error, cached().map { it.id }))
    }
}
