package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.FilteredProductsQuery_ResponseAdapter
import com.zalrotor.app.adapter.FilteredProductsQuery_VariablesAdapter
import com.zalrotor.app.selections.FilteredProductsQuerySelections
import com.zalrotor.app.type.ProductsFilter
import com.zalrotor.app.type.ProductsOrderBy

/**
 * Paginated product feed with optional filter and ordering.
 */
data class FilteredProductsQuery(
    val first: Int,
    val after: Optional<Any?> = Optional.Absent,
    val filter: Optional<ProductsFilter?> = Optional.Absent,
    val orderBy: Optional<List<ProductsOrderBy>?> = Optional.Absent,
) : Query<FilteredProductsQuery.Data> {

    /**
     * The operation is identified by this id, so it must be kept in step with OPERATION_DOCUMENT
     * whenever the query text changes.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Absent optionals are left out of the variables JSON, so the server sees them as not
        // provided, while Present(null) sends an explicit null. For example, after =
        // Optional.Present(endCursor) fetches the next page once hasNextPage is true.
        FilteredProductsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, false)
    }

    /**
     * obj() reads the enclosing JSON object. productsCollection may still be null in the result.
     */
    override fun adapter(): Adapter<Data> = FilteredProductsQuery_ResponseAdapter.Data.obj()

    /**
     * These selections must name the same fields as OPERATION_DOCUMENT. The adapter and rootField
     * read the response by them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrotor.app.type.Query.type)
            .selections(FilteredProductsQuerySelections.__root)
            .build()

    /** Generated response model for Data. */
    data class Data(
        val productsCollection: ProductsCollection?,
    ) : Query.Data

    /** Generated response model for ProductsCollection. */
    data class ProductsCollection(
        val edges: List<Edge>,
        val pageInfo: PageInfo,
    )

    /** Generated response model for Edge. */
    data class Edge(
        val cursor: String,
        val node: Node,
    )

    /** Generated response model for Node. */
    data class Node(
        val id: Any,
        val title: String,
        val description: String?,
        val price: Any,
        val condition: String?,
        val county: String?,
        val area: String?,
        val created_at: Any?,
        val profile_image_id: String,
        val seller_id: Any,
        val product_type_id: Any?,
        val is_locked_for_zalrotor_delivery: Boolean?,
        val is_negotiable: Boolean?,
        val is_zalrotor_delivery: Boolean?,
    )

    /** Generated response model for PageInfo. */
    data class PageInfo(
        val hasNextPage: Boolean,
        val endCursor: String?,
    )

    companion object {
        /** The GraphQL operation ID. */
        const val OPERATION_ID: String =
            "46fdcded27101cb9712bc492d9263741f4dfe7a7d24394869c72ff5010dc9795"

        /** The minimized GraphQL document. */
        val OPERATION_DOCUMENT: String =
            "query FilteredProducts(${'$'}first: Int!, ${'$'}after: Cursor, ${'$'}filter: productsFilter, ${'$'}orderBy: [productsOrderBy!]) { productsCollection(first: ${'$'}first, after: ${'$'}after, filter: ${'$'}filter, orderBy: ${'$'}orderBy) { edges { cursor node { id title description price condition county area created_at profile_image_id seller_id product_type_id is_locked_for_zalrotor_delivery is_negotiable is_zalrotor_delivery } } pageInfo { hasNextPage endCursor } } }"

        /** The GraphQL operation name. */
        const val OPERATION_NAME: String = "FilteredProducts"
    }
}
