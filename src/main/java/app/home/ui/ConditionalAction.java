/*
 * Runs exactly one of two captured callbacks, chosen by a boolean fixed at construction, and
 * returns Unit.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
   public final int $id;
   /**
    * Final and read on every invoke, so a given instance always runs the same branch.
    */
   public final boolean condition;
   public final Function0 whenTrue;
   public final Function0 whenFalse;

   public ConditionalAction(boolean condition, Function0 whenTrue, Function0 whenFalse, int id) {
      this.$id = id;
      this.condition = condition;
      this.whenTrue = whenTrue;
      this.whenFalse = whenFalse;
   }

   @Override
   public final Object invoke() {
      // Every case, default included, makes the same choice, so $id never changes the outcome; for
      // example, condition false runs only whenFalse.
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
