/*
 * Stores and reads product rows, wishlist entries and recently viewed records in a local SQLite
 * database through Room. Writes go through three insert adapters built once in the constructor,
 * each pairing one SQL insert with a binder that copies an object's fields into numbered
 * placeholders, while the other queries bind their arguments by hand. Each database access runs
 * inside DBUtil.performSuspending on the shared RoomDatabase, with writes in a transaction and
 * reads read-only. The two paged queries return LimitOffsetPagingSource objects that load their
 * SELECT page by page, and the other reads return a full list or a single count. Rows are turned
 * back into ProductEntity objects by column name, with 0/1 integers becoming booleans and SQL NULL
 * becoming null.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zalrotor.app.database.product_dao_and_entity_data_classes.RecentlyViewedProduct;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.WishlistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ProductDao against one RoomDatabase, holding only the database and three insert
 * adapters, all assigned once in the constructor and never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
   // Database every method runs against; it is passed to DBUtil.performSuspending for connection
   // and transaction handling, and to each paging source so that source can watch the product
   // table.
   private final RoomDatabase db;

   // Writes a ProductEntity into all 31 columns of productentity and replaces a conflicting row;
   // insertProducts is its only user here.
   private final EntityInsertAdapter<ProductEntity> __insertAdapterOfProductEntity;

   // Writes a wishlist row holding only the product id; a duplicate that hits a uniqueness
   // constraint is skipped instead of failing.
   private final EntityInsertAdapter<WishlistItem> __insertAdapterOfWishlistItem;

   // Writes a recently viewed row and replaces any row it conflicts with, so the stored viewedAt
   // becomes the newest one written for that key.
   private final EntityInsertAdapter<RecentlyViewedProduct> __insertAdapterOfRecentlyViewedProduct;

  // Builds the three insert adapters once so their SQL strings and binders are reused by every
  // insert call; nothing touches the database here.
  public ProductDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertAdapterOfProductEntity = new EntityInsertAdapter<ProductEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique or primary key and
        // writes the new one, so re-inserting a product refreshes all its columns instead of
        // throwing. The column list order fixes placeholder positions 1 to 31, and bind() below
        // depends on exactly that order.
        return "INSERT OR REPLACE INTO `productentity` (`id`,`title`,`universeKey`,`specializationId`,`description`,`price`,`productTypeId`,`createdAt`,`sellerId`,`aiVerificationStatus`,`humanVerificationStatus`,`isZalrotorDelivery`,`condition`,`sellerPaysZalrotorDelivery`,`isLockedForZalrotorDelivery`,`deliveryMethod`,`orderId`,`availableQuantity`,`county`,`area`,`profileImageId`,`isNegotiable`,`categoryId`,`subcategoryId`,`isShopToShop`,`isOffer`,`wholesalePrice`,`minimumOrderQuantity`,`brandId`,`modelId`,`rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ProductEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getUniverseKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUniverseKey());
        }
        if (entity.getSpecializationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSpecializationId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDescription());
        }
        // price is a primitive double, so it is always bound and can never be stored as NULL by
        // this binder; the same holds for availableQuantity and the boolean flags below.
        statement.bindDouble(6, entity.getPrice());
        if (entity.getProductTypeId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getProductTypeId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCreatedAt());
        }
        if (entity.getSellerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSellerId());
        }
        if (entity.getAiVerificationStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAiVerificationStatus());
        }
        if (entity.getHumanVerificationStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getHumanVerificationStatus());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // readers further down turn any non-zero value back into true.
        final int _tmp = entity.isZalrotorDelivery() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getCondition() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCondition());
        }
        // Same 1/0 encoding for the seller-pays flag; the reading side must use the same rule or
        // the flag flips meaning.
        final int _tmp_1 = entity.getSellerPaysZalrotorDelivery() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.isLockedForZalrotorDelivery() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        if (entity.getDeliveryMethod() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getDeliveryMethod());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getOrderId());
        }
        // availableQuantity is an int widened to long, so every int value, negatives included, is
        // stored unchanged.
        statement.bindLong(18, entity.getAvailableQuantity());
        if (entity.getCounty() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCounty());
        }
        if (entity.getArea() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getArea());
        }
        if (entity.getProfileImageId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getProfileImageId());
        }
        final int _tmp_3 = entity.isNegotiable() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        // categoryId is nullable on the entity even though the queries filter on it; a product
        // stored with NULL categoryId never satisfies categoryId = ?, so it never appears in the
        // paged lists, the per-category counts or the per-category deletes.
        if (entity.getCategoryId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getCategoryId());
        }
        if (entity.getSubcategoryId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getSubcategoryId());
        }
        final int _tmp_4 = entity.isShopToShop() ? 1 : 0;
        statement.bindLong(25, _tmp_4);
        final int _tmp_5 = entity.isOffer() ? 1 : 0;
        statement.bindLong(26, _tmp_5);
        // wholesalePrice and rating are nullable doubles, so a missing value stays NULL in the
        // table rather than turning into 0.0.
        if (entity.getWholesalePrice() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getWholesalePrice());
        }
        // minimumOrderQuantity is an Integer widened to long for binding; the readers narrow it
        // back with an (int) cast.
        if (entity.getMinimumOrderQuantity() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getMinimumOrderQuantity());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getBrandId());
        }
        if (entity.getModelId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getModelId());
        }
        if (entity.getRating() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getRating());
        }
      }
    };
    // Wishlist adapter: one placeholder, one column, no replacement of existing rows.
    this.__insertAdapterOfWishlistItem = new EntityInsertAdapter<WishlistItem>() {
      @Override
      protected @NonNull String createQuery() {
        // INSERT OR IGNORE turns adding an already wished-for product into a silent no-op whenever
        // the wishlist table rejects the duplicate, so callers need not check first.
        return "INSERT OR IGNORE INTO `wishlist` (`productId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final WishlistItem entity) {
        // A null productId is bound as NULL; such a row can never match a product in
        // getWishlistProducts, because NULL compares equal to nothing in an IN test.
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductId());
        }
      }
    };
    // Recently viewed adapter: two placeholders, product id then view time.
    this.__insertAdapterOfRecentlyViewedProduct = new EntityInsertAdapter<RecentlyViewedProduct>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE means a conflicting row is deleted and rewritten, so viewing a product again
        // with a clashing key leaves only the latest viewedAt rather than raising a constraint
        // error.
        return "INSERT OR REPLACE INTO `recently_viewed` (`productId`,`viewedAt`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecentlyViewedProduct entity) {
        if (entity.getProductId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getProductId());
        }
        // viewedAt is a primitive long and is always bound; its unit is whatever the caller
        // supplies.
        statement.bindLong(2, entity.getViewedAt());
      }
    };
  }

  // Inserts the whole list inside one write transaction (read-only false, in-transaction true), so
  // either every product is written or, if one insert throws, the batch is rolled back. An empty
  // list executes no insert. The continuation receives Unit when the work finishes.
  @Override
  public Object insertProducts(final List<ProductEntity> products,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      // The adapter prepares its INSERT on the connection Room hands to the lambda, then binds and
      // executes it for each product in list order; a later product replaces an earlier one in the
      // same list if they conflict.
      __insertAdapterOfProductEntity.insert(_connection, products);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Adds one wishlist row in its own write transaction; repeating the call for the same item is
  // absorbed by the OR IGNORE clause.
  @Override
  public Object addToWishlist(final WishlistItem product,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      // Uses the same connection the transaction was opened on, so the insert commits with it.
      __insertAdapterOfWishlistItem.insert(_connection, product);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Records one view in its own write transaction; a conflicting earlier record is replaced rather
  // than kept alongside.
  @Override
  public Object insertRecentlyViewed(final RecentlyViewedProduct recentlyViewed,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      __insertAdapterOfRecentlyViewedProduct.insert(_connection, recentlyViewed);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns a paging source over products in one category, optionally narrowed to one subcategory.
  // The SQL and its bindings are fixed here; the paging source adds page limit and offset when it
  // loads and calls convertRows for each page. Passing null for subcategoryId pages through the
  // whole category.
  @Override
  public PagingSource<Integer, ProductEntity> getPagedProducts(final long categoryId,
      final Long subcategoryId) {
    // With subcategoryId null, subcategoryId = NULL is unknown but NULL IS NULL is true, so every
    // row in the category matches, including rows whose subcategoryId is NULL. With subcategoryId
    // 5 the test becomes subcategoryId = 5 OR 5 IS NULL, so only rows in subcategory 5 match, and
    // rows with NULL subcategoryId are left out.
    final String _sql = "SELECT * FROM productentity WHERE categoryId = ? AND (subcategoryId = ? OR ? IS NULL)";
    // The binding function is kept inside the raw query and run again for each page load, so it
    // only captures the final parameters and binds them fresh every time.
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, categoryId);
      _argIndex = 2;
      if (subcategoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, subcategoryId);
      }
      // The same subcategory value is bound a second time because the SQL has two separate
      // placeholders. Skipping this bind would leave placeholder 3 as NULL, which makes ? IS NULL
      // true and silently drops the subcategory filter.
      _argIndex = 3;
      if (subcategoryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, subcategoryId);
      }
      return Unit.INSTANCE;
    });
    // The table name tells the paging source which table to watch; a write to productentity
    // invalidates it, so the pager reloads instead of serving stale pages.
    return new LimitOffsetPagingSource<ProductEntity>(_rawStatement, db, "productentity") {
      // Runs the query handed in by the paging source for the current page and maps every returned
      // row to a ProductEntity. The work happens in a read-only, non-transactional
      // performSuspending block and the list comes back through the continuation; a page with no
      // rows yields an empty list.
      @Override
      protected @Nullable Object convertRows(@NonNull final RoomRawQuery _rawQuery,
          final int limit, @NonNull final Continuation<? super List<? extends ProductEntity>> $completion2) {
        return DBUtil.performSuspending(db, true, false, (_connection) -> {
          // The SQL is taken from the query passed to this method rather than from _sql, because
          // the paging source supplies its own query for the page being loaded.
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          // Bindings must be applied after prepare and before the first step(); this replays the
          // category and subcategory bindings carried by the raw query.
          _rawQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement even when a column lookup or a row read throws,
          // so a failed page does not leave the prepared statement open.
          try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter; a missing column throws here rather than yielding a
            // half-filled entity.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfUniverseKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "universeKey");
            final int _columnIndexOfSpecializationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specializationId");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
            final int _columnIndexOfProductTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTypeId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfSellerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerId");
            final int _columnIndexOfAiVerificationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aiVerificationStatus");
            final int _columnIndexOfHumanVerificationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "humanVerificationStatus");
            final int _columnIndexOfIsZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isZalrotorDelivery");
            final int _columnIndexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "condition");
            final int _columnIndexOfSellerPaysZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerPaysZalrotorDelivery");
            final int _columnIndexOfIsLockedForZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLockedForZalrotorDelivery");
            final int _columnIndexOfDeliveryMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveryMethod");
            final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
            final int _columnIndexOfAvailableQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "availableQuantity");
            final int _columnIndexOfCounty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "county");
            final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
            final int _columnIndexOfProfileImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileImageId");
            final int _columnIndexOfIsNegotiable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNegotiable");
            final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
            final int _columnIndexOfSubcategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subcategoryId");
            final int _columnIndexOfIsShopToShop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShopToShop");
            final int _columnIndexOfIsOffer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOffer");
            final int _columnIndexOfWholesalePrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wholesalePrice");
            final int _columnIndexOfMinimumOrderQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimumOrderQuantity");
            final int _columnIndexOfBrandId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandId");
            final int _columnIndexOfModelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelId");
            final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
            final List<ProductEntity> _result = new ArrayList<ProductEntity>();
            // step() advances one row at a time and returns false after the last one, ending the
            // loop; rows are added in whatever order SQLite returns them, since the SQL has no
            // ORDER BY.
            while (_stmt.step()) {
              final ProductEntity _item;
              final String _tmpId;
              // Each nullable text column is checked with isNull first, so SQL NULL becomes Java
              // null instead of being read as text.
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getText(_columnIndexOfId);
              }
              final String _tmpTitle;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final String _tmpUniverseKey;
              if (_stmt.isNull(_columnIndexOfUniverseKey)) {
                _tmpUniverseKey = null;
              } else {
                _tmpUniverseKey = _stmt.getText(_columnIndexOfUniverseKey);
              }
              final String _tmpSpecializationId;
              if (_stmt.isNull(_columnIndexOfSpecializationId)) {
                _tmpSpecializationId = null;
              } else {
                _tmpSpecializationId = _stmt.getText(_columnIndexOfSpecializationId);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final double _tmpPrice;
              // No null check for price, because the entity field is a primitive double.
              _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
              final String _tmpProductTypeId;
              if (_stmt.isNull(_columnIndexOfProductTypeId)) {
                _tmpProductTypeId = null;
              } else {
                _tmpProductTypeId = _stmt.getText(_columnIndexOfProductTypeId);
              }
              final String _tmpCreatedAt;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
              }
              final String _tmpSellerId;
              if (_stmt.isNull(_columnIndexOfSellerId)) {
                _tmpSellerId = null;
              } else {
                _tmpSellerId = _stmt.getText(_columnIndexOfSellerId);
              }
              final String _tmpAiVerificationStatus;
              if (_stmt.isNull(_columnIndexOfAiVerificationStatus)) {
                _tmpAiVerificationStatus = null;
              } else {
                _tmpAiVerificationStatus = _stmt.getText(_columnIndexOfAiVerificationStatus);
              }
              final String _tmpHumanVerificationStatus;
              if (_stmt.isNull(_columnIndexOfHumanVerificationStatus)) {
                _tmpHumanVerificationStatus = null;
              } else {
                _tmpHumanVerificationStatus = _stmt.getText(_columnIndexOfHumanVerificationStatus);
              }
              final boolean _tmpIsZalrotorDelivery;
              final int _tmp;
              // A flag read as 0 becomes false and any other value becomes true, so 1 and 2 both
              // give true. The (int) cast keeps only the low 32 bits, so a stored 4294967296 would
              // read as 0 and become false.
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsZalrotorDelivery));
              _tmpIsZalrotorDelivery = _tmp != 0;
              final String _tmpCondition;
              if (_stmt.isNull(_columnIndexOfCondition)) {
                _tmpCondition = null;
              } else {
                _tmpCondition = _stmt.getText(_columnIndexOfCondition);
              }
              final boolean _tmpSellerPaysZalrotorDelivery;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSellerPaysZalrotorDelivery));
              _tmpSellerPaysZalrotorDelivery = _tmp_1 != 0;
              final boolean _tmpIsLockedForZalrotorDelivery;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLockedForZalrotorDelivery));
              _tmpIsLockedForZalrotorDelivery = _tmp_2 != 0;
              final String _tmpDeliveryMethod;
              if (_stmt.isNull(_columnIndexOfDeliveryMethod)) {
                _tmpDeliveryMethod = null;
              } else {
                _tmpDeliveryMethod = _stmt.getText(_columnIndexOfDeliveryMethod);
              }
              final String _tmpOrderId;
              if (_stmt.isNull(_columnIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
              }
              final int _tmpAvailableQuantity;
              // availableQuantity is narrowed from long to int; a value outside the int range
              // wraps, for example 2147483648 reads as -2147483648.
              _tmpAvailableQuantity = (int) (_stmt.getLong(_columnIndexOfAvailableQuantity));
              final String _tmpCounty;
              if (_stmt.isNull(_columnIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = _stmt.getText(_columnIndexOfCounty);
              }
              final String _tmpArea;
              if (_stmt.isNull(_columnIndexOfArea)) {
                _tmpArea = null;
              } else {
                _tmpArea = _stmt.getText(_columnIndexOfArea);
              }
              final String _tmpProfileImageId;
              if (_stmt.isNull(_columnIndexOfProfileImageId)) {
                _tmpProfileImageId = null;
              } else {
                _tmpProfileImageId = _stmt.getText(_columnIndexOfProfileImageId);
              }
              final boolean _tmpIsNegotiable;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsNegotiable));
              _tmpIsNegotiable = _tmp_3 != 0;
              final Long _tmpCategoryId;
              if (_stmt.isNull(_columnIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                // Category and subcategory are read as Long so a NULL column stays null rather
                // than turning into 0.
                _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId);
              }
              final Long _tmpSubcategoryId;
              if (_stmt.isNull(_columnIndexOfSubcategoryId)) {
                _tmpSubcategoryId = null;
              } else {
                _tmpSubcategoryId = _stmt.getLong(_columnIndexOfSubcategoryId);
              }
              final boolean _tmpIsShopToShop;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsShopToShop));
              _tmpIsShopToShop = _tmp_4 != 0;
              final boolean _tmpIsOffer;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsOffer));
              _tmpIsOffer = _tmp_5 != 0;
              final Double _tmpWholesalePrice;
              if (_stmt.isNull(_columnIndexOfWholesalePrice)) {
                _tmpWholesalePrice = null;
              } else {
                _tmpWholesalePrice = _stmt.getDouble(_columnIndexOfWholesalePrice);
              }
              final Integer _tmpMinimumOrderQuantity;
              if (_stmt.isNull(_columnIndexOfMinimumOrderQuantity)) {
                _tmpMinimumOrderQuantity = null;
              } else {
                // Boxed Integer keeps NULL distinct from a minimum of 0.
                _tmpMinimumOrderQuantity = (int) (_stmt.getLong(_columnIndexOfMinimumOrderQuantity));
              }
              final String _tmpBrandId;
              if (_stmt.isNull(_columnIndexOfBrandId)) {
                _tmpBrandId = null;
              } else {
                _tmpBrandId = _stmt.getText(_columnIndexOfBrandId);
              }
              final String _tmpModelId;
              if (_stmt.isNull(_columnIndexOfModelId)) {
                _tmpModelId = null;
              } else {
                _tmpModelId = _stmt.getText(_columnIndexOfModelId);
              }
              final Double _tmpRating;
              if (_stmt.isNull(_columnIndexOfRating)) {
                _tmpRating = null;
              } else {
                _tmpRating = _stmt.getDouble(_columnIndexOfRating);
              }
              // Arguments follow ProductEntity's constructor order, which matches the column order
              // used by the insert binder; swapping two arguments of the same type here would
              // still compile but put values in the wrong fields.
              _item = new ProductEntity(_tmpId,_tmpTitle,_tmpUniverseKey,_tmpSpecializationId,_tmpDescription,_tmpPrice,_tmpProductTypeId,_tmpCreatedAt,_tmpSellerId,_tmpAiVerificationStatus,_tmpHumanVerificationStatus,_tmpIsZalrotorDelivery,_tmpCondition,_tmpSellerPaysZalrotorDelivery,_tmpIsLockedForZalrotorDelivery,_tmpDeliveryMethod,_tmpOrderId,_tmpAvailableQuantity,_tmpCounty,_tmpArea,_tmpProfileImageId,_tmpIsNegotiable,_tmpCategoryId,_tmpSubcategoryId,_tmpIsShopToShop,_tmpIsOffer,_tmpWholesalePrice,_tmpMinimumOrderQuantity,_tmpBrandId,_tmpModelId,_tmpRating);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion2);
      }
    };
  }

  // Pages through every product in one category with no subcategory filter; it yields the same
  // rows as the two-argument overload called with a null subcategory, rows with a NULL
  // subcategoryId included.
  @Override
  public PagingSource<Integer, ProductEntity> getPagedProducts(final long categoryId) {
    final String _sql = "SELECT * FROM productentity WHERE categoryId = ?";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      int _argIndex = 1;
      // The SQL has a single placeholder, so one bind suffices; the function is replayed for each
      // page.
      _stmt.bindLong(_argIndex, categoryId);
      return Unit.INSTANCE;
    });
    // Watches productentity just like the filtered overload, so inserts and deletes there reload
    // this pager too.
    return new LimitOffsetPagingSource<ProductEntity>(_rawStatement, db, "productentity") {
      @Override
      protected @Nullable Object convertRows(@NonNull final RoomRawQuery _rawQuery,
          final int limit, @NonNull final Continuation<? super List<? extends ProductEntity>> $completion2) {
        // Reads run read-only and outside a transaction. The row mapping below repeats the one in
        // the other overload, so any change to ProductEntity's columns has to be made in both
        // places and in the wishlist reader.
        return DBUtil.performSuspending(db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          // Replays the category binding on the freshly prepared statement; without it the
          // placeholder would be NULL and categoryId = NULL would match no row.
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Name-based lookup again; a schema whose table lacks one of these columns fails at
            // the first page load.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfUniverseKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "universeKey");
            final int _columnIndexOfSpecializationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specializationId");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
            final int _columnIndexOfProductTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTypeId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfSellerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerId");
            final int _columnIndexOfAiVerificationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aiVerificationStatus");
            final int _columnIndexOfHumanVerificationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "humanVerificationStatus");
            final int _columnIndexOfIsZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isZalrotorDelivery");
            final int _columnIndexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "condition");
            final int _columnIndexOfSellerPaysZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerPaysZalrotorDelivery");
            final int _columnIndexOfIsLockedForZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLockedForZalrotorDelivery");
            final int _columnIndexOfDeliveryMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveryMethod");
            final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
            final int _columnIndexOfAvailableQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "availableQuantity");
            final int _columnIndexOfCounty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "county");
            final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
            final int _columnIndexOfProfileImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileImageId");
            final int _columnIndexOfIsNegotiable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNegotiable");
            final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
            final int _columnIndexOfSubcategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subcategoryId");
            final int _columnIndexOfIsShopToShop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShopToShop");
            final int _columnIndexOfIsOffer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOffer");
            final int _columnIndexOfWholesalePrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wholesalePrice");
            final int _columnIndexOfMinimumOrderQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimumOrderQuantity");
            final int _columnIndexOfBrandId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandId");
            final int _columnIndexOfModelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelId");
            final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
            final List<ProductEntity> _result = new ArrayList<ProductEntity>();
            // Collects the whole page into memory before returning, so page size bounds the memory
            // used per load.
            while (_stmt.step()) {
              final ProductEntity _item;
              final String _tmpId;
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _stmt.getText(_columnIndexOfId);
              }
              final String _tmpTitle;
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final String _tmpUniverseKey;
              if (_stmt.isNull(_columnIndexOfUniverseKey)) {
                _tmpUniverseKey = null;
              } else {
                _tmpUniverseKey = _stmt.getText(_columnIndexOfUniverseKey);
              }
              final String _tmpSpecializationId;
              if (_stmt.isNull(_columnIndexOfSpecializationId)) {
                _tmpSpecializationId = null;
              } else {
                _tmpSpecializationId = _stmt.getText(_columnIndexOfSpecializationId);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final double _tmpPrice;
              _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
              final String _tmpProductTypeId;
              if (_stmt.isNull(_columnIndexOfProductTypeId)) {
                _tmpProductTypeId = null;
              } else {
                _tmpProductTypeId = _stmt.getText(_columnIndexOfProductTypeId);
              }
              final String _tmpCreatedAt;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
              }
              final String _tmpSellerId;
              if (_stmt.isNull(_columnIndexOfSellerId)) {
                _tmpSellerId = null;
              } else {
                _tmpSellerId = _stmt.getText(_columnIndexOfSellerId);
              }
              final String _tmpAiVerificationStatus;
              if (_stmt.isNull(_columnIndexOfAiVerificationStatus)) {
                _tmpAiVerificationStatus = null;
              } else {
                _tmpAiVerificationStatus = _stmt.getText(_columnIndexOfAiVerificationStatus);
              }
              final String _tmpHumanVerificationStatus;
              if (_stmt.isNull(_columnIndexOfHumanVerificationStatus)) {
                _tmpHumanVerificationStatus = null;
              } else {
                _tmpHumanVerificationStatus = _stmt.getText(_columnIndexOfHumanVerificationStatus);
              }
              final boolean _tmpIsZalrotorDelivery;
              final int _tmp;
              // Same 0/non-0 rule as the insert side's 1/0 encoding.
              _tmp = (int) (_stmt.getLong(_columnIndexOfIsZalrotorDelivery));
              _tmpIsZalrotorDelivery = _tmp != 0;
              final String _tmpCondition;
              if (_stmt.isNull(_columnIndexOfCondition)) {
                _tmpCondition = null;
              } else {
                _tmpCondition = _stmt.getText(_columnIndexOfCondition);
              }
              final boolean _tmpSellerPaysZalrotorDelivery;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSellerPaysZalrotorDelivery));
              _tmpSellerPaysZalrotorDelivery = _tmp_1 != 0;
              final boolean _tmpIsLockedForZalrotorDelivery;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLockedForZalrotorDelivery));
              _tmpIsLockedForZalrotorDelivery = _tmp_2 != 0;
              final String _tmpDeliveryMethod;
              if (_stmt.isNull(_columnIndexOfDeliveryMethod)) {
                _tmpDeliveryMethod = null;
              } else {
                _tmpDeliveryMethod = _stmt.getText(_columnIndexOfDeliveryMethod);
              }
              final String _tmpOrderId;
              if (_stmt.isNull(_columnIndexOfOrderId)) {
                _tmpOrderId = null;
              } else {
                _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
              }
              final int _tmpAvailableQuantity;
              // Same long-to-int narrowing as elsewhere; quantities beyond the int range wrap.
              _tmpAvailableQuantity = (int) (_stmt.getLong(_columnIndexOfAvailableQuantity));
              final String _tmpCounty;
              if (_stmt.isNull(_columnIndexOfCounty)) {
                _tmpCounty = null;
              } else {
                _tmpCounty = _stmt.getText(_columnIndexOfCounty);
              }
              final String _tmpArea;
              if (_stmt.isNull(_columnIndexOfArea)) {
                _tmpArea = null;
              } else {
                _tmpArea = _stmt.getText(_columnIndexOfArea);
              }
              final String _tmpProfileImageId;
              if (_stmt.isNull(_columnIndexOfProfileImageId)) {
                _tmpProfileImageId = null;
              } else {
                _tmpProfileImageId = _stmt.getText(_columnIndexOfProfileImageId);
              }
              final boolean _tmpIsNegotiable;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsNegotiable));
              _tmpIsNegotiable = _tmp_3 != 0;
              final Long _tmpCategoryId;
              if (_stmt.isNull(_columnIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId);
              }
              final Long _tmpSubcategoryId;
              if (_stmt.isNull(_columnIndexOfSubcategoryId)) {
                _tmpSubcategoryId = null;
              } else {
                _tmpSubcategoryId = _stmt.getLong(_columnIndexOfSubcategoryId);
              }
              final boolean _tmpIsShopToShop;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsShopToShop));
              _tmpIsShopToShop = _tmp_4 != 0;
              final boolean _tmpIsOffer;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsOffer));
              _tmpIsOffer = _tmp_5 != 0;
              final Double _tmpWholesalePrice;
              if (_stmt.isNull(_columnIndexOfWholesalePrice)) {
                _tmpWholesalePrice = null;
              } else {
                _tmpWholesalePrice = _stmt.getDouble(_columnIndexOfWholesalePrice);
              }
              final Integer _tmpMinimumOrderQuantity;
              if (_stmt.isNull(_columnIndexOfMinimumOrderQuantity)) {
                _tmpMinimumOrderQuantity = null;
              } else {
                _tmpMinimumOrderQuantity = (int) (_stmt.getLong(_columnIndexOfMinimumOrderQuantity));
              }
              final String _tmpBrandId;
              if (_stmt.isNull(_columnIndexOfBrandId)) {
                _tmpBrandId = null;
              } else {
                _tmpBrandId = _stmt.getText(_columnIndexOfBrandId);
              }
              final String _tmpModelId;
              if (_stmt.isNull(_columnIndexOfModelId)) {
                _tmpModelId = null;
              } else {
                _tmpModelId = _stmt.getText(_columnIndexOfModelId);
              }
              final Double _tmpRating;
              if (_stmt.isNull(_columnIndexOfRating)) {
                _tmpRating = null;
              } else {
                _tmpRating = _stmt.getDouble(_columnIndexOfRating);
              }
              // Built with the same 31-argument order as the other readers; keep all three in step
              // with the constructor.
              _item = new ProductEntity(_tmpId,_tmpTitle,_tmpUniverseKey,_tmpSpecializationId,_tmpDescription,_tmpPrice,_tmpProductTypeId,_tmpCreatedAt,_tmpSellerId,_tmpAiVerificationStatus,_tmpHumanVerificationStatus,_tmpIsZalrotorDelivery,_tmpCondition,_tmpSellerPaysZalrotorDelivery,_tmpIsLockedForZalrotorDelivery,_tmpDeliveryMethod,_tmpOrderId,_tmpAvailableQuantity,_tmpCounty,_tmpArea,_tmpProfileImageId,_tmpIsNegotiable,_tmpCategoryId,_tmpSubcategoryId,_tmpIsShopToShop,_tmpIsOffer,_tmpWholesalePrice,_tmpMinimumOrderQuantity,_tmpBrandId,_tmpModelId,_tmpRating);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closes the statement whether the loop finished or threw.
            _stmt.close();
          }
        }, $completion2);
      }
    };
  }

  // Loads, in one read-only pass, every product whose id appears in the wishlist table and returns
  // the whole list at once rather than paging. Wishlist ids with no matching product row are
  // simply absent from the result, and a product appears at most once even if its id is listed
  // twice, because IN only tests membership.
  @Override
  public Object getWishlistProducts(
      final Continuation<? super List<ProductEntity>> $completion) {
    // SQLite table names are case-insensitive, so ProductEntity here names the same table as
    // productentity elsewhere.
    final String _sql = "SELECT * FROM ProductEntity WHERE id IN (SELECT productId FROM wishlist)";
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      // No arguments to bind, so the statement is stepped directly after prepare.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indices are resolved before reading any row, so each row costs only the per-column
        // reads.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUniverseKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "universeKey");
        final int _columnIndexOfSpecializationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specializationId");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfProductTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productTypeId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfSellerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerId");
        final int _columnIndexOfAiVerificationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aiVerificationStatus");
        final int _columnIndexOfHumanVerificationStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "humanVerificationStatus");
        final int _columnIndexOfIsZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isZalrotorDelivery");
        final int _columnIndexOfCondition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "condition");
        final int _columnIndexOfSellerPaysZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sellerPaysZalrotorDelivery");
        final int _columnIndexOfIsLockedForZalrotorDelivery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLockedForZalrotorDelivery");
        final int _columnIndexOfDeliveryMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveryMethod");
        final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
        final int _columnIndexOfAvailableQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "availableQuantity");
        final int _columnIndexOfCounty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "county");
        final int _columnIndexOfArea = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "area");
        final int _columnIndexOfProfileImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileImageId");
        final int _columnIndexOfIsNegotiable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNegotiable");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfSubcategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subcategoryId");
        final int _columnIndexOfIsShopToShop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShopToShop");
        final int _columnIndexOfIsOffer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOffer");
        final int _columnIndexOfWholesalePrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wholesalePrice");
        final int _columnIndexOfMinimumOrderQuantity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimumOrderQuantity");
        final int _columnIndexOfBrandId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brandId");
        final int _columnIndexOfModelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelId");
        final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        final List<ProductEntity> _result = new ArrayList<ProductEntity>();
        // An empty wishlist, or one whose ids match no stored product, ends the loop at once and
        // returns an empty list.
        while (_stmt.step()) {
          final ProductEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpUniverseKey;
          if (_stmt.isNull(_columnIndexOfUniverseKey)) {
            _tmpUniverseKey = null;
          } else {
            _tmpUniverseKey = _stmt.getText(_columnIndexOfUniverseKey);
          }
          final String _tmpSpecializationId;
          if (_stmt.isNull(_columnIndexOfSpecializationId)) {
            _tmpSpecializationId = null;
          } else {
            _tmpSpecializationId = _stmt.getText(_columnIndexOfSpecializationId);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final double _tmpPrice;
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          final String _tmpProductTypeId;
          if (_stmt.isNull(_columnIndexOfProductTypeId)) {
            _tmpProductTypeId = null;
          } else {
            _tmpProductTypeId = _stmt.getText(_columnIndexOfProductTypeId);
          }
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final String _tmpSellerId;
          if (_stmt.isNull(_columnIndexOfSellerId)) {
            _tmpSellerId = null;
          } else {
            _tmpSellerId = _stmt.getText(_columnIndexOfSellerId);
          }
          final String _tmpAiVerificationStatus;
          if (_stmt.isNull(_columnIndexOfAiVerificationStatus)) {
            _tmpAiVerificationStatus = null;
          } else {
            _tmpAiVerificationStatus = _stmt.getText(_columnIndexOfAiVerificationStatus);
          }
          final String _tmpHumanVerificationStatus;
          if (_stmt.isNull(_columnIndexOfHumanVerificationStatus)) {
            _tmpHumanVerificationStatus = null;
          } else {
            _tmpHumanVerificationStatus = _stmt.getText(_columnIndexOfHumanVerificationStatus);
          }
          final boolean _tmpIsZalrotorDelivery;
          final int _tmp;
          // Non-zero means true, matching the paged readers.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsZalrotorDelivery));
          _tmpIsZalrotorDelivery = _tmp != 0;
          final String _tmpCondition;
          if (_stmt.isNull(_columnIndexOfCondition)) {
            _tmpCondition = null;
          } else {
            _tmpCondition = _stmt.getText(_columnIndexOfCondition);
          }
          final boolean _tmpSellerPaysZalrotorDelivery;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSellerPaysZalrotorDelivery));
          _tmpSellerPaysZalrotorDelivery = _tmp_1 != 0;
          final boolean _tmpIsLockedForZalrotorDelivery;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsLockedForZalrotorDelivery));
          _tmpIsLockedForZalrotorDelivery = _tmp_2 != 0;
          final String _tmpDeliveryMethod;
          if (_stmt.isNull(_columnIndexOfDeliveryMethod)) {
            _tmpDeliveryMethod = null;
          } else {
            _tmpDeliveryMethod = _stmt.getText(_columnIndexOfDeliveryMethod);
          }
          final String _tmpOrderId;
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId);
          }
          final int _tmpAvailableQuantity;
          // Quantity narrowed to int with the same wrap-around for values beyond the int range.
          _tmpAvailableQuantity = (int) (_stmt.getLong(_columnIndexOfAvailableQuantity));
          final String _tmpCounty;
          if (_stmt.isNull(_columnIndexOfCounty)) {
            _tmpCounty = null;
          } else {
            _tmpCounty = _stmt.getText(_columnIndexOfCounty);
          }
          final String _tmpArea;
          if (_stmt.isNull(_columnIndexOfArea)) {
            _tmpArea = null;
          } else {
            _tmpArea = _stmt.getText(_columnIndexOfArea);
          }
          final String _tmpProfileImageId;
          if (_stmt.isNull(_columnIndexOfProfileImageId)) {
            _tmpProfileImageId = null;
          } else {
            _tmpProfileImageId = _stmt.getText(_columnIndexOfProfileImageId);
          }
          final boolean _tmpIsNegotiable;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsNegotiable));
          _tmpIsNegotiable = _tmp_3 != 0;
          final Long _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId);
          }
          final Long _tmpSubcategoryId;
          if (_stmt.isNull(_columnIndexOfSubcategoryId)) {
            _tmpSubcategoryId = null;
          } else {
            _tmpSubcategoryId = _stmt.getLong(_columnIndexOfSubcategoryId);
          }
          final boolean _tmpIsShopToShop;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsShopToShop));
          _tmpIsShopToShop = _tmp_4 != 0;
          final boolean _tmpIsOffer;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsOffer));
          _tmpIsOffer = _tmp_5 != 0;
          final Double _tmpWholesalePrice;
          if (_stmt.isNull(_columnIndexOfWholesalePrice)) {
            _tmpWholesalePrice = null;
          } else {
            _tmpWholesalePrice = _stmt.getDouble(_columnIndexOfWholesalePrice);
          }
          final Integer _tmpMinimumOrderQuantity;
          if (_stmt.isNull(_columnIndexOfMinimumOrderQuantity)) {
            _tmpMinimumOrderQuantity = null;
          } else {
            _tmpMinimumOrderQuantity = (int) (_stmt.getLong(_columnIndexOfMinimumOrderQuantity));
          }
          final String _tmpBrandId;
          if (_stmt.isNull(_columnIndexOfBrandId)) {
            _tmpBrandId = null;
          } else {
            _tmpBrandId = _stmt.getText(_columnIndexOfBrandId);
          }
          final String _tmpModelId;
          if (_stmt.isNull(_columnIndexOfModelId)) {
            _tmpModelId = null;
          } else {
            _tmpModelId = _stmt.getText(_columnIndexOfModelId);
          }
          final Double _tmpRating;
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _stmt.getDouble(_columnIndexOfRating);
          }
          // Same constructor order as the paged readers.
          _item = new ProductEntity(_tmpId,_tmpTitle,_tmpUniverseKey,_tmpSpecializationId,_tmpDescription,_tmpPrice,_tmpProductTypeId,_tmpCreatedAt,_tmpSellerId,_tmpAiVerificationStatus,_tmpHumanVerificationStatus,_tmpIsZalrotorDelivery,_tmpCondition,_tmpSellerPaysZalrotorDelivery,_tmpIsLockedForZalrotorDelivery,_tmpDeliveryMethod,_tmpOrderId,_tmpAvailableQuantity,_tmpCounty,_tmpArea,_tmpProfileImageId,_tmpIsNegotiable,_tmpCategoryId,_tmpSubcategoryId,_tmpIsShopToShop,_tmpIsOffer,_tmpWholesalePrice,_tmpMinimumOrderQuantity,_tmpBrandId,_tmpModelId,_tmpRating);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed before the list reaches the caller, so the result holds no
        // reference into the database.
        _stmt.close();
      }
    }, $completion);
  }

  // Counts every product row. COUNT(*) always produces exactly one row with a non-null value, so
  // for an empty table the first step() succeeds and the result is 0, not null.
  @Override
  public Object getProductCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM productentity";
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count comes back as a long and is narrowed to int; a count above 2147483647
            // would wrap to a negative number.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts products in one category; rows with NULL categoryId are never counted, because NULL = ?
  // is never true.
  @Override
  public Object getProductCount(final long categoryId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM productentity WHERE categoryId = ?";
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding happens inside try, so the statement is still closed if binding throws.
        _stmt.bindLong(_argIndex, categoryId);
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Counts products in a category, optionally limited to one subcategory, using the same
  // null-means-all rule as the two-argument getPagedProducts, so for the same arguments it counts
  // the rows that paging source pages through.
  @Override
  public Object getProductCountForCategory(final long categoryId, final Long subcategoryId,
      final Continuation<? super Integer> $completion) {
    // The null test comes first here: with subcategoryId 7 the clause reads 7 IS NULL OR
    // subcategoryId = 7, so only subcategory 7 counts; with null it reads NULL IS NULL OR ...,
    // true for every row in the category. Both placeholders get the same value, so their order
    // does not change the result.
    final String _sql = "SELECT COUNT(*) FROM productentity WHERE categoryId = ? AND (? IS NULL OR subcategoryId = ?)";
    return DBUtil.performSuspending(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, subcategoryId);
        }
        // Placeholder 3 is the equality test; leaving it unbound would make it NULL, so a non-null
        // subcategory would match nothing and the count would drop to 0.
        _argIndex = 3;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, subcategoryId);
        }
        final Integer _result;
        // As with the other counts, COUNT(*) returns one row, so this branch runs even when no
        // product matches and the value read is 0.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the products of one category inside a write transaction. With a null subcategoryId the
  // whole category is removed; otherwise only rows in that subcategory go, and rows whose
  // subcategoryId is NULL stay. The statement itself deletes only from productentity.
  @Override
  public Object clearProductsForCategory(final long categoryId, final Long subcategoryId,
      final Continuation<? super Unit> $completion) {
    // Same filter as the two-argument paged query, so for equal arguments it deletes exactly the
    // rows that pager would show.
    final String _sql = "DELETE FROM productentity WHERE categoryId = ? AND (subcategoryId = ? OR ? IS NULL)";
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, subcategoryId);
        }
        // Binding the second placeholder is what keeps the filter; left unbound it would be NULL,
        // ? IS NULL would be true and the whole category would be deleted.
        _argIndex = 3;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, subcategoryId);
        }
        // A DELETE yields no rows, so a single step() executes it; the returned flag is not used.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes every product in the category regardless of subcategory, matching the one-argument
  // paged query; rows with NULL categoryId are never removed by either overload.
  @Override
  public Object clearProductsForCategory(final long categoryId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM productentity WHERE categoryId = ?";
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        // Executes the delete once; removing zero rows is not an error.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the wishlist row or rows for one product id inside a write transaction; an id that is
  // not on the wishlist deletes nothing and raises no error. A null id is bound as NULL, and
  // productId = NULL is never true, so it also deletes nothing.
  @Override
  public Object removeFromWishlist(final String productId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM wishlist WHERE productId = ?";
    return DBUtil.performSuspending(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (productId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, productId);
        }
        // Single step() runs the DELETE; the change commits when the surrounding transaction ends
        // without an exception.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports that this DAO needs no type converters: every field is stored through the built-in
  // text, integer or real bindings, with booleans handled inline as 0/1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
