/*
 * Reads and writes the signed-in user's identity row through Room. The insert adapter turns the
 * user, status and preferences into JSON text with the default Json instance on each save, and
 * __readIdentity decodes them back on each read. The flow and the one-shot read share the same
 * SELECT and the same reader. A save replaces the row that has the same id, and clear empties the
 * table, so both reads yield null until the next save.
 */
package com.zalrotor.app.authentication.model;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zalrotor.app.accounts_management.AccountPreferences;
import com.zalrotor.app.authentication.UserStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.Json;

/**
 * Room's implementation of UserIdentityDao over the user_identity table, which holds the single
 * row of the signed-in user. The user, status and preferences columns hold their objects as JSON.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserIdentityDao_Impl implements UserIdentityDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save. Its statement is INSERT OR REPLACE,
  // so saving an entity whose id already exists overwrites that row instead of failing on the key.
  private final EntityInsertAdapter<UserIdentityEntity> __insertAdapterOfUserIdentityEntity;

  // Fixed to the 'singleton_user' id, so a row saved under any other id is never read back by
  // either read method, though clear still deletes it.
  private static final String __SELECT_IDENTITY = "SELECT * FROM user_identity WHERE id = 'singleton_user' LIMIT 1";

  public UserIdentityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserIdentityEntity = new EntityInsertAdapter<UserIdentityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Every save rewrites all six columns, so a caller that wants to keep a stored part has to
        // put that stored value in the entity it passes.
        return "INSERT OR REPLACE INTO `user_identity` (`id`,`user`,`status`,`preferences`,`activeWorkspaceId`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserIdentityEntity entity) {
        // Placeholders are 1-based and follow the column order of the query above: id, user,
        // status, preferences, activeWorkspaceId, lastUpdated.
        statement.bindText(1, entity.getId());
        // A missing user is stored as SQL NULL rather than as JSON text, which lets __readIdentity
        // test it with isNull.
        if (entity.getUser() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, Json.Default.encodeToString(ZalrotorUser.Companion.serializer(), entity.getUser()));
        }
        // Status and preferences are written with no null branch, and the reader decodes their
        // columns unconditionally to match.
        statement.bindText(3, Json.Default.encodeToString(UserStatus.Companion.serializer(), entity.getStatus()));
        statement.bindText(4, Json.Default.encodeToString(AccountPreferences.Companion.serializer(), entity.getPreferences()));
        if (entity.getActiveWorkspaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActiveWorkspaceId());
        }
        statement.bindLong(6, entity.getLastUpdated());
      }
    };
  }

  @Override
  public Flow<UserIdentityEntity> getIdentityFlow() {
    // The flow runs the query again whenever Room sees a write to user_identity, including
    // saveIdentity and clear. The false argument means the query does not run inside a
    // transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"user_identity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(__SELECT_IDENTITY);
      try {
        return __readIdentity(_stmt);
      } finally {
        // Closing in finally releases the statement even when decoding a JSON column throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object getIdentityOnce(final Continuation<? super UserIdentityEntity> $completion) {
    // Runs as a read-only suspend call outside a transaction and returns null when no row exists.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(__SELECT_IDENTITY);
      try {
        return __readIdentity(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object saveIdentity(final UserIdentityEntity identity,
      final Continuation<? super Unit> $completion) {
    // The null check runs before any database work, so a null entity fails at the call and not
    // inside the write.
    if (identity == null) throw new NullPointerException();
    // Runs as a write (not read-only) inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfUserIdentityEntity.insert(_connection, identity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // There is no WHERE clause, so this removes every row in the table and not only the
      // singleton id.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM user_identity");
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  private static UserIdentityEntity __readIdentity(final SQLiteStatement _stmt) {
    // Column indexes are looked up by name before stepping, so a missing column throws even when
    // the table is empty.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
    final int _columnIndexOfPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preferences");
    final int _columnIndexOfActiveWorkspaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activeWorkspaceId");
    final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdated");
    // When step() is false no row matched and the result is null; only the first row is ever read.
    if (!_stmt.step()) {
      return null;
    }
    final ZalrotorUser _user = _stmt.isNull(_columnIndexOfUser) ? null
        : Json.Default.decodeFromString(ZalrotorUser.Companion.serializer(), _stmt.getText(_columnIndexOfUser));
    // Malformed JSON in either column makes decodeFromString throw out of the read, so the flow or
    // the one-shot call fails instead of yielding null.
    final UserStatus _status = Json.Default.decodeFromString(UserStatus.Companion.serializer(), _stmt.getText(_columnIndexOfStatus));
    final AccountPreferences _preferences = Json.Default.decodeFromString(AccountPreferences.Companion.serializer(), _stmt.getText(_columnIndexOfPreferences));
    return new UserIdentityEntity(
        _stmt.getText(_columnIndexOfId),
        _user,
        _status,
        _preferences,
        _stmt.isNull(_columnIndexOfActiveWorkspaceId) ? null : _stmt.getText(_columnIndexOfActiveWorkspaceId),
        _stmt.getLong(_columnIndexOfLastUpdated));
  }
}
