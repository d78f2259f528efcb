package app.ui.lambdas

import kotlinx.coroutines.CoroutineScope
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisEngine

class TetrisEngineCoroutine(
    private val engine: TetrisEngine,
    private val variant: Int
) {
    /**
     * Both scope and variant are ignored; this only suspends on engine.runGameLoop.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
            engine.runGameLoop()
    }
}
