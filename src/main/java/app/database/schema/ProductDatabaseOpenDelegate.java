package app.database.schema;

import androidx.room.l0_2;
import androidx.room.m0_2;

import com.zalrotor.app.database.ProductDatabase_Impl;

import app.coroutines2.BackButtonContent;
import app.coroutines2.AccountItemLambda;
import app.coroutines2.TableSchema;

import app.font.ColorListFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;

import app.userprofile.ReflectionUtils;

import collections.MutableFormatList;

import sqlite.SqlConnection;
import sqlite.SqlCursor;

import text.StringUtils2;

/**
 * Creates, drops and checks the local schema for eleven tables. The DDL in a and the expected
 * column lists in g describe the same tables, so a change to one has to be made in the other as
 * well.
 */
public final class ProductDatabaseOpenDelegate extends m0_2 {
    public final ProductDatabase_Impl database;

    public ProductDatabaseOpenDelegate(ProductDatabase_Impl database) {
        // The first hash string here is also written into room_master_table by a, so the two
        // literals must always be identical.
        super(6, "f1493ffe9746d5f596ddf3cbc2d97a67", "b2d88c6f641976d1e8fb962ac0c91c04");
        this.database = database;
    }

    /**
     * Builds every table, the two message indices and the master table on an empty connection.
     * Every statement uses IF NOT EXISTS, so running it against tables that already exist leaves
     * them and their rows alone.
     */
    @Override
    public final void a(SqlConnection connection) {
        // Keep the 31 columns here in line with the 31 entries put into the map in g. A different
        // type or NOT NULL flag in either place makes the check in g fail.
        ColorListFactory.execute(connection,
                "CREATE TABLE IF NOT EXISTS `productentity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `universeKey` TEXT, `specializationId` TEXT, `description` TEXT NOT NULL, `price` REAL NOT NULL, `productTypeId` TEXT, `createdAt` TEXT, `sellerId` TEXT, `aiVerificationStatus` TEXT NOT NULL, `humanVerificationStatus` TEXT NOT NULL, `isZalrotorDelivery` INTEGER NOT NULL, `condition` TEXT, `sellerPaysZalrotorDelivery` INTEGER NOT NULL, `isLockedForZalrotorDelivery` INTEGER NOT NULL, `deliveryMethod` TEXT NOT NULL, `orderId` TEXT, `availableQuantity` INTEGER NOT NULL, `county` TEXT, `area` TEXT, `profileImageId` TEXT, `isNegotiable` INTEGER NOT NULL, `categoryId` INTEGER, `subcategoryId` INTEGER, `isShopToShop` INTEGER NOT NULL, `isOffer` INTEGER NOT NULL, `wholesalePrice` REAL, `minimumOrderQuantity` INTEGER, `brandId` TEXT, `modelId` TEXT, `rating` REAL, PRIMARY KEY(`id`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `wishlist` (`productId` TEXT NOT NULL, PRIMARY KEY(`productId`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `recently_viewed` (`productId` TEXT NOT NULL, `viewedAt` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `remote_keys` (`productId` TEXT NOT NULL, `productType` TEXT NOT NULL, `techTypeId` INTEGER, `categoryId` INTEGER, `subcategoryId` INTEGER, `prevKey` INTEGER, `nextKey` INTEGER, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `nav_categories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `universeKey` TEXT NOT NULL, `specializationId` INTEGER, `displayPriority` INTEGER NOT NULL, `conditions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `nav_subcategories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `previewProductImageUrl` TEXT, `parentCategoryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `nav_product_types` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentSubcategoryId` INTEGER NOT NULL, `canHaveBrand` INTEGER NOT NULL, `canHaveModel` INTEGER NOT NULL, `isBrandMandatory` INTEGER NOT NULL, `isModelMandatory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `messageType` TEXT NOT NULL, `readAt` TEXT, `isFromCurrentUser` INTEGER NOT NULL, `isSending` INTEGER NOT NULL, `isFailed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // These indices must come after the messages table they are built on. g expects exactly
        // these two names, each non-unique and ascending on one column.
        ColorListFactory.execute(connection, "CREATE INDEX IF NOT EXISTS `index_messages_conversationId` ON `messages` (`conversationId`)");
        ColorListFactory.execute(connection, "CREATE INDEX IF NOT EXISTS `index_messages_createdAt` ON `messages` (`createdAt`)");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `conversations` (`conversationId` TEXT NOT NULL, `lastMessage` TEXT, `lastMessageAt` TEXT, `otherUserId` TEXT NOT NULL, `otherUserName` TEXT, `otherUserAvatarUrl` TEXT, `unreadCount` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `lastMessageIsOwn` INTEGER NOT NULL, `lastMessageRead` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `message_remote_keys` (`messageId` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`messageId`))");
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS `user_identity` (`id` TEXT NOT NULL, `user` TEXT, `status` TEXT NOT NULL, `preferences` TEXT NOT NULL, `activeWorkspaceId` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table is created last, after all entity tables have succeeded.
        ColorListFactory.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row that is overwritten on each
        // run, so repeated calls never add duplicate hash rows.
        ColorListFactory.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1493ffe9746d5f596ddf3cbc2d97a67')");
    }

    /**
     * Drops the eleven entity tables and nothing else. SQLite removes a table's indices together
     * with the table, so no separate DROP INDEX is needed. room_master_table is left in place.
     */
    @Override
    public final void b(SqlConnection connection) {
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `productentity`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `wishlist`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `recently_viewed`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `remote_keys`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `nav_categories`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `nav_subcategories`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `nav_product_types`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `messages`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `conversations`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `message_remote_keys`");
        ColorListFactory.execute(connection, "DROP TABLE IF EXISTS `user_identity`");
    }

    @Override
    public final void c(SqlConnection connection) {
    }

    /**
     * The invalidation tracker is set up on this same connection, so it is tied to the tables that
     * already exist.
     */
    @Override
    public final void d(SqlConnection connection) {
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override
    public final void e(SqlConnection connection) {
    }

    /**
     * Removes every trigger whose name starts with room_fts_content_sync_. Other triggers are left
     * untouched, and with no matching triggers nothing runs.
     */
    @Override
    public final void f(SqlConnection connection) {
        // Collect all trigger names, then drop the FTS content sync ones
        MutableFormatList triggerNames = ColorListFactory.createListBuilder();
        // All names are read into a list first, so the cursor over sqlite_master is finished and
        // closed before any DROP changes the schema it is reading.
        SqlCursor cursor = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.step()) {
                triggerNames.add(cursor.getText(0));
            }
        } catch (Throwable e) {
            // On a failure while stepping, the cursor is closed with the thrown error, and that
            // same error is then rethrown to the caller.
            try {
                throw e;
            } finally {
                ReflectionUtils.closeFinally(cursor, e);
            }
        }
        // The normal path closes the cursor with null because no error occurred.
        ReflectionUtils.closeFinally(cursor, null);
        // The iteration runs over a list built from the collected names, not over the live cursor.
        ListIterator iterator = ColorListFactory.buildList(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            if (StringUtils2.startsWith(triggerName, "room_fts_content_sync_", false)) {
                // IF EXISTS keeps this from failing if the trigger has already been removed.
                ColorListFactory.execute(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Compares each table's expected shape with what the connection actually holds. It returns on
     * the first mismatch, so tables after that one are not checked. Only when all eleven tables
     * match does it return true with a null message.
     */
    @Override
    public final l0_2 g(SqlConnection connection) {
        // The initial capacity equals the column count, which is 31 here. Each later map is sized
        // the same way: 1, 2, 8, 7, 5, 7, 10, 10, 3 and 6.
        HashMap _columnsProductEntity = new HashMap(31);
        // The first argument is 1 only for the single PRIMARY KEY column and 0 for every other
        // column. The fifth argument is true exactly where the CREATE statement says NOT NULL.
        _columnsProductEntity.put("id", new BackButtonContent(1, "id", "TEXT", null, true, 1));
        _columnsProductEntity.put("title", new BackButtonContent(0, "title", "TEXT", null, true, 1));
        _columnsProductEntity.put("universeKey", new BackButtonContent(0, "universeKey", "TEXT", null, false, 1));
        _columnsProductEntity.put("specializationId", new BackButtonContent(0, "specializationId", "TEXT", null, false, 1));
        _columnsProductEntity.put("description", new BackButtonContent(0, "description", "TEXT", null, true, 1));
        _columnsProductEntity.put("price", new BackButtonContent(0, "price", "REAL", null, true, 1));
        _columnsProductEntity.put("productTypeId", new BackButtonContent(0, "productTypeId", "TEXT", null, false, 1));
        _columnsProductEntity.put("createdAt", new BackButtonContent(0, "createdAt", "TEXT", null, false, 1));
        _columnsProductEntity.put("sellerId", new BackButtonContent(0, "sellerId", "TEXT", null, false, 1));
        _columnsProductEntity.put("aiVerificationStatus", new BackButtonContent(0, "aiVerificationStatus", "TEXT", null, true, 1));
        _columnsProductEntity.put("humanVerificationStatus", new BackButtonContent(0, "humanVerificationStatus", "TEXT", null, true, 1));
        _columnsProductEntity.put("isZalrotorDelivery", new BackButtonContent(0, "isZalrotorDelivery", "INTEGER", null, true, 1));
        _columnsProductEntity.put("condition", new BackButtonContent(0, "condition", "TEXT", null, false, 1));
        _columnsProductEntity.put("sellerPaysZalrotorDelivery", new BackButtonContent(0, "sellerPaysZalrotorDelivery", "INTEGER", null, true, 1));
        _columnsProductEntity.put("isLockedForZalrotorDelivery", new BackButtonContent(0, "isLockedForZalrotorDelivery", "INTEGER", null, true, 1));
        _columnsProductEntity.put("deliveryMethod", new BackButtonContent(0, "deliveryMethod", "TEXT", null, true, 1));
        _columnsProductEntity.put("orderId", new BackButtonContent(0, "orderId", "TEXT", null, false, 1));
        _columnsProductEntity.put("availableQuantity", new BackButtonContent(0, "availableQuantity", "INTEGER", null, true, 1));
        _columnsProductEntity.put("county", new BackButtonContent(0, "county", "TEXT", null, false, 1));
        _columnsProductEntity.put("area", new BackButtonContent(0, "area", "TEXT", null, false, 1));
        _columnsProductEntity.put("profileImageId", new BackButtonContent(0, "profileImageId", "TEXT", null, false, 1));
        _columnsProductEntity.put("isNegotiable", new BackButtonContent(0, "isNegotiable", "INTEGER", null, true, 1));
        _columnsProductEntity.put("categoryId", new BackButtonContent(0, "categoryId", "INTEGER", null, false, 1));
        _columnsProductEntity.put("subcategoryId", new BackButtonContent(0, "subcategoryId", "INTEGER", null, false, 1));
        _columnsProductEntity.put("isShopToShop", new BackButtonContent(0, "isShopToShop", "INTEGER", null, true, 1));
        _columnsProductEntity.put("isOffer", new BackButtonContent(0, "isOffer", "INTEGER", null, true, 1));
        _columnsProductEntity.put("wholesalePrice", new BackButtonContent(0, "wholesalePrice", "REAL", null, false, 1));
        _columnsProductEntity.put("minimumOrderQuantity", new BackButtonContent(0, "minimumOrderQuantity", "INTEGER", null, false, 1));
        _columnsProductEntity.put("brandId", new BackButtonContent(0, "brandId", "TEXT", null, false, 1));
        _columnsProductEntity.put("modelId", new BackButtonContent(0, "modelId", "TEXT", null, false, 1));
        _columnsProductEntity.put("rating", new BackButtonContent(0, "rating", "REAL", null, false, 1));
        // This table has no foreign keys and no indices, so both expected sets are empty. An index
        // added in the DDL without a matching entry here would make the check fail.
        HashSet _foreignKeysProductEntity = new HashSet(0);
        HashSet _indicesProductEntity = new HashSet(0);
        TableSchema _infoProductEntity = new TableSchema("productentity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        // Reads the table's current shape from the connection so it can be compared with the
        // expected shape above.
        TableSchema _existingProductEntity = TableSchema.fromDatabase(connection, "productentity");
        // The failure message names the table and its entity class, then prints the expected and
        // found shapes. That makes it possible to see which column differs.
        if (!_infoProductEntity.equals(_existingProductEntity)) {
            return new l0_2(false, "productentity(com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductEntity).\n Expected:\n" + _infoProductEntity + "\n Found:\n" + _existingProductEntity);
        }
        HashMap _columnsWishlist = new HashMap(1);
        // The wishlist table has a single column that is also its primary key.
        _columnsWishlist.put("productId", new BackButtonContent(1, "productId", "TEXT", null, true, 1));
        HashSet _foreignKeysWishlist = new HashSet(0);
        HashSet _indicesWishlist = new HashSet(0);
        TableSchema _infoWishlist = new TableSchema("wishlist", _columnsWishlist, _foreignKeysWishlist, _indicesWishlist);
        TableSchema _existingWishlist = TableSchema.fromDatabase(connection, "wishlist");
        if (!_infoWishlist.equals(_existingWishlist)) {
            return new l0_2(false, "wishlist(com.zalrotor.app.database.product_dao_and_entity_data_classes.WishlistItem).\n Expected:\n" + _infoWishlist + "\n Found:\n" + _existingWishlist);
        }
        HashMap _columnsRecentlyViewed = new HashMap(2);
        _columnsRecentlyViewed.put("productId", new BackButtonContent(1, "productId", "TEXT", null, true, 1));
        _columnsRecentlyViewed.put("viewedAt", new BackButtonContent(0, "viewedAt", "INTEGER", null, true, 1));
        HashSet _foreignKeysRecentlyViewed = new HashSet(0);
        HashSet _indicesRecentlyViewed = new HashSet(0);
        TableSchema _infoRecentlyViewed = new TableSchema("recently_viewed", _columnsRecentlyViewed, _foreignKeysRecentlyViewed, _indicesRecentlyViewed);
        TableSchema _existingRecentlyViewed = TableSchema.fromDatabase(connection, "recently_viewed");
        if (!_infoRecentlyViewed.equals(_existingRecentlyViewed)) {
            return new l0_2(false, "recently_viewed(com.zalrotor.app.database.product_dao_and_entity_data_classes.RecentlyViewedProduct).\n Expected:\n" + _infoRecentlyViewed + "\n Found:\n" + _existingRecentlyViewed);
        }
        HashMap _columnsRemoteKeys = new HashMap(8);
        // productId alone is the primary key here, so each product has at most one row, whatever
        // its productType or category values.
        _columnsRemoteKeys.put("productId", new BackButtonContent(1, "productId", "TEXT", null, true, 1));
        _columnsRemoteKeys.put("productType", new BackButtonContent(0, "productType", "TEXT", null, true, 1));
        _columnsRemoteKeys.put("techTypeId", new BackButtonContent(0, "techTypeId", "INTEGER", null, false, 1));
        _columnsRemoteKeys.put("categoryId", new BackButtonContent(0, "categoryId", "INTEGER", null, false, 1));
        _columnsRemoteKeys.put("subcategoryId", new BackButtonContent(0, "subcategoryId", "INTEGER", null, false, 1));
        // prevKey and nextKey are nullable INTEGERs here, but in message_remote_keys the same
        // names are nullable TEXT. Keep each one in line with its own CREATE statement.
        _columnsRemoteKeys.put("prevKey", new BackButtonContent(0, "prevKey", "INTEGER", null, false, 1));
        _columnsRemoteKeys.put("nextKey", new BackButtonContent(0, "nextKey", "INTEGER", null, false, 1));
        _columnsRemoteKeys.put("lastUpdateTime", new BackButtonContent(0, "lastUpdateTime", "INTEGER", null, true, 1));
        HashSet _foreignKeysRemoteKeys = new HashSet(0);
        HashSet _indicesRemoteKeys = new HashSet(0);
        TableSchema _infoRemoteKeys = new TableSchema("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        TableSchema _existingRemoteKeys = TableSchema.fromDatabase(connection, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
            return new l0_2(false, "remote_keys(com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKey).\n Expected:\n" + _infoRemoteKeys + "\n Found:\n" + _existingRemoteKeys);
        }
        HashMap _columnsNavCategories = new HashMap(7);
        _columnsNavCategories.put("id", new BackButtonContent(1, "id", "INTEGER", null, true, 1));
        _columnsNavCategories.put("name", new BackButtonContent(0, "name", "TEXT", null, true, 1));
        _columnsNavCategories.put("imageUrl", new BackButtonContent(0, "imageUrl", "TEXT", null, false, 1));
        _columnsNavCategories.put("universeKey", new BackButtonContent(0, "universeKey", "TEXT", null, true, 1));
        _columnsNavCategories.put("specializationId", new BackButtonContent(0, "specializationId", "INTEGER", null, false, 1));
        _columnsNavCategories.put("displayPriority", new BackButtonContent(0, "displayPriority", "INTEGER", null, true, 1));
        _columnsNavCategories.put("conditions", new BackButtonContent(0, "conditions", "TEXT", null, true, 1));
        HashSet _foreignKeysNavCategories = new HashSet(0);
        HashSet _indicesNavCategories = new HashSet(0);
        TableSchema _infoNavCategories = new TableSchema("nav_categories", _columnsNavCategories, _foreignKeysNavCategories, _indicesNavCategories);
        TableSchema _existingNavCategories = TableSchema.fromDatabase(connection, "nav_categories");
        if (!_infoNavCategories.equals(_existingNavCategories)) {
            return new l0_2(false, "nav_categories(com.zalrotor.app.database.data_classes.NavCategoryEntity).\n Expected:\n" + _infoNavCategories + "\n Found:\n" + _existingNavCategories);
        }
        HashMap _columnsNavSubcategories = new HashMap(5);
        _columnsNavSubcategories.put("id", new BackButtonContent(1, "id", "INTEGER", null, true, 1));
        _columnsNavSubcategories.put("name", new BackButtonContent(0, "name", "TEXT", null, true, 1));
        _columnsNavSubcategories.put("imageUrl", new BackButtonContent(0, "imageUrl", "TEXT", null, false, 1));
        _columnsNavSubcategories.put("previewProductImageUrl", new BackButtonContent(0, "previewProductImageUrl", "TEXT", null, false, 1));
        _columnsNavSubcategories.put("parentCategoryId", new BackButtonContent(0, "parentCategoryId", "INTEGER", null, true, 1));
        HashSet _foreignKeysNavSubcategories = new HashSet(0);
        HashSet _indicesNavSubcategories = new HashSet(0);
        TableSchema _infoNavSubcategories = new TableSchema("nav_subcategories", _columnsNavSubcategories, _foreignKeysNavSubcategories, _indicesNavSubcategories);
        TableSchema _existingNavSubcategories = TableSchema.fromDatabase(connection, "nav_subcategories");
        if (!_infoNavSubcategories.equals(_existingNavSubcategories)) {
            return new l0_2(false, "nav_subcategories(com.zalrotor.app.database.data_classes.NavSubcategoryEntity).\n Expected:\n" + _infoNavSubcategories + "\n Found:\n" + _existingNavSubcategories);
        }
        HashMap _columnsNavProductTypes = new HashMap(7);
        _columnsNavProductTypes.put("id", new BackButtonContent(1, "id", "TEXT", null, true, 1));
        _columnsNavProductTypes.put("name", new BackButtonContent(0, "name", "TEXT", null, true, 1));
        _columnsNavProductTypes.put("parentSubcategoryId", new BackButtonContent(0, "parentSubcategoryId", "INTEGER", null, true, 1));
        _columnsNavProductTypes.put("canHaveBrand", new BackButtonContent(0, "canHaveBrand", "INTEGER", null, true, 1));
        _columnsNavProductTypes.put("canHaveModel", new BackButtonContent(0, "canHaveModel", "INTEGER", null, true, 1));
        _columnsNavProductTypes.put("isBrandMandatory", new BackButtonContent(0, "isBrandMandatory", "INTEGER", null, true, 1));
        _columnsNavProductTypes.put("isModelMandatory", new BackButtonContent(0, "isModelMandatory", "INTEGER", null, true, 1));
        HashSet _foreignKeysNavProductTypes = new HashSet(0);
        HashSet _indicesNavProductTypes = new HashSet(0);
        TableSchema _infoNavProductTypes = new TableSchema("nav_product_types", _columnsNavProductTypes, _foreignKeysNavProductTypes, _indicesNavProductTypes);
        TableSchema _existingNavProductTypes = TableSchema.fromDatabase(connection, "nav_product_types");
        if (!_infoNavProductTypes.equals(_existingNavProductTypes)) {
            return new l0_2(false, "nav_product_types(com.zalrotor.app.database.data_classes.NavProductTypeEntity).\n Expected:\n" + _infoNavProductTypes + "\n Found:\n" + _existingNavProductTypes);
        }
        HashMap _columnsMessages = new HashMap(10);
        _columnsMessages.put("id", new BackButtonContent(1, "id", "TEXT", null, true, 1));
        _columnsMessages.put("conversationId", new BackButtonContent(0, "conversationId", "TEXT", null, true, 1));
        _columnsMessages.put("senderId", new BackButtonContent(0, "senderId", "TEXT", null, true, 1));
        _columnsMessages.put("content", new BackButtonContent(0, "content", "TEXT", null, true, 1));
        _columnsMessages.put("createdAt", new BackButtonContent(0, "createdAt", "TEXT", null, true, 1));
        _columnsMessages.put("messageType", new BackButtonContent(0, "messageType", "TEXT", null, true, 1));
        _columnsMessages.put("readAt", new BackButtonContent(0, "readAt", "TEXT", null, false, 1));
        _columnsMessages.put("isFromCurrentUser", new BackButtonContent(0, "isFromCurrentUser", "INTEGER", null, true, 1));
        _columnsMessages.put("isSending", new BackButtonContent(0, "isSending", "INTEGER", null, true, 1));
        _columnsMessages.put("isFailed", new BackButtonContent(0, "isFailed", "INTEGER", null, true, 1));
        HashSet _foreignKeysMessages = new HashSet(0);
        // This is the only table with expected indices. The capacity of 2 matches the two CREATE
        // INDEX statements in a.
        HashSet _indicesMessages = new HashSet(2);
        // The second argument is false because the index is created without UNIQUE. The order and
        // direction lists each hold a single entry, one column sorted ASC.
        _indicesMessages.add(new AccountItemLambda("index_messages_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        _indicesMessages.add(new AccountItemLambda("index_messages_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        TableSchema _infoMessages = new TableSchema("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        TableSchema _existingMessages = TableSchema.fromDatabase(connection, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
            return new l0_2(false, "messages(com.zalrotor.app.messages.model.MessageEntity).\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages);
        }
        HashMap _columnsConversations = new HashMap(10);
        _columnsConversations.put("conversationId", new BackButtonContent(1, "conversationId", "TEXT", null, true, 1));
        _columnsConversations.put("lastMessage", new BackButtonContent(0, "lastMessage", "TEXT", null, false, 1));
        _columnsConversations.put("lastMessageAt", new BackButtonContent(0, "lastMessageAt", "TEXT", null, false, 1));
        _columnsConversations.put("otherUserId", new BackButtonContent(0, "otherUserId", "TEXT", null, true, 1));
        _columnsConversations.put("otherUserName", new BackButtonContent(0, "otherUserName", "TEXT", null, false, 1));
        _columnsConversations.put("otherUserAvatarUrl", new BackButtonContent(0, "otherUserAvatarUrl", "TEXT", null, false, 1));
        _columnsConversations.put("unreadCount", new BackButtonContent(0, "unreadCount", "INTEGER", null, true, 1));
        _columnsConversations.put("isOnline", new BackButtonContent(0, "isOnline", "INTEGER", null, true, 1));
        _columnsConversations.put("lastMessageIsOwn", new BackButtonContent(0, "lastMessageIsOwn", "INTEGER", null, true, 1));
        _columnsConversations.put("lastMessageRead", new BackButtonContent(0, "lastMessageRead", "INTEGER", null, true, 1));
        HashSet _foreignKeysConversations = new HashSet(0);
        HashSet _indicesConversations = new HashSet(0);
        TableSchema _infoConversations = new TableSchema("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        TableSchema _existingConversations = TableSchema.fromDatabase(connection, "conversations");
        if (!_infoConversations.equals(_existingConversations)) {
            return new l0_2(false, "conversations(com.zalrotor.app.messages.model.ConversationEntity).\n Expected:\n" + _infoConversations + "\n Found:\n" + _existingConversations);
        }
        HashMap _columnsMessageRemoteKeys = new HashMap(3);
        _columnsMessageRemoteKeys.put("messageId", new BackButtonContent(1, "messageId", "TEXT", null, true, 1));
        _columnsMessageRemoteKeys.put("prevKey", new BackButtonContent(0, "prevKey", "TEXT", null, false, 1));
        _columnsMessageRemoteKeys.put("nextKey", new BackButtonContent(0, "nextKey", "TEXT", null, false, 1));
        HashSet _foreignKeysMessageRemoteKeys = new HashSet(0);
        HashSet _indicesMessageRemoteKeys = new HashSet(0);
        TableSchema _infoMessageRemoteKeys = new TableSchema("message_remote_keys", _columnsMessageRemoteKeys, _foreignKeysMessageRemoteKeys, _indicesMessageRemoteKeys);
        TableSchema _existingMessageRemoteKeys = TableSchema.fromDatabase(connection, "message_remote_keys");
        if (!_infoMessageRemoteKeys.equals(_existingMessageRemoteKeys)) {
            return new l0_2(false, "message_remote_keys(com.zalrotor.app.messages.model.MessageRemoteKeyEntity).\n Expected:\n" + _infoMessageRemoteKeys + "\n Found:\n" + _existingMessageRemoteKeys);
        }
        HashMap _columnsUserIdentity = new HashMap(6);
        _columnsUserIdentity.put("id", new BackButtonContent(1, "id", "TEXT", null, true, 1));
        // user is nullable while status and preferences are NOT NULL, as in the CREATE statement.
        // Changing nullability on one side alone makes this check fail.
        _columnsUserIdentity.put("user", new BackButtonContent(0, "user", "TEXT", null, false, 1));
        _columnsUserIdentity.put("status", new BackButtonContent(0, "status", "TEXT", null, true, 1));
        _columnsUserIdentity.put("preferences", new BackButtonContent(0, "preferences", "TEXT", null, true, 1));
        _columnsUserIdentity.put("activeWorkspaceId", new BackButtonContent(0, "activeWorkspaceId", "TEXT", null, false, 1));
        _columnsUserIdentity.put("lastUpdated", new BackButtonContent(0, "lastUpdated", "INTEGER", null, true, 1));
        HashSet _foreignKeysUserIdentity = new HashSet(0);
        HashSet _indicesUserIdentity = new HashSet(0);
        TableSchema _infoUserIdentity = new TableSchema("user_identity", _columnsUserIdentity, _foreignKeysUserIdentity, _indicesUserIdentity);
        TableSchema _existingUserIdentity = TableSchema.fromDatabase(connection, "user_identity");
        if (!_infoUserIdentity.equals(_existingUserIdentity)) {
            return new l0_2(false, "user_identity(com.zalrotor.app.authentication.model.UserIdentityEntity).\n Expected:\n" + _infoUserIdentity + "\n Found:\n" + _existingUserIdentity);
        }
        // This point is reached only after every table has matched, so no message is attached.
        return new l0_2(true, null);
    }
}
