/*
 * Reads one string from the app's manifest meta-data, treating an absent or blank value as null
 * and logging a warning for it, and holds two shared factories that SingletonComponent wraps for
 * its dispatcher providers.
 */
package app.di3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.di.ComponentFactory;
import android.util.Log;

import kotlin.text.StringsKt;

public abstract class ManifestMetadata {
  public static final ComponentFactory applicationScopeFactory = new ComponentFactory(5);

  public static final ComponentFactory dispatcherProviderFactory = new ComponentFactory(6);

  public static final String getManifestMetadata(Context context, String key) {
    String value;
    try {
      ApplicationInfo applicationInfo = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      // Bundle.getString gives null both for a missing key and for a value stored under that key
      // that is not a string.
      String rawValue = applicationInfo.metaData != null
          ? applicationInfo.metaData.getString(key)
          : null;
      // Kotlin's isBlank also counts whitespace-only text, so a value of spaces yields null just
      // as a missing key does.
      value = (rawValue == null || StringsKt.isBlank(rawValue))
          ? null
          : rawValue;
      if (value == null) {
        Log.w("ManifestMetadata", "Missing manifest metadata value: ".concat(key));
      }
    } catch (Throwable tt) {
      // Catches the checked NameNotFoundException from getApplicationInfo, so the method needs no
      // throws clause while callers still receive the original exception type.
      throw rethrowUnchecked(tt);
    }
    return value;
  }

  // Rethrows any throwable, including checked ones, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
