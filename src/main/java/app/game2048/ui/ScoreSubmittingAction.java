/*
 * Submits the current score only when it is worth recording, then always runs a follow-up
 * callback. The kind chosen at construction decides whether endless-mode games are also excluded
 * from submission. The score check reads the GameState object stored at construction, not a fresh
 * read from the view model.
 */
package app.game2048.ui;

import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ScoreSubmittingAction implements Function0 {
    public final GameState gameState;
    public final Game2048ViewModel viewModel;
    /**
     * Invoked after every call, whether or not a score was submitted.
     */
    public final Function0 afterSubmit;
    public final int kind;

    public ScoreSubmittingAction(GameState gameState, Game2048ViewModel game2048ViewModel, Function0 afterSubmit, int kind) {
        this.kind = kind;
        this.gameState = gameState;
        this.viewModel = game2048ViewModel;
        this.afterSubmit = afterSubmit;
    }

    @Override
    public final Object invoke() {
        GameState gameState = this.gameState;
        Game2048ViewModel game2048ViewModel = this.viewModel;
        Function0 afterSubmit = this.afterSubmit;
        switch (this.kind) {
            case 0: {
                // A zero score skips submission; the callback below still runs.
                if (gameState.getScore() > 0) {
                    game2048ViewModel.submitScore();
                }

                afterSubmit.invoke();
                break;
            }

            default: {
                // Kind 0 submits any positive score. Every other kind also skips endless mode: for
                // example, a score of 512 in endless mode submits under kind 0 but not under kind
                // 1.
                if (gameState.getScore() > 0 && !gameState.isEndlessMode()) {
                    game2048ViewModel.submitScore();
                }
                afterSubmit.invoke();
                break;
            }
        }


        return Unit.INSTANCE;
    }

}
