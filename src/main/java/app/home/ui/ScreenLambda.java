/*
 * Bundles one captured composable call into a two-argument function so it can be run again. invoke
 * gets the Composer and a second value, and $id chooses which of 30 targets to call. Seven
 * constructors fill three Object slots and two ints; some fix $id and some take it. Each
 * constructor stores its arguments in the slots that the matching cases later cast back. Cases
 * that restart app screens rebuild the change flags and return Unit, while the rest hand both ints
 * and the raw second value to a library helper and return its result.
 */
package app.home.ui;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import app.checkout.ui.CheckoutActions;
import app.checkout.ui.CheckoutScreenKt;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import app.ai.ZalrotorAiScreenKt;
import com.zalrotor.app.ai.ZalrotorAiViewModel;
import app.categories.PublicMenuViewKt;
import evsaNor.EvsaNorKt;
import com.zalrotor.app.community.myPosts.MyPostsViewModel;
import com.zalrotor.app.home.data.CarouselItem;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import app.ordermanagement.OrderManagementKt;
import com.zalrotor.app.recentlyViewed.RecentlyViewedScreenKt;
import com.zalrotor.app.recentlyViewed.RecentlyViewedViewModel;
import app.reviews.writeReview.WriteReviewUiKt;
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel;
import com.zalrotor.app.savedItems.SavedItemsComposables;
import com.zalrotor.app.savedItems.SavedItemsViewModel;
import app.selling.myProducts.MyProductsComposables;
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel;
import com.zalrotor.app.subscription.SubscriptionSuccessScreenKt;
import com.zalrotor.app.subscription.SubscriptionViewModel;

import io.github.jan.supabase.auth.providers.OAuthProvider;
import io.github.jan.supabase.compose.auth.ui.ProviderButtonKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared recomposition lambda; {@code $id} selects which composable is restarted
 * with the captured arguments.
 */
public final class ScreenLambda implements Function2 {
   /**
    * Not checked at construction; a mismatch with the slot contents shows up only in invoke, where
    * each slot is cast to the target's parameter type.
    */
   public final int $id;
   /**
    * The three slots carry no fixed meaning; every case that casts a Modifier reads it from third,
    * while first and second vary from case to case.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * For app-screen cases these are the change flags, ORed with 1 before updateChangedFlags (for
    * example, 6 becomes 7); library cases forward them as given, and case 21 treats them as a
    * plain int argument.
    */
   public final int changed;
   /**
    * Usually forwarded as the last argument unchanged; case 21 uses it as the change flags
    * instead.
    */
   public final int arg1;

   /**
    * Fixes $id to 10, storing the Modifier in third, the callback in first and the colors in
    * second, which matches the casts in case 10.
    */
   public ScreenLambda(Modifier modifier, int i, Function1 function1, DatePickerColors datePickerColors, int i2) {
      this.$id = 10;
      this.third = modifier;
      this.changed = i;
      this.first = function1;
      this.second = datePickerColors;
      this.arg1 = i2;
   }

   /**
    * Fixes $id to 6; case 6 passes intervalContent and the trailing Object through without casting
    * them.
    */
   public ScreenLambda(LazyLayoutItemProvider itemProvider, Object intervalContent, int i, Object obj, int i2) {
      this.$id = 6;
      this.first = itemProvider;
      this.second = intervalContent;
      this.changed = i;
      this.third = obj;
      this.arg1 = i2;
   }

   /**
    * General form in which both ints come first, then $id, then the values for first, second and
    * third in that order.
    */
   public ScreenLambda(int i, int i2, int i3, Object object, Object object2, Object object3) {
      this.$id = i3;
      this.first = object;
      this.second = object2;
      this.third = object3;
      this.changed = i;
      this.arg1 = i2;
   }

   /**
    * Stores the Modifier in third and the function in second. For example, new ScreenLambda(mod,
    * item, onClick, 6, 0, 0) makes case 0 call renderModernCarouselCard(item, onClick, mod, ...).
    */
   public ScreenLambda(Modifier modifier, Object object, Function function, int i, int i2, int i3) {
      this.$id = i3;
      this.third = modifier;
      this.first = object;
      this.second = function;
      this.changed = i;
      this.arg1 = i2;
   }

   /**
    * Fixes $id to 7, storing the leading Object in first, the pinned list in second and the
    * Function2 in third.
    */
   public ScreenLambda(Object object, int i, LazyLayoutPinnedItemList lazyLayoutPinnedItemList, Function2 function2, int i2) {
      this.$id = 7;
      this.first = object;
      this.changed = i;
      this.second = lazyLayoutPinnedItemList;
      this.third = function2;
      this.arg1 = i2;
   }

   /**
    * The boolean is never stored and has no effect on invoke; note that the second argument goes
    * to third, not to second.
    */
   public ScreenLambda(Object object, Object modifier, Object object2, int i, int i2, int i3, boolean flag) {
      this.$id = i3;
      this.first = object;
      this.third = modifier;
      this.second = object2;
      this.changed = i;
      this.arg1 = i2;
   }

   /**
    * The Function0 goes to second and the next two objects to first and third. This is the layout
    * read by screen cases such as 17, 19 and 27: a callback in first and a view model in third.
    */
   public ScreenLambda(Function0 function0, Object object, Object object2, int i, int i2, int i3) {
      this.$id = i3;
      this.second = function0;
      this.first = object;
      this.third = object2;
      this.changed = i;
      this.arg1 = i2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.$id) {
         case 0:
            // Cases 0 and 2 set the lowest bit of changed before updateChangedFlags, as case 1 does.
            HomeCarouselKt.renderModernCarouselCard((CarouselItem)this.first, (Function0)this.second, (Modifier)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 1:
            HomeNavigationItems.VariantCNavRow((List)this.first, (Modifier)this.third, (Function1)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 2:
            HomeNavigationItems.navMetaCardEntry((NavMetaItem)this.first, (Modifier)this.third, (Function1)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 3:
            CheckoutScreenKt.CheckoutRoute((CheckoutActions)this.first, (Function1)this.second, (Modifier)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 4:
            // From here through case 16, both ints and the raw obj2 go straight to a library
            // helper and its result is returned unchanged, with no change-flag rebuilding in this
            // class.
            return ContextMenuUiKt.f((ContextMenuColors)this.first, (Modifier)this.third, (Function3)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 5:
            return ContextMenuUiKt.c((Modifier)this.third, (ContextMenuColors)this.first, (Function1)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 6:
            // Unlike the other cases, second and third are forwarded as plain Objects without a
            // cast.
            return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider)this.first, this.second, this.changed, this.third, this.arg1, (Composer)obj, (Integer)obj2);
         case 7:
            return LazyLayoutPinnableItemKt.b(this.first, this.changed, (LazyLayoutPinnedItemList)this.second, (Function2)this.third, this.arg1, (Composer)obj, (Integer)obj2);
         case 8:
            return AndroidTextContextMenuToolbarProvider_androidKt.b((Modifier)this.third, (Function1)this.first, (Function2)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 9:
            return BadgeKt.b((Function3)this.first, (Modifier)this.third, (Function3)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 10:
            // The only case where changed is not the helper's first int argument; it follows the
            // Modifier instead.
            return DatePickerKt.i((Modifier)this.third, this.changed, (Function1)this.first, (DatePickerColors)this.second, this.arg1, (Composer)obj, (Integer)obj2);
         case 11:
            return NavigationDrawerKt.A((Function2)this.first, (Modifier)this.third, (Function2)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 12:
            return SnackbarHostKt.c((SnackbarHostState)this.first, (Modifier)this.third, (Function3)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 13:
            return SnackbarHostKt.a((SnackbarData)this.first, (Modifier)this.third, (Function3)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 14:
            return TimePickerKt.r((TimePickerState)this.first, (Modifier)this.third, (TimePickerColors)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 15:
            // Reads a String from second and a Function2 from third, where most cases keep a
            // Modifier.
            return NavigationSuiteScaffoldKt.m((Function2)this.first, (String)this.second, (Function2)this.third, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 16:
            // Takes the Function1 from third and the Function0 from second.
            return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner)this.first, (Function1)this.third, (Function0)this.second, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         case 17:
            // Cases 17 to 27 restart app screens the way cases 0 to 3 do, differing mainly in
            // which slot each argument is read from; case 21 is the exception for the ints.
            ZalrotorAiScreenKt.ZalrotorAiScreen((Function0)this.second, (Function1)this.first, (ZalrotorAiViewModel)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 18:
            PublicMenuViewKt.PublicMenuView((ZalrotorViewModel)this.first, (Function0)this.second, (AccountsViewModel)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 19:
            RecentlyViewedScreenKt.RecentlyViewedScreen((Function0)this.second, (Function1)this.first, (RecentlyViewedViewModel)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 20:
            // Reads the view model from first and the callback from third, the reverse of cases
            // 17, 19 and 27.
            SavedItemsComposables.SavedItemsScreen((Function0)this.second, (SavedItemsViewModel)this.first, (Function1)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 21:
            // Here the changed flags are carried in arg1 and the extra int in changed
            SavedItemsComposables.CustomSavedItemsTopBar((String)this.first, (Function1)this.third, (Function0)this.second, this.changed, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.arg1 | 1));
            return Unit.INSTANCE;
         case 22:
            SubscriptionSuccessScreenKt.SubscriptionSuccessScreen((String)this.first, (Function0)this.second, (SubscriptionViewModel)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 23:
            WriteReviewUiKt.WriteReviewScreen((Function0)this.second, (Function0)this.first, (WriteReviewViewModel)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 24:
            // The lifecycle event comes from first and the owner from third.
            LifecycleEffectKt.LifecycleEventEffect((Lifecycle.Event)this.first, (LifecycleOwner)this.third, (Function0)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 25:
            // One of the few screen cases whose third slot holds a Modifier rather than a view
            // model.
            MyProductsComposables.SearchEmptyState((String)this.first, (Function0)this.second, (Modifier)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 26:
            EvsaNorKt.EvsaNor((Function0)this.second, (MyPostsViewModel)this.first, (Function1)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 27:
            OrderManagementKt.OrderManagement((Function0)this.second, (Function1)this.first, (OrderManagementViewmodel)this.third, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.arg1);
            return Unit.INSTANCE;
         case 28:
            // Like cases 4 to 16, this case forwards both ints and obj2 to a library helper and
            // returns its result.
            return ProviderButtonKt.b((RowScope)this.first, (OAuthProvider)this.second, (String)this.third, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
         default:
            // Reached for any $id outside 0 to 28; it expects an OAuthProvider in first, a String
            // in second and a Modifier in third.
            return ProviderButtonKt.a((OAuthProvider)this.first, (String)this.second, (Modifier)this.third, this.changed, this.arg1, (Composer)obj, (Integer)obj2);
      }
   }
}
