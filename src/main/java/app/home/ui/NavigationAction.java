/*
 * Maps an integer code fixed at construction to one fixed argument for a single Function1
 * callback, so many click handlers can share this class. The arguments include route objects
 * (singletons or ones built from a string), PaymentIntent constants, Boolean constants, small
 * boxed integers, an empty string and null. Every case except 7 invokes the callback once and
 * returns Unit.
 */
package app.home.ui;

import app.checkout.ui.PaymentIntent;

import com.zalrotor.app.navigation.ZalrotorRoute;

import io.ktor.http.parsing.ParserDslKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that passes a fixed route or value to {@code onEvent}; {@code $id} selects which.
 */
public final class NavigationAction implements Function0 {
   /**
    * Codes 0 to 28 have their own cases; any other value, negatives included, falls to default and
    * sends SubCategorySelectionScreen.
    */
   public final int $id;
   /**
    * Receives values of unrelated types depending on $id, so the supplied callback must accept
    * whatever its paired code sends.
    */
   public final Function1 onEvent;

   /**
    * The callback comes first and the code second, the reverse of the field order.
    */
   public NavigationAction(Function1 function1, int i) {
      this.$id = i;
      this.onEvent = function1;
   }

   @Override
   public final Object invoke() {
      switch (this.$id) {
         case 0:
            // A new route object is built on each click; cases 2, 3, 4, 15, 16, 24 and 25 to 27 do
            // the same, while the others pass shared singletons or constants.
            this.onEvent.invoke(new ZalrotorRoute.Community("offers"));
            return Unit.INSTANCE;
         case 1:
            this.onEvent.invoke(ZalrotorRoute.SelectGameScreen.INSTANCE);
            return Unit.INSTANCE;
         case 2:
            this.onEvent.invoke(new ZalrotorRoute.RepairSpecializationPicker("technician"));
            return Unit.INSTANCE;
         case 3:
            this.onEvent.invoke(new ZalrotorRoute.RepairSpecializationPicker("mechanic"));
            return Unit.INSTANCE;
         case 4:
            this.onEvent.invoke(new ZalrotorRoute.Community("needed"));
            return Unit.INSTANCE;
         case 5:
            this.onEvent.invoke(PaymentIntent.FULL_PAYMENT);
            return Unit.INSTANCE;
         case 6:
            this.onEvent.invoke(PaymentIntent.COMMITMENT_FEE);
            return Unit.INSTANCE;
         case 7:
            // This case returns the call's result directly instead of Unit, and onEvent is not
            // invoked here by this class.
            return ParserDslKt.a(this.onEvent);
         case 8:
            this.onEvent.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
            return Unit.INSTANCE;
         case 9:
            // Cases 9 and 13 both send an empty string. Cases 11, 12, 17 and 18 send boxed
            // Integers, and cases 20, 21 and 23 send Boolean constants.
            this.onEvent.invoke("");
            return Unit.INSTANCE;
         case 10:
            this.onEvent.invoke(ZalrotorRoute.ZalrotorNotifications.INSTANCE);
            return Unit.INSTANCE;
         case 11:
            this.onEvent.invoke(0);
            return Unit.INSTANCE;
         case 12:
            this.onEvent.invoke(1);
            return Unit.INSTANCE;
         case 13:
            this.onEvent.invoke("");
            return Unit.INSTANCE;
         case 14:
            this.onEvent.invoke(ZalrotorRoute.ZalrotorAI.INSTANCE);
            return Unit.INSTANCE;
         case 15:
            // Cases 15, 16 and 25 to 27 build the same route with the same string, so they behave
            // identically.
            this.onEvent.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
            return Unit.INSTANCE;
         case 16:
            this.onEvent.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
            return Unit.INSTANCE;
         case 17:
            this.onEvent.invoke(1);
            return Unit.INSTANCE;
         case 18:
            this.onEvent.invoke(-1);
            return Unit.INSTANCE;
         case 19:
            this.onEvent.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
            return Unit.INSTANCE;
         case 20:
            this.onEvent.invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         case 21:
            this.onEvent.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
         case 22:
            this.onEvent.invoke(ZalrotorRoute.ZalrotorNotifications.INSTANCE);
            return Unit.INSTANCE;
         case 23:
            this.onEvent.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
         case 24:
            // The mask 2 marks the second constructor parameter as defaulted, so the null passed
            // for it is replaced by that parameter's default.
            this.onEvent.invoke(new ZalrotorRoute.SearchInUniverseRoute("community", null, 2, null));
            return Unit.INSTANCE;
         case 25:
            this.onEvent.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
            return Unit.INSTANCE;
         case 26:
            this.onEvent.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
            return Unit.INSTANCE;
         case 27:
            this.onEvent.invoke(new ZalrotorRoute.UpgradeToSellerRoute("seller"));
            return Unit.INSTANCE;
         case 28:
            // Sends a literal null, so the paired callback has to accept a nullable argument.
            this.onEvent.invoke(null);
            return Unit.INSTANCE;
         default:
            this.onEvent.invoke(ZalrotorRoute.SubCategorySelectionScreen.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
