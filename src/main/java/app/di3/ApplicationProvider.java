/*
 * Adapts the application object to Kotlin's no-argument function type: each invoke() returns one
 * of two provided values, index 0 selecting the first and any other index the second.
 */
package app.di3;

import kotlin.jvm.functions.Function0;
import com.zalrotor.app.di.ZalrotorApplicationClass;

public final class ApplicationProvider implements Function0 {
  public final ZalrotorApplicationClass app;

  public final int index;

  public ApplicationProvider(ZalrotorApplicationClass app, int index) {
    this.app = app;

    this.index = index;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        return ZalrotorApplicationClass.provideLazyValue(app);

      default:
        return ZalrotorApplicationClass.provideOtherLazyValue(app);
    }
  }
}
