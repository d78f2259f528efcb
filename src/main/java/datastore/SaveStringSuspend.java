/*
 * Suspend lambda used as a preferences edit block that stores one string, with the variant
 * choosing where it goes: 0 writes the pending verification email, 1 the cached user status, and
 * any other value the active seller account id. As in SaveHighScoreSuspend, create binds the
 * MutablePreferences into a new instance, invoke runs that instance straight away, and
 * invokeSuspend does the write.
 */
package datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SaveStringSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences receiver, filled in by create.
     */
    public Object L$0;
    /**
     * The captured string to store; only the seller-account branch treats null specially.
     */
    public final String $value;
    public final int $variant;

    public SaveStringSuspend(
            String value,
            Continuation continuation,
            int variant) {
        super(2, continuation);
        this.$variant = variant;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Unknown variants produce an instance with variant 2, which invokeSuspend also routes to
        // the seller-account branch.
        int variant = this.$variant;
        String value = this.$value;
        switch (variant) {
            case 0:
                SaveStringSuspend saveStringSuspend = new SaveStringSuspend(value, continuation, 0);
                saveStringSuspend.L$0 = obj;
                return saveStringSuspend;
            case 1:
                SaveStringSuspend saveStringSuspend2 = new SaveStringSuspend(value, continuation, 1);
                saveStringSuspend2.L$0 = obj;
                return saveStringSuspend2;
            default:
                SaveStringSuspend saveStringSuspend3 = new SaveStringSuspend(value, continuation, 2);
                saveStringSuspend3.L$0 = obj;
                return saveStringSuspend3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        // Each branch makes a fresh frame for obj and runs it synchronously. The body never
        // suspends, so Unit is returned directly.
        switch (variant) {
            case 0: {
                SaveStringSuspend saveStringSuspend = (SaveStringSuspend) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveStringSuspend.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SaveStringSuspend saveStringSuspend = (SaveStringSuspend) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveStringSuspend.invokeSuspend(unit);
                return unit;
            }
            default: {
                SaveStringSuspend saveStringSuspend = (SaveStringSuspend) create(mutablePreferences, continuation);
                Unit unit = Unit.INSTANCE;
                saveStringSuspend.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.$variant;
        // Unit is fetched once and returned by every branch.
        Unit unit = Unit.INSTANCE;
        String value = this.$value;
        switch (variant) {
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
                // Rethrows a failed resume value before the preferences are modified.
                ResultKt.throwOnFailure(obj);
                Preferences.Key entryKey = PreferenceKeys.userSessionJson;
                mutablePreferences.set(PreferenceKeys.pendingVerificationEmail, value);
                return unit;
            case 1:
                MutablePreferences mutablePreferences2 = (MutablePreferences) this.L$0;
                ResultKt.throwOnFailure(obj);
                mutablePreferences2.set(PreferenceKeys.cachedUserStatus, value);
                return unit;
            default:
                MutablePreferences mutablePreferences3 = (MutablePreferences) this.L$0;
                ResultKt.throwOnFailure(obj);
                // Null removes the key instead of writing it. For example, value null drops
                // active_seller_account_id, while value "42" stores "42".
                if (value == null) {
                    mutablePreferences3.remove(PreferenceKeys.activeSellerAccountId);
                } else {
                    mutablePreferences3.set(PreferenceKeys.activeSellerAccountId, value);
                }
                return unit;
        }
    }
}
