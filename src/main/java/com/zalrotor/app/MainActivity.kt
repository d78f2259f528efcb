/*
 * The activity routes incoming intents to view models and hosts the Compose UI. handleDeepLink
 * runs from onCreate and again from onNewIntent, and handles one source per call: an invite token
 * first, then a notification tap flagged by EXTRA_NOTIFICATION_OPEN, then a URI dispatched by
 * host. Each branch strips what it consumed from the intent, so a repeated call on the same intent
 * object does not act on it twice. setContent wires the theme, system bar styling, the
 * notification permission request, foreground tracking for the chat and notification repositories,
 * and snackbars for invite messages.
 */
package com.zalrotor.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.deepLinks.InviteViewModel
import com.zalrotor.app.messages.data.ChatRepository
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.navigation.ZalrotorApplication
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.notification.repository.NotificationRepository
import com.zalrotor.app.notification.repository.NotificationRepositoryImpl
import com.zalrotor.app.ui.theme.ThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.account.theme.ZalrotorTheme
import app.animation.transition.GlobalOverlay
import app.account.theme.ThemeMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Boolean extra that marks a notification tap; handleDeepLink reads it and then removes it
         * along with the routing keys.
         */
        const val EXTRA_NOTIFICATION_OPEN = "extra_notification_open"
        const val ACTION_OPEN_NOTIFICATION = "com.zalrotor.app.action.OPEN_NOTIFICATION"
    }

    /**
     * These three are activity-scoped; authenticationViewModel is also read inside setContent to
     * drive GlobalOverlay.
     */
    private val authenticationViewModel: AuthenticationViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val inviteViewModel: InviteViewModel by viewModels()

    /**
     * The lifecycle observer casts this to NotificationRepositoryImpl, so the bound implementation
     * must be that class or the cast throws on resume.
     */
    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var userRepository: UserRepositoryDefaults

    /**
     * Also cast to ChatRepositoryImpl in the lifecycle observer, so the same binding requirement
     * applies.
     */
    @Inject
    lateinit var chatRepository: ChatRepository

    /**
     * Each branch ends in a return, so an intent carrying both an invite token and a notification
     * flag is handled only as an invite. A URI whose host matches no case is ignored.
     */
    private fun handleDeepLink(intent: Intent?) {
        // Handle invite token
        val inviteToken = intent?.getStringExtra("invite_token")
        if (!inviteToken.isNullOrBlank()) {
            // Runs in lifecycleScope, so the tracking call is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                inviteViewModel.trackInvite(this@MainActivity, inviteToken)
            }
            // Removing the token means a later handleDeepLink call with this same intent skips the
            // invite branch.
            intent?.removeExtra("invite_token")
            return
        }

        if (intent?.getBooleanExtra(EXTRA_NOTIFICATION_OPEN, false) == true) {
            val data = intent.extras
            // Falls back to the notifications list when the extras map to no route, for example
            // screen "Account" without the subscription_activated event.
            val route = data.toNotificationRoute() ?: ZalrotorRoute.ZalrotorNotifications
            mainViewModel.navigateFromDeepLink(route)
            // Copies the extras without the routing keys, so a later call with this intent finds
            // no flag and does not navigate again.
            val cleanedExtras = android.os.Bundle(intent.extras).apply {
                remove(EXTRA_NOTIFICATION_OPEN)
                remove("screen")
                remove("event")
                remove("postId")
                remove("conversationId")
                remove("conversation_id")
                remove("otherUserId")
                remove("otherUserName")
                remove("otherUserAvatarUrl")
                remove("sellerAccountId")
            }
            intent.replaceExtras(cleanedExtras)
            return
        }
        // An intent with no data and neither extra ends handling here.
        val uri = intent?.data ?: return
        // Query and fragment may carry tokens, so they are left out of the log.
        Log.d("DeepLink", "Processing URL: ${uri.buildUpon().clearQuery().fragment(null).build()}")

        val pathSegments = uri.pathSegments
        when (uri.host) {
            "verify" -> {
                // The auth view model is signalled before any verification starts. Clearing intent
                // data keeps the same link from being processed again on this intent.
                authenticationViewModel.signalDeepLinkStarted()
                intent?.data = null
                val token = uri.getQueryParameter("token")
                val tokenHash = uri.getQueryParameter("token_hash")
                val email = uri.getQueryParameter("email")

                // token takes precedence over token_hash, and empty strings count as missing.
                // email is passed only on the token path.
                when {
                    !token.isNullOrEmpty() -> authenticationViewModel.verifyEmailWithToken(token, email)
                    !tokenHash.isNullOrEmpty() -> authenticationViewModel.verifyEmailWithTokenHash(tokenHash)
                    else -> authenticationViewModel.abortDeepLinkProcessing("Invalid verification link.")
                }
            }
            "shop.example" -> {
                // تنقُّل عادي داخل التطبيق
                val route = when (pathSegments.firstOrNull()) {
                    "profile" -> pathSegments.getOrNull(1)?.let { ZalrotorRoute.UserProfile(it) }
                    "product" -> pathSegments.getOrNull(1)?.let { ZalrotorRoute.ProductDetail(it) }
                    "needed" -> pathSegments.getOrNull(1)?.let { ZalrotorRoute.NeededDetailRoute(it) }
                    "community" -> pathSegments.getOrNull(1)?.let { ZalrotorRoute.CommunityPostDetail(it) }
                    else -> ZalrotorRoute.Home
                }
                // A known first segment without an id, such as /product alone, gives a null route
                // and no navigation. An unknown or empty path goes to Home, and /product/42 gives
                // ProductDetail("42"). Unlike the auth hosts, this branch leaves intent data in
                // place.
                if (route != null) mainViewModel.navigateFromDeepLink(route)
            }
            "reset-password" -> {
                authenticationViewModel.signalDeepLinkStarted()
                intent?.data = null
                val code = uri.getQueryParameter("code")
                val tokenHash = uri.getQueryParameter("token_hash")
                when {
                    // These checks use != null, so an empty code still reaches
                    // exchangeCodeForSession, unlike the isNullOrEmpty checks in the verify
                    // branch.
                    code != null -> authenticationViewModel.exchangeCodeForSession(code)
                    tokenHash != null -> authenticationViewModel.verifyPasswordResetTokenHash(tokenHash)
                    else -> authenticationViewModel.abortDeepLinkProcessing("Invalid reset password link.")
                }
            }
            "login-callback" -> {
                authenticationViewModel.signalDeepLinkStarted()
                intent?.data = null
                // The full URI string, query and fragment included, is handed over for parsing.
                authenticationViewModel.processOAuthCallback(uri.toString())
            }
        }
    }

    /**
     * Maps the "screen" extra to a route. It returns null for an unknown screen, for NeededDetail
     * or CommunityPostDetail without postId, and for Account without the subscription event; the
     * caller then substitutes the notifications list.
     */
    private fun Bundle?.toNotificationRoute(): ZalrotorRoute? {
        if (this == null) return null
        val screen = getString("screen")
        val event = getString("event")
        val postId = getString("postId")
        // Both camelCase and snake_case keys are accepted, with camelCase checked first.
        val conversationId = getString("conversationId") ?: getString("conversation_id")
        // orEmpty gives ConversationRoute an empty string, never null, when the sender id is
        // absent.
        val otherUserId = getString("otherUserId").orEmpty()
        val sellerAccountId = getString("sellerAccountId")
        val accountType = getString("accountType") ?: getString("account_type")
        // The event only changes the outcome for the SellerDashboard and Account screens.
        val isSubscriptionActivated = event == "subscription_activated"
        return when (screen) {
            "NeededDetail" -> postId?.let(ZalrotorRoute::NeededDetailRoute)
            "CommunityPostDetail" -> postId?.let(ZalrotorRoute::CommunityPostDetail)
            "SellerOrderManagement" -> ZalrotorRoute.SellerOrderManagementRoute(sellerAccountId)
            "SellerDashboard" -> if (isSubscriptionActivated) {
                ZalrotorRoute.SubscriptionSuccessRoute("seller")
            } else {
                ZalrotorRoute.SellerDashboardRoute(null)
            }
            "MyOrders" -> ZalrotorRoute.MyOrdersRoute
            "Account" -> if (isSubscriptionActivated) {
                // With no accountType or account_type extra, the success screen is opened for
                // "technician".
                ZalrotorRoute.SubscriptionSuccessRoute(
                    accountType = accountType ?: "technician"
                )
            } else {
                null
            }
            "Conversation" -> conversationId?.let {
                // The conversation id fills conversationId. Without an id, the Messages list opens
                // instead.
                ZalrotorRoute.ConversationRoute(
                    conversationId = it,
                    otherUserName = getString("otherUserName") ?: "Chat",
                    otherUserAvatarUrl = getString("otherUserAvatarUrl"),
                    otherUserId = otherUserId
                )
            } ?: ZalrotorRoute.Messages
            else -> null
        }
    }

    /**
     * Registered as a field initializer, which puts it before the activity reaches STARTED as the
     * result API requires. A denial is not logged.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        if (isGranted) {
            Log.d("Permission", "Notification permission granted.")
        }
    }

    /**
     * Below API 33 it does nothing, since POST_NOTIFICATIONS is a runtime permission only from
     * that level. When already granted, it also does nothing.
     */
    fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The app can already post notifications.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // No rationale UI is shown; the permission is requested directly here as well.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate for the splash screen library to take over the launch
        // window.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()
        // Runs before setContent, so the deep link is handed to the view models before the first
        // composition.
        handleDeepLink(intent)

        setContent {
            val themeViewModel: ThemeViewModel = hiltViewModel()
            val themeMode by themeViewModel.themeMode.collectAsStateWithLifecycle()
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            val lifecycleOwner = LocalLifecycleOwner.current
            // SYSTEM follows the device's dark setting and recomposes when it changes.
            val isDarkTheme = when (themeMode) {
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }

            // Match the system bar appearance to the selected theme.
            SideEffect {
                enableEdgeToEdge(
                    statusBarStyle = if (isDarkTheme) {
                        SystemBarStyle.dark(Color.TRANSPARENT)
                    } else {
                        SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
                    },
                    navigationBarStyle = if (isDarkTheme) {
                        SystemBarStyle.dark(Color.BLACK)
                    } else {
                        SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK)
                    },
                )
            }

            // Keyed on Unit, so the request is made once each time this content enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                askNotificationPermission()
            }

            // Tell the repositories whether the app is in the foreground.
            DisposableEffect(lifecycleOwner) {
                // Both ON_PAUSE and ON_STOP clear the flag, so the repositories see the app as
                // backgrounded as soon as it is paused. ON_RESUME sets it again and refreshes the
                // current user.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            (chatRepository as ChatRepositoryImpl).setAppInForeground(true)
                            (notificationRepository as NotificationRepositoryImpl).setAppInForeground(true)
                            // scope comes from rememberCoroutineScope, so the refresh is cancelled
                            // if the composition is disposed.
                            scope.launch {
                                userRepository.refreshCurrentUser()
                            }
                        }
                        Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                            (chatRepository as ChatRepositoryImpl).setAppInForeground(false)
                            (notificationRepository as NotificationRepositoryImpl).setAppInForeground(false)
                        }
                        else -> Unit
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Runs when the content leaves composition or lifecycleOwner changes, so no
                // observer outlives this effect.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            LaunchedEffect(Unit) {
                // Collection stops below STARTED and restarts on return. showSnackbar suspends
                // until dismissal, so invite messages are shown one at a time.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    inviteViewModel.messages.collect { message ->
                        snackbarHostState.showSnackbar(message)
                    }
                }
            }

            // themeMode is passed here as well, so the theme and the system bar styling follow the
            // same selection.
            ZalrotorTheme(themeMode) {
                ZalrotorApplication(snackbarHostState)
                // The auth state's overlay (link checks, their errors, logging out) covers every screen.
                val appUiState by authenticationViewModel.appUiState.collectAsStateWithLifecycle()
                GlobalOverlay(appUiState)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, matching the intent that handleDeepLink
        // consumes and clears.
        setIntent(intent)
        handleDeepLink(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
