/*
 * Draws one game card for each row of a lazy list. It looks up the entry at the row index and
 * renders it with GameShowcaseKt.GameCard and the stored click callback. The Function4 bridge
 * unboxes its arguments and forwards them to the typed invoke. The typed invoke uses Compose
 * change flags to skip the work when the scope and the index are known to be unchanged.
 */
package app.memorygame;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.Unit;

final public class GameCardItemContent implements Function4 {

  public final Function1 onGameClick;
  /**
   * Elements are cast to GameItem only when read, so any other element type fails when that row is
   * drawn.
   */
  public final List games;

  public GameCardItemContent(List games, Function1 onGameClick) {
    this.games = games;
    this.onGameClick = onGameClick;
  }

  @Composable
  public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
    // If the caller left the scope bits unset, the composer is asked, and 4 (changed) or 2
    // (unchanged) is recorded.
    if ((changed & 6) == 0) {
      changed |= composer.changed(lazyItemScope) ? 4 : 2;
    }
    // The same is done for the index, using 32 for changed and 16 for unchanged.
    if ((changed & 0x30) == 0) {
      changed |= composer.changed(index) ? 32 : 16;
    }
    // With the masked flags equal to 146, meaning inputs known unchanged, the body is skipped
    // unless bit 0 of changed forces it to run.
    if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
      }
      // index must be a valid position in games, or List.get throws IndexOutOfBoundsException.
      GameItem game = (GameItem) this.games.get(index);
      composer.startReplaceGroup(-1872245992);
      GameShowcaseKt.GameCard(game, this.onGameClick, composer, 0);
      composer.endReplaceGroup();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    else {
      // Skipping keeps the card composed earlier for this row.
      composer.skipToGroupEnd();
    }
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    // Always returns Unit, because the typed invoke produces no value.
    invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
    return Unit.INSTANCE;
  }
}
