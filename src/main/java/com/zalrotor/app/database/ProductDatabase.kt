/*
 * Declares the Room database whose DAO accessors are abstract, so Room generates their
 * implementations; it also holds a single shared schema migration.
 */
package com.zalrotor.app.database

import androidx.room.migration.Migration
import migrations.Migration5To6
import com.zalrotor.app.authentication.model.UserIdentityDao
import com.zalrotor.app.database.data_classes.NavMenuDao
import com.zalrotor.app.database.product_dao_and_entity_data_classes.ProductPageKeyDao
import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.ProductDao
import com.zalrotor.app.messages.model.ChatDao

abstract class ProductDatabase : androidx.room.RoomDatabase() {

    companion object {
        @JvmField
        val MIGRATION_5_6: Migration = Migration5To6()
    }

    abstract fun userIdentityDao(): UserIdentityDao

    abstract val productDao: ProductDao
    abstract val productPageKeyDao: ProductPageKeyDao
    abstract fun navMenuDao(): NavMenuDao
    abstract fun chatDao(): ChatDao

}
