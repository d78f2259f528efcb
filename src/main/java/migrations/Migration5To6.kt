package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 6 of the product database adds the category display priority and the subcategory preview
 * image to the cached navigation menu; the other tables are unchanged.
 */
class Migration5To6 : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `nav_categories` ADD COLUMN `displayPriority` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `nav_subcategories` ADD COLUMN `previewProductImageUrl` TEXT")
    }
}
