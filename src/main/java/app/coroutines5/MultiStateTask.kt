/*
 * Groups unrelated suspend helpers that share no state and work only on their arguments. One
 * relays a producer's items through a channel to a collector, and one emits a snapshot read under
 * a lock. Others react to a profile-edit snackbar event, save one specialization to the repository
 * and the data store, poll a media Transformer's progress into a producer every 500 ms, and run a
 * one-second game countdown.
 */
package app.coroutines5

import android.util.Log
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import com.zalrotor.app.accounts_management.AccountsViewModel
import effects.SnackbarTask
import kotlin.jvm.internal.d0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.memorygame.GameTickMode
import app.userprofile.EditProfileUiState
import app.userprofile.ErrorState
import profile.SuccessState
import video.ProgressEvent

class MultiStateTask {

    suspend fun collectPages(
        listener: h2_2,
        container: c1_2,
        config: androidx.recyclerview.widget.d_2,
        uiReceiver: k2_2
    ) {
        s_2.b(a8.h_2(listener.c.c, container.l, null, config)).collect(m0_2(uiReceiver, 0))
    }

    /**
     * Relays every item sent by the producer through a rendezvous channel to [outputCh],
     * then cancels the producer once the channel is exhausted.
     */
    suspend fun <T> CoroutineScope.collectPages(
        outputCh: FlowCollector<T>,
        listener: suspend k2_2.() -> Unit
    ) {
        // A rendezvous channel makes each send wait until this loop receives, so the producer
        // never gets ahead of outputCh.emit.
        val channel = Channel<T>(Channel.RENDEZVOUS)
        val producer = launch(block = r1.l0_2(channel, listener, null))
        // The loop ends only once the channel is closed; until then this function stays suspended.
        for (item in channel) {
            outputCh.emit(item)
        }
        // Cancelling after the loop stops the launched job from outliving the relay.
        producer.cancel()
    }

    suspend fun FlowCollector<f0>.startChindConnection(
        processor: c1_2
    ) {
        val holder = processor.j
        // The read happens while holding the lock, so it cannot interleave with other code that
        // holds the same mutex.
        val snapshot = holder.a.withLock { holder.b.h.G() }
        emit(f0(snapshot, null))
    }

    suspend fun collectActions(
        scope: CoroutineScope,
        snackState: SnackbarHostState,
        editActionsState: State<EditProfileUiState>,
        navigateCompletion: () -> Unit
    ) {
        val event = editActionsState.value.snackbarEvent
        // Only SuccessState and ErrorState trigger anything; any other event returns without
        // effect.
        if (event is SuccessState) {
            // Success is launched into scope so this function returns at once, while the error
            // branch suspends until its snackbar is dismissed.
            scope.launch(block = SnackbarTask(snackState, navigateCompletion, editActionsState, null, 1))
        } else if (event is ErrorState) {
            snackState.showSnackbar(event.message, duration = SnackbarDuration.Long)
        }
    }

    suspend fun saveSpecialization(
        viewModel: AccountsViewModel,
        data: String,
        type: String
    ) {
        val prefs = viewModel.uiState.value.preferences
        // Copying the map leaves the current state's map untouched; an existing entry for type is
        // replaced.
        val updatedSpecs = prefs.selectedSpecializations.toMutableMap()
        updatedSpecs[type] = data
        val updatedPrefs = prefs.copy(selectedSpecializations = updatedSpecs)
        // The repository is updated first, so if it throws, the data store is not written.
        viewModel.userRepository.updateUser(preferences = updatedPrefs)
        viewModel.dataStore.saveAccountPreferences(updatedPrefs)
        Log.d(viewModel.tag, "Specialization $data saved directly for $type")
    }

    internal suspend fun pollTransformerProgress(
        transformer: Transformer,
        isCompleted: d0,
        channel: ProducerScope<ProgressEvent>
    ) {
        val progressHolder = ProgressHolder()
        while (!isCompleted.i) {
            val state = transformer.getProgress(progressHolder)
            if (state == 2) { // PROGRESS_STATE_AVAILABLE = 2
                // trySend does not suspend, so a full or closed channel drops this update instead
                // of stalling the poll.
                channel.trySend(ProgressEvent.InProgress(progressHolder.progress))
            } else {
                Log.v("VideoCompressor", "Progress state: $state")
            }
            delay(500)
        }
    }

    suspend fun countDown(
        isRunning: MutableState<Boolean>,
        tickMode: MutableState<GameTickMode>,
        secondsRemaining: MutableIntState,
        isTimeUp: MutableState<Boolean>
    ) {
        while (isRunning.value && tickMode.value == GameTickMode.TIMER && secondsRemaining.intValue > 0 && !isTimeUp.value) {
            delay(1000)
            // Re-checking after the delay means a pause or mode switch during the wait does not
            // cost a second.
            if (!isRunning.value || tickMode.value != GameTickMode.TIMER) break
            secondsRemaining.intValue -= 1
        }
        // Starting at 3, three ticks reach 0, the loop exits and time is marked up; a pause that
        // leaves seconds above 0 leaves isTimeUp unchanged.
        if (secondsRemaining.intValue == 0) {
            isTimeUp.value = true
        }
    }

}
