/*
 * Converts the JSON response of ProductsQuery to and from the ProductsQuery model classes, with
 * one adapter object per nested type. Data wraps ProductsCollection, which holds a list of Edge
 * and one PageInfo; each Edge holds a Node, whose optional Product_types may carry Subcategories.
 * Reading descends through the same nesting: each level builds its child with the child's adapter
 * wrapped by obj(), list() or nullable(). Writing mirrors this, emitting each type's keys in a
 * fixed order.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrotor.app.ProductsQuery

object ProductsQuery_ResponseAdapter {
  /**
   * @return an adapter for [ProductsQuery.Data]
   */
  object Data:
      Adapter<ProductsQuery.Data> {
    /**
     * Positions matter here: fromJson maps the index returned by selectName to the branch with
     * that number, so reordering this list means reordering the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("productsCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Data {
      // Stays null both when the key is absent and when its value is JSON null, so either case
      // gives a Data with a null collection rather than an error.
      var productsCollection: ProductsQuery.ProductsCollection? = null
      // Loops over the object's keys; selectName gives the index of a listed name, and any other
      // result ends the loop, so keys may arrive in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productsCollection =
              ProductsCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProductsQuery.Data(
        productsCollection = productsCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductsQuery.Data,
    ) {
      writer.name("productsCollection")
      // The nullable() wrapper writes JSON null for a null collection, and obj() opens and closes
      // the nested object around ProductsCollection.toJson.
      ProductsCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.productsCollection)
    }
  }

  /**
   * @return an adapter for [ProductsQuery.ProductsCollection]
   */
  object ProductsCollection:
      Adapter<ProductsQuery.ProductsCollection> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.ProductsCollection {
      var edges: List<ProductsQuery.Edge>? = null
      var pageInfo: ProductsQuery.PageInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Edge adapter to each element; an empty array
          // yields an empty list, which still passes the missing-field check below.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          1 -> pageInfo =
              PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a key that never appeared goes to missingField with its name
      // instead of building the object; for example, {"edges":[]} alone stops at pageInfo.
      return ProductsQuery.ProductsCollection(
        edges = edges ?: missingField(reader, "edges"),
        pageInfo = pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductsQuery.ProductsCollection,
    ) {
      writer.name("edges")
      // Edges are written as a JSON array in the same order as the list.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @return an adapter for [ProductsQuery.Edge]
   */
  object Edge:
      Adapter<ProductsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Edge {
      var cursor: String? = null
      var node: ProductsQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cursor is required and is read with the non-null string adapter, unlike the
          // nullable strings in Node.
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checks run in argument order, so {"cursor":"c1"} without a node passes the cursor check
      // and then stops at node.
      return ProductsQuery.Edge(
        cursor = cursor ?: missingField(reader, "cursor"),
        node = node ?: missingField(reader, "node")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductsQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @return an adapter for [ProductsQuery.Node]
   */
  object Node:
      Adapter<ProductsQuery.Node> {
    /**
     * Twelve names map by position to the twelve when branches below, indexes 0 to 11.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "price",
        "condition", "county", "area", "created_at", "profile_image_id", "seller_id",
        "product_type_id", "product_types")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Node {
      // Fields typed Any? hold whatever value AnyAdapter or NullableAnyAdapter builds from the
      // JSON, with no further conversion in this adapter.
      var id: Any? = null
      var title: String? = null
      var description: String? = null
      var price: Any? = null
      var condition: String? = null
      var county: String? = null
      var area: String? = null
      var created_at: Any? = null
      var profile_image_id: String? = null
      var seller_id: Any? = null
      var product_type_id: Any? = null
      var product_types: ProductsQuery.Product_types? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required untyped fields use AnyAdapter, while optional ones such as created_at and
          // product_type_id use NullableAnyAdapter so that a JSON null is accepted.
          0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> price = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> condition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> area = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> created_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> profile_image_id = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> seller_id = AnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> product_type_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> product_types = Product_types.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id, title, price, profile_image_id and seller_id are checked; the other seven fields
      // pass through as null when they are absent.
      return ProductsQuery.Node(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        description = description,
        price = price ?: missingField(reader, "price"),
        condition = condition,
        county = county,
        area = area,
        created_at = created_at,
        profile_image_id = profile_image_id ?: missingField(reader, "profile_image_id"),
        seller_id = seller_id ?: missingField(reader, "seller_id"),
        product_type_id = product_type_id,
        product_types = product_types
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductsQuery.Node,
    ) {
      // Writes all twelve keys in RESPONSE_NAMES order, and nullable fields are written as JSON
      // null rather than left out.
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

      writer.name("product_types")
      Product_types.obj().nullable().toJson(writer, customScalarAdapters,
          value.product_types)
    }
  }

  /**
   * @return an adapter for [ProductsQuery.Product_types]
   */
  object Product_types:
      Adapter<ProductsQuery.Product_types> {
    val RESPONSE_NAMES: List<String> = listOf("subcategory_id", "subcategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Product_types {
      var subcategory_id: Any? = null
      var subcategories: ProductsQuery.Subcategories? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields here are optional, so subcategory_id accepts JSON null through
          // NullableAnyAdapter.
          0 -> subcategory_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> subcategories = Subcategories.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No missingField checks run, so an empty object gives Product_types with both fields null.
      return ProductsQuery.Product_types(
        subcategory_id = subcategory_id,
        subcategories = subcategories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductsQuery.Product_types,
    ) {
      // Keys are written even when their values are null, so the output always holds both names.
      writer.name("subcategory_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.subcategory_id)

      writer.name("subcategories")
      Subcategories.obj().nullable().toJson(writer, customScalarAdapters,
          value.subcategories)
    }
  }

  /**
   * @return an adapter for [ProductsQuery.Subcategories]
   */
  object Subcategories:
      Adapter<ProductsQuery.Subcategories> {
    val RESPONSE_NAMES: List<String> = listOf("category_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.Subcategories {
      var category_id: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null category_id leaves the value null.
          0 -> category_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {} yields Subcategories(category_id = null) without failing.
      return ProductsQuery.Subcategories(
        category_id = category_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductsQuery.Subcategories,
    ) {
      writer.name("category_id")
      // category_id is always written, as null when the value has none.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.category_id)
    }
  }

  /**
   * @return an adapter for [ProductsQuery.PageInfo]
   */
  object PageInfo:
      Adapter<ProductsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var endCursor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage is the only required field of PageInfo and is read with the non-null
          // boolean adapter.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"hasNextPage":true} gives PageInfo(true, null), while an object lacking
      // hasNextPage goes to missingField.
      return ProductsQuery.PageInfo(
        hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("endCursor")
      // endCursor is written even when null, so both keys are always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
