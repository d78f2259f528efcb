/*
 * Converts the JSON response of the filtered-products query into the
 * GetFilteredProductsOfficialQuery model tree and back, with one adapter object for each level of
 * nesting. Data holds productsCollection, which holds a list of Edge plus one PageInfo; each Edge
 * has a cursor and a Node, a Node may have Product_types, and that may have Subcategories. Each
 * fromJson runs inside an object that the obj() wrapper has already opened, gathers keys into
 * local nullable variables and then builds the model. Each toJson writes its keys in a fixed order
 * and passes nested values through the same wrappers.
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
import com.zalrotor.app.GetFilteredProductsOfficialQuery

/**
 * Groups the adapters so that each nested level can refer to the next by its short name, such as
 * Edge or Node.
 */
object GetFilteredProductsOfficialQuery_ResponseAdapter {
  object Data : Adapter<GetFilteredProductsOfficialQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so the when branches must
     * follow the order of this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("productsCollection")

    /**
     * productsCollection is nullable, so an absent key or a JSON null leaves it null and raises no
     * error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsOfficialQuery.Data {
      var _productsCollection: GetFilteredProductsOfficialQuery.ProductsCollection? = null
      // Loops until selectName returns something other than a listed index; a key that appears
      // twice is overwritten by its later value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for JSON null before obj() opens the object and passes the reader to
          // ProductsCollection.fromJson.
          0 -> _productsCollection = ProductsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFilteredProductsOfficialQuery.Data(
        productsCollection = _productsCollection
      )
    }

    /**
     * Writes only the key and its value; the enclosing braces come from the obj() wrapper that the
     * caller applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsOfficialQuery.Data) {
      writer.name("productsCollection")
      ProductsCollection.obj().nullable().toJson(writer, customScalarAdapters, value.productsCollection)
    }
  }

  object ProductsCollection : Adapter<GetFilteredProductsOfficialQuery.ProductsCollection> {
    /**
     * Index 0 selects edges and index 1 selects pageInfo, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsOfficialQuery.ProductsCollection {
      var _edges: List<GetFilteredProductsOfficialQuery.Edge>? = null
      var _pageInfo: GetFilteredProductsOfficialQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Edge through obj() to each element; an empty
          // array gives an empty list, which counts as present.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both keys are required: if either one never appeared, missingField raises an error instead
      // of building a partial object.
      return GetFilteredProductsOfficialQuery.ProductsCollection(
        edges = _edges ?: missingField(reader, "edges"),
        pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsOfficialQuery.ProductsCollection) {
      writer.name("edges")
      // Writes the edges as a JSON array with one object per Edge, in list order.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object PageInfo : Adapter<GetFilteredProductsOfficialQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    /**
     * For {"hasNextPage": true, "endCursor": null}, selectName returns 0 and then 1, which gives
     * PageInfo(true, null); leaving out endCursor gives the same result, while leaving out
     * hasNextPage fails in missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsOfficialQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFilteredProductsOfficialQuery.PageInfo(
        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
        endCursor = _endCursor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsOfficialQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("endCursor")
      // A null endCursor is written as JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  object Edge : Adapter<GetFilteredProductsOfficialQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsOfficialQuery.Edge {
      var _cursor: String? = null
      var _node: GetFilteredProductsOfficialQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cursor uses the non-null StringAdapter, unlike endCursor in PageInfo.
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An edge must carry both a cursor and a node; if either is missing, the whole response
      // fails to parse.
      return GetFilteredProductsOfficialQuery.Edge(
        cursor = _cursor ?: missingField(reader, "cursor"),
        node = _node ?: missingField(reader, "node")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsOfficialQuery.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetFilteredProductsOfficialQuery.Node> {
    /**
     * Fifteen names, indexes 0 to 14, each matched by one branch below; adding a field means
     * adding a name, a branch, a constructor argument and a toJson entry in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "price", "condition", "county", "area", "created_at", "profile_image_id", "seller_id", "product_type_id", "product_types", "is_locked_for_zalrotor_delivery", "is_negotiable", "is_zalrotor_delivery")

    /**
     * id, title, price, profile_image_id and seller_id are required; the other ten fields end up
     * null when they are absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsOfficialQuery.Node {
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
      var _product_types: GetFilteredProductsOfficialQuery.Product_types? = null
      var _is_locked_for_zalrotor_delivery: Boolean? = null
      var _is_negotiable: Boolean? = null
      var _is_zalrotor_delivery: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, price and seller_id are read as untyped values through AnyAdapter, so the caller
          // receives whatever JSON value arrived without conversion to a fixed Kotlin type.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _price = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _condition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _county = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _area = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // created_at and product_type_id use NullableAnyAdapter, so they accept JSON null as
          // well as any other value.
          7 -> _created_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> _profile_image_id = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _seller_id = AnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> _product_type_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // product_types is a nested object that may be null, so nullable() wraps obj() in the
          // same way as productsCollection in Data.
          11 -> _product_types = Product_types.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> _is_locked_for_zalrotor_delivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _is_negotiable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _is_zalrotor_delivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, a node whose JSON has only id, title, price, profile_image_id and seller_id
      // builds a Node with those five values and nulls for the rest.
      return GetFilteredProductsOfficialQuery.Node(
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
        product_types = _product_types,
        is_locked_for_zalrotor_delivery = _is_locked_for_zalrotor_delivery,
        is_negotiable = _is_negotiable,
        is_zalrotor_delivery = _is_zalrotor_delivery
      )
    }

    /**
     * Writes all fifteen keys in the order of RESPONSE_NAMES; null optional fields are written as
     * JSON null instead of being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsOfficialQuery.Node) {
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

      writer.name("is_locked_for_zalrotor_delivery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_locked_for_zalrotor_delivery)

      writer.name("is_negotiable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_negotiable)

      writer.name("is_zalrotor_delivery")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_zalrotor_delivery)
    }
  }

  object Product_types : Adapter<GetFilteredProductsOfficialQuery.Product_types> {
    val RESPONSE_NAMES: List<String> = listOf("subcategory_id", "subcategories")

    /**
     * Both fields are optional, so an empty object {} yields Product_types(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsOfficialQuery.Product_types {
      var _subcategory_id: Any? = null
      var _subcategories: GetFilteredProductsOfficialQuery.Subcategories? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subcategory_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // subcategories is one nested object, not a list, and may be null.
          1 -> _subcategories = Subcategories.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFilteredProductsOfficialQuery.Product_types(
        subcategory_id = _subcategory_id,
        subcategories = _subcategories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsOfficialQuery.Product_types) {
      writer.name("subcategory_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.subcategory_id)

      writer.name("subcategories")
      // Uses the same nullable().obj() chain as fromJson, so a null value is written as JSON null.
      Subcategories.obj().nullable().toJson(writer, customScalarAdapters, value.subcategories)
    }
  }

  object Subcategories : Adapter<GetFilteredProductsOfficialQuery.Subcategories> {
    val RESPONSE_NAMES: List<String> = listOf("category_id")

    /**
     * A single optional field: an empty object gives Subcategories(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFilteredProductsOfficialQuery.Subcategories {
      var _category_id: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFilteredProductsOfficialQuery.Subcategories(
        category_id = _category_id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFilteredProductsOfficialQuery.Subcategories) {
      writer.name("category_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.category_id)
    }
  }
}
