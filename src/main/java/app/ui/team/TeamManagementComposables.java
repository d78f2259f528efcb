/*
 * Holds the fixed pieces of the team management screen as static ComposableLambda singletons:
 * icons for back, invite and options, section headings, a single-member notice inside a bordered
 * surface, button and dialog labels, and a spacer. Each piece has three parts: a field built by
 * composableLambdaInstance from a key and a dispatcher object, a public render method, and a
 * private content method that draws. Every content method first asks the composer, from its flag
 * word, whether to run, and otherwise calls skipToGroupEnd. Colors come from the shared
 * TeamManagementScreenKt.colors object and text styles from MaterialTheme typography.
 */
package app.ui.team;

import app.composables.bridge.BorderStrokeKt;
import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.composables.bridge.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.GroupAddKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import app.composables.bridge.IconKt;
import androidx.compose.material3.MaterialTheme;
import app.composables.bridge.SurfaceKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.media3.effect.d0;

import app.community.videos.ComposableSingletonDispatcher;
import app.ui.graphics.UiPathHelpers;
import kotlin.Unit;
import listing.helpers.ComposableDispatchLambda;

/**
 * Abstract and made only of static members, so it cannot be instantiated; callers use its fields
 * and render methods directly.
 */
public abstract class TeamManagementComposables {

   /**
    * Key -855991187 is the same number the content method passes to traceEventStart, so keep the
    * two equal when editing either. The false argument creates the lambda untracked.
    */
   public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(
        -855991187, false, new ComposableSingletonDispatcher(8));

   /**
    * Forwards the composer and flag word unchanged to the private content method and adds no
    * logic, so both give the same result.
    */
   public static Unit renderBackIcon(Composer composer, int identity) {
      return backIconContent(composer, identity);
   }

   /**
    * Draws the automirrored back arrow with "Back" as its description text.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit backIconContent(Composer composer, int identity) {
      // The first argument is false only when the low two bits of identity equal 2. Identity 2
      // gives 2&3=2, so the composer may skip; identity 0, 1 or 3 gives true and the body runs.
      // identity & 1 passes the lowest bit on its own.
      if (composer.shouldExecute((identity & 3) != 2, identity & 1)) {
         // Trace calls happen only while a trace is being recorded, so ordinary compositions pay
         // just this check.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-855991187, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$-855991187.<anonymous> (TeamManagementScreen.kt:140)");
         }

         IconKt.Icon_ww6aTOc(
            ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
            "Back", null, 0L, composer, 48, 12
         );

         // Pairs with the traceEventStart above under the same guard; a return placed between them
         // would leave the event open.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When the body does not run, skipToGroupEnd keeps the output of the previous composition
         // in place rather than emitting nothing.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Built with dispatcher index 13. In this class, lambdas without a receiver use
    * ComposableSingletonDispatcher and the receiver-scoped ones use ComposableDispatchLambda.
    */
   public static final ComposableLambda inviteMemberIconLambda = ComposableLambdaKt.composableLambdaInstance(
        417864735, false, new ComposableSingletonDispatcher(13));

   public static Unit renderInviteMemberIcon(Composer composer, int identity) {
      return inviteMemberIconContent(composer, identity);
   }

   /**
    * Draws the default GroupAdd icon with "Invite Member" as its description text, using the same
    * run, trace and skip steps as the back icon.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit inviteMemberIconContent(Composer composer, int identity) {
      if (composer.shouldExecute((identity & 3) != 2, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(417864735, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$417864735.<anonymous> (TeamManagementScreen.kt:174)");
         }

         IconKt.Icon_ww6aTOc(
            GroupAddKt.getGroupAdd(Icons.INSTANCE.getDefault()),
            "Invite Member", null, 0L, composer, 48, 12
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Receiver-scoped: its render method takes a LazyItemScope before the composer, so it fits a
    * lazy list item slot.
    */
   public static final ComposableLambda currentMembersTitleLambda = ComposableLambdaKt.composableLambdaInstance(
        -1433731165, false, new ComposableDispatchLambda(12));

   /**
    * Forwards the scope, composer and flag word unchanged; the scope is carried only because the
    * slot's signature has a receiver.
    */
   public static Unit renderCurrentMembersTitle(LazyItemScope receiverScope, Composer composer, int identity) {
      return currentMembersTitleContent(receiverScope, composer, identity);
   }

   /**
    * Draws the bold "Current Team Members" heading in titleMedium style and the shared primary
    * text color; the LazyItemScope receiver is accepted but never read.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit currentMembersTitleContent(LazyItemScope receiverScope, Composer composer, int identity) {
      // With a receiver, the mask is 17 and the skip value 16. Identity 16 gives 16&17=16, false,
      // so the composer may skip; 17 gives 17 and 0 gives 0, both true.
      if (composer.shouldExecute((identity & 17) != 16, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1433731165, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$-1433731165.<anonymous> (TeamManagementScreen.kt:238)");
         }

         // Typography is read from MaterialTheme during composition, so the heading follows
         // whatever theme encloses it.
         TextStyle titleMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
         TextKt.Text_Nvy7gAk(
            "Current Team Members",
            null,
            TeamManagementScreenKt.colors.getTextPrimary(composer, 6),
            null,
            0L,
            null,
            FontWeight.Companion.getBold(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleMedium,
            composer,
            1572870,
            0,
            131002
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Its content draws a surface that in turn hosts onlyMemberTextLambda, so the single-member
    * notice always appears inside this frame.
    */
   public static final ComposableLambda borderedSurfaceLambda = ComposableLambdaKt.composableLambdaInstance(
        -1960900802, false, new ComposableDispatchLambda(13));

   public static Unit renderBorderedSurface(LazyItemScope receiverScope, Composer composer, int identity) {
      return borderedSurfaceContent(receiverScope, composer, identity);
   }

   /**
    * Builds a surface with 12 dp rounded corners, the shared surface color and a 1 dp border in
    * the shared border color.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit borderedSurfaceContent(LazyItemScope receiverScope, Composer composer, int identity) {
      if (composer.shouldExecute((identity & 17) != 16, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1960900802, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$-1960900802.<anonymous> (TeamManagementScreen.kt:248)");
         }

         // Read once into a local so the fill and border colors come from the same colors object.
         TeamManagementColors colors = TeamManagementScreenKt.colors;
         long surface = colors.getSurface(composer, 6);
         // onlyMemberTextLambda is declared below this field, but it is read here during
         // composition, after class initialization has set every static field, so it is already
         // set. Reading it from a static initializer placed above its declaration would see null.
         SurfaceKt.Surface_T9BRK9s(
            null,
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4((float) 12),
            surface,
            0L,
            0.0F,
            0.0F,
            BorderStrokeKt.BorderStroke_cXLIe8U(
               (float) 1,
               colors.getBorder(composer, 6)
            ),
            onlyMemberTextLambda,
            composer,
            12582912,
            57
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Has no receiver scope, matching the Surface content slot that borderedSurfaceContent fills
    * with it.
    */
   public static final ComposableLambda onlyMemberTextLambda = ComposableLambdaKt.composableLambdaInstance(
        606628121, false, new ComposableSingletonDispatcher(14));

   public static Unit renderOnlyMemberText(Composer composer, int identity) {
      return onlyMemberTextContent(composer, identity);
   }

   /**
    * Draws the single-member notice with 16 dp padding on all sides, in the secondary text color
    * and bodyMedium style.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit onlyMemberTextContent(Composer composer, int identity) {
      if (composer.shouldExecute((identity & 3) != 2, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(606628121, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$606628121.<anonymous> (TeamManagementScreen.kt:253)");
         }

         TextKt.Text_Nvy7gAk(
            "You are the only member. Invite employees to help you manage your shop.",
            PaddingKt.padding_3ABfNKs(Modifier.Companion, (float) 16),
            TeamManagementScreenKt.colors.getTextSecondary(composer, 6),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(),
            composer,
            54,
            0,
            131064
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Receiver-scoped like currentMembersTitleLambda, with its own key -1404360971 repeated in the
    * trace call below.
    */
   public static final ComposableLambda pendingInvitationsTitleLambda = ComposableLambdaKt.composableLambdaInstance(
        -1404360971, false, new ComposableDispatchLambda(14));

   public static Unit renderPendingInvitationsTitle(LazyItemScope receiverScope, Composer composer, int identity) {
      return pendingInvitationsTitleContent(receiverScope, composer, identity);
   }

   /**
    * Uses the same bold titleMedium style and primary color as the "Current Team Members" heading,
    * so the two section headings look alike.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit pendingInvitationsTitleContent(LazyItemScope receiverScope, Composer composer, int identity) {
      if (composer.shouldExecute((identity & 17) != 16, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1404360971, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$-1404360971.<anonymous> (TeamManagementScreen.kt:269)");
         }

         d0.m(8, Modifier.Companion, composer, 6);

         TextStyle titleMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium();
         TextKt.Text_Nvy7gAk(
            "Pending Invitations",
            null,
            TeamManagementScreenKt.colors.getTextPrimary(composer, 6),
            null,
            0L,
            null,
            FontWeight.Companion.getBold(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleMedium,
            composer,
            1572870,
            0,
            131002
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Takes a LazyItemScope receiver, so it can be placed as an item in a lazy list.
    */
   public static final ComposableLambda bottomSpacerLambda = ComposableLambdaKt.composableLambdaInstance(
        -1600480742, false, new ComposableDispatchLambda(8));

   public static Unit renderBottomSpacer(LazyItemScope receiverScope, Composer composer, int identity) {
      return bottomSpacerContent(receiverScope, composer, identity);
   }

   /**
    * This method opens no trace itself: it passes 80, the modifier and the composer to
    * UiPathHelpers.spacerHeight, and ends a trace event only when that call returns true.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit bottomSpacerContent(LazyItemScope receiverScope, Composer composer, int identity) {
      if (composer.shouldExecute((identity & 17) != 16, identity & 1)) {
         if (UiPathHelpers.spacerHeight(80, Modifier.Companion, composer, 6)) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Takes a RowScope receiver, the scope used by row-shaped content slots.
    */
   public static final ComposableLambda cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(
        938349193, false, new ComposableDispatchLambda(9));

   public static Unit renderCancelButton(RowScope receiverScope, Composer composer, int identity) {
      return cancelButtonContent(receiverScope, composer, identity);
   }

   /**
    * Draws the plain text "Cancel" without the color or typography lookups the headings use.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit cancelButtonContent(RowScope receiverScope, Composer composer, int identity) {
      // Same 17/16 mask as the list-item lambdas, since this lambda also has a receiver; a flag
      // word of 16 lets the composer skip.
      if (composer.shouldExecute((identity & 17) != 16, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(938349193, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$938349193.<anonymous> (TeamManagementScreen.kt:322)");
         }

         TextKt.Text_Nvy7gAk(
            "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * RowScope label built with dispatcher index 10.
    */
   public static final ComposableLambda createSellerProfileTextLambda = ComposableLambdaKt.composableLambdaInstance(
        -798015724, false, new ComposableDispatchLambda(10));

   public static Unit renderCreateSellerProfileText(RowScope receiverScope, Composer composer, int identity) {
      return createSellerProfileTextContent(receiverScope, composer, identity);
   }

   /**
    * Follows the plain-text pattern of the cancel label, showing "Create Seller Profile".
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit createSellerProfileTextContent(RowScope receiverScope, Composer composer, int identity) {
      if (composer.shouldExecute((identity & 17) != 16, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-798015724, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$-798015724.<anonymous> (TeamManagementScreen.kt:366)");
         }

         TextKt.Text_Nvy7gAk(
            "Create Seller Profile",
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            262142
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * No receiver, so it uses ComposableSingletonDispatcher with index 9.
    */
   public static final ComposableLambda moreOptionsIconLambda = ComposableLambdaKt.composableLambdaInstance(
        743988095, false, new ComposableSingletonDispatcher(9));

   public static Unit renderMoreOptionsIcon(Composer composer, int identity) {
      return moreOptionsIconContent(composer, identity);
   }

   /**
    * Draws the default MoreVert icon with "Options" as its description text.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit moreOptionsIconContent(Composer composer, int identity) {
      if (composer.shouldExecute((identity & 3) != 2, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(743988095, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$743988095.<anonymous> (TeamManagementScreen.kt:431)");
         }

         IconKt.Icon_ww6aTOc(
            MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()),
            "Options", null, 0L, composer, 48, 12
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Takes no receiver, unlike the RowScope cancel and seller-profile labels.
    */
   public static final ComposableLambda removeTextLambda = ComposableLambdaKt.composableLambdaInstance(
        1389350134, false, new ComposableSingletonDispatcher(10));

   public static Unit renderRemoveText(Composer composer, int identity) {
      return removeTextContent(composer, identity);
   }

   /**
    * Draws the plain text "Remove" with the two-bit mask used by receiverless lambdas.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit removeTextContent(Composer composer, int identity) {
      if (composer.shouldExecute((identity & 3) != 2, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1389350134, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$1389350134.<anonymous> (TeamManagementScreen.kt:435)");
         }

         TextKt.Text_Nvy7gAk(
            "Remove", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Separate from cancelButtonLambda although it draws the same "Cancel" text. Each has its own
    * key and dispatcher index, 11 versus 9, so editing one leaves the other unchanged.
    */
   public static final ComposableLambda dialogCancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(
        1438187022, false, new ComposableDispatchLambda(11));

   public static Unit renderDialogCancelButton(RowScope receiverScope, Composer composer, int identity) {
      return dialogCancelButtonContent(receiverScope, composer, identity);
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit dialogCancelButtonContent(RowScope receiverScope, Composer composer, int identity) {
      if (composer.shouldExecute((identity & 17) != 16, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1438187022, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$1438187022.<anonymous> (TeamManagementScreen.kt:491)");
         }

         TextKt.Text_Nvy7gAk(
            "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Receiverless title lambda built with dispatcher index 11.
    */
   public static final ComposableLambda inviteTeamMemberTitleLambda = ComposableLambdaKt.composableLambdaInstance(
        -1255979479, false, new ComposableSingletonDispatcher(11));

   public static Unit renderInviteTeamMemberTitle(Composer composer, int identity) {
      return inviteTeamMemberTitleContent(composer, identity);
   }

   /**
    * Draws the plain text "Invite Team Member" with no color or style lookup.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit inviteTeamMemberTitleContent(Composer composer, int identity) {
      if (composer.shouldExecute((identity & 3) != 2, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1255979479, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$-1255979479.<anonymous> (TeamManagementScreen.kt:457)");
         }

         TextKt.Text_Nvy7gAk(
            "Invite Team Member", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Receiverless label lambda built with dispatcher index 12.
    */
   public static final ComposableLambda emailAddressLabelLambda = ComposableLambdaKt.composableLambdaInstance(
        -1129101896, false, new ComposableSingletonDispatcher(12));

   public static Unit renderEmailAddressLabel(Composer composer, int identity) {
      return emailAddressLabelContent(composer, identity);
   }

   /**
    * Draws the plain text "Email Address", following the same run, trace and skip steps as the
    * other receiverless labels.
    */
   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit emailAddressLabelContent(Composer composer, int identity) {
      if (composer.shouldExecute((identity & 3) != 2, identity & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1129101896, identity, -1,
               "com.zalrotor.app.selling.teamManangement.ComposableSingletons$TeamManagementScreenKt.lambda$-1129101896.<anonymous> (TeamManagementScreen.kt:465)");
         }

         TextKt.Text_Nvy7gAk(
            "Email Address", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
         );

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
