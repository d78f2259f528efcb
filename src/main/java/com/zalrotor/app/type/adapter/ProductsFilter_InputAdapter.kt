package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.zalrotor.app.type.ProductsFilter

/** Writes a [ProductsFilter] as the input object of a query's variables; an absent field is left out. */
object ProductsFilter_InputAdapter : Adapter<ProductsFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsFilter {
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductsFilter) {
    writeInputField(writer, customScalarAdapters, "id", value.id, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "title", value.title, StringAdapter)
    writeInputField(writer, customScalarAdapters, "description", value.description, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "price", value.price, DoubleAdapter)
    writeInputField(writer, customScalarAdapters, "product_type_id", value.product_type_id, IntAdapter)
    writeInputField(writer, customScalarAdapters, "created_at", value.created_at, AnyAdapter)
    writeInputField(writer, customScalarAdapters, "seller_id", value.seller_id, StringAdapter)
    writeInputField(writer, customScalarAdapters, "ai_verification_status", value.ai_verification_status, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "human_verification_status", value.human_verification_status, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "is_zalrotor_delivery", value.is_zalrotor_delivery, BooleanAdapter)
    writeInputField(writer, customScalarAdapters, "condition", value.condition, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "seller_pays_zalrotor_delivery", value.seller_pays_zalrotor_delivery, NullableBooleanAdapter)
    writeInputField(writer, customScalarAdapters, "is_locked_for_zalrotor_delivery", value.is_locked_for_zalrotor_delivery, NullableBooleanAdapter)
    writeInputField(writer, customScalarAdapters, "delivery_method", value.delivery_method, StringAdapter)
    writeInputField(writer, customScalarAdapters, "order_id", value.order_id, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "available_quantity", value.available_quantity, NullableIntAdapter)
    writeInputField(writer, customScalarAdapters, "county", value.county, StringAdapter)
    writeInputField(writer, customScalarAdapters, "area", value.area, StringAdapter)
    writeInputField(writer, customScalarAdapters, "profileImage", value.profileImage, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "rating", value.rating, DoubleAdapter)
    writeInputField(writer, customScalarAdapters, "review_count", value.review_count, IntAdapter)
    writeInputField(writer, customScalarAdapters, "is_negotiable", value.is_negotiable, NullableBooleanAdapter)
    writeInputField(writer, customScalarAdapters, "profile_image_id", value.profile_image_id, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "nodeId", value.nodeId, NullableAnyAdapter)
  }
}
