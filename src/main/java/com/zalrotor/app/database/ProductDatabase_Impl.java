/*
 * Implements the Room database behind products, navigation menus, chat messages and user identity.
 * It names the eleven tables that clearing and invalidation tracking cover, and it supplies the
 * open delegate that sets up the schema. It also creates one DAO instance per DAO type, lazily,
 * the first time that DAO is requested. Each of the five DAO getters uses double-checked locking
 * on the database instance, and the cached fields are volatile so that readers outside the lock
 * see fully built objects. No automatic migrations are declared, and no DAO asks for type
 * converters.
 */
package com.zalrotor.app.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import com.zalrotor.app.authentication.model.UserIdentityDao;
import com.zalrotor.app.authentication.model.UserIdentityDao_Impl;
import com.zalrotor.app.database.data_classes.NavMenuDao;
import com.zalrotor.app.database.data_classes.NavMenuDao_Impl;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKeyDao;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKeyDao_Impl;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductDao;
import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductDao_Impl;
import com.zalrotor.app.messages.model.ChatDao;
import com.zalrotor.app.messages.model.ChatDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.schema.ProductDatabaseOpenDelegate;

public final class ProductDatabase_Impl extends ProductDatabase {
    /**
     * Cached DAO instances stay null until their getter first runs; volatile makes a DAO built
     * under the lock by one thread visible to another thread's unsynchronized first read.
     */
    private volatile ChatDao _chatDao;
    private volatile NavMenuDao _navMenuDao;
    private volatile ProductDao _productDao;
    private volatile ProductPageKeyDao _productPageKeyDao;
    private volatile UserIdentityDao _userIdentityDao;

    @Override
    public ChatDao chatDao() {
        ChatDao chatDao;
        // Fast path: once the DAO exists, it is returned without taking the monitor.
        if (this._chatDao != null) {
            return this._chatDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have built the DAO between
            // the first check and entering the monitor; without this check two instances could be
            // created and one would be discarded.
            if (this._chatDao == null) {
                this._chatDao = new ChatDao_Impl(this);
            }
            chatDao = this._chatDao;
        }
        return chatDao;
    }

    @Override
    public void clearAllTables() {
        // Lists the same eleven tables that createInvalidationTracker registers, so both lists
        // have to be kept in step when a table is added or renamed.
        performClear(false, "productentity", "wishlist", "recently_viewed", "remote_keys", "nav_categories", "nav_subcategories", "nav_product_types", "messages", "conversations", "message_remote_keys", "user_identity");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table declares a shadow table and no database view is declared,
        // so tracking covers exactly the eleven named tables.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "productentity", "wishlist", "recently_viewed", "remote_keys", "nav_categories", "nav_subcategories", "nav_product_types", "messages", "conversations", "message_remote_keys", "user_identity");
    }

    /**
     * Lets the open delegate, which lives in another package, start the invalidation tracker on the
     * connection it opened.
     */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        return new ProductDatabaseOpenDelegate(this);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // The specs map is ignored and a fresh empty list is returned, since no automatic
        // migration is declared.
        return new ArrayList();
    }

    @Override
    public ProductDao getProductDao() {
        ProductDao productDao;
        if (this._productDao != null) {
            return this._productDao;
        }
        synchronized (this) {
            if (this._productDao == null) {
                this._productDao = new ProductDao_Impl(this);
            }
            productDao = this._productDao;
        }
        return productDao;
    }

    @Override
    public ProductPageKeyDao getProductPageKeyDao() {
        ProductPageKeyDao productPageKeyDao;
        if (this._productPageKeyDao != null) {
            return this._productPageKeyDao;
        }
        synchronized (this) {
            if (this._productPageKeyDao == null) {
                this._productPageKeyDao = new ProductPageKeyDao_Impl(this);
            }
            productPageKeyDao = this._productPageKeyDao;
        }
        return productPageKeyDao;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, matching getAutoMigrations, so no spec instances have to be supplied when the
        // database is built.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the five DAO interfaces served here maps to an empty list, meaning none of them
        // requires a type converter.
        HashMap typeConvertersMap = new HashMap();
        typeConvertersMap.put(ProductDao.class, Collections.EMPTY_LIST);
        typeConvertersMap.put(ProductPageKeyDao.class, Collections.EMPTY_LIST);
        typeConvertersMap.put(ChatDao.class, Collections.EMPTY_LIST);
        typeConvertersMap.put(UserIdentityDao.class, Collections.EMPTY_LIST);
        typeConvertersMap.put(NavMenuDao.class, Collections.EMPTY_LIST);
        return typeConvertersMap;
    }

    @Override
    public NavMenuDao navMenuDao() {
        NavMenuDao navMenuDao;
        if (this._navMenuDao != null) {
            return this._navMenuDao;
        }
        synchronized (this) {
            if (this._navMenuDao == null) {
                this._navMenuDao = new NavMenuDao_Impl(this);
            }
            navMenuDao = this._navMenuDao;
        }
        return navMenuDao;
    }

    @Override
    public UserIdentityDao userIdentityDao() {
        UserIdentityDao userIdentityDao;
        if (this._userIdentityDao != null) {
            return this._userIdentityDao;
        }
        synchronized (this) {
            if (this._userIdentityDao == null) {
                this._userIdentityDao = new UserIdentityDao_Impl(this);
            }
            userIdentityDao = this._userIdentityDao;
        }
        return userIdentityDao;
    }
}
