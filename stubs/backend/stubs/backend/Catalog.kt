// Catalogue functions of the stand-in that the product repository calls besides those in Rpc.kt:
// get_category_filters, get_category_metadata, get_category_details, get_specialization_menu,
// search_global_teasers, get_seller_status, get_category_facets, get_filter_facets,
// get_global_search_facets, get_optimized_attribute_defaults, search_devices. All counted or picked
// from the listed products and the catalogue tables.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal object Catalog {
    /** A search card's image: its path in the product-images bucket (the app makes its public URL). */
    const val IMAGE_PATH = "REGEXP_REPLACE(p.\"profileImageUrl\", '^.*/object/public/product-images/', '') AS profile_image_id"
    private const val LISTED = "p.status = 'active' AND p.is_published = TRUE AND p.deleted_at IS NULL"

    /** The Attribute shape of a category's attributes, for product type [type]. */
    private fun attributes(x: Rpc.Ctx, categoryId: Long?, type: String) = JsonArray(
        x.q("SELECT id, name, input_type, options, is_required FROM attributes WHERE category_id = ? ORDER BY display_order, name", categoryId).map { a ->
            buildJsonObject {
                put("id", a.str("id")); put("name", a.str("name")); put("data_type", a.str("input_type")); put("is_mandatory", a.bool("is_required"))
                put("enum_options", a["options"] as? JsonArray ?: JsonNull); put("product_type_id", type); put("condition_logic", JsonNull)
            }
        })

    /** Listed products matching [term] in title, description, brand or category. */
    private const val MATCH = "FROM products p LEFT JOIN brands b ON b.id = p.brand_id LEFT JOIN categories c ON c.id = p.category_id " +
        "WHERE $LISTED AND (p.title ILIKE ? OR p.description ILIKE ? OR b.name ILIKE ? OR c.name ILIKE ?)"

    private fun facetScope(x: Rpc.Ctx): Pair<String, List<Any?>> {
        val conds = mutableListOf(LISTED, "p.universe_key = ?")
        val ps = mutableListOf<Any?>(x.arg("p_universe_key") ?: "public")
        x.a.long("p_category_id")?.takeIf { it != 0L }?.let { conds += "p.category_id = ?"; ps += it }
        x.a.long("p_specialization_id")?.let { conds += "p.specialization_id = ?"; ps += it }
        return conds.joinToString(" AND ") to ps
    }

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "get_category_filters" to { x: Rpc.Ctx ->
            val cat = x.a.long("p_category_id")
            JsonArray(x.q("SELECT id, name, options FROM attributes WHERE category_id = ? ORDER BY display_order, name", cat).mapNotNull { a ->
                val used = x.q("SELECT DISTINCT pa.value FROM product_attributes pa JOIN products p ON p.id = pa.product_id WHERE pa.attribute_id = ? AND p.category_id = ? AND $LISTED ORDER BY pa.value", a.str("id"), cat)
                    .map { JsonPrimitive(it.str("value")) }
                val values = used.ifEmpty { (a["options"] as? JsonArray)?.toList() ?: emptyList() }
                if (values.isEmpty()) null else buildJsonObject { put("id", a.str("id")); put("name", a.str("name")); put("values", JsonArray(values)) }
            })
        },
        "get_category_metadata" to { x: Rpc.Ctx ->
            val c = x.one("SELECT conditions FROM categories WHERE id = ?", x.a.long("p_category_id")) ?: throw StubError(404, "Category not found", "P0002")
            buildJsonObject { put("conditions", c["conditions"] as? JsonArray ?: JsonArray(emptyList())); put("pricingRules", JsonNull) }
        },
        "get_category_details" to { x: Rpc.Ctx ->
            val id = x.a.long("p_category_id")
            val c = x.one("SELECT id, name, conditions FROM categories WHERE id = ?", id) ?: throw StubError(404, "Category not found", "P0002")
            buildJsonObject {
                put("id", c.long("id")); put("name", c.str("name")); put("conditions", c["conditions"] ?: JsonNull)
                put("product_types", JsonArray(x.q("SELECT t.* FROM product_types t JOIN subcategories s ON s.id = t.subcategory_id WHERE s.category_id = ? ORDER BY t.name", id).map { t ->
                    buildJsonObject {
                        put("id", t.str("id")); put("name", t.str("name")); put("can_have_brand", t.bool("can_have_brand")); put("can_have_model", t.bool("can_have_model"))
                        put("is_brand_mandatory", t.bool("is_brand_mandatory")); put("is_model_mandatory", t.bool("is_model_mandatory")); put("attributes", attributes(x, id, t.str("id")!!))
                    }
                }))
            }
        },
        "get_specialization_menu" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT id, name, universe_key FROM specializations WHERE universe_key = ? ORDER BY id", x.arg("p_universe_key") ?: "public").map { s ->
                JsonObject(s + ("categories" to JsonArray(x.q("SELECT id, name FROM categories WHERE specialization_id = ? ORDER BY display_priority DESC, name", s.long("id")))))
            })
        },
        // The teasers of a public search: products of the other markets only.
        "search_global_teasers" to { x: Rpc.Ctx ->
            val t = "%" + (x.arg("p_search_term") ?: "").trim() + "%"
            val ps = arrayOf<Any?>(t, t, t, t)
            buildJsonObject {
                put("pagination", buildJsonObject { put("total", x.one("SELECT COUNT(*) AS n $MATCH AND p.universe_key <> 'public'", *ps)!!.long("n")) })
                put("products", JsonArray(x.q(
                    "SELECT p.id, p.title, COALESCE(p.price, 0) AS price, p.condition, $IMAGE_PATH, c.name AS category_name, b.name AS brand_name, p.universe_key, p.is_gated " +
                        "$MATCH AND p.universe_key <> 'public' ORDER BY p.times_seen DESC, p.created_at DESC LIMIT ?", *ps, x.a.int("p_limit") ?: 10
                )))
                put("categorySuggestions", JsonArray(x.q("SELECT id, name FROM categories WHERE name ILIKE ? ORDER BY name LIMIT 5", t)))
                put("subcategorySuggestions", JsonArray(x.q("SELECT s.id AS subcategory_id, s.name AS subcategory_name, c.id AS parent_category_id, c.name AS parent_category_name " +
                    "FROM subcategories s JOIN categories c ON c.id = s.category_id WHERE s.name ILIKE ? ORDER BY s.name LIMIT 5", t)))
                put("brandSuggestions", JsonArray(x.q("SELECT id, name FROM brands WHERE name ILIKE ? ORDER BY name LIMIT 5", t)))
            }
        },
        "get_seller_status" to { x: Rpc.Ctx ->
            x.one("SELECT user_id, is_active_seller, current_tier_id, limits FROM seller_status WHERE user_id = ?", x.user)
                ?: buildJsonObject { put("user_id", x.user); put("is_active_seller", false); put("current_tier_id", JsonNull); put("limits", JsonNull) }
        },
        "get_category_facets" to { x: Rpc.Ctx ->
            val (where, ps) = facetScope(x)
            JsonArray(x.q("SELECT c.id AS category_id, c.name AS category_name, COUNT(*) AS \"count\", p.universe_key FROM products p JOIN categories c ON c.id = p.category_id " +
                "WHERE $where GROUP BY c.id, c.name, p.universe_key ORDER BY 3 DESC, 2", *ps.toTypedArray()))
        },
        "get_filter_facets" to { x: Rpc.Ctx ->
            val (where, ps) = facetScope(x)
            fun facet(key: String, name: String, sel: String, join: String = "") = buildJsonObject {
                put("key", key); put("display_name", name)
                put("options", JsonArray(x.q("SELECT $sel, COUNT(*) AS \"count\" FROM products p $join WHERE $where GROUP BY 1, 2 ORDER BY 3 DESC, 2", *ps.toTypedArray()).filter { it["value"] !is JsonNull }))
            }
            JsonArray(listOf(
                facet("subcategory_id", "Subcategory", "CAST(p.subcategory_id AS VARCHAR) AS \"value\", s.name AS display_name", "LEFT JOIN subcategories s ON s.id = p.subcategory_id"),
                facet("brand_id", "Brand", "p.brand_id AS \"value\", b.name AS display_name", "LEFT JOIN brands b ON b.id = p.brand_id"),
                facet("condition", "Condition", "p.condition AS \"value\", p.condition AS display_name"),
                facet("county", "County", "p.county AS \"value\", p.county AS display_name"),
            ).filter { (it["options"] as JsonArray).isNotEmpty() })
        },
        "get_global_search_facets" to { x: Rpc.Ctx ->
            val t = "%" + (x.arg("p_search_term") ?: "").trim() + "%"
            JsonArray(x.q("SELECT c.id AS category_id, c.name AS category_name, COUNT(*) AS \"count\", p.universe_key $MATCH GROUP BY c.id, c.name, p.universe_key ORDER BY 3 DESC, 2", t, t, t, t))
        },
        "get_optimized_attribute_defaults" to { x: Rpc.Ctx ->
            JsonArray(x.q(
                "SELECT pa.attribute_id, pa.value AS default_value, COUNT(*) AS n FROM product_attributes pa JOIN products p ON p.id = pa.product_id " +
                    "LEFT JOIN device_specs d ON d.id = p.model_id WHERE p.product_type_id = ? AND p.brand_id = ? AND (d.model_name = ? OR p.model_id = ?) " +
                    "GROUP BY pa.attribute_id, pa.value ORDER BY pa.attribute_id, n DESC, pa.value",
                x.need("p_product_type_id"), x.need("p_brand_id"), x.need("p_model_name"), x.need("p_model_name")
            ).distinctBy { it.str("attribute_id") }.map { JsonObject(it - "n") })
        },
        "search_devices" to { x: Rpc.Ctx ->
            val q = (x.arg("p_query") ?: "").trim().lowercase()
            val words = q.split(Regex("\\s+")).filter { it.isNotEmpty() }
            JsonArray(x.q("SELECT d.id, b.name AS brand_name, d.model_name FROM device_specs d JOIN brands b ON b.id = d.brand_id ORDER BY b.name, d.model_name").mapNotNull { d ->
                val text = (d.str("brand_name") + " " + d.str("model_name")).lowercase()
                val score = if (words.isEmpty()) 0f else words.count { text.contains(it) }.toFloat() / words.size
                if (score == 0f) return@mapNotNull null
                val specs = x.q("SELECT a.name, pa.value, COUNT(*) AS n FROM product_attributes pa JOIN attributes a ON a.id = pa.attribute_id JOIN products p ON p.id = pa.product_id " +
                    "WHERE p.model_id = ? GROUP BY a.name, pa.value ORDER BY a.name, n DESC", d.str("id")).distinctBy { it.str("name") }
                buildJsonObject {
                    put("id", d.str("id")); put("brand_name", d.str("brand_name")); put("model_name", d.str("model_name")); put("model_number", JsonNull); put("battery_model", JsonNull)
                    put("specs", JsonObject(specs.associate { it.str("name")!!.lowercase().replace(' ', '_') to JsonPrimitive(it.str("value")) }))
                    put("device_image_url", x.one("SELECT p.\"profileImageUrl\" AS u FROM products p WHERE p.model_id = ? AND $LISTED ORDER BY p.created_at DESC LIMIT 1", d.str("id"))?.get("u") ?: JsonNull)
                    put("battery_image_url", JsonNull)
                    put("estimated_market_price", x.one("SELECT AVG(CAST(p.price AS DOUBLE PRECISION)) AS a FROM products p WHERE p.model_id = ? AND $LISTED", d.str("id"))?.get("a") ?: JsonNull)
                    put("match_score", score)
                }
            }.sortedByDescending { it.dbl("match_score") }.take(20))
        },
    )
}
