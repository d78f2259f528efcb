/*
 * Packs the arguments for a location filter item or a condition picker into a three-argument
 * composable slot. The two constructors set selector 0 or 1 and store items, callback and state as
 * loosely typed fields whose real types depend on the selector. invoke casts them back and passes
 * them on together with the scope, Composer and change flags.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import listing.helpers.PriceAndConditionKt;

public final class ItemListSlot implements Function3 {
  public final int selector;
  public final String title;
  public final long padding;
  public final long width;
  public final Object items;
  public final Function callback;
  public final Object state;

  public ItemListSlot(String title, String items, long padding, long width, Function2 callback, Function0 state) {
    this.selector = 0;
    this.title = title;
    this.items = items;
    this.padding = padding;
    this.width = width;
    this.callback = callback;
    this.state = state;
  }

  public ItemListSlot(long padding, long width, MutableState state, String title, List items, Function1 callback) {
    this.selector = 1;
    this.padding = padding;
    this.items = items;
    this.title = title;
    this.callback = callback;
    this.width = width;
    this.state = state;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object changed) {
    // Selector 0 expects items as a String, a Function2 callback and a Function0 in state, used
    // with a LazyItemScope. Any other selector expects a List, a Function1, a MutableState and a
    // ColumnScope. The constructors keep these pairings, so the field casts hold as long as the
    // fields come from them.
    switch(this.selector) {
      case 0:
        String items = (String)this.items;
        Function2 callback = (Function2)this.callback;
        Function0 callback0 = (Function0)this.state;

        return CommunityScreenKt.locationFilterItem(this.title, items, this.padding, this.width, callback, callback0, (LazyItemScope)scope, (Composer)composer, ((Number)changed).intValue());
      default:
        List items1 = (List)this.items;
        Function1 callback1 = (Function1)this.callback;
        MutableState state = (MutableState)this.state;
        return PriceAndConditionKt.conditionPickerContent(this.padding, items1, this.title, callback1, this.width, state, (ColumnScope)scope, (Composer)composer, ((Number)changed).intValue());
    }
  }
}
