package com.zalrotor.app.database

import androidx.room.TypeConverter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Type converters for Room database
 * Handles conversion between complex types and JSON strings
 */
class AppTypeConverters {
    
    /**
     * Unknown keys are ignored so stored JSON with fields the classes don't declare still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }
    
    // List of Strings converters
    @TypeConverter
    fun fromStringList(value: String?): List<String>? {
        // A null column stays null; an empty list is stored as "[]", so the two stay distinct.
        return value?.let { json.decodeFromString<List<String>>(it) }
    }
    
    @TypeConverter
    fun fromListString(list: List<String>?): String? {
        return list?.let { json.encodeToString(it) }
    }
}
