/*
 * Turns string maps, string lists and the Subcategory, ProductType and PricingRules types into
 * JSON text columns for Room and back, all through one shared Json instance. Each encoder has a
 * matching decoder, so a value written by one reads back with its partner. The three domain-type
 * pairs return null for null without serializing it.
 */
package com.zalrotor.app.database

import androidx.room.TypeConverter
import com.zalrotor.app.database.data_classes.PricingRules
import com.zalrotor.app.database.data_classes.ProductType
import com.zalrotor.app.database.data_classes.Subcategory
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class Converters {
    
    /**
     * With ignoreUnknownKeys, stored JSON holding fields that the current classes do not declare
     * still decodes instead of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    
    // Map<String, String> converters
    @TypeConverter
    fun toStringMap(value: String): Map<String, String> {
        // Text that is not a JSON object with string values throws a serialization exception;
        // nothing here catches it.
        return json.decodeFromString<Map<String, String>>(value)
    }

    @TypeConverter
    fun fromStringMap(value: Map<String, String>): String {
        return json.encodeToString(value)
    }

    // Subcategory converters
    @TypeConverter
    fun fromSubcategory(subcategory: Subcategory?): String? {
        return if (subcategory != null) {
            json.encodeToString(subcategory)
        } else {
            null
        }
    }

    @TypeConverter
    fun toSubcategory(value: String?): Subcategory? {
        return if (value != null) {
            // Decoding to a nullable type means stored text of null yields a null result rather
            // than an error.
            json.decodeFromString<Subcategory?>(value)
        } else {
            null
        }
    }

    // ProductType converters
    @TypeConverter
    fun fromProductType(productType: ProductType?): String? {
        return if (productType != null) {
            json.encodeToString(productType)
        } else {
            null
        }
    }

    @TypeConverter  
    fun toProductType(value: String?): ProductType? {
        return if (value != null) {
            json.decodeFromString<ProductType?>(value)
        } else {
            null
        }
    }

    // PricingRules converters
    @TypeConverter
    fun fromPricingRules(value: PricingRules?): String? {
        return if (value != null) {
            json.encodeToString(value)
        } else {
            null
        }
    }

    @TypeConverter
    fun toPricingRules(value: String?): PricingRules? {
        return if (value != null) {
            json.decodeFromString<PricingRules>(value)
        } else {
            null
        }
    }

    // List<String> converters
    @TypeConverter
    fun fromStringList(value: List<String>): String {
        // Writes a JSON array, so listOf("a", "b") is stored as ["a","b"], and toStringList reads
        // it back.
        return json.encodeToString(value)
    }
    
    @TypeConverter
    fun toStringList(data: String?): List<String>? {
        return if (data != null) {
            json.decodeFromString<List<String>>(data)
        } else {
            null
        }
    }
}
