/*
 * Converts the JSON response of ProductsFilterQuery into its typed data classes and back. Data
 * reads productsCollection, which holds a list of edges. Each edge holds a node with a title and
 * an optional attributes collection, and that collection carries only its __typename. Each level
 * has its own adapter, wrapped in obj(), list() or nullable() to match the shape of the field.
 * Writing emits the same fields in the same order. Fields read without nullable() are required: if
 * the response lacks them, missingField is called with the reader instead of building the object.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.ProductsFilterQuery

public object ProductsFilterQuery_ResponseAdapter {
  /**
   * @see [com.zalrotor.app.ProductsFilterQuery.Data]
   */
  public object Data : Adapter<ProductsFilterQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * branches of the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "productsCollection",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsFilterQuery.Data {
      var productsCollection: ProductsFilterQuery.ProductsCollection? = null
      // selectName yields the index into RESPONSE_NAMES of the field read next; any other result
      // ends the loop, and a field never seen stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapped in nullable(), so a JSON null here yields a Data whose productsCollection is
          // null rather than a failure.
          0 -> productsCollection =
              ProductsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsFilterQuery.Data(
        productsCollection = productsCollection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsFilterQuery.Data,
    ) {
      // Written unconditionally, so a null collection becomes an explicit JSON null under the key.
      writer.name("productsCollection")
      ProductsCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.productsCollection)
    }
  }

  /**
   * @see [com.zalrotor.app.ProductsFilterQuery.ProductsCollection]
   */
  public object ProductsCollection : Adapter<ProductsFilterQuery.ProductsCollection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "edges",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsFilterQuery.ProductsCollection {
      var edges: List<ProductsFilterQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without nullable(), neither the list nor its elements may be null, and each element is
          // parsed as an object by the Edge adapter.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If edges never appeared, missingField is called with the reader and the field name instead
      // of returning a collection.
      return ProductsFilterQuery.ProductsCollection(
        edges = edges ?: missingField(reader, "edges")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsFilterQuery.ProductsCollection,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @see [com.zalrotor.app.ProductsFilterQuery.Edge]
   */
  public object Edge : Adapter<ProductsFilterQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "node",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsFilterQuery.Edge {
      var node: ProductsFilterQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node is a required object with no nullable() wrapper; a missing node falls through to
          // missingField below.
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsFilterQuery.Edge(
        node = node ?: missingField(reader, "node")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsFilterQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @see [com.zalrotor.app.ProductsFilterQuery.Node]
   */
  public object Node : Adapter<ProductsFilterQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "product_attributesCollection",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsFilterQuery.Node {
      // title is required and product_attributesCollection optional, so only title falls back to
      // missingField.
      var title: String? = null
      var product_attributesCollection: ProductsFilterQuery.Product_attributesCollection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> product_attributesCollection =
              Product_attributesCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsFilterQuery.Node(
        title = title ?: missingField(reader, "title"),
        product_attributesCollection = product_attributesCollection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsFilterQuery.Node,
    ) {
      // Fields are written in RESPONSE_NAMES order, title first and then the nullable collection.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("product_attributesCollection")
      Product_attributesCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.product_attributesCollection)
    }
  }

  /**
   * @see [com.zalrotor.app.ProductsFilterQuery.Product_attributesCollection]
   */
  public object Product_attributesCollection : Adapter<ProductsFilterQuery.Product_attributesCollection> {
    /**
     * Only __typename is selected, so this object carries its type name and no attribute data.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsFilterQuery.Product_attributesCollection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a collection object given as an empty JSON object leaves __typename null and
      // reaches missingField.
      return ProductsFilterQuery.Product_attributesCollection(
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductsFilterQuery.Product_attributesCollection,
    ) {
      // The type name is written back as a plain string, mirroring the single field read above.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
