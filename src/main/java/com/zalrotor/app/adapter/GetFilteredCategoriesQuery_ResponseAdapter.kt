/*
 * Reads and writes the JSON response of GetFilteredCategoriesQuery: an optional
 * categoriesCollection containing a required edges list, with each edge holding a required node
 * with id and name. Data, CategoriesCollection, Edge and Node each handle one object level. Each
 * delegates the next level to the adapter below through obj(), list() or nullable(), so parsing
 * and writing follow the same top-down path.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.GetFilteredCategoriesQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier")
object GetFilteredCategoriesQuery_ResponseAdapter {
  object Data : Adapter<GetFilteredCategoriesQuery.Data> {
    /**
     * Index 0 in the when below refers to this single entry, so adding a field means adding both a
     * name here and a branch there.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("categoriesCollection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFilteredCategoriesQuery.Data {
      var _categoriesCollection: GetFilteredCategoriesQuery.CategoriesCollection? = null

      // Loops over the object's fields. Only categoriesCollection is matched, and the loop ends
      // once selectName returns no listed index.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _categoriesCollection =
              CategoriesCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetFilteredCategoriesQuery.Data(
        categoriesCollection = _categoriesCollection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFilteredCategoriesQuery.Data
    ) {
      writer.name("categoriesCollection")
      // nullable() emits a JSON null for a null categoriesCollection, so the key is always
      // written.
      CategoriesCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.categoriesCollection)
    }
  }

  /**
   * @see [GetFilteredCategoriesQuery.CategoriesCollection]
   */
  object CategoriesCollection : Adapter<GetFilteredCategoriesQuery.CategoriesCollection> {
    public val RESPONSE_NAMES: List<String> =
        listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFilteredCategoriesQuery.CategoriesCollection {
      var _edges: List<GetFilteredCategoriesQuery.Edge>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each array element is parsed as one Edge object; an empty array is valid and yields an
          // empty list.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the edges key makes missingField throw rather than default to an empty
      // list.
      return GetFilteredCategoriesQuery.CategoriesCollection(
        edges = _edges ?: missingField(reader, "edges")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFilteredCategoriesQuery.CategoriesCollection
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @see [GetFilteredCategoriesQuery.Edge]
   */
  object Edge : Adapter<GetFilteredCategoriesQuery.Edge> {
    public val RESPONSE_NAMES: List<String> =
        listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFilteredCategoriesQuery.Edge {
      var _node: GetFilteredCategoriesQuery.Node? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // node is read with obj() but without the nullable() wrapper used for
          // categoriesCollection, so the value must be a JSON object.
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFilteredCategoriesQuery.Edge(
        node = _node ?: missingField(reader, "node")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFilteredCategoriesQuery.Edge
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @see [GetFilteredCategoriesQuery.Node]
   */
  object Node : Adapter<GetFilteredCategoriesQuery.Node> {
    public val RESPONSE_NAMES: List<String> =
        listOf("id", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFilteredCategoriesQuery.Node {
      var _id: Any? = null
      var _name: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id is read through AnyAdapter and kept untyped, while name is read as a String.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"name":"Shoes"} with no id reaches missingField for id and throws; with both
      // keys present, a Node is returned.
      return GetFilteredCategoriesQuery.Node(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFilteredCategoriesQuery.Node
    ) {
      // Field order on output is id then name, matching RESPONSE_NAMES.
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
