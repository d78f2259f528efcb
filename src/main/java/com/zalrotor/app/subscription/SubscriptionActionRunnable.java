/*
 * Packs several unrelated no-argument actions into one class. kind selects how the two Object
 * slots and the flag are cast and used in invoke. The three-argument constructor always builds
 * kind 1, an OkHttp settings step. The four-argument one takes the flag first, then first and
 * second, and the kind last.
 */
package com.zalrotor.app.subscription;

import android.content.Context;
import android.widget.Toast;

import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

/** Shared no-argument action; {@code kind} picks the behaviour. */
public final class SubscriptionActionRunnable implements Function0 {

  public final int kind;

  public final Object first;

  public final boolean flag;

  public final Object second;

  public SubscriptionActionRunnable(Http2Connection.ReaderRunnable readerRunnable, boolean z, Settings settings) {
    kind = 1;
    first = readerRunnable;
    flag = z;
    second = settings;
  }

  @Override
  public final Object invoke() {
    // The casts of first and second must match kind; a mismatched pair throws ClassCastException
    // when invoke runs, not at construction.
    switch (kind) {
      case 0:
        {
          final Function1 callback = (Function1) first;
          SubscriptionTier subscriptionTier = (SubscriptionTier) second;
          // kind 0: the callback receives the tier only when flag is true; otherwise nothing
          // happens.
          if (flag) {
            callback.invoke(subscriptionTier);
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          ((Http2Connection.ReaderRunnable) first).applyAndAckSettings(flag, (Settings) second);
          return Unit.INSTANCE;
        }
      case 2:
        {
          final Function1 callback = (Function1) first;
          final Function0 action = (Function0) second;
          // kind 2: a true flag calls the callback with false, and a false flag runs the action
          // instead.
          if (flag) {
            callback.invoke(false);
          } else {
            action.invoke();
          }
          return Unit.INSTANCE;
        }
      case 3:
        {
          final Function1 callback = (Function1) first;
          final WorkspaceStatus workspaceStatus = (WorkspaceStatus) second;
          // kind 3: a true flag sends a seller settings route carrying the workspace id; a false
          // flag sends the profile-editing route.
          if (flag) {
            callback.invoke(new ZalrotorRoute.SellerSettingsRoute(workspaceStatus.getWorkspaceId()));
          } else {
            callback.invoke(ZalrotorRoute.EditProfileRoute.INSTANCE);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          final Context context = (Context) first;
          final Function0 action = (Function0) second;
          // Any other kind: a false flag shows a short toast (duration 0 is Toast.LENGTH_SHORT),
          // and a true flag runs the action.
          if (!flag) {
            Toast.makeText(
                    context,
                    "Upgrade your seller plan to unlock this feature.",
                    0)
                .show();
          } else {
            action.invoke();
          }
          return Unit.INSTANCE;
        }
    }
  }

  public SubscriptionActionRunnable(boolean b, Object ctx, Object callback, int i) {
    kind = i;
    flag = b;
    first = ctx;
    second = callback;
  }
}
