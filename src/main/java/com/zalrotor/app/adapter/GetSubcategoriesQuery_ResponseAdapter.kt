/*
 * Converts GetSubcategoriesQuery's JSON response into its nested objects and back: Data holds an
 * optional subcategoriesCollection with a required edges list, each Edge wraps a required Node,
 * and Node carries id, an optional category_id and a name string. In each adapter, fromJson
 * matches keys with selectName against RESPONSE_NAMES and buffers the values in locals. It builds
 * the object when the loop stops and sends absent required fields to missingField. toJson emits
 * the same keys in the same order, nesting through obj(), list() and nullable() as each field's
 * shape needs.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.GetSubcategoriesQuery

public object GetSubcategoriesQuery_ResponseAdapter {
  /**
   * @return - [GetSubcategoriesQuery.Data] fields: *
   *    - subcategoriesCollection: [GetSubcategoriesQuery.SubcategoriesCollection]
   */
  public object Data : Adapter<GetSubcategoriesQuery.Data> {
    /**
     * Position matters: selectName returns the index into this list, and branch 0 in fromJson
     * relies on it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "subcategoriesCollection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubcategoriesQuery.Data {
      var _subcategoriesCollection: GetSubcategoriesQuery.SubcategoriesCollection? = null

      // Ends on the first selectName result that is not 0; an absent subcategoriesCollection
      // leaves Data with null instead of failing.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subcategoriesCollection =
              SubcategoriesCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetSubcategoriesQuery.Data(
        subcategoriesCollection = _subcategoriesCollection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSubcategoriesQuery.Data,
    ) {
      writer.name("subcategoriesCollection")
      SubcategoriesCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.subcategoriesCollection)
    }
  }

  /**
   * @return - [GetSubcategoriesQuery.SubcategoriesCollection] fields: *
   *    - edges: [List] ([GetSubcategoriesQuery.Edge])
   */
  public object SubcategoriesCollection : Adapter<GetSubcategoriesQuery.SubcategoriesCollection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubcategoriesQuery.SubcategoriesCollection {
      var _edges: List<GetSubcategoriesQuery.Edge>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is decoded by Edge through obj(), so a JSON array of three objects
          // gives a three-item list in the same order.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty array still counts as present and gives an empty list; only a missing key
      // triggers missingField.
      return GetSubcategoriesQuery.SubcategoriesCollection(
        edges = _edges ?: missingField(reader, "edges")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSubcategoriesQuery.SubcategoriesCollection,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @return - [GetSubcategoriesQuery.Edge] fields: *
   *    - node: [GetSubcategoriesQuery.Node]
   */
  public object Edge : Adapter<GetSubcategoriesQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubcategoriesQuery.Edge {
      var _node: GetSubcategoriesQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Node was read without nullable(), so the only null here comes from a node key that never
      // appeared.
      return GetSubcategoriesQuery.Edge(
        node = _node ?: missingField(reader, "node")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSubcategoriesQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @return - [GetSubcategoriesQuery.Node] fields: *
   *    - id: [kotlin.Any]
   *    - category_id: [kotlin.Any]
   *    - name: [kotlin.String]
   */
  public object Node : Adapter<GetSubcategoriesQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "category_id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSubcategoriesQuery.Node {
      var _id: kotlin.Any? = null
      var _category_id: kotlin.Any? = null
      var _name: kotlin.String? = null

      // Indices follow RESPONSE_NAMES: 0 is id, 1 is category_id and 2 is name, which
      // StringAdapter reads and which must be present.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _category_id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For an object with id 1 and name "Tea" but no category_id, id and name pass the
      // missingField checks and category_id stays null; leaving out name instead would fail the
      // whole Node.
      return GetSubcategoriesQuery.Node(
        id = _id ?: missingField(reader, "id"),
        category_id = _category_id,
        name = _name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSubcategoriesQuery.Node,
    ) {
      // Writes id, category_id and name in RESPONSE_NAMES order, and a null category_id goes out
      // as an explicit JSON null via NullableAnyAdapter.
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("category_id")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.category_id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
