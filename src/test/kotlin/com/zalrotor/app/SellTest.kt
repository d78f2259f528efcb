package com.zalrotor.app

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.listing_screen.ui.SelectCategoryEvent
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavCategoryEntity
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.navigation.ZalrotorRoute
import java.io.File
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/** The photo picker's side of the device: serves one small PNG as content://test.photos/<name>. */
class PickedPhotoProvider : ContentProvider() {
    private val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4YWODFTEMLQkA8RZfATZqD84AAAAASUVORK5CYII=")
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, png.size.toLong())) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("picked", ".png").apply { writeBytes(png); deleteOnExit() }, ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, v: ContentValues?) = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}

/**
 * Signed in as the buyer: saving and unsaving a product, order now, show number, a review voted helpful, recently viewed, and the sell flow.
 * One app start for all of it (a second MainActivity start in one JVM stays on the loading screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellTest {
    private val galaxy = "p0000000-0000-0000-0000-000000000001"
    private val buyer = "11111111-1111-1111-1111-111111111111"
    private val phoneViews = "SELECT 1 AS o FROM product_metric_events WHERE product_id = ? AND metric_type = 'phone_view'"

    private fun go(app: AppHarness, route: ZalrotorRoute) =
        ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(route)

    private fun signIn(app: AppHarness) {
        assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
        app.click("Continue with Email")
        assertTrue(app.texts().toString(), app.waitForText("Welcome back"))
        app.idle(1500)
        app.type(0, "buyer@example.com")
        app.type(1, "password123")
        val signIn = app.nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign In" } } }.last()
        signIn.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(app.texts().toString(), app.waitForText("PUBLIC MARKETPLACE", 20))
    }

    private fun hasText(n: SemanticsNode, text: String) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    private fun descendants(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + descendants(it) }

    /** Types into the text field labelled [label] (the label is a text inside the field). */
    private fun typeInto(app: AppHarness, label: String, value: String) {
        val field = app.nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && descendants(n).any { hasText(it, label) } }
            ?: error("no field '$label' in ${app.texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        app.idle(300)
    }

    @Test
    fun saveUnsaveRecentlyViewedAndSell() {
        AppHarness.start().use { app ->
            signIn(app)
            // Both lists opened and left before any save or view: their later openings below load afresh.
            go(app, ZalrotorRoute.SavedItemsRoute)
            assertTrue(app.texts().toString(), app.waitForText("You have no saved items yet.", 15))
            app.activity.onBackPressedDispatcher.onBackPressed()
            go(app, ZalrotorRoute.RecentlyViewedRoute)
            assertTrue(app.texts().toString(), app.waitForText("No recently viewed items.", 15))
            app.activity.onBackPressedDispatcher.onBackPressed()

            // Save from the product page: the saved items screen lists it; unsave there: it leaves.
            go(app, ZalrotorRoute.ProductDetail(galaxy))
            assertTrue(app.texts().toString(), app.waitForText("Add to Cart", 25))
            app.click("Save for Later")
            assertTrue(app.waitFor(10) { StubBackend.query("SELECT 1 AS o FROM saved_items WHERE user_id = ?", buyer).isNotEmpty() }.toString(), StubBackend.query("SELECT 1 AS o FROM saved_items WHERE user_id = ?", buyer).isNotEmpty())
            // Order Now opens checkout with the item; back on the page, Show Number shows the seller's phone and records a phone view.
            app.click("Order Now")
            assertTrue(app.texts().toString(), app.waitFor(15) { "Pay with M-Pesa" in it && "Samsung Galaxy A54 128GB" in it }.contains("Pay with M-Pesa"))
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.texts().toString(), app.waitFor(15) { "Add to Cart" in it && "Pay with M-Pesa" !in it }.contains("Add to Cart"))
            app.nodes().last { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 900f)
            app.idle(500)
            app.click("Show Number")
            assertTrue(app.texts().toString(), app.waitForText("+254700000002", 5))
            assertTrue(app.waitFor(5) { StubBackend.query(phoneViews, galaxy).isNotEmpty() }.toString(), StubBackend.query(phoneViews, galaxy).isNotEmpty())
            // The page lists the product's reviews; Helpful counts the user's vote.
            assertTrue(app.texts().toString(), app.waitForText("Works well, battery lasts all day.", 15))
            app.click("Helpful (0)")
            assertTrue(app.texts().toString(), app.waitForText("Helpful (1)", 15))
            assertEquals(1, StubBackend.query("SELECT 1 AS o FROM review_votes WHERE user_id = ?", buyer).size)
            go(app, ZalrotorRoute.SavedItemsRoute)
            val saved = app.waitFor(15) { t -> "Saved Items" in t && "Add to Cart" !in t && "Samsung Galaxy A54 128GB" in t }
            println("SAVED texts=$saved")
            assertTrue(saved.toString(), "Samsung Galaxy A54 128GB" in saved)
            app.click("Unsave item")
            assertTrue(app.texts().toString(), app.waitForText("You have no saved items yet.", 10))
            assertTrue(StubBackend.query("SELECT 1 AS o FROM saved_items WHERE user_id = ?", buyer).isEmpty())

            // The product page viewed above is on the recently viewed screen.
            go(app, ZalrotorRoute.RecentlyViewedRoute)
            val recent = app.waitFor(15) { t -> "Recently Viewed" in t && "Samsung Galaxy A54 128GB" in t }
            println("RECENT texts=$recent")
            assertTrue(recent.toString(), "Samsung Galaxy A54 128GB" in recent)

            // A search for the phone about to be listed finds nothing yet (searched again after the post, below).
            go(app, ZalrotorRoute.SearchInUniverseRoute("public", initialQuery = "Tecno Spark"))
            assertTrue(app.texts().toString(), app.waitForText("No results for \"Tecno Spark\"", 20))
            app.activity.onBackPressedDispatcher.onBackPressed()
            // The sell flow: a photo from the picker, the title, category, subcategory, type, a brand
            // found by search whose models only the shared models table holds, a model, a field, price,
            // condition, location and delivery; the post without a description is refused, with it the listing
            // reaches the stand-in with its photo uploaded to storage.
            Robolectric.setupContentProvider(PickedPhotoProvider::class.java, "test.photos")
            go(app, ZalrotorRoute.SellScreen("public"))
            assertTrue(app.texts().toString(), app.waitForText("Sell an item", 20))
            // The form's first start can race the status refresh that its view model asks for (README:
            // the identity observer then sets "PRIVATE"); it is opened again once that refresh is in.
            app.idle(3000)
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle(1500)
            go(app, ZalrotorRoute.SellScreen("public"))
            assertTrue(app.texts().toString(), app.waitForText("Sell an item", 20))
            app.click("Add Photo")
            val picker = shadowOf(app.activity).nextStartedActivityForResult
            val photo = Uri.parse("content://test.photos/spark.png")
            shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { data = photo; clipData = ClipData.newRawUri(null, photo) })
            assertTrue(app.texts().toString(), app.waitForText("1 / 5 images", 5))
            typeInto(app, "Title *", "Tecno Spark 20 128GB")
            app.click("Category *")
            assertTrue(app.texts().toString(), app.waitFor(15) { "Choose Category" in it && "Electronics" in it }.contains("Electronics"))
            app.click("Electronics")
            assertTrue(app.texts().toString(), app.waitForText("Phones"))
            app.click("Phones")
            assertTrue(app.texts().toString(), app.waitForText("Smartphones"))
            app.click("Smartphones")
            assertTrue(app.texts().toString(), app.waitForText("Brand *"))
            // A brand not in the list: skipped, then its name typed in answers the form's brand check.
            app.click("Brand *")
            assertTrue(app.texts().toString(), app.waitForText("My brand isn't listed \u2014 Skip", 10))
            app.click("My brand isn't listed \u2014 Skip")
            assertTrue(app.texts().toString(), app.waitForText("Brand name", 10))
            app.click("Post listing")
            assertTrue(app.texts().toString(), app.waitForText("Select Brand", 10))
            typeInto(app, "Brand name", "Tecno")
            app.click("Post listing")
            app.idle(1000)
            assertFalse(app.texts().toString(), "Select Brand" in app.texts())
            app.click("Brand *")
            assertTrue(app.texts().toString(), app.waitForText("Samsung", 10))
            typeInto(app, "Search brands...", "tecno")
            assertTrue(app.texts().toString(), app.waitFor(5) { "Tecno" in it && "Samsung" !in it }.contains("Tecno"))
            app.click("Tecno")
            assertTrue(app.texts().toString(), app.waitForText("Spark 20", 10))
            // A model search asks for the brand's models (search_models_by_brand), not for products: no Samsung phone.
            typeInto(app, "Search models", "Galaxy")
            val models = app.waitFor(10) { "No models found." in it }
            assertTrue(models.toString(), "No models found." in models && models.none { "Samsung Galaxy" in it })
            // The search finds the brand's models that only the shared models table holds, as the list shows them.
            app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "Galaxy" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Spark"))
            assertTrue(app.texts().toString(), app.waitForText("Spark 20", 10))
            app.click("Spark 20")
            assertTrue(app.texts().toString(), app.waitFor(10) { "Sell an item" in it && "Spark 20" in it }.contains("Spark 20"))
            typeInto(app, "Colour", "Blue")
            typeInto(app, "Price", "18500")
            app.click("Condition *")
            var used: SemanticsNode? = app.dialogNodes().first { hasText(it, "used") }
            while (used != null && used.config.getOrNull(SemanticsActions.OnClick) == null) used = used.parent
            used!!.config[SemanticsActions.OnClick].action!!.invoke()
            app.idle(500)
            typeInto(app, "County", "Nairobi")
            typeInto(app, "Area", "Westlands")
            // Delivery: seller delivery (its checkbox stands just before its label) is locked for an account with no
            // plan (PRO, See Plans beside it); the listing goes with the pick-up point.
            val label = app.nodes().first { hasText(it, "Seller delivery") }
            val row = label.parent!!.children
            assertTrue(row[row.indexOfFirst { it.id == label.id } - 1].config.contains(SemanticsProperties.Disabled))
            assertTrue(app.texts().toString(), "PRO" in app.texts() && "See Plans" in app.texts())
            val mine = "SELECT id, title, price, brand_id, model_id, condition, category_id, subcategory_id, product_type_id, county, available_delivery_provider_keys, \"profileImageUrl\" FROM products WHERE seller_id = ? AND title = ?"
            app.click("Post listing")
            assertTrue(app.texts().toString(), app.waitForText("Description is required", 10))
            assertTrue(StubBackend.query(mine, buyer, "Tecno Spark 20 128GB").isEmpty())
            typeInto(app, "Description *", "Tecno Spark 20, 128 GB, boxed with charger.")
            app.click("Post listing")
            // A listed item clears the form and says so.
            assertTrue(app.texts().toString(), app.waitFor(20) { "0 / 5 images" in it && "Your item is listed." in it }.contains("Your item is listed."))
            val listed = StubBackend.query(mine, buyer, "Tecno Spark 20 128GB").single()
            println("LISTED $listed")
            val col = { k: String -> (listed[k] as JsonPrimitive).content }
            assertEquals(listOf("Tecno Spark 20 128GB", "18500", "brand-tecno", "model-tecno-spark-20", "used", "1", "11", "pt-smartphone", "Nairobi"),
                listOf("title", "price", "brand_id", "model_id", "condition", "category_id", "subcategory_id", "product_type_id", "county").map(col))
            assertEquals("[\"pickup_point\"]", listed["available_delivery_provider_keys"].toString())
            // In the bucket the app reads product images from (SupabaseImageUrlManager), as search results name them by path.
            val stored = StubBackend.query("SELECT name, content_type FROM storage_objects WHERE bucket = 'product-images' AND name LIKE 'product/%'").single()
            assertEquals("image/png", (stored["content_type"] as JsonPrimitive).content)
            assertTrue(listed.toString(), col("profileImageUrl").endsWith((stored["name"] as JsonPrimitive).content))
            assertEquals(listOf("Blue"), StubBackend.query("SELECT value FROM product_attributes WHERE product_id = ? AND attribute_id = 'attr-colour'", col("id")).map { (it["value"] as JsonPrimitive).content })
            // The same search opened again finds it (the view model searches once, when created: the last opening's showed none).
            go(app, ZalrotorRoute.SearchInUniverseRoute("public", initialQuery = "Tecno Spark"))
            assertTrue(app.texts().toString(), app.waitForText("Tecno Spark 20 128GB", 20))
            // Its category lists it too (the form sets no specialization in the public market; the page asks for the market's first).
            go(app, ZalrotorRoute.CategoryScreen("public", 1L, categoryName = "Electronics"))
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Phones (4)" in t && "Tecno Spark 20 128GB" in t }.contains("Phones (4)"))
            // The locked seller delivery's See Plans opens the seller plans.
            go(app, ZalrotorRoute.SellScreen("public"))
            assertTrue(app.texts().toString(), app.waitForText("See Plans", 20))
            // Another category clears the subcategory, type, brand and model chosen under the last one.
            val form = ViewModelProvider(app.activity)[ListingViewmodel::class.java]
            val phones = CategoryWithSubcategories(NavCategoryEntity(1, "Electronics", null, "public", null, 0, emptyList()), emptyList())
            form.selectedCategory.value = phones
            form.selectedModel.value = Model("model-tecno-spark-20", "brand-tecno", "Spark 20")
            form.onEvent(SelectCategoryEvent(phones.copy(category = phones.category.copy(id = 2, name = "Fashion"))))
            app.idle(1000)
            assertEquals(listOf("Fashion", null), listOf(form.selectedCategory.value?.category?.name, form.selectedModel.value))
            app.click("See Plans")
            assertTrue(app.texts().toString(), app.waitForText("Upgrade to Seller", 20))
        }
    }
}
