/*
 * Loads the single stored user identity row and turns it into a UserIdentityEntity, or returns
 * null when the table has no such row. The argument to invoke must be a SqlConnection. The method
 * prepares a fixed query, finds the columns by name, reads at most one row and closes the cursor
 * before returning. The user column is decoded with the JSON codec, and status and preferences go
 * through converters reached via the database field. Both kind values run the same code, and any
 * throwable from preparing, reading or decoding is rethrown unchanged.
 */
package app.database.queries;

import androidx.core.view.f0;
import androidx.recyclerview.widget.d_2;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.authentication.UserStatus;
import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.authentication.model.UserIdentityEntity;

import dbutil.CursorUtil;

import kotlin.jvm.functions.Function1;

import json.JsonCodec;
import json.JsonCodecImpl;

import kotlinx.serialization.KSerializer;

import sqlite.SqlConnection;
import sqlite.SqlCursor;

public final class UserIdentityLoader implements Function1 {
    /**
     * Chooses a branch in invoke, but both branches hold the same code, so 0 and any other value
     * give the same result.
     */
    public final int kind;
    /**
     * Holds the converters used for the JSON columns; its d field is cast to f0 on each call.
     */
    public final d_2 database;

    public UserIdentityLoader(d_2 database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.kind) {
                case 0: {
                    SqlConnection connection = (SqlConnection) arg;
                    f0 converters = (f0) this.database.d;
                    // The id is fixed in the SQL text, so only the row whose id is
                    // 'singleton_user' can match, and LIMIT 1 caps the cursor at one row.
                    SqlCursor cursor = connection.prepare("SELECT * FROM user_identity WHERE id = 'singleton_user' LIMIT 1");
                    UserIdentityEntity result;
                    try {
                        // Column positions are looked up by name once, before stepping, so the
                        // reads below don't depend on the table's column order.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int preferencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
                        int activeWorkspaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeWorkspaceId");
                        int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                        // Starting from null means that when step finds no row, the method returns
                        // null rather than an entity.
                        result = null;
                        if (cursor.step()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getText(idIndex);
                            String userJson = cursor.isNull(userIndex) ? null : cursor.getText(userIndex);
                            ZalrotorUser user;
                            if (userJson != null) {
                                // Only non-null user text is decoded, so a NULL column gives a
                                // null user without calling the codec.
                                JsonCodec json = (JsonCodecImpl) converters.j;
                                user = (ZalrotorUser) json.decode(userJson, (KSerializer) ZalrotorUser.Companion.serializer());
                            } else {
                                user = null;
                            }
                            // Unlike user, these two columns aren't decoded here: the text, or
                            // null for a NULL column, goes straight to converters.b0 and
                            // converters.a0.
                            UserStatus status = converters.b0(cursor.isNull(statusIndex) ? null : cursor.getText(statusIndex));
                            AccountPreferences preferences = converters.a0(cursor.isNull(preferencesIndex) ? null : cursor.getText(preferencesIndex));
                            String activeWorkspaceId = cursor.isNull(activeWorkspaceIdIndex) ? null : cursor.getText(activeWorkspaceIdIndex);
                            // lastUpdated is read with no null check, which matches the insert
                            // side, where this column always gets a number.
                            long lastUpdated = cursor.getLong(lastUpdatedIndex);
                            result = new UserIdentityEntity(id, user, status, preferences, activeWorkspaceId, lastUpdated);
                        }
                    } finally {
                        // Closing in finally releases the cursor even when a lookup or decode
                        // throws, before the exception leaves the method.
                        cursor.close();
                    }
                    return result;
                }
                // Same query and row mapping as kind 0.
                default: {
                    SqlConnection connection = (SqlConnection) arg;
                    f0 converters = (f0) this.database.d;
                    SqlCursor cursor = connection.prepare("SELECT * FROM user_identity WHERE id = 'singleton_user' LIMIT 1");
                    UserIdentityEntity result;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int preferencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
                        int activeWorkspaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeWorkspaceId");
                        int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                        result = null;
                        if (cursor.step()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getText(idIndex);
                            String userJson = cursor.isNull(userIndex) ? null : cursor.getText(userIndex);
                            ZalrotorUser user;
                            if (userJson != null) {
                                JsonCodec json = (JsonCodecImpl) converters.j;
                                user = (ZalrotorUser) json.decode(userJson, (KSerializer) ZalrotorUser.Companion.serializer());
                            } else {
                                user = null;
                            }
                            UserStatus status = converters.b0(cursor.isNull(statusIndex) ? null : cursor.getText(statusIndex));
                            AccountPreferences preferences = converters.a0(cursor.isNull(preferencesIndex) ? null : cursor.getText(preferencesIndex));
                            String activeWorkspaceId = cursor.isNull(activeWorkspaceIdIndex) ? null : cursor.getText(activeWorkspaceIdIndex);
                            long lastUpdated = cursor.getLong(lastUpdatedIndex);
                            result = new UserIdentityEntity(id, user, status, preferences, activeWorkspaceId, lastUpdated);
                        }
                    } finally {
                        cursor.close();
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler that
            // this path ends, so the original throwable, checked or not, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so every throwable passes
        // through as the same object.
        throw (T) thrown;
    }
}
