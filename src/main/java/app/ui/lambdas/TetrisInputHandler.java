/*
 * Turns one Tetris control into a no-argument callback bound to a view model. The action code
 * picks what invoke does: 0 pauses, 1 toggles mute, and 2 to 7 pass a movement, rotation, hold or
 * drop action to onInput.
 */
package app.ui.lambdas;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel;

public final class TetrisInputHandler implements kotlin.jvm.functions.Function0 {
    public final TetrisViewModel viewModel;
    public final int action;

    @Override
    public final Object invoke() {
        // Codes outside 0 to 7 also pause, so an unknown code acts like 0.
        switch (action) {
            case 0:
                viewModel.pauseGame();
                break;
            case 1:
                viewModel.toggleMute();
                break;
            case 2:
                viewModel.onInput(TetrisAction.Left);
                break;
            case 3:
                viewModel.onInput(TetrisAction.Rotate);
                break;
            case 4:
                viewModel.onInput(TetrisAction.Right);
                break;
            case 5:
                viewModel.onInput(TetrisAction.SoftDrop);
                break;
            case 6:
                viewModel.onInput(TetrisAction.Hold);
                break;
            case 7:
                viewModel.onInput(TetrisAction.HardDrop);
                break;
            default:
                viewModel.pauseGame();
                break;
        }
        // The result is kotlin.Unit.INSTANCE whichever action ran.
        return kotlin.Unit.INSTANCE;
    }
    /**
     * The code is stored unchecked, and each call to invoke acts on the same view model.
     */
    public TetrisInputHandler(TetrisViewModel tetrisViewModel, int action) {
        this.action = action;
        this.viewModel = tetrisViewModel;
    }
}
