/*
 * Runs one of twelve view-model or repository tasks under a single suspend lambda, with the
 * integer id choosing the task and the target object it casts to. create builds a fresh task with
 * the same id and target, and invoke binds that copy to the caller's continuation and runs
 * invokeSuspend on it directly. invokeSuspend casts the target and does that id's work without
 * calling any suspend function, so it finishes in one call. Task 2 returns a Result of
 * NotificationSettings, task 3 returns a Result of the location map (cached on the repository),
 * task 9 returns a key set, and all other tasks return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import android.content.SharedPreferences
import android.util.Log
import app.category.ui.CategoryScreenState
import app.dispatch.Dispatcher
import app.priberex.ui.NeededScreenState
import app.ui.categories.CategoryActionRunner
import app.coroutines.CoroutineTarget
import com.zalrotor.app.MainActivity
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.location.LocationRepository
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import com.zalrotor.app.notification.data.NotificationSettings
import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel
import app.preferences.PreferenceHolder
import app.preferences.PreferenceSource
import io.github.jan.supabase.auth.auth
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Suspend lambda that runs one of several view-model tasks, chosen by [id].
 */
class ViewModelTask(
    private val id: Int,
    private val viewModel: Any,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored, and the target is cast to the type this id expects, so a
     * mismatched target throws ClassCastException before any work runs. Any id outside 0–10 falls
     * through to the else branch and becomes task 11 with a SnakeViewModel cast.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (id) {
            0 -> ViewModelTask(0, viewModel as TetrisViewModel, completion)
            1 -> ViewModelTask(1, viewModel as CheckoutViewModel, completion)
            2 -> ViewModelTask(2, viewModel as UserRepositoryImpl, completion)
            3 -> ViewModelTask(3, viewModel as LocationRepository, completion)
            4 -> ViewModelTask(4, viewModel as CoroutineTarget, completion)
            5 -> ViewModelTask(5, viewModel as () -> Unit, completion)
            6 -> ViewModelTask(6, viewModel as CategoryViewModel, completion)
            7 -> ViewModelTask(7, viewModel as MainActivity, completion)
            8 -> ViewModelTask(8, viewModel as NeededViewModel, completion)
            9 -> ViewModelTask(9, viewModel as PreferenceSource, completion)
            10 -> ViewModelTask(10, viewModel as Game2048ViewModel, completion)
            else -> ViewModelTask(11, viewModel as SnakeViewModel, completion)
        }
    }

    /**
     * p1 is ignored and p2 must be a Continuation. Each call runs on a new instance from create,
     * so state from an earlier run is never reused.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // Only tasks 2, 3 and 9 produce a value; the others complete with Unit.
            2, 3, 9 -> (create(p1, p2 as Continuation<*>) as ViewModelTask).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1, p2 as Continuation<*>) as ViewModelTask).invokeSuspend(Result.success(Unit))
                // The task's own result is dropped here, so callers of these ids always receive
                // Unit.
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in by a resume is rethrown before any work, and invoke always passes
        // success(Unit).
        result.getOrThrow()
        return when (id) {
            0 -> {
                val vm = viewModel as TetrisViewModel
                vm.startGame()
                Unit
            }
            1 -> {
                val vm = viewModel as CheckoutViewModel
                vm.refreshAddresses()
                Unit
            }
            // Task 2 reads the signed-in user's metadata into NotificationSettings, with every
            // exception caught and returned as a failed Result instead of thrown.
            2 -> {
                val repo = viewModel as UserRepositoryImpl
                try {
                    val user = repo.supabase.auth.currentUserOrNull()
                    if (user == null) {
                        kotlin.Result.failure(Exception("Not logged in"))
                    } else {
                        val meta = user.userMetadata
                        // A setting is off only when its metadata value is explicitly false.
                        val notifyOrders = meta?.get("notify_orders")?.let { it.jsonPrimitive.booleanOrNull == false } ?: false
                        val bNotifyOrders = !notifyOrders
                        val notifyMessages = meta?.get("notify_messages")?.let { it.jsonPrimitive.booleanOrNull == false } ?: false
                        val bNotifyMessages = !notifyMessages
                        val notifyCommunity = meta?.get("notify_community")?.let { it.jsonPrimitive.booleanOrNull == false } ?: false
                        val bNotifyCommunity = !notifyCommunity
                        val notifyUpdates = meta?.get("notify_updates")?.let { it.jsonPrimitive.booleanOrNull == false } ?: false
                        val bNotifyUpdates = !notifyUpdates
                        kotlin.Result.success(NotificationSettings(bNotifyOrders, bNotifyMessages, bNotifyCommunity, bNotifyUpdates))
                    }
                } catch (e: Exception) {
                    kotlin.Result.failure(e)
                }
            }
            // Task 3 returns the cached map when present, so the asset file is read and parsed at
            // most once after a successful load.
            3 -> {
                val repo = viewModel as LocationRepository
                val cached = repo.cachedLocations
                if (cached != null) {
                    kotlin.Result.success(cached)
                } else {
                    try {
                        val text = repo.context.assets.open("locations.json").bufferedReader().use { it.readText() }
                        val json = Json { ignoreUnknownKeys = true }
                        // The asset must be a JSON object whose values are string arrays, for
                        // example {"A": ["x", "y"]}, giving a map from each key to its list.
                        val locations = json.decodeFromString(
                            MapSerializer(String.serializer(), ListSerializer(String.serializer())),
                            text
                        )
                        // The cache is written only after a full parse succeeds, so a failed read
                        // or parse is retried on the next call.
                        repo.cachedLocations = locations
                        kotlin.Result.success(locations)
                    } catch (e: IOException) {
                        Log.e("LocationRepository", "Error reading locations.json", e)
                        kotlin.Result.failure(e)
                    } catch (e: Exception) {
                        Log.e("LocationRepository", "Error parsing locations.json", e)
                        kotlin.Result.failure(e)
                    }
                }
            }
            4 -> {
                val scope = viewModel as CoroutineTarget
                Unit
            }
            5 -> {
                val action = viewModel as () -> Unit
                // The supplied function runs on the caller's thread, and any exception it throws
                // propagates out of the task.
                action()
                Unit
            }
            6 -> {
                val vm = viewModel as CategoryViewModel
                // The compare-and-set loop rereads and retries whenever another writer changes the
                // state between the read and the write, so concurrent updates are not lost.
                val state = vm._state
                var current: CategoryScreenState
                do {
                    current = state.value
                } while (!state.compareAndSet(current, current.copy(isRefreshing = true)))
                // The reload starts only after isRefreshing is set, so observers see the
                // refreshing flag before any new data arrives.
                vm.resetAndLoad(CategoryActionRunner(vm, 2))
                Unit
            }
            7 -> {
                val activity = viewModel as MainActivity
                activity.askNotificationPermission()
                Unit
            }
            8 -> {
                val vm = viewModel as NeededViewModel
                // The facets are built locally: urgency has three options with a count of 0, and
                // county and area start with no options.
                val facetsResult: Result<List<FilterFacet>> = kotlin.Result.success(
                    listOf(
                        FilterFacet(
                            "urgency", "Urgency",
                            listOf(
                                FilterOption("High", "High", 0L),
                                FilterOption("Medium", "Medium", 0L),
                                FilterOption("Low", "Low", 0L)
                            )
                        ),
                        FilterFacet("county", "County", emptyList()),
                        FilterFacet("area", "Area", emptyList())
                    )
                )
                facetsResult.onSuccess { facets ->
                    vm.baseFacets = facets
                    val uiState = vm._uiState
                    var current: NeededScreenState
                    do {
                        current = uiState.value
                    } while (!uiState.compareAndSet(current, current.copy(facets = facets)))
                    Log.d(vm.TAG, "Facets loaded successfully: $facets")
                }.onFailure { e ->
                    Log.e(vm.TAG, "Failed to load facets: ${e.message}")
                }
                Unit
            }
            9 -> {
                val source = viewModel as PreferenceSource
                // The holder must be both a PreferenceHolder and a Dispatcher whose delegate is a
                // SharedPreferences. Otherwise a ClassCastException propagates, because this
                // branch has no catch.
                val holder = source.holder as PreferenceHolder
                val prefs = holder as Dispatcher
                (prefs.`delegate` as SharedPreferences).all.keys
            }
            // Tasks 0, 10 and 11 each start their game's view model and return Unit.
            10 -> {
                val vm = viewModel as Game2048ViewModel
                vm.startGame()
                Unit
            }
            else -> {
                val vm = viewModel as SnakeViewModel
                vm.startGame()
                Unit
            }
        }
    }
}
