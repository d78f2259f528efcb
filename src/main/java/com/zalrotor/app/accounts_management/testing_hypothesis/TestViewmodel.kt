/*
 * Generates embeddings for the rows of the taxonomy tables and writes each one back into its row.
 * runTaxonomyVectorization starts one background coroutine that passes the tables one at a time to
 * vectorizeTable. vectorizeTable pages through rows that have no embedding, sends each row's name
 * text to the vectorize-product edge function, and stores the returned float list in that row.
 * Rows that fail keep a null embedding, so the paging offset counts them.
 */
package com.zalrotor.app.accounts_management.testing_hypothesis

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class TestViewmodel(
    val client: SupabaseClient
) : ViewModel() {


    /**
     * The tables are handled in sequence inside one IO coroutine in viewModelScope, so clearing
     * the ViewModel cancels whatever work remains.
     */
    fun runTaxonomyVectorization() {

        viewModelScope.launch(Dispatchers.IO) {

           // The taxonomy tables in turn, keyed by id and named by name.
           listOf("categories", "subcategories", "product_types").forEach { vectorizeTable(it, "id", "name") }
        }
    }


    suspend fun vectorizeTable(
        tableName: String,
        idCol: String,
        nameCol: String
    ) {
        var processed = 0
        var failed = 0
        // Rows still without an embedding after their pass; the next select reads past them.
        var leftOver = 0

        Log.d("VECTORIZE", "Processing $tableName...")

        // Each pass reads at most 20 rows that have no embedding yet, in id order, after those left
        // over; the loop stops when a select returns no rows.
        while (true) {

            val rows = client
                .from(tableName)
                .select(Columns.ALL) {
                    filter { exact("embedding", null) }
                    order(idCol, Order.ASCENDING)
                    // Both range ends are inclusive, so a page holds up to 20 rows; for example,
                    // when leftOver is 3 it reads offsets 3 through 22.
                    range(leftOver.toLong(), leftOver + 19L)
                }
                .decodeList<JsonObject>()

            if (rows.isEmpty()) break
            // Snapshot used at the end of the pass to count how many of this page's rows received
            // an embedding.
            val processedBefore = processed

            for (row in rows) {

                // Rows missing the id or name field are skipped without counting as processed or
                // failed, but they still add to leftOver.
                val id = row[idCol]?.jsonPrimitive?.content ?: continue
                val text = row[nameCol]?.jsonPrimitive?.content ?: continue

                try {
                    // 🔥 CALL EDGE FUNCTION
                    val response = client.functions.invoke(
                        "vectorize-product",
                        body = buildJsonObject {
                            put("input_text", text)
                        }
                    )

                    val body = response.bodyAsText()

                    val json = Json.parseToJsonElement(body).jsonObject
                    val embedding = json["embedding"]
                        ?.jsonArray
                        ?.map { it.jsonPrimitive.content.toFloat() }

                    // This continue also skips the 700 ms delay below.
                    if (embedding == null) {
                        Log.e("VECTORIZE", "No embedding returned for $text")
                        failed++
                        continue
                    }

                    // Vector literal in the form "[v1,v2,...]"
                    val vector = "[" + embedding.joinToString(",") + "]"

                    // 🔥 WRITE BACK TO SUPABASE
                    client
                        .from(tableName)
                        .update({
                            set("embedding", vector)
                        }) {
                            filter {
                                eq(idCol, id)
                            }
                        }

                    processed++
                    Log.d("VECTORIZE", "✅ $text (${processed} done)")

                } catch (e: Exception) {
                    Log.e("VECTORIZE", "Failed for $text: ${e.message}")
                    failed++
                }

                // Reached only after a successful write or a caught exception, which spaces out
                // the edge-function requests.
                delay(700)
            }
            // Successful rows drop out of the null filter, so only the remaining rows need
            // skipping. A page of 20 with 17 successes adds 3, and the next select starts 3 rows
            // further in.
            leftOver += rows.size - (processed - processedBefore)
        }

        // processed and failed are totals for this table only, and skipped rows appear in neither.
        Log.d("VECTORIZE", "✅ $tableName complete — success=$processed failed=$failed")
    }

}
