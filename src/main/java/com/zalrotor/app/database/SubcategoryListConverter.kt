package com.zalrotor.app.database

import androidx.room.TypeConverter
import com.zalrotor.app.database.data_classes.Subcategory
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * TypeConverter for converting List<Subcategory> to/from JSON for Room database storage
 */
class SubcategoryListConverter {
    /**
     * Unknown keys are ignored so stored subcategories carrying extra fields still decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }
    
    /**
     * Convert List<Subcategory> to JSON string for database storage
     */
    @TypeConverter
    fun fromSubcategoryList(value: List<Subcategory>): String {
        return json.encodeToString(value)
    }
    
    /**
     * Convert JSON string to List<Subcategory> for application use
     */
    @TypeConverter
    fun toSubcategoryList(value: String): List<Subcategory> {
        // An empty list round-trips as "[]"; malformed JSON throws instead of giving an empty
        // list.
        return json.decodeFromString<List<Subcategory>>(value)
    }
}
