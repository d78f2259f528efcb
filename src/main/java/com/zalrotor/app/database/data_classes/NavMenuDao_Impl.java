package com.zalrotor.app.database.data_classes;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.zalrotor.app.database.AppTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.processing.Generated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class NavMenuDao_Impl implements NavMenuDao {
  private final RoomDatabase __db;

  private final AppTypeConverters __appTypeConverters = new AppTypeConverters();

  private final EntityInsertAdapter<NavCategoryEntity> __insertAdapterOfNavCategoryEntity;

  private final EntityInsertAdapter<NavSubcategoryEntity> __insertAdapterOfNavSubcategoryEntity;

  private final EntityInsertAdapter<NavProductTypeEntity> __insertAdapterOfNavProductTypeEntity;

  public NavMenuDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNavCategoryEntity = new EntityInsertAdapter<NavCategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `nav_categories` (`id`,`name`,`imageUrl`,`universeKey`,`specializationId`,`displayPriority`,`conditions`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NavCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImageUrl());
        }
        if (entity.getUniverseKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUniverseKey());
        }
        if (entity.getSpecializationId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSpecializationId());
        }
        statement.bindLong(6, entity.getDisplayPriority());
        final String _tmp = __appTypeConverters.fromListString(entity.getConditions());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
      }
    };
    this.__insertAdapterOfNavSubcategoryEntity = new EntityInsertAdapter<NavSubcategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `nav_subcategories` (`id`,`name`,`imageUrl`,`previewProductImageUrl`,`parentCategoryId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NavSubcategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImageUrl());
        }
        if (entity.getPreviewProductImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPreviewProductImageUrl());
        }
        statement.bindLong(5, entity.getParentCategoryId());
      }
    };
    this.__insertAdapterOfNavProductTypeEntity = new EntityInsertAdapter<NavProductTypeEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `nav_product_types` (`id`,`name`,`parentSubcategoryId`,`canHaveBrand`,`canHaveModel`,`isBrandMandatory`,`isModelMandatory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NavProductTypeEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindLong(3, entity.getParentSubcategoryId());
        final int _tmp = entity.getCanHaveBrand() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getCanHaveModel() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isBrandMandatory() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isModelMandatory() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
      }
    };
  }

  @Override
  public Object insertCategories(final List<NavCategoryEntity> categories,
      final Continuation<? super Unit> $completion) {
    if (categories == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNavCategoryEntity.insert(_connection, categories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertSubcategories(final List<NavSubcategoryEntity> subcategories,
      final Continuation<? super Unit> $completion) {
    if (subcategories == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNavSubcategoryEntity.insert(_connection, subcategories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertProductTypes(final List<NavProductTypeEntity> productTypes,
      final Continuation<? super Unit> $completion) {
    if (productTypes == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfNavProductTypeEntity.insert(_connection, productTypes);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertSummaryMenu(final List<NavCategoryEntity> categories,
      final List<NavSubcategoryEntity> subcategories,
      final List<NavProductTypeEntity> productTypes,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> NavMenuDao.super.insertSummaryMenu(categories, subcategories, productTypes, __cont), $completion);
  }

  @Override
  public Flow<List<CategoryWithSubcategories>> getCategorySummaries() {
    final String _sql = "SELECT * FROM nav_categories ORDER BY name";
    return FlowUtil.createFlow(__db, true, new String[] {"nav_product_types",
        "nav_subcategories", "nav_categories"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
        final int _cursorIndexOfUniverseKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "universeKey");
        final int _cursorIndexOfSpecializationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specializationId");
        final int _cursorIndexOfDisplayPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayPriority");
        final int _cursorIndexOfConditions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conditions");
        final LongSparseArray<ArrayList<SubcategoryWithProductTypes>> _collectionnavSubcategories = new LongSparseArray<ArrayList<SubcategoryWithProductTypes>>();
        while (_stmt.step()) {
          final long _key = _stmt.getLong(_cursorIndexOfId);
          if (!_collectionnavSubcategories.containsKey(_key)) {
            _collectionnavSubcategories.put(_key, new ArrayList<SubcategoryWithProductTypes>());
          }
        }
        _stmt.reset();
        __fetchRelationshipnavSubcategoriesAscomZalrotorAppDatabaseDataClassesSubcategoryWithProductTypes(_connection, _collectionnavSubcategories);
        final List<CategoryWithSubcategories> _result = new ArrayList<CategoryWithSubcategories>();
        while (_stmt.step()) {
          final CategoryWithSubcategories _item_1;
          final NavCategoryEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpUniverseKey;
          if (_stmt.isNull(_cursorIndexOfUniverseKey)) {
            _tmpUniverseKey = null;
          } else {
            _tmpUniverseKey = _stmt.getText(_cursorIndexOfUniverseKey);
          }
          final Long _tmpSpecializationId;
          if (_stmt.isNull(_cursorIndexOfSpecializationId)) {
            _tmpSpecializationId = null;
          } else {
            _tmpSpecializationId = _stmt.getLong(_cursorIndexOfSpecializationId);
          }
          final int _tmpDisplayPriority;
          _tmpDisplayPriority = (int) (_stmt.getLong(_cursorIndexOfDisplayPriority));
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfConditions)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfConditions);
          }
          final List<String> _tmpConditions = __appTypeConverters.fromStringList(_tmp);
          _item = new NavCategoryEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpUniverseKey,_tmpSpecializationId,_tmpDisplayPriority,_tmpConditions);
          final ArrayList<SubcategoryWithProductTypes> _tmpNavSubcategoriesCollection;
          final long _key_1 = _stmt.getLong(_cursorIndexOfId);
          _tmpNavSubcategoriesCollection = _collectionnavSubcategories.get(_key_1);
          _item_1 = new CategoryWithSubcategories(_item,_tmpNavSubcategoriesCollection);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object getCategorySummariesOneShot(
      final Continuation<? super List<CategoryWithSubcategories>> $completion) {
    final String _sql = "SELECT * FROM nav_categories ORDER BY name";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
        final int _cursorIndexOfUniverseKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "universeKey");
        final int _cursorIndexOfSpecializationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specializationId");
        final int _cursorIndexOfDisplayPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayPriority");
        final int _cursorIndexOfConditions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conditions");
        final LongSparseArray<ArrayList<SubcategoryWithProductTypes>> _collectionnavSubcategories = new LongSparseArray<ArrayList<SubcategoryWithProductTypes>>();
        while (_stmt.step()) {
          final long _key = _stmt.getLong(_cursorIndexOfId);
          if (!_collectionnavSubcategories.containsKey(_key)) {
            _collectionnavSubcategories.put(_key, new ArrayList<SubcategoryWithProductTypes>());
          }
        }
        _stmt.reset();
        __fetchRelationshipnavSubcategoriesAscomZalrotorAppDatabaseDataClassesSubcategoryWithProductTypes(_connection, _collectionnavSubcategories);
        final List<CategoryWithSubcategories> _result = new ArrayList<CategoryWithSubcategories>();
        while (_stmt.step()) {
          final CategoryWithSubcategories _item_1;
          final NavCategoryEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpUniverseKey;
          if (_stmt.isNull(_cursorIndexOfUniverseKey)) {
            _tmpUniverseKey = null;
          } else {
            _tmpUniverseKey = _stmt.getText(_cursorIndexOfUniverseKey);
          }
          final Long _tmpSpecializationId;
          if (_stmt.isNull(_cursorIndexOfSpecializationId)) {
            _tmpSpecializationId = null;
          } else {
            _tmpSpecializationId = _stmt.getLong(_cursorIndexOfSpecializationId);
          }
          final int _tmpDisplayPriority;
          _tmpDisplayPriority = (int) (_stmt.getLong(_cursorIndexOfDisplayPriority));
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfConditions)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfConditions);
          }
          final List<String> _tmpConditions = __appTypeConverters.fromStringList(_tmp);
          _item = new NavCategoryEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpUniverseKey,_tmpSpecializationId,_tmpDisplayPriority,_tmpConditions);
          final ArrayList<SubcategoryWithProductTypes> _tmpNavSubcategoriesCollection;
          final long _key_1 = _stmt.getLong(_cursorIndexOfId);
          _tmpNavSubcategoriesCollection = _collectionnavSubcategories.get(_key_1);
          _item_1 = new CategoryWithSubcategories(_item,_tmpNavSubcategoriesCollection);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearCategories(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM nav_categories";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearSubcategories(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM nav_subcategories";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearProductTypes(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM nav_product_types";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipnavProductTypesAscomZalrotorAppDatabaseDataClassesNavProductTypeEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<NavProductTypeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipnavProductTypesAscomZalrotorAppDatabaseDataClassesNavProductTypeEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`parentSubcategoryId`,`canHaveBrand`,`canHaveModel`,`isBrandMandatory`,`isModelMandatory` FROM `nav_product_types` WHERE `parentSubcategoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parentSubcategoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfParentSubcategoryId = 2;
      final int _cursorIndexOfCanHaveBrand = 3;
      final int _cursorIndexOfCanHaveModel = 4;
      final int _cursorIndexOfIsBrandMandatory = 5;
      final int _cursorIndexOfIsModelMandatory = 6;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        final ArrayList<NavProductTypeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final NavProductTypeEntity _item_1;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final long _tmpParentSubcategoryId;
          _tmpParentSubcategoryId = _stmt.getLong(_cursorIndexOfParentSubcategoryId);
          final boolean _tmpCanHaveBrand;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfCanHaveBrand));
          _tmpCanHaveBrand = _tmp != 0;
          final boolean _tmpCanHaveModel;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfCanHaveModel));
          _tmpCanHaveModel = _tmp_1 != 0;
          final boolean _tmpIsBrandMandatory;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsBrandMandatory));
          _tmpIsBrandMandatory = _tmp_2 != 0;
          final boolean _tmpIsModelMandatory;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsModelMandatory));
          _tmpIsModelMandatory = _tmp_3 != 0;
          _item_1 = new NavProductTypeEntity(_tmpId,_tmpName,_tmpParentSubcategoryId,_tmpCanHaveBrand,_tmpCanHaveModel,_tmpIsBrandMandatory,_tmpIsModelMandatory);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private void __fetchRelationshipnavSubcategoriesAscomZalrotorAppDatabaseDataClassesSubcategoryWithProductTypes(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<SubcategoryWithProductTypes>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipnavSubcategoriesAscomZalrotorAppDatabaseDataClassesSubcategoryWithProductTypes(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`imageUrl`,`previewProductImageUrl`,`parentCategoryId` FROM `nav_subcategories` WHERE `parentCategoryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "parentCategoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfImageUrl = 2;
      final int _cursorIndexOfPreviewProductImageUrl = 3;
      final int _cursorIndexOfParentCategoryId = 4;
      final LongSparseArray<ArrayList<NavProductTypeEntity>> _collectionnavProductTypes = new LongSparseArray<ArrayList<NavProductTypeEntity>>();
      while (_stmt.step()) {
        final long _key;
        _key = _stmt.getLong(_cursorIndexOfId);
        if (!_collectionnavProductTypes.containsKey(_key)) {
          _collectionnavProductTypes.put(_key, new ArrayList<NavProductTypeEntity>());
        }
      }
      _stmt.reset();
      __fetchRelationshipnavProductTypesAscomZalrotorAppDatabaseDataClassesNavProductTypeEntity(_connection, _collectionnavProductTypes);
      while (_stmt.step()) {
        final ArrayList<SubcategoryWithProductTypes> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final SubcategoryWithProductTypes _item;
          final NavSubcategoryEntity _item_1;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpPreviewProductImageUrl;
          if (_stmt.isNull(_cursorIndexOfPreviewProductImageUrl)) {
            _tmpPreviewProductImageUrl = null;
          } else {
            _tmpPreviewProductImageUrl = _stmt.getText(_cursorIndexOfPreviewProductImageUrl);
          }
          final long _tmpParentCategoryId;
          _tmpParentCategoryId = _stmt.getLong(_cursorIndexOfParentCategoryId);
          _item_1 = new NavSubcategoryEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpPreviewProductImageUrl,_tmpParentCategoryId);
          final ArrayList<NavProductTypeEntity> _tmpNavProductTypesCollection;
          final long _key_1 = _stmt.getLong(_cursorIndexOfId);
          _tmpNavProductTypesCollection = _collectionnavProductTypes.get(_key_1);
          _item = new SubcategoryWithProductTypes(_item_1,_tmpNavProductTypesCollection);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
