/*
 * Turns the JSON response of GetAttributesQuery into its Kotlin model and back, with one adapter
 * object per nesting level. Data holds an optional attributesCollection, which holds a required
 * edges list, and each list item holds a required node with id and name. Each level reaches the
 * next through obj(), list() and nullable() wrappers, and toJson walks the same path, writing
 * fields in RESPONSE_NAMES order.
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
import com.zalrotor.app.GetAttributesQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier")
object GetAttributesQuery_ResponseAdapter {
  object Data : Adapter<GetAttributesQuery.Data> {
    /**
     * selectName returns a name's index in this list, so the numbered when branches below must
     * follow its order.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("attributesCollection")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAttributesQuery.Data {
      var _attributesCollection: GetAttributesQuery.AttributesCollection? = null

      // Reads fields until selectName yields no listed index. If attributesCollection never
      // appears or is JSON null, the value stays null, which Data accepts.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _attributesCollection =
              AttributesCollection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAttributesQuery.Data(
        attributesCollection = _attributesCollection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAttributesQuery.Data
    ) {
      writer.name("attributesCollection")
      AttributesCollection.obj().nullable().toJson(writer, customScalarAdapters,
          value.attributesCollection)
    }
  }

  /**
   * @see [GetAttributesQuery.AttributesCollection]
   */
  object AttributesCollection : Adapter<GetAttributesQuery.AttributesCollection> {
    public val RESPONSE_NAMES: List<String> =
        listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAttributesQuery.AttributesCollection {
      var _edges: List<GetAttributesQuery.Edge>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array, and obj() wraps each element's braces around Edge.fromJson.
          // So two elements give a two-item list, and [] gives an empty list rather than a missing
          // field.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // edges is required: when the key never appeared, missingField throws instead of returning a
      // model.
      return GetAttributesQuery.AttributesCollection(
        edges = _edges ?: missingField(reader, "edges")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAttributesQuery.AttributesCollection
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @see [GetAttributesQuery.Edge]
   */
  object Edge : Adapter<GetAttributesQuery.Edge> {
    public val RESPONSE_NAMES: List<String> =
        listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAttributesQuery.Edge {
      var _node: GetAttributesQuery.Node? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAttributesQuery.Edge(
        node = _node ?: missingField(reader, "node")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAttributesQuery.Edge
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @see [GetAttributesQuery.Node]
   */
  object Node : Adapter<GetAttributesQuery.Node> {
    public val RESPONSE_NAMES: List<String> =
        listOf("id", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAttributesQuery.Node {
      var _id: Any? = null
      var _name: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter keeps id as whatever JSON value arrives, whether a string, a number or a
          // nested structure, whereas name must be a string.
          0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"id":"7","name":"Color"} this builds Node(id="7", name="Color"). If either key is
      // absent, missingField throws even when the other was read.
      return GetAttributesQuery.Node(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name")
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAttributesQuery.Node
    ) {
      // Writes id then name; the obj() wrapper in Edge.toJson supplies the enclosing object.
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
