/*
 * Carries an error message as a ResultState that is compared, hashed and printed by that message
 * alone.
 */
package app.coroutines;

public final class ErrorState implements ResultState {
   public final String message;

   public ErrorState(String message) {
      super();
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // The instanceof test keeps an ErrorState from equalling a SuccessState, even when both
         // hold the same message.
         if (other instanceof ErrorState) {
            if (this.message.equals(((ErrorState) other).message)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "Error(message=" + this.message + ")";
   }
}
