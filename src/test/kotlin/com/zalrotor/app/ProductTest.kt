package com.zalrotor.app

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.di.MarketplaceModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands for MarketplaceModule.provideDispatcherProvider only because the test classpath holds
 * kotlinx-coroutines-test, which turns Dispatchers.Main into a TestMainDispatcher that the module's
 * cast to HandlerDispatcher (right on a device) rejects. Gives the same main-looper dispatcher.
 */
@Implements(MarketplaceModule::class)
class ShadowMarketplaceModule {
    companion object {
        @JvmStatic @Implementation
        fun provideDispatcherProvider(): DispatcherProvider =
            DispatcherProvider(Handler(Looper.getMainLooper()).asCoroutineDispatcher() as HandlerDispatcher, Dispatchers.IO, Dispatchers.Default)
    }
}

/** Product detail (P4) reached by its deep link, and what its actions do (P5 cart, saved items). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.zalrotor.app.di"], shadows = [ShadowMarketplaceModule::class])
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
        }
    }
}
