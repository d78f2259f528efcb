/*
 * Implements a two-argument callback that makes one stored composable call, chosen by kind, when
 * invoked with a Composer and a boxed changed int. Constructors spread up to four arguments over
 * the first to fourth slots, plus a changed-flags value and a kind. invoke switches on kind, casts
 * each slot back to the type that branch expects and makes the call. Thirteen branches drop the
 * incoming changed value and pass the stored flags with bit 0 set through updateChangedFlags.
 * Branches 1, 10, 12 and 15 pass the stored flags untouched. Branches 2, 3, 4 and 19 hand both
 * values to a restart helper and return its result. A slot holding the wrong type for its kind
 * only surfaces later, as a ClassCastException inside invoke.
 */
package unnamed;

import app.accounts.ui.AccountSettingsKt;
import app.accounts.ui.AccountsUiState;
import app.cart.CartScreenKt;
import app.category.ui.CategoryScreenKt;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.idverification.IdVerificationScreenKt;
import app.location.compose.LocationScreens;
import listing_screen.selection_screens.ModelSelectionScreenKt;
import app.priberex.ui.AddNeededPostScreenKt;
import app.ordermanagement.OrderDetailsContent;
import app.ordermanagement.OrderDisplayState;
import pricelist.PriceOptionsKt;
import productdetail.ReviewCardState;
import app.productgrid.image.ReviewComposablesKt;
import app.selling.myProducts.MyProductsComposables;
import app.selling.myProducts.OrderFilterPillKt;
import app.account.theme.NeededColors;

import android.net.Uri;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation3.runtime.DecoratedNavEntriesKt;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.order_checkout_tracking.data.OrderItemRequest;
import com.zalrotor.app.reviews.data.ProductReview;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Restarts one of several composables, selected by kind, with the four captured arguments.
public final class ComposableScreenLambda implements Function2 {
   /**
    * Selects the branch in invoke. Values 0 through 19 each have a case, and every other value,
    * negative ones included, reaches the default cart-item branch.
    */
   public final int kind;
   /**
    * The four slots are untyped; what each holds is fixed only by kind. The constructors below
    * differ in which parameter position feeds which slot.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Changed-flags bitmask captured from the original call. Branches either pass it as is, or set
    * bit 0 (the force bit in Compose's encoding) and remap it with updateChangedFlags; for
    * example, flags 0b110 become 0b111 before remapping.
    */
   public final int flags;

   /**
    * Overloads differ only in which slot each parameter lands in. Java picks the most specific
    * match by static argument types, so a Function0 passed third lands here rather than in the
    * all-Object form.
    */
   public ComposableScreenLambda(Object first, Object third, Function0 second, Object fourth, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      // Slot layout matches what branches 10 and 17 read: the Function0 sits in second, while the
      // parameter before it goes to third.
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.flags = flags;
   }

   /**
    * Slot layout matches branches 5, 12 and 15: two strings go into first and third, the Function0
    * into second, and the remaining value into fourth. For example, "Front", "Back", a Uri u and
    * callback c with kind 5 give first="Front", third="Back", fourth=u and second=c. Branch 5 then
    * passes them on as DocumentUploadCard("Front", "Back", u, c, ...).
    */
   public ComposableScreenLambda(String first, String third, Object fourth, Function0 second, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.second = second;
      this.flags = flags;
   }

   /**
    * Fixes kind at 14. Branch 14 reads the view models from first and fourth and the two callbacks
    * from second and third, so this slot placement is what makes that branch's casts succeed.
    */
   public ComposableScreenLambda(Function0 second, Function0 third, ListingViewmodel listingViewModel, ProductModelSelectionViewModel selectionViewModel, int flags) {
      this.kind = 14;
      this.second = second;
      this.third = third;
      this.first = listingViewModel;
      this.fourth = selectionViewModel;
      this.flags = flags;
   }

   /**
    * Stores each argument in the slot of the same name. Branches whose slots are read in
    * positional order, such as 1, 4, 6 and 16, line up with this form.
    */
   public ComposableScreenLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.flags = flags;
   }

   /**
    * A Function0 passed fourth makes this overload more specific than the others, so that callback
    * is stored in third, not fourth.
    */
   public ComposableScreenLambda(Object first, Object fourth, Function0 second, Function0 third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      // Slot layout matches branches 11, 13 and 18, which read their two Function0 callbacks from
      // second and third and the remaining value from fourth.
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   /**
    * Expects composerObj to be a Composer and changedObj a boxed Integer; anything else throws
    * ClassCastException in whichever branch runs. Each branch returns Unit.INSTANCE unless it
    * delegates to a restart helper, whose own return value is passed back.
    */
   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      switch (this.kind) {
         case 0: {
            AuthenticationViewModel viewModel = (AuthenticationViewModel)this.first;
            Function0 firstAction = (Function0)this.second;
            Function0 secondAction = (Function0)this.third;
            Function0 thirdAction = (Function0)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // The changed value above is unboxed and then dropped, so a null or non-Integer still
            // throws. The call instead receives the stored flags with bit 0 set, remapped by
            // updateChangedFlags.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            LoginScreenKt.LoginScreen(viewModel, firstAction, secondAction, thirdAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            List options = (List)this.first;
            String selected = (String)this.second;
            Function1 onSelect = (Function1)this.third;
            NumberFormat numberFormat = (NumberFormat)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // Unlike branch 0, the stored flags go through untouched, with no bit 0 and no
            // remapping; branches 10, 12 and 15 do the same.
            PriceOptionsKt.PriceOptionsList(options, selected, onSelect, numberFormat, composer, this.flags);
            return Unit.INSTANCE;
         }
         case 2: {
            Modifier modifier = (Modifier)this.first;
            ProvidableCompositionLocal compositionLocal = (ProvidableCompositionLocal)this.second;
            Function3 menuBuilder = (Function3)this.third;
            Function2 content = (Function2)this.fourth;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            // Both the stored flags and the live changed value reach the helper, and the helper's
            // return value replaces Unit.
            return BasicTextContextMenuProviderKt.provideContextMenuRestart(modifier, compositionLocal, menuBuilder, content, this.flags, composer, changed);
         }
         case 3: {
            ComposableLambdaImpl lambdaImpl = (ComposableLambdaImpl)this.first;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            // Slots second to fourth are passed on uncast as the lambda's arguments.
            return ComposableLambdaImpl.invokeRestart(lambdaImpl, this.second, this.third, this.fourth, this.flags, composer, changed);
         }
         case 4: {
            List entries = (List)this.first;
            List decorators = (List)this.second;
            Set firstSet = (Set)this.third;
            Set secondSet = (Set)this.fourth;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            // Same restart pattern as branch 2, with the two lists and the two sets taken in slot
            // order.
            return DecoratedNavEntriesKt.decorateEntriesRestart(entries, decorators, firstSet, secondSet, this.flags, composer, changed);
         }
         case 5: {
            String title = (String)this.first;
            String description = (String)this.third;
            Uri documentUri = (Uri)this.fourth;
            Function0 onUpload = (Function0)this.second;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // Argument order follows the composable's parameters, not the slots: description comes
            // from third and the Uri from fourth, while onUpload, stored in second, goes last.
            IdVerificationScreenKt.DocumentUploadCard(title, description, documentUri, onUpload, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 6: {
            String firstFilter = (String)this.first;
            String secondFilter = (String)this.second;
            Function1 onFirstChange = (Function1)this.third;
            Function1 onSecondChange = (Function1)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MyProductsComposables.FilterControls(firstFilter, secondFilter, onFirstChange, onSecondChange, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 7: {
            OrderDisplayState displayState = (OrderDisplayState)this.first;
            Function1 onStateChange = (Function1)this.second;
            OrderDetailsContent detailsContent = (OrderDetailsContent)this.third;
            Function1 onContentChange = (Function1)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            OrderFilterPillKt.OrderFilterControls(displayState, onStateChange, detailsContent, onContentChange, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 8: {
            String label = (String)this.first;
            String selected = (String)this.second;
            Function1 onSelect = (Function1)this.third;
            // Slot four must hold an OrderDetailsContent array, not a List; a List would fail this
            // cast.
            OrderDetailsContent[] options = (OrderDetailsContent[])this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            OrderFilterPillKt.OrderDropdownMenu(label, selected, onSelect, options, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 9: {
            CommunityPost post = (CommunityPost)this.first;
            Function0 firstAction = (Function0)this.second;
            Function0 secondAction = (Function0)this.third;
            CommunityThemeColors colors = (CommunityThemeColors)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            CommunityScreenKt.AnnouncementCard(post, firstAction, secondAction, colors, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 10: {
            String mediaUrl = (String)this.first;
            Modifier modifier = (Modifier)this.third;
            Function0 onClick = (Function0)this.second;
            CommunityThemeColors colors = (CommunityThemeColors)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            CommunityScreenKt.showMediaItem(mediaUrl, modifier, onClick, colors, composer, this.flags);
            return Unit.INSTANCE;
         }
         case 11: {
            CommunityPost post = (CommunityPost)this.first;
            String text = (String)this.fourth;
            Function0 firstAction = (Function0)this.second;
            Function0 secondAction = (Function0)this.third;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // The text from slot four is passed second, ahead of both callbacks.
            CommunityScreenKt.QuestionCard(post, text, firstAction, secondAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 12: {
            String title = (String)this.first;
            String message = (String)this.third;
            CommunityThemeColors colors = (CommunityThemeColors)this.fourth;
            Function0 onAction = (Function0)this.second;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // colors (fourth slot) comes before onAction (second slot) in this call, the reverse
            // of their slot order.
            CommunityScreenKt.showEmptyLocationFeed(title, message, colors, onAction, composer, this.flags);
            return Unit.INSTANCE;
         }
         case 13: {
            ProductReview review = (ProductReview)this.first;
            ReviewCardState cardState = (ReviewCardState)this.fourth;
            Function0 firstAction = (Function0)this.second;
            Function0 secondAction = (Function0)this.third;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // cardState from slot four is passed before the two callbacks.
            ReviewComposablesKt.CompactReviewCard(review, cardState, firstAction, secondAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 14: {
            Function0 firstAction = (Function0)this.second;
            Function0 secondAction = (Function0)this.third;
            ListingViewmodel listingViewModel = (ListingViewmodel)this.first;
            ProductModelSelectionViewModel selectionViewModel = (ProductModelSelectionViewModel)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ModelSelectionScreenKt.ProductModelSelectionScreen(firstAction, secondAction, listingViewModel, selectionViewModel, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 15: {
            String title = (String)this.first;
            String subtitle = (String)this.third;
            Function1 onChange = (Function1)this.fourth;
            Function0 onBack = (Function0)this.second;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            // onChange, a Function1 from slot four, is passed before onBack from slot two.
            LocationScreens.locationTopBar(title, subtitle, onChange, onBack, composer, this.flags);
            return Unit.INSTANCE;
         }
         case 16: {
            FilterFacet facet = (FilterFacet)this.first;
            Map selections = (Map)this.second;
            Function2 onToggle = (Function2)this.third;
            Function1 onSelect = (Function1)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // onToggle must be a two-argument function and onSelect a one-argument one; swapping
            // them at construction fails at these casts.
            CategoryScreenKt.SmartFilterChip(facet, selections, onToggle, onSelect, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 17: {
            SharedTransitionScope transitionScope = (SharedTransitionScope)this.first;
            Function1 onNavigate = (Function1)this.third;
            Function0 onBack = (Function0)this.second;
            ZalrotorRoute.SellScreen sellScreen = (ZalrotorRoute.SellScreen)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // The route value must be the SellScreen subtype of ZalrotorRoute, not just any route,
            // or the cast above throws.
            com.zalrotor.app.navigation.SellFlowNavigationKt.SellFlowHost(transitionScope, onNavigate, onBack, sellScreen, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 18: {
            AccountsUiState uiState = (AccountsUiState)this.first;
            Function1 onChange = (Function1)this.fourth;
            Function0 firstAction = (Function0)this.second;
            Function0 secondAction = (Function0)this.third;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            // The Function1 from slot four is passed second, ahead of the two callbacks.
            AccountSettingsKt.ModernSellerContent(uiState, onChange, firstAction, secondAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 19: {
            String label = (String)this.first;
            NeededColors colors = (NeededColors)this.second;
            String value = (String)this.third;
            Function1 onValueChange = (Function1)this.fourth;
            Composer composer = (Composer)composerObj;
            int changed = (Integer)changedObj;
            // The fourth restart-style branch, alongside 2, 3 and 4: the result comes from the
            // helper, not Unit.
            return AddNeededPostScreenKt.compactInputFieldContent(label, colors, value, onValueChange, this.flags, composer, changed);
         }
         // Reached for any kind outside 0 to 19. It reads an OrderItemRequest and three Function0
         // callbacks from the slots in positional order, and computes the remapped flags inline.
         default: {
            OrderItemRequest item = (OrderItemRequest)this.first;
            Function0 firstAction = (Function0)this.second;
            Function0 secondAction = (Function0)this.third;
            Function0 thirdAction = (Function0)this.fourth;
            Composer composer = (Composer)composerObj;
            ((Integer)changedObj).intValue();
            CartScreenKt.CartItemCard(item, firstAction, secondAction, thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
         }
      }
   }
}
