package com.zalrotor.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.needed.repository.NeededRepository
import com.zalrotor.app.community.domain.repository.CommunityRepository
import com.zalrotor.app.community.myPosts.MyPostsViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.utils.DateUtils
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

/**
 * The rules under the start's jobs: the routes a notification's extras open
 * (MainActivity.toNotificationRoute, read from an activity that is built but not started) and the
 * relative times the feeds print (DateUtils.formatTimestamp), and a failed My Posts load (MyPostsViewModel).
 */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).get() }

    private fun route(vararg extras: Pair<String, String>): ZalrotorRoute? {
        val m = MainActivity::class.java.getDeclaredMethod("toNotificationRoute", Bundle::class.java).apply { isAccessible = true }
        val bundle = Bundle().apply { extras.forEach { (k, v) -> putString(k, v) } }
        return m.invoke(activity, bundle) as ZalrotorRoute?
    }

    @Test
    fun subscriptionEventPicksTheSuccessScreenOtherwiseTheScreenItself() {
        val activated = "event" to "subscription_activated"
        assertEquals(ZalrotorRoute.SubscriptionSuccessRoute("seller"), route("screen" to "SellerDashboard", activated))
        assertEquals(ZalrotorRoute.SellerDashboardRoute(null), route("screen" to "SellerDashboard", "event" to "new_order"))
        // The account type comes from accountType before account_type; without either, technician.
        assertEquals(ZalrotorRoute.SubscriptionSuccessRoute("shop"), route("screen" to "Account", activated, "accountType" to "shop", "account_type" to "x"))
        assertEquals(ZalrotorRoute.SubscriptionSuccessRoute("seller"), route("screen" to "Account", activated, "account_type" to "seller"))
        assertEquals(ZalrotorRoute.SubscriptionSuccessRoute("technician"), route("screen" to "Account", activated))
        // Without the event an Account notification maps to nothing (the caller opens the list).
        assertEquals(null, route("screen" to "Account"))
        assertEquals(ZalrotorRoute.SellerOrderManagementRoute("sa-1"), route("screen" to "SellerOrderManagement", "sellerAccountId" to "sa-1"))
        assertEquals(ZalrotorRoute.MyOrdersRoute, route("screen" to "MyOrders"))
        assertEquals(null, route("screen" to "Settings"))
    }

    @Test
    fun idsFillTheirRoutesAndAMissingIdFallsBack() {
        assertEquals(ZalrotorRoute.NeededDetailRoute("n-1"), route("screen" to "NeededDetail", "postId" to "n-1"))
        assertEquals(ZalrotorRoute.CommunityPostDetail("c-1"), route("screen" to "CommunityPostDetail", "postId" to "c-1"))
        assertEquals(null, route("screen" to "NeededDetail"))
        assertEquals(null, route("screen" to "CommunityPostDetail", "conversationId" to "c-1"))
        // conversationId is read before conversation_id; the name defaults to "Chat", the other user's id to "".
        assertEquals(
            ZalrotorRoute.ConversationRoute("conv-1", "Sam Seller", "https://a/p.png", "u-2"),
            route("screen" to "Conversation", "conversationId" to "conv-1", "conversation_id" to "conv-x",
                "otherUserName" to "Sam Seller", "otherUserAvatarUrl" to "https://a/p.png", "otherUserId" to "u-2")
        )
        assertEquals(ZalrotorRoute.ConversationRoute("conv-2", "Chat", null, ""), route("screen" to "Conversation", "conversation_id" to "conv-2"))
        // A conversation without an id opens the Messages list.
        assertEquals(ZalrotorRoute.Messages, route("screen" to "Conversation", "otherUserId" to "u-2"))
    }

    @Test
    fun myPostsLoadFailureEndsLoadingWithItsError() {
        // My Posts (the account page's item): a failed load shows the screen's error and Retry, not a spinner for good.
        val posts = Proxy.newProxyInstance(CommunityRepository::class.java.classLoader, arrayOf(CommunityRepository::class.java)) { _, m, args ->
            check(m.name.startsWith("getMyPosts")) { "not used: ${m.name}" }
            // The call answers later, as the network would: a failed Result.
            @Suppress("UNCHECKED_CAST") val answer = args.last() as Continuation<Any?>
            Handler(Looper.getMainLooper()).post { answer.resume(Result.failure<List<Any>>(java.io.IOException("offline"))) }
            COROUTINE_SUSPENDED
        } as CommunityRepository
        val vm = MyPostsViewModel(posts, unused<NeededRepository>())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false to "offline", vm.uiState.value.let { it.isLoading to it.error })
    }

    @Test
    fun relativeTimesSwitchUnitAtEachFullUnit() {
        val ctx = RuntimeEnvironment.getApplication()
        fun ago(seconds: Long) = DateUtils.formatTimestamp(System.currentTimeMillis() / 1000 - seconds, ctx)
        // Each boundary is checked at the full unit and two seconds below it, so a second ticking
        // during the call cannot change the result.
        assertEquals("Just now", ago(-300))
        assertEquals("Just now", ago(58))
        assertEquals("1m ago", ago(60))
        assertEquals("1m ago", ago(117))
        assertEquals("59m ago", ago(3598))
        assertEquals("1h ago", ago(3600))
        assertEquals("23h ago", ago(86398))
        assertEquals("1d ago", ago(86400))
        assertEquals("6d ago", ago(7 * 86400 - 2))
        // A week or older: the date in the device's locale.
        val locale = Locale.getDefault()
        val zone = TimeZone.getDefault()
        try {
            Locale.setDefault(Locale.US)
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            assertEquals("Nov 14, 2023", DateUtils.formatTimestamp(1699963200L, ctx))
            assertEquals("Mar 05, 2024", DateUtils.formatTimestamp(1709640000L, ctx))
        } finally {
            Locale.setDefault(locale)
            TimeZone.setDefault(zone)
        }
    }
}
