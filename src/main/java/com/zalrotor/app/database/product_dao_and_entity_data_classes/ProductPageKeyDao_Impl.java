/*
 * Keeps paging keys for product lists in remote_keys, and each SQL string fixes the productType it
 * works on. NON_TECH rows match on category and subcategory together; TECH rows match on tech type
 * plus either the category or the subcategory. insertAll writes a batch, the two remoteKeys
 * lookups return one row or null, the three last-update queries return the newest lastUpdateTime
 * for a filter or null, and the two clear methods delete rows by the same filters. Three private
 * static helpers bind a nullable id, read a single long and map a single row.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of ProductPageKeyDao over the remote_keys table. Reads run read-only
 * without a transaction; writes run read-write in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductPageKeyDao_Impl implements ProductPageKeyDao {
  // Every method runs its work on this database through DBUtil.performSuspending.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insertAll batch.
  private final EntityInsertAdapter<ProductPageKey> __insertAdapterOfProductPageKey;

  public ProductPageKeyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProductPageKey = new EntityInsertAdapter<ProductPageKey>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique or primary
        // key replaces it instead of failing the batch.
        return "INSERT OR REPLACE INTO `remote_keys` (`productId`,`productType`,`techTypeId`,`categoryId`,`subcategoryId`,`prevKey`,`nextKey`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProductPageKey entity) {
        statement.bindText(1, entity.getProductId());
        statement.bindText(2, entity.getProductType());
        // The five nullable id and key columns bind SQL NULL when unset, while productId,
        // productType and lastUpdateTime are always bound as values.
        if (entity.getTechTypeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTechTypeId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCategoryId());
        }
        if (entity.getSubcategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSubcategoryId());
        }
        if (entity.getPrevKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPrevKey());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNextKey());
        }
        statement.bindLong(8, entity.getLastUpdateTime());
      }
    };
  }

  @Override
  public Object insertAll(final List<ProductPageKey> keys,
      final Continuation<? super Unit> $completion) {
    // A null list fails here, before any database work is scheduled.
    if (keys == null) throw new NullPointerException();
    // The arguments false and true ask for a write connection inside a transaction, so the whole
    // batch is written or none of it is.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfProductPageKey.insert(_connection, keys);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object remoteKeysNonTechProductId(final String productId, final long categoryId,
      final int subcategoryId, final Continuation<? super ProductPageKey> $completion) {
    // Only NON_TECH rows can match, and all three conditions must hold. The int subcategoryId is
    // bound as a long.
    final String _sql = "SELECT * FROM remote_keys WHERE productId = ? AND productType = 'NON_TECH' AND categoryId = ? AND subcategoryId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, productId);
        _stmt.bindLong(2, categoryId);
        _stmt.bindLong(3, subcategoryId);
        // If several rows match, only the first row the statement returns is read.
        return __readOne(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object remoteKeysTechProduct(final String productId, final long techTypeId,
      final Long categoryId, final Integer subcategoryId,
      final Continuation<? super ProductPageKey> $completion) {
    // A row matches on either id. A null id compared with = is never true in SQL, so only the
    // other id decides. For example, categoryId null and subcategoryId 7 matches only subcategory
    // 7, and with both null no row matches.
    final String _sql = "SELECT * FROM remote_keys WHERE productId = ? AND productType = 'TECH' AND techTypeId = ? AND (categoryId = ? OR subcategoryId = ?)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, productId);
        _stmt.bindLong(2, techTypeId);
        __bindNullableLong(_stmt, 3, categoryId);
        // The Integer subcategory is widened to a Long so the shared nullable binder can take it;
        // null stays null.
        __bindNullableLong(_stmt, 4, subcategoryId == null ? null : subcategoryId.longValue());
        return __readOne(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLastUpdateTimeForTechFilters(final long techTypeId, final Long categoryId,
      final Integer subcategoryId, final Continuation<? super Long> $completion) {
    // MAX over no matching rows still yields one row holding NULL, which __readLong turns into
    // null, so an empty filter reads as null and not as 0.
    final String _sql = "SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'TECH' AND techTypeId = ? AND (categoryId = ? OR subcategoryId = ?)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, techTypeId);
        __bindNullableLong(_stmt, 2, categoryId);
        __bindNullableLong(_stmt, 3, subcategoryId == null ? null : subcategoryId.longValue());
        return __readLong(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLastUpdateTimeForCategory(final long categoryId, final int subcategoryId,
      final Continuation<? super Long> $completion) {
    // Narrows to a single subcategory, unlike getLastUpdateTimeForNonTechCategory, which spans the
    // whole category.
    final String _sql = "SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'NON_TECH' AND categoryId = ? AND subcategoryId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, categoryId);
        _stmt.bindLong(2, subcategoryId);
        return __readLong(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLastUpdateTimeForNonTechCategory(final long categoryId,
      final Continuation<? super Long> $completion) {
    // Spans every NON_TECH subcategory under the category, so the result is the newest time across
    // all of them.
    final String _sql = "SELECT MAX(lastUpdateTime) FROM remote_keys WHERE productType = 'NON_TECH' AND categoryId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, categoryId);
        return __readLong(_stmt);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearRemoteKeysForTechFilters(final long techTypeId, final Long categoryId,
      final Integer subcategoryId, final Continuation<? super Unit> $completion) {
    // Uses the same OR filter as remoteKeysTechProduct, so it deletes rows matching either id, and
    // with both ids null it deletes nothing.
    final String _sql = "DELETE FROM remote_keys WHERE productType = 'TECH' AND techTypeId = ? AND (categoryId = ? OR subcategoryId = ?)";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, techTypeId);
        __bindNullableLong(_stmt, 2, categoryId);
        __bindNullableLong(_stmt, 3, subcategoryId == null ? null : subcategoryId.longValue());
        // A single step runs the DELETE; it produces no rows, so its return value is not needed.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearRemoteKeysForSubcategory(final long categoryId, final int subcategoryId,
      final Continuation<? super Unit> $completion) {
    // Uses the same filter as getLastUpdateTimeForCategory, so once this has run, that query
    // returns null for the same category and subcategory.
    final String _sql = "DELETE FROM remote_keys WHERE productType = 'NON_TECH' AND categoryId = ? AND subcategoryId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, categoryId);
        _stmt.bindLong(2, subcategoryId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Binds NULL or the value at the 1-based index. Each nullable id in the lookup, last-update and
  // clear queries passes through here.
  private static void __bindNullableLong(final SQLiteStatement _stmt, final int index,
      final Long value) {
    if (value == null) {
      _stmt.bindNull(index);
    } else {
      _stmt.bindLong(index, value);
    }
  }

  private static Long __readLong(final SQLiteStatement _stmt) {
    // step is false when there is no row, and isNull covers MAX over an empty set. In both cases
    // the result is null, never 0.
    if (_stmt.step() && !_stmt.isNull(0)) {
      return _stmt.getLong(0);
    }
    return null;
  }

  private static ProductPageKey __readOne(final SQLiteStatement _stmt) {
    // Column indexes are looked up by name before stepping, so a missing column throws even when
    // no row matches.
    final int _columnIndexOfProductId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productId");
    final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productType");
    final int _columnIndexOfTechTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "techTypeId");
    final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
    final int _columnIndexOfSubcategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subcategoryId");
    final int _columnIndexOfPrevKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prevKey");
    final int _columnIndexOfNextKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextKey");
    final int _columnIndexOfLastUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdateTime");
    // With no matching row, the lookups return null instead of throwing.
    if (!_stmt.step()) {
      return null;
    }
    // Each nullable column maps SQL NULL back to a Java null. subcategoryId, prevKey and nextKey
    // are cast to int from the stored long, while the other ids and lastUpdateTime stay long.
    return new ProductPageKey(
        _stmt.getText(_columnIndexOfProductId),
        _stmt.getText(_columnIndexOfProductType),
        _stmt.isNull(_columnIndexOfTechTypeId) ? null : _stmt.getLong(_columnIndexOfTechTypeId),
        _stmt.isNull(_columnIndexOfCategoryId) ? null : _stmt.getLong(_columnIndexOfCategoryId),
        _stmt.isNull(_columnIndexOfSubcategoryId) ? null : (int) _stmt.getLong(_columnIndexOfSubcategoryId),
        _stmt.isNull(_columnIndexOfPrevKey) ? null : (int) _stmt.getLong(_columnIndexOfPrevKey),
        _stmt.isNull(_columnIndexOfNextKey) ? null : (int) _stmt.getLong(_columnIndexOfNextKey),
        _stmt.getLong(_columnIndexOfLastUpdateTime));
  }
}
