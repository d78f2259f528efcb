/*
 * Loads five game sound effects into a SoundPool when constructed and plays one per GameAction on
 * request. The mute flag lives in a MutableStateFlow that is exposed read-only, so toggleMute both
 * silences playSound and notifies observers. If loading throws, the stack trace is printed and
 * later actions never get an id, so playSound does nothing for them.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

import com.zalrotor.app.R

import app.memorygame.GameAction

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GameSoundManager(context: Context) {

    private val soundPool: SoundPool
    private val soundIds = mutableMapOf<GameAction, Int>()

    private val _isMuted = MutableStateFlow(false)

    // Read-only view of the mute state
    val muted: StateFlow<Boolean> = _isMuted.asStateFlow()

    init {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // At most five sounds can play at the same time.
        soundPool = SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(audioAttributes)
            .build()

        try {
            soundIds[GameAction.MOVE] = soundPool.load(context, R.raw.sfx_move, 1)
            soundIds[GameAction.ROTATE] = soundPool.load(context, R.raw.sfx_rotate, 1)
            soundIds[GameAction.DROP] = soundPool.load(context, R.raw.sfx_drop, 1)
            soundIds[GameAction.EAT] = soundPool.load(context, R.raw.sfx_eat, 1)
            soundIds[GameAction.GAME_OVER] = soundPool.load(context, R.raw.sfx_gameover, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playSound(action: GameAction) {
        if (!_isMuted.value) {
            // Actions with no loaded id are skipped without error.
            soundIds[action]?.let { id ->
                soundPool.play(id, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    fun toggleMute() {
        _isMuted.value = !_isMuted.value
    }
}
