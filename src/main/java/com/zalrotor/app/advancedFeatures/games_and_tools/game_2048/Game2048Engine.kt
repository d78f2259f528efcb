/*
 * Holds the 4x4 2048 board state in a StateFlow and supplies the board operations that the view
 * model builds its moves from. reset swaps in a fresh GameState and spawns two tiles. spawnTile
 * places a tile on a random empty cell. rotate lets every direction be handled as a left slide.
 * _board is public, and the view model writes to it directly.
 */
package com.zalrotor.app.advancedFeatures.games_and_tools.game_2048

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import app.game2048.ui.GameState

import kotlin.random.Random

class Game2048Engine {
    val _board = MutableStateFlow(GameState())
    val board: StateFlow<GameState> = _board.asStateFlow()

    fun reset() {
        val empty = GameState()
        _board.value = empty
        spawnTile() // Start with 2 tiles
        spawnTile()
    }

    fun spawnTile() {
        val currentBoard = _board.value.board
        val emptySlots = ArrayList<Pair<Int, Int>>()
        for (r in 0..3) {
            for (c in 0..3) {
                if (currentBoard[r][c] == 0) emptySlots.add(Pair(r, c))
            }
        }
        // On a full board nothing is spawned and the state is left unchanged.
        if (emptySlots.isNotEmpty()) {
            val (r, c) = emptySlots.random()
            // A new tile is a 2 about 90% of the time and a 4 otherwise.
            val newValue = if (Random.nextFloat() < 0.9f) 2 else 4
            // Copies each row, so the previous state's lists are not changed.
            val newBoard = currentBoard.map { it.toMutableList() }
            newBoard[r][c] = newValue

            _board.update { it.copy(board = newBoard) }
        }
    }

    companion object {
        // Rotates the 4x4 board 90 degrees clockwise, the given number of times
        fun rotate(matrix: ArrayList<MutableList<Int>>, times: Int): ArrayList<MutableList<Int>> {
            var current: List<List<Int>> = matrix
            repeat(times) {
                // A fresh grid is built on each pass, so writes never disturb the cells still
                // being read from current.
                val rotated = List(4) { MutableList(4) { 0 } }
                for (r in 0..3) {
                    for (c in 0..3) {
                        // Clockwise mapping: cell (0,0) moves to (0,3), and cell (3,0) moves to
                        // (0,0).
                        rotated[c][3 - r] = current[r][c]
                    }
                }
                current = rotated
            }
            // With times 0, this returns a copy of the input unchanged.
            return ArrayList(current.map { it.toMutableList() })
        }
    }
}
