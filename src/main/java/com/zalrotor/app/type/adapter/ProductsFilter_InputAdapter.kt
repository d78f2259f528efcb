/*
 * Serializes a ProductsFilter as one object of nested column filters. Each field is delegated to
 * the filter adapter matching its column's type, wrapped in obj() so that adapter's fields sit
 * inside their own braces and in nullable() so a Present null is written as JSON null. Absent
 * fields produce no key, and the keys that are written follow the order of the calls below.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.type.ProductsFilter

/** Writes a [ProductsFilter] as the input object of a query's variables; an absent field is left out. */
object ProductsFilter_InputAdapter : Adapter<ProductsFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsFilter {
    // Only writing is supported; reading throws.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductsFilter) {
    // If only price is Present and its BigFloatFilter holds just gte = Present(100), the only key
    // written is price, whose value is the object {"gte": 100}.
    writeInputField(writer, customScalarAdapters, "id", value.id, UUIDFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "title", value.title, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "description", value.description, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "price", value.price, BigFloatFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "product_type_id", value.product_type_id, UUIDFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "created_at", value.created_at, DatetimeFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "seller_id", value.seller_id, UUIDFilter_InputAdapter.obj().nullable())
    // Both verification statuses are filtered as plain strings, so they use StringFilter rather
    // than an enum adapter.
    writeInputField(writer, customScalarAdapters, "ai_verification_status", value.ai_verification_status, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "human_verification_status", value.human_verification_status, StringFilter_InputAdapter.obj().nullable())
    // The three delivery flags and is_negotiable share BooleanFilter, whose is operator goes out
    // as a FilterIs raw name.
    writeInputField(writer, customScalarAdapters, "is_zalrotor_delivery", value.is_zalrotor_delivery, BooleanFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "condition", value.condition, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "seller_pays_zalrotor_delivery", value.seller_pays_zalrotor_delivery, BooleanFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "is_locked_for_zalrotor_delivery", value.is_locked_for_zalrotor_delivery, BooleanFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "delivery_method", value.delivery_method, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "order_id", value.order_id, UUIDFilter_InputAdapter.obj().nullable())
    // The available_quantity and review_count fields use IntFilter, whereas price uses
    // BigFloatFilter and rating uses FloatFilter.
    writeInputField(writer, customScalarAdapters, "available_quantity", value.available_quantity, IntFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "county", value.county, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "area", value.area, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "profileImage", value.profileImage, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "rating", value.rating, FloatFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "review_count", value.review_count, IntFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "is_negotiable", value.is_negotiable, BooleanFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "profile_image_id", value.profile_image_id, StringFilter_InputAdapter.obj().nullable())
    // The nodeId field takes an IDFilter, which writes only its eq operator.
    writeInputField(writer, customScalarAdapters, "nodeId", value.nodeId, IDFilter_InputAdapter.obj().nullable())
  }
}
