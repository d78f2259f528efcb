/*
 * Serializes a ProductsOrderBy that maps product columns to sort directions. Every field goes
 * through writeInputField with OrderByDirection_ResponseAdapter, so a Present direction is written
 * as its raw enum string and an Absent one is left out. The 23 columns match ProductsFilter's
 * except nodeId, which has no ordering entry here, and keys are emitted in the order of the calls.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.zalrotor.app.type.ProductsOrderBy

/** Writes a [ProductsOrderBy] as the input object of a query's variables; an absent field is left out. */
object ProductsOrderBy_InputAdapter : Adapter<ProductsOrderBy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsOrderBy {
    // Ordering input is only written; reading one throws.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductsOrderBy) {
    // Unlike the filter adapters, no nullable() wrapper is applied, so each Present value is
    // handed straight to OrderByDirection_ResponseAdapter.toJson, which writes its rawValue.
    writeInputField(writer, customScalarAdapters, "id", value.id, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "title", value.title, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "description", value.description, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "price", value.price, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "product_type_id", value.product_type_id, OrderByDirection_ResponseAdapter)
    // If only created_at and price are Present, price is written first and created_at second
    // because price's call runs earlier. Each holds its direction's raw name, and the other 21
    // columns produce no keys.
    writeInputField(writer, customScalarAdapters, "created_at", value.created_at, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "seller_id", value.seller_id, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "ai_verification_status", value.ai_verification_status, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "human_verification_status", value.human_verification_status, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "is_zalrotor_delivery", value.is_zalrotor_delivery, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "condition", value.condition, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "seller_pays_zalrotor_delivery", value.seller_pays_zalrotor_delivery, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "is_locked_for_zalrotor_delivery", value.is_locked_for_zalrotor_delivery, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "delivery_method", value.delivery_method, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "order_id", value.order_id, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "available_quantity", value.available_quantity, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "county", value.county, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "area", value.area, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "profileImage", value.profileImage, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "rating", value.rating, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "review_count", value.review_count, OrderByDirection_ResponseAdapter)
    writeInputField(writer, customScalarAdapters, "is_negotiable", value.is_negotiable, OrderByDirection_ResponseAdapter)
    // A new column needs both a field on ProductsOrderBy and a call here; the call's position sets
    // where its key appears in the output.
    writeInputField(writer, customScalarAdapters, "profile_image_id", value.profile_image_id, OrderByDirection_ResponseAdapter)
  }
}
