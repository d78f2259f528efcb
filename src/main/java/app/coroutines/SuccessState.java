/*
 * Carries a success message as a ResultState whose equality, hash code and string form depend only
 * on that message.
 */
package app.coroutines;

public final class SuccessState implements ResultState {
   public final String message;

   public SuccessState(String message) {
      super();
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SuccessState) {
            if (this.message.equals(((SuccessState) other).message)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // An ErrorState with the same message gets the same hash code but is still not equal,
      // because equals checks the class first.
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "Success(message=" + this.message + ")";
   }
}
