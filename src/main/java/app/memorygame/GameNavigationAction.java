/*
 * Wraps a game item and a navigation callback as a no-argument action. The constructor's argument
 * order sets the mode. Mode 0 navigates to the item's own route. Mode 1 navigates to a leaderboard
 * route named after the game.
 */
package app.memorygame;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final public class GameNavigationAction implements Function0 {

  public final GameItem screenState;
  public final Function1 onNavigate;
  public final int mode;


  /**
   * Passing the game item first selects mode 1, the leaderboard action.
   */
  public GameNavigationAction(GameItem screenState, Function1 onNavigate) {
    this.mode = 1;
    this.screenState = screenState;
    this.onNavigate = onNavigate;
  }

  public GameNavigationAction(Function1 onNavigate, GameItem screenState) {
    this.mode = 0;
    this.onNavigate = onNavigate;
    this.screenState = screenState;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0:
        this.onNavigate.invoke(this.screenState.getRoute());
        return Unit.INSTANCE;
      default:
        ZalrotorRoute route = this.screenState.getRoute();
        // Tetris, Snake and 2048 routes map to their names. Any other route falls back to
        // "tetris", so an unrecognized game opens the tetris leaderboard.
        String gameName = route instanceof ZalrotorRoute.Tetris ? "tetris" : route instanceof ZalrotorRoute.Snake ? "snake" : route instanceof ZalrotorRoute.TwoZeroFourEight ? "2048" : "tetris";
        ZalrotorRoute.GameLeaderboardRoute leaderboardRoute = new ZalrotorRoute.GameLeaderboardRoute(gameName);
        this.onNavigate.invoke(leaderboardRoute);
        return Unit.INSTANCE;
    }
  }
}
