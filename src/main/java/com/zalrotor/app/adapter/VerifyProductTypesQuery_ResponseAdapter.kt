/*
 * Converts the product-type query's JSON response to and from its Kotlin model. Reading starts at
 * Data, which hands the productsCollection value to ProductsCollection; that adapter reads an
 * array of Edge, and each Edge reads one Node. Writing walks the same chain. Each fromJson loops
 * over selectName with its RESPONSE_NAMES, stores each matched field, and stops on any other
 * index. Required fields that are still null then go to missingField.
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
import com.zalrotor.app.VerifyProductTypesQuery

object VerifyProductTypesQuery_ResponseAdapter {
  object Data: Adapter<VerifyProductTypesQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the order of the list
     * must match the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "productsCollection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyProductTypesQuery.Data {
      var _productsCollection: VerifyProductTypesQuery.ProductsCollection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is wrapped in nullable, so a JSON null, or no key at all, leaves
          // productsCollection null without any missingField error.
          0 -> _productsCollection = ProductsCollection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VerifyProductTypesQuery.Data(
        productsCollection = _productsCollection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyProductTypesQuery.Data) {
      // This field is always written, even when the value is null, so the output always carries
      // the key.
      writer.name("productsCollection")
      ProductsCollection.obj().nullable().toJson(writer, customScalarAdapters, value.productsCollection)
    }
  }

  object Edge: Adapter<VerifyProductTypesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyProductTypesQuery.Edge {
      var _node: VerifyProductTypesQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object ends without a node key, _node is still null and missingField raises an
      // error that names the field.
      return VerifyProductTypesQuery.Edge(
        node = _node ?: missingField(reader, "node")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyProductTypesQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node: Adapter<VerifyProductTypesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "product_type_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyProductTypesQuery.Node {
      var _id: Any? = null
      var _product_type_id: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as an untyped value and is required, while product_type_id below may be
          // null or absent.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _product_type_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, input {"id": 7} yields Node(id = 7, product_type_id = null). Input without an
      // id fails in missingField.
      return VerifyProductTypesQuery.Node(
        id = _id ?: missingField(reader, "id"),
        product_type_id = _product_type_id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyProductTypesQuery.Node) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("product_type_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.product_type_id)
    }
  }

  object ProductsCollection: Adapter<VerifyProductTypesQuery.ProductsCollection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyProductTypesQuery.ProductsCollection {
      var _edges: List<VerifyProductTypesQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array element by element, and each element is parsed as an Edge
          // object.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VerifyProductTypesQuery.ProductsCollection(
        edges = _edges ?: missingField(reader, "edges")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyProductTypesQuery.ProductsCollection) {
      writer.name("edges")
      // Edges are written back as a JSON array in list order, one object per edge.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }
}
