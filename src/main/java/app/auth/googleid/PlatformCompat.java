/*
 * Helpers that read Android framework data across SDK levels. parseCredential turns an identity
 * bundle into a GoogleIdCredential, and maxPickImagesLimit picks the photo-picker limit by
 * platform and extension level. The remaining wrappers pass straight through to typed Bundle
 * getters and AccessibilityNodeInfo accessors with no version check. None of the methods keep any
 * state between calls.
 */
package app.auth.googleid;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

abstract public class PlatformCompat {
    public static GoogleIdCredential parseCredential(Bundle bundle) throws CredentialParseException {
        // A null bundle fails here, outside the try, so it escapes as a NullPointerException
        // rather than a CredentialParseException.
        Objects.requireNonNull(bundle);

        try {
            String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // From API 33 the typed getParcelable overload is used; older levels fall back to the
            // untyped, deprecated form.
            Uri profilePicture =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? bundle.getParcelable(
                                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                                    Uri.class)
                            : bundle.getParcelable(
                                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");

            // Only id and idToken are required: if either key is absent the NullPointerException
            // is wrapped below. The name, picture and phone fields may stay null.
            return new GoogleIdCredential(
                    Objects.requireNonNull(id),
                    Objects.requireNonNull(idToken),
                    displayName,
                    familyName,
                    givenName,
                    profilePicture,
                    phoneNumber);
        } catch (Exception e) {
            // Any exception thrown inside the try, including a missing required value or a wrong
            // stored type, is reported as a CredentialParseException that keeps the original as
            // its cause.
            throw new CredentialParseException(e);
        }
    }

    /**
     * Uses MediaStore.getPickImagesMaxLimit on API 33 and above, or on API 30 to 32 when the R
     * extension version is at least 2. Otherwise it returns Integer.MAX_VALUE. For example, an API
     * 31 device at extension 1 gets Integer.MAX_VALUE.
     */
    public static int maxPickImagesLimit() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
                                        >= 2))
                ? MediaStore.getPickImagesMaxLimit()
                : Integer.MAX_VALUE;
    }

    /**
     * This and the next four wrappers call Bundle overloads that take a Class and exist only from
     * API 33, so callers must check the SDK level first.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static Object[] getParcelableArrayCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelableArray(key, clazz);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelableArrayList(key, clazz);
    }

    public static Serializable getSerializableCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getSerializable(key, clazz);
    }

    public static SparseArray getSparseParcelableArrayCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getSparseParcelableArray(key, clazz);
    }

    /**
     * getUniqueId and isTextSelectable are API 33 accessors called without a guard, so the same
     * precondition applies here.
     */
    public static String nodeUniqueId(AccessibilityNodeInfo info) {
        return info.getUniqueId();
    }

    public static boolean nodeTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }
}
