package com.zalrotor.app

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.database.sqlite.SQLiteDatabase
import com.zalrotor.app.di.RemoteModule
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/** Product detail reached by its deep link, and what its actions do (cart, saved items). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductTest {
    private val galaxy = "p0000000-0000-0000-0000-000000000001"

    /** Opens the product's deep link on the running app (signed out), as a link tapped while it is open. */
    private fun openProduct(app: AppHarness, id: String) {
        app.waitForText("Continue with Email", 20)
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/$id")))
    }

    /**
     * One run (a second app start within this class showed an empty screen): the deep link opens the seed
     * product's page (title, price), Add to Cart shows its snackbar, and the cart then holds the item.
     */
    @Test
    fun deepLinkProductPageAndAddToCart() {
        AppHarness.start().use { app ->
            openProduct(app, galaxy)
            val page = app.waitFor(25) { t -> "Samsung Galaxy A54 128GB" in t && "Add to Cart" in t }
            println("PRODUCT texts=$page")
            assertTrue(page.toString(), "KSh 32,000" in page)
            app.click("Add to Cart")
            assertTrue(app.texts().toString(), app.waitForText("Item added to cart.", 10))
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.CartRoute)
            val cart = app.waitFor(15) { t -> t.count { it == "Samsung Galaxy A54 128GB" } >= 1 && "Add to Cart" !in t }
            println("CART texts=$cart")
            app.screenshot("cart")
            assertTrue(cart.toString(), "Samsung Galaxy A54 128GB" in cart && "Add to Cart" !in cart)
            // A page that failed to load offers Try Again, which loads it afresh (here once the product is there).
            val late = "p0000000-0000-0000-0000-0000000000a1"
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.ProductDetail(late))
            assertTrue(app.texts().toString(), app.waitForText("Try Again", 20))
            StubBackend.update("INSERT INTO products(id, seller_id, title, price, category_id) VALUES (?, '22222222-2222-2222-2222-222222222222', 'Late radio', 1500, 1)", late)
            app.click("Try Again")
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Late radio" in t && "Add to Cart" in t }.contains("Late radio"))
        }
    }

    /**
     * The app's product database (as its Hilt module builds it) opens a version-5 file through
     * Migration5To6: the cached category row stays, with the new display priority 0 and the
     * subcategories' new preview image column. The version-5 file is the version-6 schema less the
     * two columns that the migration adds.
     */
    @Test
    fun productDatabaseMigratesFrom5To6() {
        val context = RuntimeEnvironment.getApplication()
        RemoteModule.DatabaseModule.provideLocalDatabase(context).apply {
            openHelper.writableDatabase.execSQL("INSERT INTO nav_categories(id, name, universeKey, displayPriority, conditions) VALUES (1, 'Electronics', 'public', 7, '[]')")
            close()
        }
        SQLiteDatabase.openDatabase(context.getDatabasePath("product_database").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL("ALTER TABLE nav_categories DROP COLUMN displayPriority")
            db.execSQL("ALTER TABLE nav_subcategories DROP COLUMN previewProductImageUrl")
            db.version = 5
        }
        val database = RemoteModule.DatabaseModule.provideLocalDatabase(context)
        database.openHelper.writableDatabase.query("SELECT name, displayPriority FROM nav_categories").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("Electronics", c.getString(0))
            assertEquals(0, c.getInt(1))
        }
        database.openHelper.writableDatabase.query("SELECT previewProductImageUrl FROM nav_subcategories").close()
        assertEquals(6, database.openHelper.writableDatabase.version)
        database.close()
    }
}
