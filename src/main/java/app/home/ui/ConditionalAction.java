package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two callbacks, chosen by a flag that is fixed at construction.
 */
public final class ConditionalAction implements Function0 {
   public final int $id;
   public final boolean condition;
   public final Function0 whenTrue;
   public final Function0 whenFalse;

   public ConditionalAction(boolean z, Function0 function0, Function0 function1, int i) {
      this.$id = i;
      this.condition = z;
      this.whenTrue = function0;
      this.whenFalse = function1;
   }

   @Override
   public final Object invoke() {
      // Every id runs exactly one callback, never both, discards its result and returns Unit.
      switch (this.$id) {
         case 0:
            (this.condition ? this.whenTrue : this.whenFalse).invoke();
            return Unit.INSTANCE;
         case 1:
            (this.condition ? this.whenTrue : this.whenFalse).invoke();
            return Unit.INSTANCE;
         default:
            (this.condition ? this.whenTrue : this.whenFalse).invoke();
            return Unit.INSTANCE;
      }
   }
}
