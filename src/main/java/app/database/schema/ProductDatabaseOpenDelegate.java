/*
 * Builds and checks the on-device schema through Room's open delegate hooks. Room calls
 * createAllTables to build a fresh database, onPreMigrate before migrations run, onValidateSchema
 * to compare each expected table with the live one, and onOpen once the connection is usable.
 * Every hook works only on the SQLiteConnection it is handed. The one piece of shared state is the
 * database object passed to the constructor, which onOpen uses to start invalidation tracking. The
 * table order in createAllTables, dropAllTables and onValidateSchema is the same, which makes the
 * three easier to compare side by side.
 */
package app.database.schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.zalrotor.app.database.ProductDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;

/**
 * Creates, drops and checks the local schema for eleven tables. The DDL in createAllTables and the
 * expected column lists in onValidateSchema describe the same tables, so a change to one has to
 * be made in the other as well.
 */
public final class ProductDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Kept only so that onOpen can hand the opened connection to this database's invalidation
     * tracker; no other method in the class reads it.
     */
    public final ProductDatabase_Impl database;

    /**
     * Nothing checks the argument for null, so a null database is not noticed here and only fails
     * later, when onOpen calls initInvalidationTracker on it.
     */
    public ProductDatabaseOpenDelegate(ProductDatabase_Impl database) {
        // The first hash string here is also written into room_master_table by createAllTables, so the
        // two literals must always be identical.
        super(6, "f1493ffe9746d5f596ddf3cbc2d97a67", "b24adbcfba05fba55c82383a3afe58fb");
        this.database = database;
    }

    /**
     * Every CREATE uses IF NOT EXISTS, so running this on a database that already holds a table of
     * the same name leaves that table as it is, even if its columns differ; such a difference is
     * then caught by onValidateSchema rather than here.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Keep the 31 columns here in line with the 31 entries put into the map in onValidateSchema. A
        // different type or NOT NULL flag in either place makes that check fail.
        SQLite.execSQL(connection,
                "CREATE TABLE IF NOT EXISTS `productentity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `universeKey` TEXT, `specializationId` TEXT, `description` TEXT NOT NULL, `price` REAL NOT NULL, `productTypeId` TEXT, `createdAt` TEXT, `sellerId` TEXT, `aiVerificationStatus` TEXT NOT NULL, `humanVerificationStatus` TEXT NOT NULL, `isZalrotorDelivery` INTEGER NOT NULL, `condition` TEXT, `sellerPaysZalrotorDelivery` INTEGER NOT NULL, `isLockedForZalrotorDelivery` INTEGER NOT NULL, `deliveryMethod` TEXT NOT NULL, `orderId` TEXT, `availableQuantity` INTEGER NOT NULL, `county` TEXT, `area` TEXT, `profileImageId` TEXT, `isNegotiable` INTEGER NOT NULL, `categoryId` INTEGER, `subcategoryId` INTEGER, `isShopToShop` INTEGER NOT NULL, `isOffer` INTEGER NOT NULL, `wholesalePrice` REAL, `minimumOrderQuantity` INTEGER, `brandId` TEXT, `modelId` TEXT, `rating` REAL, PRIMARY KEY(`id`))");
        // The single column is also the primary key, so each product id can appear at most once in
        // the wishlist; a second insert of the same id conflicts with the key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `wishlist` (`productId` TEXT NOT NULL, PRIMARY KEY(`productId`))");
        // productId is the primary key here as well, so a product keeps one row and a repeat view
        // has to replace or update viewedAt rather than add a second row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recently_viewed` (`productId` TEXT NOT NULL, `viewedAt` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        // prevKey and nextKey are INTEGER here but TEXT in message_remote_keys; each type has to
        // match its own block in onValidateSchema, not the other table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `remote_keys` (`productId` TEXT NOT NULL, `productType` TEXT NOT NULL, `techTypeId` INTEGER, `categoryId` INTEGER, `subcategoryId` INTEGER, `prevKey` INTEGER, `nextKey` INTEGER, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        // The id is an INTEGER key here, while productentity and nav_product_types use TEXT ids;
        // universeKey is NOT NULL in this table but nullable in productentity.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nav_categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `universeKey` TEXT NOT NULL, `specializationId` INTEGER, `displayPriority` INTEGER NOT NULL, `conditions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nav_subcategories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `previewProductImageUrl` TEXT, `parentCategoryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nav_product_types` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentSubcategoryId` INTEGER NOT NULL, `canHaveBrand` INTEGER NOT NULL, `canHaveModel` INTEGER NOT NULL, `isBrandMandatory` INTEGER NOT NULL, `isModelMandatory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // conversationId is a plain NOT NULL column with no FOREIGN KEY clause, so SQLite does not
        // tie messages to rows in conversations and deleting a conversation does not remove its
        // messages.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `messageType` TEXT NOT NULL, `readAt` TEXT, `isFromCurrentUser` INTEGER NOT NULL, `isSending` INTEGER NOT NULL, `isFailed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // These indices must come after the messages table they are built on. onValidateSchema expects exactly
        // these two names, each non-unique and ascending on one column.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_conversationId` ON `messages` (`conversationId`)");
        // Without these two statements the live table would have no indices, while
        // onValidateSchema expects both, so the messages check would fail.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_messages_createdAt` ON `messages` (`createdAt`)");
        // The key column is conversationId rather than id, which the validation block for this
        // table mirrors with primaryKeyPosition 1 on that column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `conversations` (`conversationId` TEXT NOT NULL, `lastMessage` TEXT, `lastMessageAt` TEXT, `otherUserId` TEXT NOT NULL, `otherUserName` TEXT, `otherUserAvatarUrl` TEXT, `unreadCount` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `lastMessageIsOwn` INTEGER NOT NULL, `lastMessageRead` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
        // The key is messageId and both page keys are nullable TEXT, so a missing previous or next
        // page is stored as NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_remote_keys` (`messageId` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`messageId`))");
        // Only id, status, preferences and lastUpdated are NOT NULL; user and activeWorkspaceId
        // may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_identity` (`id` TEXT NOT NULL, `user` TEXT, `status` TEXT NOT NULL, `preferences` TEXT NOT NULL, `activeWorkspaceId` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The bookkeeping table is created here but appears neither in dropAllTables nor in
        // onValidateSchema, so it outlives a drop of the eleven tables and is never checked column
        // by column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps at most one row: a second run overwrites the
        // stored hash instead of adding a row next to it.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1493ffe9746d5f596ddf3cbc2d97a67')");
    }

    /**
     * Drops the same eleven tables that createAllTables builds, in the same order. IF EXISTS makes
     * each drop a no-op when the table is already gone, so a partly built database can still be
     * cleared.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `productentity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `wishlist`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recently_viewed`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `remote_keys`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nav_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nav_subcategories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nav_product_types`");
        // SQLite removes a table's indices along with it, so the two messages indices need no DROP
        // INDEX of their own.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `conversations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_remote_keys`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_identity`");
    }

    /**
     * Left empty, so a freshly created database gets no seed rows from this delegate.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Called once the database is open. Passing this connection on is what lets the database
     * object start its invalidation tracking.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Left empty: nothing runs after migrations beyond Room's own handling.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Gathering the names into a list first means the statement over sqlite_master is closed
     * before any DROP TRIGGER runs on the same connection.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Collect all trigger names, then drop the FTS content sync ones
        List<String> triggerNames = CollectionsKt.createListBuilder();
        // Only trigger rows are selected, so column 0 of each row is a trigger name.
        SQLiteStatement cursor = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // step returns true once per row and false after the last one, so an empty result
            // leaves the list empty and the loop below does nothing.
            while (cursor.step()) {
                triggerNames.add(cursor.getText(0));
            }
        } catch (Throwable e) {
            // On failure the statement is closed with the caught throwable passed in, so an error
            // raised while closing does not replace the original one, which is then thrown again.
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(cursor, e);
            }
        }
        // On the normal path the statement is closed here with no pending error, so the statement
        // is closed on both the success and the failure path.
        AutoCloseableKt.closeFinally(cursor, null);
        // build turns the builder into the finished list before it is walked; the loop only reads
        // names from it and runs its drops on the connection.
        ListIterator<String> iterator = CollectionsKt.build(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = iterator.next();
            // The prefix check is case-sensitive because ignoreCase is false: a name such as
            // room_fts_content_sync_notes_BEFORE_UPDATE is dropped, while one starting with
            // ROOM_FTS_CONTENT_SYNC_ is kept. createAllTables makes no triggers, so on a database
            // it built nothing matches.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                // The trigger name is appended to the statement as it was read from sqlite_master,
                // without quoting.
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * For each of the eleven tables an expected TableInfo is built from literals and compared with
     * what TableInfo.read finds on the connection. The first mismatch returns a failed result at
     * once, so tables after it are not checked on that run, and the message names only that one
     * table.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The initial capacity matches the 31 put calls below, one per column of the productentity
        // DDL.
        HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(31);
        // The arguments are name, declared type, NOT NULL flag, position in the primary key,
        // default value and origin. Here true and 1 mean NOT NULL and the first, and only, primary
        // key column; every other column passes 0 because it is not part of the key.
        _columnsProductEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("universeKey", new TableInfo.Column("universeKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // specializationId is TEXT in this table but INTEGER in nav_categories; each block must
        // follow its own table's DDL, so copying one into the other would fail the check.
        _columnsProductEntity.put("specializationId", new TableInfo.Column("specializationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price is REAL NOT NULL, while wholesalePrice and rating further down are nullable REAL,
        // matching the DDL line for line.
        _columnsProductEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("productTypeId", new TableInfo.Column("productTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("sellerId", new TableInfo.Column("sellerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("aiVerificationStatus", new TableInfo.Column("aiVerificationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("humanVerificationStatus", new TableInfo.Column("humanVerificationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The flag columns of this table are all INTEGER NOT NULL, so both the DDL and this map
        // must keep them non-nullable; a nullable flag in just one place fails the check.
        _columnsProductEntity.put("isZalrotorDelivery", new TableInfo.Column("isZalrotorDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("condition", new TableInfo.Column("condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("sellerPaysZalrotorDelivery", new TableInfo.Column("sellerPaysZalrotorDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("isLockedForZalrotorDelivery", new TableInfo.Column("isLockedForZalrotorDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("deliveryMethod", new TableInfo.Column("deliveryMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("availableQuantity", new TableInfo.Column("availableQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("profileImageId", new TableInfo.Column("profileImageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("isNegotiable", new TableInfo.Column("isNegotiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("subcategoryId", new TableInfo.Column("subcategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("isShopToShop", new TableInfo.Column("isShopToShop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("isOffer", new TableInfo.Column("isOffer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("wholesalePrice", new TableInfo.Column("wholesalePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("minimumOrderQuantity", new TableInfo.Column("minimumOrderQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("modelId", new TableInfo.Column("modelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table has no foreign keys and no indices; adding, for example,
        // an index to productentity in createAllTables alone would fail validation unless it is
        // also added here.
        HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        TableInfo _infoProductEntity = new TableInfo("productentity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        // read inspects the table as it exists on the connection, so this is the found side
        // printed in the failure message.
        TableInfo _existingProductEntity = TableInfo.read(connection, "productentity");
        // Any difference in name, columns, foreign keys or indices makes equals false and ends
        // validation at this table.
        if (!_infoProductEntity.equals(_existingProductEntity)) {
            // The message gives the table name, the entity class in parentheses, then the expected
            // and found descriptions on separate lines, so a maintainer can compare the two dumps
            // directly.
            return new RoomOpenDelegate.ValidationResult(false, "productentity(com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductEntity).\n Expected:\n" + _infoProductEntity + "\n Found:\n" + _existingProductEntity);
        }
        // One column, both NOT NULL and primary key position 1, matching the single-column
        // wishlist DDL.
        HashMap<String, TableInfo.Column> _columnsWishlist = new HashMap<String, TableInfo.Column>(1);
        _columnsWishlist.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysWishlist = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesWishlist = new HashSet<TableInfo.Index>(0);
        TableInfo _infoWishlist = new TableInfo("wishlist", _columnsWishlist, _foreignKeysWishlist, _indicesWishlist);
        TableInfo _existingWishlist = TableInfo.read(connection, "wishlist");
        if (!_infoWishlist.equals(_existingWishlist)) {
            return new RoomOpenDelegate.ValidationResult(false, "wishlist(com.zalrotor.app.database.product_dao_and_entity_data_classes.WishlistItem).\n Expected:\n" + _infoWishlist + "\n Found:\n" + _existingWishlist);
        }
        // Two columns: productId as key and viewedAt as NOT NULL INTEGER, the same as the DDL.
        HashMap<String, TableInfo.Column> _columnsRecentlyViewed = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlyViewed.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyViewed.put("viewedAt", new TableInfo.Column("viewedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewed = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesRecentlyViewed = new HashSet<TableInfo.Index>(0);
        TableInfo _infoRecentlyViewed = new TableInfo("recently_viewed", _columnsRecentlyViewed, _foreignKeysRecentlyViewed, _indicesRecentlyViewed);
        TableInfo _existingRecentlyViewed = TableInfo.read(connection, "recently_viewed");
        if (!_infoRecentlyViewed.equals(_existingRecentlyViewed)) {
            return new RoomOpenDelegate.ValidationResult(false, "recently_viewed(com.zalrotor.app.database.product_dao_and_entity_data_classes.RecentlyViewedProduct).\n Expected:\n" + _infoRecentlyViewed + "\n Found:\n" + _existingRecentlyViewed);
        }
        // Eight entries, matching the eight remote_keys columns; only productId, productType and
        // lastUpdateTime are NOT NULL.
        HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(8);
        _columnsRemoteKeys.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("techTypeId", new TableInfo.Column("techTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("subcategoryId", new TableInfo.Column("subcategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // prevKey and nextKey are checked as nullable INTEGER here, while message_remote_keys
        // checks them as TEXT.
        _columnsRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
        TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        TableInfo _existingRemoteKeys = TableInfo.read(connection, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
            return new RoomOpenDelegate.ValidationResult(false, "remote_keys(com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKey).\n Expected:\n" + _infoRemoteKeys + "\n Found:\n" + _existingRemoteKeys);
        }
        // Seven entries; id is INTEGER with key position 1, and universeKey is NOT NULL in this
        // table unlike in productentity.
        HashMap<String, TableInfo.Column> _columnsNavCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsNavCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavCategories.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavCategories.put("universeKey", new TableInfo.Column("universeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // specializationId is INTEGER here, matching the nav_categories DDL rather than
        // productentity's TEXT column.
        _columnsNavCategories.put("specializationId", new TableInfo.Column("specializationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavCategories.put("displayPriority", new TableInfo.Column("displayPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavCategories.put("conditions", new TableInfo.Column("conditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysNavCategories = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesNavCategories = new HashSet<TableInfo.Index>(0);
        TableInfo _infoNavCategories = new TableInfo("nav_categories", _columnsNavCategories, _foreignKeysNavCategories, _indicesNavCategories);
        TableInfo _existingNavCategories = TableInfo.read(connection, "nav_categories");
        if (!_infoNavCategories.equals(_existingNavCategories)) {
            return new RoomOpenDelegate.ValidationResult(false, "nav_categories(com.zalrotor.app.database.data_classes.NavCategoryEntity).\n Expected:\n" + _infoNavCategories + "\n Found:\n" + _existingNavCategories);
        }
        // Five columns; parentCategoryId is INTEGER NOT NULL with no foreign key declared,
        // matching the empty foreign key set below.
        HashMap<String, TableInfo.Column> _columnsNavSubcategories = new HashMap<String, TableInfo.Column>(5);
        _columnsNavSubcategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavSubcategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavSubcategories.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavSubcategories.put("previewProductImageUrl", new TableInfo.Column("previewProductImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavSubcategories.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysNavSubcategories = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesNavSubcategories = new HashSet<TableInfo.Index>(0);
        TableInfo _infoNavSubcategories = new TableInfo("nav_subcategories", _columnsNavSubcategories, _foreignKeysNavSubcategories, _indicesNavSubcategories);
        TableInfo _existingNavSubcategories = TableInfo.read(connection, "nav_subcategories");
        if (!_infoNavSubcategories.equals(_existingNavSubcategories)) {
            return new RoomOpenDelegate.ValidationResult(false, "nav_subcategories(com.zalrotor.app.database.data_classes.NavSubcategoryEntity).\n Expected:\n" + _infoNavSubcategories + "\n Found:\n" + _existingNavSubcategories);
        }
        // Seven columns for nav_product_types. Its id is TEXT, while parentSubcategoryId, the
        // brand and model flags and the mandatory flags are all INTEGER NOT NULL.
        HashMap<String, TableInfo.Column> _columnsNavProductTypes = new HashMap<String, TableInfo.Column>(7);
        _columnsNavProductTypes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavProductTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavProductTypes.put("parentSubcategoryId", new TableInfo.Column("parentSubcategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavProductTypes.put("canHaveBrand", new TableInfo.Column("canHaveBrand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavProductTypes.put("canHaveModel", new TableInfo.Column("canHaveModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavProductTypes.put("isBrandMandatory", new TableInfo.Column("isBrandMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavProductTypes.put("isModelMandatory", new TableInfo.Column("isModelMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysNavProductTypes = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesNavProductTypes = new HashSet<TableInfo.Index>(0);
        TableInfo _infoNavProductTypes = new TableInfo("nav_product_types", _columnsNavProductTypes, _foreignKeysNavProductTypes, _indicesNavProductTypes);
        TableInfo _existingNavProductTypes = TableInfo.read(connection, "nav_product_types");
        if (!_infoNavProductTypes.equals(_existingNavProductTypes)) {
            return new RoomOpenDelegate.ValidationResult(false, "nav_product_types(com.zalrotor.app.database.data_classes.NavProductTypeEntity).\n Expected:\n" + _infoNavProductTypes + "\n Found:\n" + _existingNavProductTypes);
        }
        // Ten columns; createdAt is TEXT NOT NULL here but nullable in productentity, and readAt
        // is the only nullable column in messages.
        HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(10);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("readAt", new TableInfo.Column("readAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isFromCurrentUser", new TableInfo.Column("isFromCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isSending", new TableInfo.Column("isSending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isFailed", new TableInfo.Column("isFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        // This is the only table with expected indices. The capacity of 2 matches the two CREATE
        // INDEX statements in createAllTables.
        HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(2);
        // The arguments are index name, unique flag, column list and sort order list; false and
        // ASC match a plain CREATE INDEX with no UNIQUE keyword and no explicit order.
        _indicesMessages.add(new TableInfo.Index("index_messages_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        _indicesMessages.add(new TableInfo.Index("index_messages_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        // The found side includes the live indices, so a missing or renamed index on messages
        // shows up as a mismatch here.
        TableInfo _existingMessages = TableInfo.read(connection, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
            return new RoomOpenDelegate.ValidationResult(false, "messages(com.zalrotor.app.messages.model.MessageEntity).\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages);
        }
        // Ten columns, with conversationId as key position 1; unreadCount and the three flag
        // columns are INTEGER NOT NULL.
        HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(10);
        _columnsConversations.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("lastMessageAt", new TableInfo.Column("lastMessageAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("otherUserId", new TableInfo.Column("otherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("otherUserName", new TableInfo.Column("otherUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("otherUserAvatarUrl", new TableInfo.Column("otherUserAvatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("lastMessageIsOwn", new TableInfo.Column("lastMessageIsOwn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("lastMessageRead", new TableInfo.Column("lastMessageRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(0);
        TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        TableInfo _existingConversations = TableInfo.read(connection, "conversations");
        if (!_infoConversations.equals(_existingConversations)) {
            return new RoomOpenDelegate.ValidationResult(false, "conversations(com.zalrotor.app.messages.model.ConversationEntity).\n Expected:\n" + _infoConversations + "\n Found:\n" + _existingConversations);
        }
        // Three columns: messageId as the TEXT key and two nullable TEXT page keys.
        HashMap<String, TableInfo.Column> _columnsMessageRemoteKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsMessageRemoteKeys.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysMessageRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesMessageRemoteKeys = new HashSet<TableInfo.Index>(0);
        TableInfo _infoMessageRemoteKeys = new TableInfo("message_remote_keys", _columnsMessageRemoteKeys, _foreignKeysMessageRemoteKeys, _indicesMessageRemoteKeys);
        TableInfo _existingMessageRemoteKeys = TableInfo.read(connection, "message_remote_keys");
        if (!_infoMessageRemoteKeys.equals(_existingMessageRemoteKeys)) {
            return new RoomOpenDelegate.ValidationResult(false, "message_remote_keys(com.zalrotor.app.messages.model.MessageRemoteKeyEntity).\n Expected:\n" + _infoMessageRemoteKeys + "\n Found:\n" + _existingMessageRemoteKeys);
        }
        // Six columns; user and activeWorkspaceId are the nullable ones, and lastUpdated is
        // INTEGER NOT NULL.
        HashMap<String, TableInfo.Column> _columnsUserIdentity = new HashMap<String, TableInfo.Column>(6);
        _columnsUserIdentity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserIdentity.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserIdentity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserIdentity.put("preferences", new TableInfo.Column("preferences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserIdentity.put("activeWorkspaceId", new TableInfo.Column("activeWorkspaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserIdentity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysUserIdentity = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesUserIdentity = new HashSet<TableInfo.Index>(0);
        TableInfo _infoUserIdentity = new TableInfo("user_identity", _columnsUserIdentity, _foreignKeysUserIdentity, _indicesUserIdentity);
        TableInfo _existingUserIdentity = TableInfo.read(connection, "user_identity");
        if (!_infoUserIdentity.equals(_existingUserIdentity)) {
            return new RoomOpenDelegate.ValidationResult(false, "user_identity(com.zalrotor.app.authentication.model.UserIdentityEntity).\n Expected:\n" + _infoUserIdentity + "\n Found:\n" + _existingUserIdentity);
        }
        // This is reached only when all eleven tables matched, so a true result means every table
        // passed its check on this connection.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
