/*
 * Runs one of two cloud requests as a suspend lambda chosen by kind. The Tetris path submits a
 * score through the game repository and mirrors the outcome in the view model's sync state. The
 * notifications path calls a Postgrest RPC and decodes a page of notifications. The target is cast
 * to the type its kind needs, so a mismatched pair throws ClassCastException.
 */
package app.ui.lambdas

import androidx.media3.common.util.Log
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.GameRepositoryImpl
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel
import com.zalrotor.app.notification.data.Notification
import com.zalrotor.app.notification.repository.GetNotificationsPageParams
import com.zalrotor.app.notification.repository.NotificationRepositoryImpl
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.game2048.ui.SyncState

class CloudRequestCoroutine(
    private val target: Any,
    private val value1: Int,
    private val value2: Int,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    // Kind 0 submits a Tetris score; any other kind loads a page of notifications.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> runTetris(target as TetrisViewModel, value1, value2)
        else -> runNotifications(target as NotificationRepositoryImpl, value1, value2)
    }

    private suspend fun runTetris(model: TetrisViewModel, score: Int, checksum: Int) {
        // Set before the suspending submit, so observers see the in-progress state while it runs.
        model.syncState.value = SyncState.SYNCING
        val result = (model.gameRepository as GameRepositoryImpl)
            .submitHighScore("tetris", score, checksum)
        if (result.isSuccess) {
            model.syncState.value = SyncState.SYNCED
            Log.d("Tetris", "Score submitted to cloud")
        }
        // Only a failed result holds an exception, so this branch never overlaps the success
        // branch above.
        result.exceptionOrNull()?.let {
            model.syncState.value = SyncState.PENDING_NETWORK
            Log.e("Tetris", "Cloud submission failed", it)
        }
    }

    private suspend fun runNotifications(impl: NotificationRepositoryImpl, value1: Int, value2: Int): Any? =
        try {
            val postgrest = impl.supabaseClient.postgrest
            val response = postgrest.rpc(
                "get_my_notifications_page",
                GetNotificationsPageParams(value1, value2),
            )
            response.decodeList<Notification>()
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine stops normally instead of yielding an
            // empty page.
            if (error is CancellationException) throw error
            android.util.Log.e("NotifRepo", "Page load error", error)
            emptyList<Notification>()
        }
}
