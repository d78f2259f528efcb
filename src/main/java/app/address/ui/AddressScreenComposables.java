/*
 * Holds the address screen's fixed pieces of UI as shared composable lambdas. Each public field
 * wraps a public invoke method, which forwards to a private content method that emits one icon,
 * one label, a small icon-plus-label group, a spacer, or nothing. Every content method runs the
 * same steps in order: it asks the composer whether it must run and otherwise skips to the end of
 * its group, opens a trace section only when tracing is on, emits its UI, and closes the trace
 * section. Most colors come from the shared palette held by AddressScreenKt, while a few labels
 * and the back arrow use a fixed color constant instead.
 */
package app.address.ui;

import app.composables.bridge.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import app.composables.bridge.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.StarKt;
import app.composables.bridge.IconKt;
import app.composables.bridge.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.SpacerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui.graphics.UiPathHelpers;
import com.zalrotor.app.subscription.SubscriptionColorPalette;

import kotlin.Unit;

/** Composable lambda singletons used by the address screen. */
public abstract class AddressScreenComposables {

  /**
   * Each field is built once when the class loads, so every composition that uses it gets the same
   * lambda instance instead of a new one per call. The int is the group key that the composer and
   * the trace events tie to this block, and false marks the lambda as untracked. This one takes a
   * RowScope and emits nothing, which fills a row slot with empty content.
   */
  public static final ComposableLambda emptyRowContent =
      ComposableLambdaKt.composableLambdaInstance(
          -961095326, false, (Function3<RowScope, Composer, Integer, Unit>) AddressScreenComposables::invokeEmptyRowContent);
  /**
   * Takes no scope, only the composer and change flags, so it fits slots typed as plain composable
   * content. It draws the back arrow.
   */
  public static final ComposableLambda backArrowIcon =
      ComposableLambdaKt.composableLambdaInstance(
          1580975385, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeBackArrowIcon);
  /**
   * Row content that draws an add icon, a 4 dp gap and a bold label in that order along the row.
   */
  public static final ComposableLambda addNewButton =
      ComposableLambdaKt.composableLambdaInstance(
          -452988188, false, (Function3<RowScope, Composer, Integer, Unit>) AddressScreenComposables::invokeAddNewButton);
  /**
   * Row content holding a single small bold label in the palette's error color.
   */
  public static final ComposableLambda dismissButton =
      ComposableLambdaKt.composableLambdaInstance(
          944228536, false, (Function3<RowScope, Composer, Integer, Unit>) AddressScreenComposables::invokeDismissButton);
  /**
   * Fed a LazyItemScope, so it is meant for a lazy list item. It runs the same body as lazyItemGap
   * under a different key, so both must be changed together if their spacing has to stay equal.
   */
  public static final ComposableLambda lazyItemSpacer =
      ComposableLambdaKt.composableLambdaInstance(
          -127147713, false, (Function3<LazyItemScope, Composer, Integer, Unit>) AddressScreenComposables::invokeLazyItemSpacer);
  /**
   * Row content with a bold label and no explicit color.
   */
  public static final ComposableLambda addFirstAddressText =
      ComposableLambdaKt.composableLambdaInstance(
          4021227, false, (Function3<RowScope, Composer, Integer, Unit>) AddressScreenComposables::invokeAddFirstAddressText);
  public static final ComposableLambda lazyItemGap =
      ComposableLambdaKt.composableLambdaInstance(
          433839589, false, (Function3<LazyItemScope, Composer, Integer, Unit>) AddressScreenComposables::invokeLazyItemGap);
  /**
   * The label and icon lambdas from here on take no scope. They come in text and icon pairs (edit,
   * set as primary, delete), and each member of a pair is a separate instance with its own key.
   */
  public static final ComposableLambda primaryBadgeText =
      ComposableLambdaKt.composableLambdaInstance(
          1340232951, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokePrimaryBadgeText);
  public static final ComposableLambda moreVertIcon =
      ComposableLambdaKt.composableLambdaInstance(
          998796899, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeMoreVertIcon);
  public static final ComposableLambda editAddressText =
      ComposableLambdaKt.composableLambdaInstance(
          1463412364, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeEditAddressText);
  public static final ComposableLambda editIcon =
      ComposableLambdaKt.composableLambdaInstance(
          -298762865, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeEditIcon);
  public static final ComposableLambda setAsPrimaryText =
      ComposableLambdaKt.composableLambdaInstance(
          -896863641, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeSetAsPrimaryText);
  public static final ComposableLambda starIcon =
      ComposableLambdaKt.composableLambdaInstance(
          -802184790, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeStarIcon);
  public static final ComposableLambda deleteText =
      ComposableLambdaKt.composableLambdaInstance(
          -1455710141, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeDeleteText);
  public static final ComposableLambda deleteIcon =
      ComposableLambdaKt.composableLambdaInstance(
          1605976710, false, (Function2<Composer, Integer, Unit>) AddressScreenComposables::invokeDeleteIcon);
  /**
   * Row content for a label drawn with the fixed color constant.
   */
  public static final ComposableLambda tryAgainText =
      ComposableLambdaKt.composableLambdaInstance(
          -1694734314, false, (Function3<RowScope, Composer, Integer, Unit>) AddressScreenComposables::invokeTryAgainText);
  /**
   * Row content for a label drawn with the palette's onSurface color.
   */
  public static final ComposableLambda cancelText =
      ComposableLambdaKt.composableLambdaInstance(
          -669462038, false, (Function3<RowScope, Composer, Integer, Unit>) AddressScreenComposables::invokeCancelText);

  /**
   * Emits no UI at all. It still goes through the skip check and the trace pairing, so it behaves
   * like the other slot bodies when the composer restarts or skips it.
   */
  @Composable
  private static final Unit emptyRowBodyContent(RowScope scope, Composer composer, int changed) {
    // Calling getClass() on a null scope throws NullPointerException, so a missing scope fails
    // here; the scope is otherwise unused.
    scope.getClass();
    // Masking the flags with 17 before comparing to 16 sets the first argument. For changed = 16,
    // 16 & 17 = 16, so the first argument is false and changed & 1 = 0; shouldExecute then
    // decides, and a false answer skips. For changed = 1, the masked value is 1, not 16, so the
    // body is reported as needing to run.
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      // Skipping jumps to the end of the current group so the composer keeps what this block
      // emitted last time instead of emitting it again.
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // Tracing is tested before the start and again before the end, so traceEventStart and
    // traceEventEnd are only called while tracing is on. The key passed here is the same one given
    // to the field's lambda instance.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -961095326,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-961095326.<anonymous> (Address Screen.kt:159)");
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit backArrowContent(Composer composer, int changed) {
    // With no scope argument the mask is 3. For changed = 2, 2 & 3 = 2, so the first argument is
    // false and skipping is allowed. For changed = 0 or 1, the masked value is not 2, so the body
    // is reported as needing to run.
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          1580975385,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$1580975385.<anonymous> (Address Screen.kt:170)");
    }
    // Draws the auto-mirrored back arrow, whose direction follows the layout direction. It is
    // tinted with a fixed color constant rather than a palette color, and both nulls leave those
    // arguments unset.
    IconKt.Icon_ww6aTOc(
        ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
        null,
        null,
        ColorKt.Color(4294967295L),
        composer,
        3120,
        4);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit addNewContent(RowScope scope, Composer composer, int changed) {
    // As in the other scoped bodies, a null scope throws here before anything is emitted.
    scope.getClass();
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -452988188,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-452988188.<anonymous> (Address Screen.kt:261)");
    }
    // The palette is read once into a local. Its outline color tints the icon, and the label below
    // calls getOutlineColor again, so the two match only while the palette keeps returning the
    // same value.
    ImageVector add = AddKt.getAdd(Icons.INSTANCE.getDefault());
    SubscriptionColorPalette palette = AddressScreenKt.palette;
    long iconColor = palette.getOutlineColor();
    Modifier.Companion companion = Modifier.Companion;
    // The icon is sized to an 18 dp square; the float cast supplies the Dp value that size
    // expects.
    IconKt.Icon_ww6aTOc(
        add,
        null,
        SizeKt.size_3ABfNKs(companion, (float) 18),
        iconColor,
        composer,
        3504,
        0);
    // A 4 dp wide spacer keeps the icon and the label apart. Because this runs in a RowScope, the
    // icon, the spacer and the label are placed one after another along the row.
    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, (float) 4), composer, 6);
    // The bold label uses the same outline color as the icon. The other styling arguments are left
    // null or zero, so they fall back to whatever the callee uses for unset values.
    TextKt.Text_Nvy7gAk(
        "Add New",
        null,
        palette.getOutlineColor(),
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
        null,
        composer,
        1573254,
        0,
        262074);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit dismissContent(RowScope scope, Composer composer, int changed) {
    scope.getClass();
    // The skip test repeats the scoped pattern. If changed & 17 equals 16, the body may be skipped
    // and the earlier output kept.
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          944228536,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$944228536.<anonymous> (Address Screen.kt:299)");
    }
    // The only label here that sets an explicit size, 12 sp, alongside the bold weight and the
    // palette's error color.
    TextKt.Text_Nvy7gAk(
        "Dismiss",
        null,
        AddressScreenKt.palette.getErrorColor(),
        null,
        TextUnitKt.getSp(12),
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
        null,
        composer,
        1597830,
        0,
        262058);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit lazyItemSpacerContent(LazyItemScope scope, Composer composer, int changed) {
    // A null LazyItemScope throws here, just as a null RowScope does in the row bodies.
    scope.getClass();
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -127147713,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-127147713.<anonymous> (Address Screen.kt:333)");
    }
    // Passes 80, the bare Modifier.Companion and the composer to UiPathHelpers.spacerHeight. Its
    // boolean result alone decides whether the trace section opened above gets closed here.
    if (UiPathHelpers.spacerHeight(80, Modifier.Companion, composer, 6)) ComposerKt.traceEventEnd();
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit addFirstAddressContent(RowScope scope, Composer composer, int changed) {
    scope.getClass();
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          4021227,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$4021227.<anonymous> (Address Screen.kt:365)");
    }
    // Only the bold weight is set. The color is passed as 0L instead of a palette or constant
    // color, unlike every other label in this class.
    TextKt.Text_Nvy7gAk(
        "Add My First Address",
        null,
        0L,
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
        null,
        composer,
        1572870,
        0,
        262078);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit lazyItemGapContent(LazyItemScope scope, Composer composer, int changed) {
    scope.getClass();
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          433839589,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$433839589.<anonymous> (Address Screen.kt:404)");
    }
    // This is the same call as in lazyItemSpacerContent, with the same arguments. The only
    // difference between the two bodies is the trace key above.
    if (UiPathHelpers.spacerHeight(80, Modifier.Companion, composer, 6)) ComposerKt.traceEventEnd();
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit tryAgainContent(RowScope scope, Composer composer, int changed) {
    scope.getClass();
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -1694734314,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-1694734314.<anonymous> (Address Screen.kt:552)");
    }
    // The label uses the same fixed color constant as the back arrow, with no weight or size set.
    // Its trailing integers match the other plain labels that change only the text and color.
    TextKt.Text_Nvy7gAk(
        "Try Again",
        null,
        ColorKt.Color(4294967295L),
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
        390,
        0,
        262138);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit cancelContent(RowScope scope, Composer composer, int changed) {
    scope.getClass();
    if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -669462038,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-669462038.<anonymous> (Address Screen.kt:606)");
    }
    // The label differs from Try Again only in its text and in taking the palette's onSurface
    // color, so the trailing integers are identical.
    TextKt.Text_Nvy7gAk(
        "Cancel",
        null,
        AddressScreenKt.palette.getOnSurfaceColor(),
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
        390,
        0,
        262138);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit primaryBadgeContent(Composer composer, int changed) {
    // Same unscoped skip test as the back arrow: changed & 3 equal to 2 lets the composer keep the
    // previous badge.
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          1340232951,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$1340232951.<anonymous> (Address Screen.kt:455)");
    }
    // The badge text takes the palette's background color, 9 sp and the black font weight. Values
    // read from the palette are resolved at composition time, each time the body runs.
    long backgroundColor = AddressScreenKt.palette.getBackgroundColor();
    long sp = TextUnitKt.getSp(9);
    FontWeight black = FontWeight.Companion.getBlack();
    // The only label in this class given a modifier: padding of 6 and 2 applied to the bare
    // Modifier.Companion, which keeps the text off the edges of whatever surrounds it.
    TextKt.Text_Nvy7gAk(
        "PRIMARY",
        PaddingKt.padding_VpY3zN4(Modifier.Companion, (float) 6, (float) 2),
        backgroundColor,
        null,
        sp,
        null,
        black,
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
        1597878,
        0,
        262056);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit moreVertContent(Composer composer, int changed) {
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          998796899,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$998796899.<anonymous> (Address Screen.kt:474)");
    }
    // The vertical more icon is tinted with the palette's onSurface color and uses the same
    // trailing integers as the other unsized icons.
    IconKt.Icon_ww6aTOc(
        MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()),
        null,
        null,
        AddressScreenKt.palette.getOnSurfaceColor(),
        composer,
        3120,
        4);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit editAddressContent(Composer composer, int changed) {
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          1463412364,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$1463412364.<anonymous> (Address Screen.kt:482)");
    }
    // The Edit Address label uses the fixed color constant, not a palette color, so it does not
    // follow palette changes.
    TextKt.Text_Nvy7gAk(
        "Edit Address",
        null,
        ColorKt.Color(4294967295L),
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
        390,
        0,
        262138);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit editIconContent(Composer composer, int changed) {
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -298762865,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-298762865.<anonymous> (Address Screen.kt:483)");
    }
    // The edit icon takes the palette's outline color, which differs from the constant used for
    // its paired label.
    IconKt.Icon_ww6aTOc(
        EditKt.getEdit(Icons.INSTANCE.getDefault()),
        null,
        null,
        AddressScreenKt.palette.getOutlineColor(),
        composer,
        3120,
        4);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit setAsPrimaryContent(Composer composer, int changed) {
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -896863641,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-896863641.<anonymous> (Address Screen.kt:488)");
    }
    // The Set as Primary label, like the edit label, uses the fixed color constant.
    TextKt.Text_Nvy7gAk(
        "Set as Primary",
        null,
        ColorKt.Color(4294967295L),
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
        390,
        0,
        262138);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit starIconContent(Composer composer, int changed) {
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -802184790,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-802184790.<anonymous> (Address Screen.kt:489)");
    }
    // The star icon uses the palette's background color, the same source as the PRIMARY badge
    // text.
    IconKt.Icon_ww6aTOc(
        StarKt.getStar(Icons.INSTANCE.getDefault()),
        null,
        null,
        AddressScreenKt.palette.getBackgroundColor(),
        composer,
        3120,
        4);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit deleteTextContent(Composer composer, int changed) {
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          -1455710141,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$-1455710141.<anonymous> (Address Screen.kt:495)");
    }
    // The Delete label is drawn in the palette's error color.
    TextKt.Text_Nvy7gAk(
        "Delete",
        null,
        AddressScreenKt.palette.getErrorColor(),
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
        390,
        0,
        262138);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit deleteIconContent(Composer composer, int changed) {
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          1605976710,
          changed,
          -1,
          "com.zalrotor.app.userAddress.ComposableSingletons$Address_ScreenKt.lambda$1605976710.<anonymous> (Address Screen.kt:496)");
    }
    // The delete icon also takes the error color, so it matches its label whenever the palette
    // returns the same value for both reads.
    IconKt.Icon_ww6aTOc(
        DeleteKt.getDelete(Icons.INSTANCE.getDefault()),
        null,
        null,
        AddressScreenKt.palette.getErrorColor(),
        composer,
        3120,
        4);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Public static forwarders that the field initializers' method references point at. Each one
   * passes its arguments straight through to a private content method and returns that method's
   * Unit.INSTANCE.
   */
  public static Unit invokePrimaryBadgeText(Composer composer, int i) { return primaryBadgeContent(composer, i); }
  public static Unit invokeMoreVertIcon(Composer composer, int i) { return moreVertContent(composer, i); }
  public static Unit invokeEditAddressText(Composer composer, int i) { return editAddressContent(composer, i); }
  public static Unit invokeEditIcon(Composer composer, int i) { return editIconContent(composer, i); }
  public static Unit invokeSetAsPrimaryText(Composer composer, int i) { return setAsPrimaryContent(composer, i); }
  public static Unit invokeStarIcon(Composer composer, int i) { return starIconContent(composer, i); }
  public static Unit invokeDeleteText(Composer composer, int i) { return deleteTextContent(composer, i); }
  public static Unit invokeDeleteIcon(Composer composer, int i) { return deleteIconContent(composer, i); }
  public static Unit invokeBackArrowIcon(Composer composer, int i) { return backArrowContent(composer, i); }
  /**
   * The scoped forwarders pass the RowScope or LazyItemScope through unchanged, so the null check
   * inside the content method applies to whatever the caller supplied.
   */
  public static Unit invokeAddNewButton(RowScope r, Composer composer, int i) { return addNewContent(r, composer, i); }
  public static Unit invokeAddFirstAddressText(RowScope r, Composer composer, int i) { return addFirstAddressContent(r, composer, i); }
  public static Unit invokeDismissButton(RowScope r, Composer composer, int i) { return dismissContent(r, composer, i); }
  public static Unit invokeLazyItemSpacer(LazyItemScope l, Composer composer, int i) { return lazyItemSpacerContent(l, composer, i); }
  public static Unit invokeLazyItemGap(LazyItemScope l, Composer composer, int i) { return lazyItemGapContent(l, composer, i); }
  public static Unit invokeTryAgainText(RowScope r, Composer composer, int i) { return tryAgainContent(r, composer, i); }
  public static Unit invokeCancelText(RowScope r, Composer composer, int i) { return cancelContent(r, composer, i); }
  /**
   * Forwarder for the empty row body, kept in the same shape as the others so emptyRowContent can
   * use a method reference.
   */
  public static Unit invokeEmptyRowContent(RowScope r, Composer composer, int i) { return emptyRowBodyContent(r, composer, i); }
}
