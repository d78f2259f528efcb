/*
 * Function0 click handler bound to one SnakeViewModel; its event code picks which command invoke
 * sends: pause, a turn, or mute toggling.
 */
package app.snake.ui;

import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnakeViewModelAction implements Function0 {
    public final int event;
    public final SnakeViewModel viewModel;

    public SnakeViewModelAction(SnakeViewModel viewModel, int event) {
        this.event = event;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Codes map 0 to pause, 1 right, 2 down, 3 mute, 4 up, 5 left; 0 and any other value, such
        // as 6 or -1, pause the game.
        switch (this.event) {
            case 0:
                this.viewModel.pauseGame();
                break;
            case 1:
                this.viewModel.onDirection(Direction.RIGHT);
                break;
            case 2:
                this.viewModel.onDirection(Direction.DOWN);
                break;
            case 3:
                this.viewModel.toggleMute();
                break;
            case 4:
                this.viewModel.onDirection(Direction.UP);
                break;
            case 5:
                this.viewModel.onDirection(Direction.LEFT);
                break;
            default:
                this.viewModel.pauseGame();
                break;
        }
        // Unit fills Function0's return type; the handler produces no result.
        return Unit.INSTANCE;
    }
}
