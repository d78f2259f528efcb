/*
 * Routes one Compose call to one of thirteen fixed lambda bodies from several screens, chosen by
 * the integer given at construction. invoke casts its two arguments to a Composer and an int and
 * passes both unchanged to the chosen target.
 */
package app.memorygame;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.filter.FilterBottomSheetKt;
import app.ui.filter.FilterComposableLambdas;
import app.notification.ui.NotificationComposables;
import app.game2048.ui.Game2048ScreenComposables;
import app.home.bottomBar.BottomNavSingletons;
import app.snake.ui.SnakeGameComposables;
import app.cart.CartScreenComposables;

final public class ComposableLambdaDispatcher implements Function2 {

  /**
   * Fixed at construction: values 0 to 11 each pick their own target, and any other value,
   * negatives included, falls through to the last one.
   */
  public final int selector;

  public ComposableLambdaDispatcher(int selector) {
    super();
    this.selector = selector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int selector = this.selector;
    Composer composer = (Composer) p1;
    // Unboxing throws NullPointerException when p2 is null, and the cast throws ClassCastException
    // when p2 is not an Integer.
    int i = (Integer) p2;
    switch (selector) {
      case 0: return AppColors.composableLambda(composer, i);
      case 1: return AppColors.secondComposableLambda(composer, i);
      case 2: return FilterComposableLambdas.composableLambda(composer, i);
      case 3: return FilterBottomSheetKt.composableLambda(composer, i);
      case 4: return NotificationComposables.secondComposableLambda(composer, i);
      case 5: return NotificationComposables.composableLambda(composer, i);
      case 6: return NotificationComposables.thirdComposableLambda(composer, i);
      case 7: return Game2048ScreenComposables.composableLambda(composer, i);
      case 8: return BottomNavSingletons.composableLambda(composer, i);
      case 9: return SnakeGameComposables.composableLambda(composer, i);
      case 10: return SnakeGameComposables.secondComposableLambda(composer, i);
      case 11: return CartScreenComposables.composableLambda(composer, i);
      default: return CartScreenComposables.secondComposableLambda(composer, i);
    }
  }
}
