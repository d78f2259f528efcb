/*
 * Serializes a Product_typesFilter made up only of nested filters, each delegated to another input
 * adapter wrapped in obj() and nullable(). A Present filter therefore becomes a nested object, a
 * Present null becomes null, and an Absent field is omitted. The id field uses the UUID filter,
 * subcategory_id the BigInt filter and nodeId the ID filter.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.type.Product_typesFilter

/** Writes a [Product_typesFilter] as the input object of a query's variables; an absent field is left out. */
object Product_typesFilter_InputAdapter : Adapter<Product_typesFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Product_typesFilter {
    // Decoding is unsupported and throws at once.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Product_typesFilter) {
    writeInputField(writer, customScalarAdapters, "id", value.id, UUIDFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "subcategory_id", value.subcategory_id, BigIntFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "name", value.name, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "created_at", value.created_at, DatetimeFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "nodeId", value.nodeId, IDFilter_InputAdapter.obj().nullable())
  }
}
