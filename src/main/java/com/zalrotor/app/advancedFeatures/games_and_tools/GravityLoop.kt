/*
 * Runs the falling-piece gravity. Each tick waits a delay set by the level, then spawns, drops or
 * locks the active piece. Locking clears full lines, updates lines, score and level, spawns the
 * next piece and re-enables hold. A spawn that collides ends the game and cancels the stored
 * gravity job.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runGravity(
    board: Array<IntArray>,
    paused: MutableState<Boolean>,
    gameOver: MutableState<Boolean>,
    level: MutableIntState,
    active: MutableState<ActiveTet?>,
    lines: MutableState<Int>,
    score: MutableIntState,
    queue: SnapshotStateList<Tet>,
    canHold: MutableState<Boolean>,
    gravityJob: MutableState<Job?>
) {

    // These conditions are checked only before each delay, so a pause set during the wait still
    // lets one more step run.
    while (isActive && !paused.value && !gameOver.value) {

        delay(gravityDelayForLevel(level.intValue))

        val currentActive = active.value

        if (currentActive == null) {

            active.value = spawnNext(queue)

            if (collides(board, active.value!!)) {

                gameOver.value = true
                active.value = null
                gravityJob.value?.cancel()

                return
            }

            // A new piece is not moved on its spawn tick.
            continue
        }

        if (!collides(board, currentActive, dy = 1)) {

            active.value = currentActive.copy(y = currentActive.y + 1)

        } else {

            lockTet(board, currentActive)

            val cleared = clearLines(board)

            if (cleared > 0) {

                lines.value += cleared
                score.intValue += scoreForLines(cleared, level.intValue)
                // The level rises every 10 lines; for example, 25 lines gives level 3.
                level.intValue = (lines.value / 10) + 1
            }

            active.value = spawnNext(queue)
            canHold.value = true

            if (collides(board, active.value!!)) {

                gameOver.value = true
                active.value = null
                gravityJob.value?.cancel()

                return
            }
        }
    }
}
