/*
 * Converts a ProductsTwoQuery response between JSON and its typed model, with one adapter per
 * level: Data holds productsCollection, which holds a list of Edge items plus a PageInfo, and each
 * Edge holds a Node that may in turn hold Product_types and then Subcategories. Each fromJson
 * keeps one local per field and fills it as selectName matches keys, in whatever order they
 * arrive, breaking out at the first index its when doesn't list. Required fields are then checked
 * with missingField, which returns Nothing and so must throw, while optional ones pass through as
 * null. Each toJson writes the same keys in a fixed list order, including null values, so output
 * order never depends on input order.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.ProductsTwoQuery

/**
 * Groups one stateless adapter object per selection level, and levels refer to each other by name,
 * so each adapter only deals with its direct children.
 */
public object ProductsTwoQuery_ResponseAdapter {
  public object Data : Adapter<com.zalrotor.app.ProductsTwoQuery.Data> {
    /**
     * Indexes in this list are what selectName returns and what the when branches match, so
     * reordering it means renumbering the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("productsCollection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrotor.app.ProductsTwoQuery.Data {
      // Starts null and stays null if the key never appears, which this level accepts because
      // productsCollection is built without a missingField check.
      var _productsCollection:
          com.zalrotor.app.ProductsTwoQuery.ProductsCollection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding JSON object, and nullable() turns a JSON null into a
          // null field instead of parsing it as an object.
          0 -> _productsCollection = ProductsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsTwoQuery.Data(
        productsCollection = _productsCollection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrotor.app.ProductsTwoQuery.Data,
    ) {
      // The name must be written before the value, and the nullable adapter then emits null when
      // productsCollection is null rather than omitting the key.
      writer.name("productsCollection")
      ProductsCollection.obj().nullable().toJson(writer, customScalarAdapters, value.productsCollection)
    }
  }

  public object ProductsCollection : Adapter<com.zalrotor.app.ProductsTwoQuery.ProductsCollection> {
    public val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrotor.app.ProductsTwoQuery.ProductsCollection {
      var _edges:
          List<com.zalrotor.app.ProductsTwoQuery.Edge>? = null
      var _pageInfo:
          com.zalrotor.app.ProductsTwoQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Edge adapter to each element, so an empty
          // array gives an empty list rather than a missing field.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // Unlike productsCollection, pageInfo has no nullable() wrapper, so the model field is
          // non-null and both keys must be present for the build below to succeed.
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key was absent, the elvis falls to missingField, which aborts the whole parse
      // with the field name instead of building a partial collection.
      return ProductsTwoQuery.ProductsCollection(
        edges = _edges ?: missingField(reader, "edges"),
        pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrotor.app.ProductsTwoQuery.ProductsCollection,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object Edge : Adapter<com.zalrotor.app.ProductsTwoQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrotor.app.ProductsTwoQuery.Edge {
      var _cursor: String? = null
      var _node: com.zalrotor.app.ProductsTwoQuery.Node? = null

      // Keys may come in either order: for example, {"node":{...},"cursor":"c1"} matches index 1
      // and then index 0, and fills both locals the same way as the reverse order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsTwoQuery.Edge(
        cursor = _cursor ?: missingField(reader, "cursor"),
        node = _node ?: missingField(reader, "node")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrotor.app.ProductsTwoQuery.Edge,
    ) {
      // cursor and node are written unconditionally because both are non-null in the model,
      // mirroring the missingField checks in fromJson.
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : Adapter<com.zalrotor.app.ProductsTwoQuery.Node> {
    /**
     * The twelve names map to indexes 0 through 11 in the when below; for example, a price key
     * makes selectName return 3 and fills _price.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "price",
        "condition", "county", "area", "created_at", "profile_image_id", "seller_id",
        "product_type_id", "product_types")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrotor.app.ProductsTwoQuery.Node {
      // Fields typed Any? are read with AnyAdapter or NullableAnyAdapter, which take whatever JSON
      // value is there without converting it to a specific Kotlin type.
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
      var _product_types: com.zalrotor.app.ProductsTwoQuery.Product_types? = null

      while (true) {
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
          // Uses the same obj().nullable() pairing as productsCollection, so a JSON null leaves
          // product_types null instead of failing.
          11 -> _product_types = Product_types.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required here: id, title, price, profile_image_id and seller_id fall to
      // missingField when absent, while the other seven are passed on as null if their key never
      // appeared or held null.
      return ProductsTwoQuery.Node(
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
        product_types = _product_types
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrotor.app.ProductsTwoQuery.Node,
    ) {
      // Writes all twelve keys in RESPONSE_NAMES order, so a value that is parsed and written back
      // keeps the same key set even when optional fields are null.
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
      Product_types.obj().nullable().toJson(writer, customScalarAdapters, value.product_types)
    }
  }

  public object Product_types : Adapter<com.zalrotor.app.ProductsTwoQuery.Product_types> {
    public val RESPONSE_NAMES: List<String> = listOf("subcategory_id", "subcategories")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrotor.app.ProductsTwoQuery.Product_types {
      var _subcategory_id: Any? = null
      var _subcategories: com.zalrotor.app.ProductsTwoQuery.Subcategories? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subcategory_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subcategories = Subcategories.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so an empty object {} yields a Product_types with subcategory_id
      // and subcategories both null.
      return ProductsTwoQuery.Product_types(
        subcategory_id = _subcategory_id,
        subcategories = _subcategories
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrotor.app.ProductsTwoQuery.Product_types,
    ) {
      writer.name("subcategory_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.subcategory_id)

      writer.name("subcategories")
      // The nullable wrapper mirrors the read side, so a null subcategories is written as an
      // explicit JSON null.
      Subcategories.obj().nullable().toJson(writer, customScalarAdapters, value.subcategories)
    }
  }

  public object Subcategories : Adapter<com.zalrotor.app.ProductsTwoQuery.Subcategories> {
    public val RESPONSE_NAMES: List<String> = listOf("category_id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrotor.app.ProductsTwoQuery.Subcategories {
      var _category_id: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // category_id is the only field and it is optional, so this adapter never calls
      // missingField.
      return ProductsTwoQuery.Subcategories(
        category_id = _category_id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrotor.app.ProductsTwoQuery.Subcategories,
    ) {
      writer.name("category_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.category_id)
    }
  }

  public object PageInfo : Adapter<com.zalrotor.app.ProductsTwoQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrotor.app.ProductsTwoQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage is required and read with the non-null BooleanAdapter, while endCursor
          // uses the nullable string adapter and stays null when it is absent or null.
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsTwoQuery.PageInfo(
        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
        endCursor = _endCursor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrotor.app.ProductsTwoQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
