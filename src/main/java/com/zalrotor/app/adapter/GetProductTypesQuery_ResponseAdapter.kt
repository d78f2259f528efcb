/*
 * Converts the JSON response of GetProductTypesQuery into nested GetProductTypesQuery objects and
 * back, with one adapter object per level: Data holds product_typesCollection, which holds a list
 * of Edge, each wrapping a Node whose optional subcategories carry optional Categories. Each
 * fromJson reads field names through reader.selectName against its RESPONSE_NAMES and stores the
 * values in local nullable variables. Once the loop ends it builds the result, calling
 * missingField for required fields that never arrived. Each toJson writes the same names in
 * RESPONSE_NAMES order and hands nested objects to the next adapter wrapped in obj(), with list()
 * and nullable() matching the field's shape.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.GetProductTypesQuery

public object GetProductTypesQuery_ResponseAdapter {
  /**
   * @return - [GetProductTypesQuery.Data] fields: *
   *    - product_typesCollection: [GetProductTypesQuery.Product_typesCollection]
   */
  public object Data : Adapter<GetProductTypesQuery.Data> {
    /**
     * The position of each name is the index selectName returns, and it must match the branch
     * numbers in fromJson; reordering or adding a name without updating the when would send values
     * to the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "product_typesCollection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductTypesQuery.Data {
      var _product_typesCollection: GetProductTypesQuery.Product_typesCollection? = null

      // Loops until selectName yields anything other than 0, which falls to the else branch, and a
      // repeated key overwrites the earlier value. A missing product_typesCollection is not an
      // error, so Data then carries null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null, and obj() handles entering and
          // leaving the nested JSON object around Product_typesCollection's own field loop.
          0 -> _product_typesCollection =
              Product_typesCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetProductTypesQuery.Data(
        product_typesCollection = _product_typesCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductTypesQuery.Data,
    ) {
      // The name is written even when the value is null, so nullable() emits a JSON null instead
      // of dropping the key.
      writer.name("product_typesCollection")
      Product_typesCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.product_typesCollection)
    }
  }

  /**
   * @return - [GetProductTypesQuery.Product_typesCollection] fields: *
   *    - edges: [List] ([GetProductTypesQuery.Edge])
   */
  public object Product_typesCollection : Adapter<GetProductTypesQuery.Product_typesCollection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductTypesQuery.Product_typesCollection {
      var _edges: List<GetProductTypesQuery.Edge>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes each element with Edge's obj() adapter, giving
          // one Edge per array entry in the same order.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // edges has no nullable() wrapper, so an absent key reaches missingField and fails the parse
      // rather than yielding an empty list.
      return GetProductTypesQuery.Product_typesCollection(
        edges = _edges ?: missingField(reader, "edges")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductTypesQuery.Product_typesCollection,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @return - [GetProductTypesQuery.Edge] fields: *
   *    - node: [GetProductTypesQuery.Node]
   */
  public object Edge : Adapter<GetProductTypesQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductTypesQuery.Edge {
      var _node: GetProductTypesQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is required: there is no nullable() here, and the return below calls missingField
          // if the key never appeared.
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductTypesQuery.Edge(
        node = _node ?: missingField(reader, "node")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductTypesQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @return - [GetProductTypesQuery.Node] fields: *
   *    - id: [kotlin.Any]
   *    - subcategory_id: [kotlin.Any]
   *    - subcategories: [GetProductTypesQuery.Subcategories]
   */
  public object Node : Adapter<GetProductTypesQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "subcategory_id",
      "subcategories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductTypesQuery.Node {
      var _id: kotlin.Any? = null
      var _subcategory_id: kotlin.Any? = null
      var _subcategories: GetProductTypesQuery.Subcategories? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is id, read with AnyAdapter into an untyped value, and id is required;
          // subcategory_id at index 1 uses NullableAnyAdapter and may stay null.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subcategory_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subcategories =
              Subcategories.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is checked with missingField. subcategory_id and subcategories stay null both when
      // absent and when sent as JSON null, so the two cases cannot be told apart afterwards.
      return GetProductTypesQuery.Node(
        id = _id ?: missingField(reader, "id"),
        subcategory_id = _subcategory_id,
        subcategories = _subcategories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductTypesQuery.Node,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, including explicit nulls for
      // subcategory_id and subcategories.
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("subcategory_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.subcategory_id)
      writer.name("subcategories")
      Subcategories.obj().nullable().toJson(writer, customScalarAdapters,
          value.subcategories)
    }
  }

  /**
   * @return - [GetProductTypesQuery.Subcategories] fields: *
   *    - category_id: [kotlin.Any]
   *    - categories: [GetProductTypesQuery.Categories]
   */
  public object Subcategories : Adapter<GetProductTypesQuery.Subcategories> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "category_id",
      "categories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductTypesQuery.Subcategories {
      var _category_id: kotlin.Any? = null
      var _categories: GetProductTypesQuery.Categories? = null

      // Both fields here are optional, so an empty JSON object ends the loop at once and yields
      // Subcategories with category_id and categories both null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _categories =
              Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductTypesQuery.Subcategories(
        category_id = _category_id,
        categories = _categories
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductTypesQuery.Subcategories,
    ) {
      writer.name("category_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.category_id)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters,
          value.categories)
    }
  }

  /**
   * @return - [GetProductTypesQuery.Categories] fields: *
   *    - id: [kotlin.Any]
   */
  public object Categories : Adapter<GetProductTypesQuery.Categories> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductTypesQuery.Categories {
      var _id: kotlin.Any? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object holding only an id key sets _id through index 0 and yields Categories with that
      // id, while an empty object reaches missingField.
      return GetProductTypesQuery.Categories(
        id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductTypesQuery.Categories,
    ) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
