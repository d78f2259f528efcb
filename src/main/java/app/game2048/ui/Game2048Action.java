/*
 * Runs one of four player commands on a 2048 view model, picked by an integer fixed at
 * construction. Two commands submit the score first: one then switches the board state into
 * endless play, the other restarts. The remaining commands restart without submitting or toggle
 * mute.
 */
package app.game2048.ui;

import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class Game2048Action implements Function0 {
    public final int kind;
    /**
     * Held for the action's lifetime; every branch of invoke calls into this same instance.
     */
    public final Game2048ViewModel viewModel;

    public Game2048Action(Game2048ViewModel game2048ViewModel, int kind) {
        this.kind = kind;
        this.viewModel = game2048ViewModel;
    }

    @Override
    public final Object invoke() {
        Game2048ViewModel game2048ViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                // Submission happens before the board state is rewritten.
                game2048ViewModel.submitScore();
                MutableStateFlow stateFlow = game2048ViewModel.getEngine().get_board();
                Object value;
                // Retry until the state update is applied atomically.
                do {
                    value = stateFlow.getValue();
                    // Keep playing: the game goes on in endless mode.
                } while (!stateFlow.compareAndSet(value, ((GameState) value).copy(((GameState) value).getBoard(), ((GameState) value).getScore(), ((GameState) value).getHighScore(), ((GameState) value).isGameOver(), ((GameState) value).getHasWon(), true)));
                break;
            }
            case 1: {
                // Submitting precedes restartGame, so it runs while the finished game is still in
                // place.
                game2048ViewModel.submitScore();
                game2048ViewModel.restartGame();
                break;
            }

            case 2:
                // Restarts without submitting, unlike kind 1.
                game2048ViewModel.restartGame();
                break;

            // Covers kind 3 and any other value outside 0 to 2.
            default:
                game2048ViewModel.toggleMute();
                break;
        }

        return Unit.INSTANCE;
    }
}
