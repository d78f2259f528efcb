/*
 * Room type converter that serialises a nullable list of strings to JSON text with
 * kotlinx.serialization.
 */
package com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class StringListRoomConverter {
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun toStringListJson(stringList: List<String>?): String? {
        // A null list stays null rather than becoming an empty JSON array.
        return stringList?.let { json.encodeToString(ListSerializer(String.serializer()), it) }
    }
}
