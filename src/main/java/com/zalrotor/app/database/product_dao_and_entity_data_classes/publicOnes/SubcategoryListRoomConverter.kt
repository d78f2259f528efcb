/*
 * Room type converter pair that turns a list of Subcategory objects into JSON text and back, with
 * null passing through as null in both directions.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.TypeConverter
import com.zalrotor.app.database.data_classes.Subcategory

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class SubcategoryListRoomConverter {
    /**
     * ignoreUnknownKeys lets extra fields in stored text be skipped on decode; encodeDefaults
     * writes properties even when they equal their defaults.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @TypeConverter
    fun fromSubcategoryListJson(jsonString: String?): List<Subcategory>? {
        return jsonString?.let { json.decodeFromString(ListSerializer(Subcategory.serializer()), it) }
    }

    @TypeConverter
    fun toSubcategoryListJson(subcategories: List<Subcategory>?): String? {
        return subcategories?.let { json.encodeToString(ListSerializer(Subcategory.serializer()), it) }
    }
}
