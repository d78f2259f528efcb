package app.game2048.ui;

import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel;

import ge.s1;

import ha.z;

import app.functional.a_2;

/**
 * kind 0 submits the score and then updates the state, and 1 submits and restarts. 2 restarts
 * without submitting, and any other kind toggles mute.
 */
public final class Game2048Action implements a_2 {
    public final int kind;
    public final Game2048ViewModel viewModel;

    public Game2048Action(Game2048ViewModel game2048ViewModel, int i) {
        this.kind = i;
        this.viewModel = game2048ViewModel;
    }

    @Override
    public final Object invoke() {
        Game2048ViewModel game2048ViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                // The score is submitted before the state is replaced below.
                game2048ViewModel.submitScore();
                s1 stateFlow = game2048ViewModel.getEngine().gameState;
                Object value;
                // Retry until the state update is applied atomically.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.j(value, GameState.copy$default((GameState) value, null, 0, false, 7)));
                break;
            }
            case 1: {
                game2048ViewModel.submitScore();
                game2048ViewModel.restartGame();
                break;
            }

            case 2:
                game2048ViewModel.restartGame();
                break;

            default:
                game2048ViewModel.toggleMute();
                break;
        }

        return z.a;
    }
}
