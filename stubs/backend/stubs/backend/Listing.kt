// Stands in for the listing form's field definitions in the Supabase project (get_category_attributes and
// get_attributes_for_product_type, called from Rpc.kt): the project keeps one attribute row per product type;
// the stand-in keeps a category's attributes once (the attributes table), and they apply to every product
// type under that category, so each answer row is one attribute for one product type, in the app's
// Attribute shape (data_type, is_mandatory, enum_options, product_type_id). The sell flow's brands and
// models (the `shared` schema) are the brands, device_specs and models tables, read through Postgrest.kt.
// A seller account's delivery coverage (get_my_delivery_areas, save_my_delivery_areas: the seller_delivery_areas
// table, a null area_name for a whole county), for the account's members.
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal object Listing {
    private fun account(x: Rpc.Ctx): String {
        val account = x.need("p_seller_account_id")
        Selling.member(x, account)
        return account
    }

    val functions: Map<String, (Rpc.Ctx) -> JsonElement> = mapOf(
        "get_my_delivery_areas" to { x: Rpc.Ctx ->
            JsonArray(x.q("SELECT id, county, area_name FROM seller_delivery_areas WHERE seller_account_id = ? ORDER BY county, area_name", account(x)))
        },
        "save_my_delivery_areas" to { x: Rpc.Ctx ->
            val account = account(x)
            x.exec("DELETE FROM seller_delivery_areas WHERE seller_account_id = ?", account)
            (x.a["p_areas"] as? JsonArray)?.forEach { a ->
                x.exec("INSERT INTO seller_delivery_areas(seller_account_id, county, area_name) VALUES (?, ?, ?)", account, (a as JsonObject).str("county"), a.str("area_name"))
            }
            JsonNull
        },
    )

    /** The attributes of [categoryId]'s product types, or of the one product type [productTypeId]. */
    fun categoryAttributes(x: Rpc.Ctx, categoryId: Long?, productTypeId: String?) = JsonArray(
        x.q(
            "SELECT a.id, a.name, a.input_type, a.options, a.is_required, t.id AS product_type_id FROM attributes a " +
                "JOIN subcategories s ON s.category_id = a.category_id JOIN product_types t ON t.subcategory_id = s.id " +
                "WHERE (CAST(? AS BIGINT) IS NULL OR a.category_id = ?) AND (CAST(? AS VARCHAR) IS NULL OR t.id = ?) " +
                "ORDER BY t.id, a.display_order, a.name",
            categoryId, categoryId, productTypeId, productTypeId
        ).map { a ->
            buildJsonObject {
                put("id", a.str("id")); put("name", a.str("name")); put("data_type", a.str("input_type")); put("is_mandatory", a.bool("is_required"))
                put("enum_options", a["options"] as? JsonArray ?: JsonNull); put("product_type_id", a.str("product_type_id")); put("condition_logic", JsonNull)
            }
        }
    )
}
