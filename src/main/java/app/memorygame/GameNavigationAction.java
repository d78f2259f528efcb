package app.memorygame;

import com.zalrotor.app.navigation.ZalrotorRoute;

import app.functional.Callback0;
import app.functional.Callback1;

import kotlin.Unit;

/**
 * Argument order picks the mode: (onNavigate, screenState) opens the item's route; (screenState,
 * onNavigate) opens its leaderboard.
 */
final public class GameNavigationAction implements Callback0 {

  public final GameItem screenState;
  public final Callback1 onNavigate;
  public final int mode;


  public GameNavigationAction(GameItem screenState, Callback1 onNavigate) {
    this.mode = 1;
    this.screenState = screenState;
    this.onNavigate = onNavigate;
  }

  public GameNavigationAction(Callback1 onNavigate, GameItem screenState) {
    this.mode = 0;
    this.onNavigate = onNavigate;
    this.screenState = screenState;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0:
        ZalrotorRoute route = this.screenState.getRoute();
        this.onNavigate.invoke(route);
        return Unit.INSTANCE;
      default:
        ZalrotorRoute v1 = this.screenState.getRoute();
        // Any route other than Tetris, Snake or TwoZeroFourEight falls back to the "tetris"
        // leaderboard.
        String gameName = v1 instanceof ZalrotorRoute.Tetris ? "tetris" : v1 instanceof ZalrotorRoute.Snake ? "snake" : v1 instanceof ZalrotorRoute.TwoZeroFourEight ? "2048" : "tetris";
        ZalrotorRoute.GameLeaderboardRoute leaderboardRoute = new ZalrotorRoute.GameLeaderboardRoute(gameName);
        this.onNavigate.invoke(leaderboardRoute);
        return Unit.INSTANCE;
    }
  }
}
