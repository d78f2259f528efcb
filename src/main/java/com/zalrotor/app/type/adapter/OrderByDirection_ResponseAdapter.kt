/*
 * Converts OrderByDirection values to and from their raw enum strings, for reading responses and
 * for writing ProductsOrderBy fields.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrotor.app.type.OrderByDirection

/** An [OrderByDirection] as its GraphQL enum name; an unknown name reads as UNKNOWN__. */
object OrderByDirection_ResponseAdapter : Adapter<OrderByDirection> {
  /**
   * A JSON null makes the !! throw before safeValueOf is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderByDirection =
      OrderByDirection.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OrderByDirection) {
    writer.value(value.rawValue)
  }
}
