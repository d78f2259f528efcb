/*
 * Turns the JSON response of FilteredProductsQuery into its Kotlin model and writes the model back
 * as JSON, with one adapter object per nested level. Data wraps ProductsCollection, which holds a
 * list of Edge items and one PageInfo; each Edge wraps a cursor and a Node carrying the product's
 * fields. Every fromJson matches field names against its RESPONSE_NAMES list, keeps the values in
 * local variables, then builds the model, calling missingField when a required field never
 * arrived. Each toJson writes every field, nulls included, in the order of RESPONSE_NAMES.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.FilteredProductsQuery

object FilteredProductsQuery_ResponseAdapter {
  /**
   * Top-level adapter. Here productsCollection is nullable, so a JSON null or a missing key both
   * yield Data(productsCollection = null) rather than an error.
   */
  object Data : Adapter<FilteredProductsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilteredProductsQuery.Data {
      var _productsCollection: FilteredProductsQuery.ProductsCollection? = null
      // selectName returns the position of the next field's name in RESPONSE_NAMES, and the when
      // branches must use those same positions. Reordering RESPONSE_NAMES without renumbering the
      // branches would store values in the wrong variables. Once no further listed field is found,
      // the result falls to else and the loop stops.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _productsCollection = ProductsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilteredProductsQuery.Data(
        productsCollection = _productsCollection
      )
    }

    /**
     * Writes the key, then the value, through the same obj().nullable() chain used for reading, so
     * a null collection is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FilteredProductsQuery.Data) {
      writer.name("productsCollection")
      ProductsCollection.obj().nullable().toJson(writer, customScalarAdapters, value.productsCollection)
    }

    /**
     * Only productsCollection has a branch in fromJson, so no other top-level field is kept.
     */
    val RESPONSE_NAMES: List<String> = listOf("productsCollection")
  }

  /**
   * Both edges and pageInfo are required. If either key never appears, missingField is called with
   * the reader and the field name, and no collection is built.
   */
  object ProductsCollection : Adapter<FilteredProductsQuery.ProductsCollection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilteredProductsQuery.ProductsCollection {
      var _edges: List<FilteredProductsQuery.Edge>? = null
      var _pageInfo: FilteredProductsQuery.PageInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads one JSON object with the Edge adapter, and list() repeats that over a JSON
          // array. An empty array therefore gives an empty list, not a missing field.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilteredProductsQuery.ProductsCollection(
        edges = _edges ?: missingField(reader, "edges"),
        pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FilteredProductsQuery.ProductsCollection) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")
  }

  /**
   * Each Edge pairs a required cursor string with a required Node. If the same name appears twice
   * in one object, the later value overwrites the earlier one, because the local is simply
   * reassigned.
   */
  object Edge : Adapter<FilteredProductsQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilteredProductsQuery.Edge {
      var _cursor: String? = null
      var _node: FilteredProductsQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilteredProductsQuery.Edge(
        cursor = _cursor ?: missingField(reader, "cursor"),
        node = _node ?: missingField(reader, "node")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FilteredProductsQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")
  }

  object PageInfo : Adapter<FilteredProductsQuery.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilteredProductsQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage is required, while endCursor may be absent or null. For example,
      // {"hasNextPage": false} sets _hasNextPage to false and leaves _endCursor null, giving
      // PageInfo(false, null). The value false passes the elvis check, because only null triggers
      // missingField.
      return FilteredProductsQuery.PageInfo(
        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
        endCursor = _endCursor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FilteredProductsQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }

    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")
  }

  /**
   * Of the fourteen product fields, five are required: id, title, price, profile_image_id and
   * seller_id. The other nine may be absent or null and then stay null in the model.
   */
  object Node : Adapter<FilteredProductsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilteredProductsQuery.Node {
      // id, price, created_at, seller_id and product_type_id are typed Any. They hold the value as
      // AnyAdapter or NullableAnyAdapter reads it, with no typed conversion in this adapter.
      var _id: Any? = null
      var _title: String? = null
      var _description: String? = null
      var _price: Any? = null
      var _condition: String? = null
      var _county: String? = null
      var _area: String? = null
      var _created_at: Any? = null
      var _profile_image_id: String? = null
      var _seller_id: Any? = null
      var _product_type_id: Any? = null
      var _is_locked_for_zalrotor_delivery: Boolean? = null
      var _is_negotiable: Boolean? = null
      var _is_zalrotor_delivery: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _price = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _condition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _area = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _created_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> _profile_image_id = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _seller_id = AnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> _product_type_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> _is_locked_for_zalrotor_delivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _is_negotiable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _is_zalrotor_delivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilteredProductsQuery.Node(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title"),
        description = _description,
        price = _price ?: missingField(reader, "price"),
        condition = _condition,
        county = _county,
        area = _area,
        created_at = _created_at,
        profile_image_id = _profile_image_id ?: missingField(reader, "profile_image_id"),
        seller_id = _seller_id ?: missingField(reader, "seller_id"),
        product_type_id = _product_type_id,
        is_locked_for_zalrotor_delivery = _is_locked_for_zalrotor_delivery,
        is_negotiable = _is_negotiable,
        is_zalrotor_delivery = _is_zalrotor_delivery
      )
    }

    /**
     * Writes all fourteen keys in RESPONSE_NAMES order and emits JSON null for unset optional
     * fields instead of omitting them. Each value goes through the same adapter as its matching
     * read branch.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FilteredProductsQuery.Node) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("price")
      AnyAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("condition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.condition)
      writer.name("county")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.county)
      writer.name("area")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.area)
      writer.name("created_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("profile_image_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.profile_image_id)
      writer.name("seller_id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.seller_id)
      writer.name("product_type_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.product_type_id)
      writer.name("is_locked_for_zalrotor_delivery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_locked_for_zalrotor_delivery)
      writer.name("is_negotiable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_negotiable)
      writer.name("is_zalrotor_delivery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_zalrotor_delivery)
    }

    /**
     * The index of each name here equals the number of its when branch in fromJson; for example,
     * "seller_id" is at index 9 and is read by branch 9.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "price", "condition", "county", "area", "created_at", "profile_image_id", "seller_id", "product_type_id", "is_locked_for_zalrotor_delivery", "is_negotiable", "is_zalrotor_delivery")
  }
}
