package com.zalrotor.app

import android.app.Activity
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
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.offers.offers_viewModel.OffersUiState
import com.zalrotor.app.offers.offers_viewModel.OffersViewModel
import java.io.File
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend
import stubs.backend.dbl
import stubs.backend.str

/**
 * Signed in as the seller, over the seeded orders of Sam's Gadgets: order management (a paid order
 * marked as preparing, one sent out and delivered with the buyer's code), the product metrics of the sold laptop, my
 * products (promoting one against the plan's offer limit) and editing one, the shop's settings
 * and its team (an invitation sent), the dashboard's KPIs, offers (one created; the offers list), and a video post.
 * One app start for all of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellerTest {
    private val shop = "sa000000-0000-0000-0000-000000000001"
    private val laptop = "p0000000-0000-0000-0000-000000000004"
    private val laptopOrder = "or000000-0000-0000-0000-000000000001"
    private val iphoneOrder = "or000000-0000-0000-0000-000000000003"
    private val sneakersOrder = "or000000-0000-0000-0000-000000000002"

    /**
     * Opens [route] and waits until the screen showing [leaving] has left: a push while a transition still
     * runs can stall the next one.
     */
    private fun go(app: AppHarness, route: ZalrotorRoute, leaving: String) {
        ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(route)
        assertTrue(app.texts().toString(), app.waitFor(20) { t -> leaving !in t }.none { it == leaving })
    }

    private fun has(n: SemanticsNode, text: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any { has(it, text) }

    /** Types [value] into the text field labelled [label] (a screen left behind may still hold other fields). */
    private fun typeInto(app: AppHarness, label: String, value: String, nodes: List<SemanticsNode> = app.nodes()) {
        val field = nodes.lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && has(it, label) } ?: error("no field '$label' in ${app.texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        app.idle(300)
    }

    /** Clicks the last clickable node holding [text] (the screen on top is composed last). */
    private fun clickLast(app: AppHarness, text: String, nodes: List<SemanticsNode> = app.nodes()) {
        nodes.last { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it, text) }.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }

    private fun waitUntil(app: AppHarness, seconds: Int = 15, check: () -> Boolean): Boolean {
        repeat(seconds * 4) { if (check()) return true; app.idle(250) }
        return check()
    }

    @Test
    fun sellerTools() {
        AppHarness.start().use { app ->
            app.signIn("seller@example.com")

            // Order management, opened with no account (the account page in personal context: the seller's own shop):
            // the paid order awaiting the seller (collected at the pick-up point) is marked as preparing.
            go(app, ZalrotorRoute.SellerOrderManagementRoute(null), "PUBLIC MARKETPLACE")
            val orders = app.waitFor(20) { t -> "Lenovo ThinkPad T14 laptop" in t && "Mark as Preparing" in t }
            println("SELLER ORDERS texts=$orders")
            assertTrue(orders.toString(), "Mark as Preparing" in orders && "Bea Buyer" in orders)
            app.click("Mark as Preparing")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT status FROM orders WHERE id = ?", laptopOrder).single().str("status") == "preparing" })
            assertTrue(app.texts().toString(), app.waitForText("Waiting for a delivery agent to be assigned for pickup.", 15))
            // The iPhone the seller delivers himself: sent out for delivery, then delivered with the buyer's code.
            typeInto(app, "Search by product, buyer or order id", "iPhone")
            clickLast(app, "Mark as Out for Delivery")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT 1 AS ok FROM orders WHERE id = ? AND status = 'out_for_delivery'", iphoneOrder).isNotEmpty() })
            assertTrue(app.texts().toString(), app.waitForText("Delivery Code", 15))
            typeInto(app, "Delivery Code", StubBackend.query("SELECT delivery_otp FROM orders WHERE id = ?", iphoneOrder).single().str("delivery_otp")!!)
            clickLast(app, "Confirm Delivery")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT status FROM orders WHERE id = ?", iphoneOrder).single().str("status") == "delivered" })
            assertTrue(app.texts().toString(), app.waitForText("This order has been successfully delivered.", 15))
            // Left and opened again, it shows what changed since (one view model per opening): the delivered sneakers
            // order set back to paid awaits the seller again.
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Order Management" !in t }.none { it == "Order Management" })
            StubBackend.update("UPDATE orders SET status = 'paid' WHERE id = ?", sneakersOrder)
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.SellerOrderManagementRoute(null))
            assertTrue(app.texts().toString(), app.waitForText("Mark as Preparing", 20))
            StubBackend.update("UPDATE orders SET status = 'delivered' WHERE id = ?", sneakersOrder)

            // Product metrics of the laptop over the last seven days, from its recorded views and phone view.
            go(app, ZalrotorRoute.ProductMetricsDetailRoute(laptop, "Lenovo ThinkPad T14 laptop"), "Order Management")
            val metrics = app.waitFor(20) { t -> "Times Seen" in t && "Phone Views" in t }
            println("METRICS texts=$metrics")
            // The first cards of the row: two times seen and one phone view this week.
            assertTrue(metrics.toString(), metrics.containsAll(listOf("Times Seen", "2")) && metrics.indexOf("Phone Views") + 1 == metrics.indexOf("1"))

            // My products: the shop's listings, newest first, each with its price, counts and listing status.
            go(app, ZalrotorRoute.MyProductsRoute(shop), "Times Seen")
            val mine = app.waitFor(20) { t -> "Nike Air Max sneakers" in t && "Lenovo ThinkPad T14 laptop" in t }
            println("MY PRODUCTS texts=$mine")
            assertTrue(mine.toString(), "KES 54,000" in mine && "80 seen · 9 phone views · 1 orders · 3 in stock" in mine && "active" in mine)
            // Promote checks the offers left on the shop's plan: a check that fails says so over the list; it has none, so the limit notice shows.
            StubBackend.update("ALTER TABLE community_posts RENAME TO community_posts_away")
            clickLast(app, "Promote")
            assertTrue(app.texts().toString(), app.waitForText("Limit verification failed. Check internet.", 15))
            StubBackend.update("ALTER TABLE community_posts_away RENAME TO community_posts")
            clickLast(app, "Promote")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Limit verification failed. Check internet." !in t }.none { it.startsWith("Limit verification") })
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "You have used 0 of 0 offers.") } })
            clickLast(app, "OK", app.dialogNodes())

            // Edit product, from the laptop's card: its details load; a new price is saved and the form closes.
            val card = app.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it, "Lenovo ThinkPad T14 laptop") }
            clickLast(app, "Edit", app.nodes().filter { n -> generateSequence(n) { it.parent }.any { it.id == card.id } })
            assertTrue(app.texts().toString(), app.waitForText("Core i5, 16 GB RAM, 512 GB SSD.", 20))
            typeInto(app, "Price (KES)", "51000")
            clickLast(app, "Save Changes")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT price FROM products WHERE id = ?", laptop).single().dbl("price") == 51000.0 })
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Edit Product" !in t }.none { it == "Edit Product" })

            // Shop settings: the shop's profile loads; a new name is saved.
            go(app, ZalrotorRoute.SellerSettingsRoute(shop), "Select Multiple")
            val settings = app.waitFor(20) { t -> "Verification: unverified" in t && "Sam's Gadgets" in t }
            println("SETTINGS texts=$settings")
            assertTrue(settings.toString(), "Phones and laptops, tested and guaranteed." in settings)
            typeInto(app, "Business Name", "Sam's Gadgets Nyali")
            clickLast(app, "Save Changes")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT business_name FROM seller_accounts WHERE id = ?", shop).single().str("business_name") == "Sam's Gadgets Nyali" })

            // My products opened again lists the price saved since (it loads in init; the last opening's list showed 54,000).
            go(app, ZalrotorRoute.MyProductsRoute(shop), "Shop Settings")
            assertTrue(app.texts().toString(), app.waitForText("Nike Air Max sneakers", 20))
            typeInto(app, "Search your products", "Lenovo") // the laptop's card may lie below the window
            assertTrue(app.texts().toString(), app.waitForText("KES 51,000", 20))

            // Team management: the owner alone, then an invitation sent to a new address is listed as pending.
            go(app, ZalrotorRoute.TeamManagementRoute(shop), "Select Multiple")
            val team = app.waitFor(20) { t -> "Members (1)" in t }
            println("TEAM texts=$team")
            assertTrue(team.toString(), "owner · seller@example.com" in team && "Pending Invitations (0)" in team)
            app.click("Invite member")
            assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "Send Invite") } })
            typeInto(app, "Email", "new.hire@example.com", app.dialogNodes())
            clickLast(app, "Send Invite", app.dialogNodes())
            assertTrue(waitUntil(app) { StubBackend.query("SELECT 1 AS ok FROM team_invitations WHERE seller_account_id = ? AND email = 'new.hire@example.com' AND role = 'employee' AND status = 'pending' AND email_sent_at IS NOT NULL", shop).isNotEmpty() })
            val invited = app.waitFor(15) { t -> "Pending Invitations (1)" in t && "new.hire@example.com" in t }
            assertTrue(invited.toString(), "Pending Invitations (1)" in invited && "new.hire@example.com" in invited)
            // The stored expiry (ISO-8601) shows as a date.
            assertTrue(invited.toString(), invited.any { Regex("""employee · pending · expires [A-Z][a-z]{2} \d{2}, \d{4}""").matches(it) })

            // Seller dashboard: the KPI cards over the last seven days: the shop's two paid orders, and the revenue of its
            // wallet's cleared sales (3,000 gross and 950; the uncleared 400 is not listed), which the dashboard takes over the KPI function's.
            // It follows the stored identity's active workspace, which no built code sets (Profiles & Workspaces' Switch
            // writes only the data store's, as the view model and its generated factory have it): the test
            // makes the shop the identity's active workspace.
            go(app, ZalrotorRoute.SellerDashboardRoute(shop), "Team Management")
            val users = app.activity.userRepository
            runBlocking(Dispatchers.IO) { users.updateIdentity(activeWorkspaceId = shop) }
            val kpis = app.waitFor(25) { t -> t.any { it.startsWith("KES ") } }
            println("DASHBOARD texts=$kpis")
            assertTrue(kpis.toString(), kpis.getOrNull(kpis.indexOf("Revenue") + 1) == "KES 3,950" && kpis.getOrNull(kpis.indexOf("Orders") + 1) == "2")

            // Offers: a bundle offer made in the form (type, title, dates picked, discount) reaches the stand-in as
            // the seller's, and the form closes; the offers list (products carrying an offer) holds the seeded offer, ahead of
            // a page's worth of newer links to a product that is not on offer.
            repeat(8) { StubBackend.update("INSERT INTO product_offers(product_id, offer_id, created_at) VALUES ('p0000000-0000-0000-0000-000000000002', 'o0000000-0000-0000-0000-000000000001', DATEADD('MINUTE', 1, CURRENT_TIMESTAMP))") }
            go(app, ZalrotorRoute.CreateNewOffer, "Seller Dashboard")
            assertTrue(app.texts().toString(), app.waitForText("Create New Offer", 20))
            clickLast(app, "Offer Type")
            assertTrue(app.popupNodes().map { it.config.toString().take(100) }.toString(), waitUntil(app) { app.popupNodes().any { has(it, "Bundle") } })
            clickLast(app, "Bundle", app.popupNodes())
            typeInto(app, "Title", "Laptop bundle: bag included")
            typeInto(app, "Discount % (optional)", "15")
            val month = YearMonth.now()
            for ((icon, day) in listOf("Pick Start Date" to 1, "Pick End Date" to 28)) {
                app.click(icon)
                assertTrue(waitUntil(app) { app.dialogNodes().any { has(it, "OK") } })
                // A day of the month's grid reads as its full date ("Tuesday, December 1, 2026").
                val date = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).format(month.atDay(day))
                app.dialogNodes().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(", $date") } }
                    .config[SemanticsActions.OnClick].action!!.invoke()
                app.idle()
                clickLast(app, "OK", app.dialogNodes())
            }
            assertTrue(app.texts().toString(), app.waitFor(10) { t -> month.atDay(28).toString() in t }.contains(month.atDay(1).toString()))
            clickLast(app, "Create Offer")
            assertTrue(waitUntil(app) { StubBackend.query("SELECT id FROM offers WHERE title = 'Laptop bundle: bag included'").isNotEmpty() })
            val offer = StubBackend.query("SELECT o.seller_id, t.name, o.start_date, o.end_date, o.discount_percentage FROM offers o JOIN offer_types t ON t.id = o.offer_type_id WHERE o.title = 'Laptop bundle: bag included'").single()
            assertEquals("22222222-2222-2222-2222-222222222222", offer.str("seller_id")); assertEquals("Bundle", offer.str("name"))
            assertEquals(month.atDay(1).toString(), offer.str("start_date")); assertEquals(month.atDay(28).toString(), offer.str("end_date")); assertEquals(15.0, offer.dbl("discount_percentage"))
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "Create New Offer" !in t }.none { it == "Create New Offer" })
            val list = ViewModelProvider(app.activity)[OffersViewModel::class.java].offersUiState
            assertTrue(waitUntil(app) { list.value is OffersUiState.Success })
            assertEquals(listOf("Samsung Galaxy A54 128GB", "iPhone 13 128GB").sorted(), (list.value as OffersUiState.Success).offers.map { it.product.title }.sorted())
            assertTrue((list.value as OffersUiState.Success).offers.all { it.offer.title == "Phone week: 10% off" && it.offerType.name == "Discount" })
            StubBackend.update("DELETE FROM product_offers WHERE product_id = 'p0000000-0000-0000-0000-000000000002'")

            // With a paid plan on the shop (its status fetched again before the sell form first opens, which reads the
            // delivery capability once) the seller delivers itself: seller delivery is refused until a county of coverage
            // is saved, and is stored for the shop.
            StubBackend.update("UPDATE seller_accounts SET subscription_tier_id = 1, subscription_expires_at = DATEADD('DAY', 30, CURRENT_TIMESTAMP) WHERE id = ?", shop)
            runBlocking(Dispatchers.IO) { users.refreshStatus() }
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.SellScreen("public"))
            assertTrue(app.texts().toString(), app.waitForText("Sell an item", 20))
            app.idle(1500)
            val label = app.nodes().first { has(it, "Seller delivery") && it.children.isEmpty() }
            val row = label.parent!!.children
            row[row.indexOfFirst { it.id == label.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()
            app.click("Post listing")
            assertTrue(app.texts().toString(), app.waitForText("Please add your delivery coverage areas before listing with seller delivery.", 10))
            val noAreas = "No delivery areas set. Add at least one county to enable checkout for buyers."
            assertTrue(app.texts().toString(), noAreas in app.texts())
            typeInto(app, "Delivery counties (comma-separated)", "Mombasa, Kilifi")
            app.click("Save coverage")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> noAreas !in t }.none { it == noAreas })
            assertEquals(listOf("Kilifi", "Mombasa"), StubBackend.query("SELECT county FROM seller_delivery_areas WHERE seller_account_id = ? ORDER BY county", shop).map { it.str("county") })
            // The seller's delivery fee goes with the listing that the form posts.
            typeInto(app, "Delivery fee", "450")
            assertEquals("450", ViewModelProvider(app.activity)[ListingViewmodel::class.java].buildStateSnapshot().sellerDeliveryFee)
            // Then Message buyer on the buyer's request opens the conversation with her.
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.NeededDetailRoute("n0000000-0000-0000-0000-000000000001"))
            assertTrue(app.texts().toString(), app.waitForText("Message buyer", 20))
            app.click("Message buyer")
            assertTrue(app.texts().toString(), app.waitFor(20) { t -> "Request details" !in t && "Bea Buyer" in t }.contains("Bea Buyer"))
            assertTrue(StubBackend.query("SELECT id FROM conversations WHERE ? IN (user_a, user_b)", "11111111-1111-1111-1111-111111111111").isNotEmpty())

            // The paid plan lets the shop post a video from the feed's Create Post: the picked clip, over the 10 MB image
            // cap, is uploaded as a video and the post names it.
            Robolectric.setupContentProvider(PickedVideoProvider::class.java, "test.videos")
            go(app, ZalrotorRoute.Community(), "Bea Buyer")
            app.waitFor(20) { t -> "For You" in t }
            app.click("Create Post")
            assertTrue(app.texts().toString(), app.waitFor(15) { t -> "One video" in t }.contains("One video"))
            app.click("Video")
            val clip = Uri.parse("content://test.videos/clip.mp4")
            shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { data = clip })
            app.type(0, "Battery swap in two minutes")
            app.click("Post")
            assertTrue(app.texts().toString(), waitUntil(app, 60) { StubBackend.query("SELECT 1 AS ok FROM community_posts WHERE text = ?", "Battery swap in two minutes").isNotEmpty() })
            val post = StubBackend.query("SELECT media_type, media_urls FROM community_posts WHERE text = ?", "Battery swap in two minutes").single()
            val stored = StubBackend.query("SELECT name, content_type, LENGTH(data) AS size FROM storage_objects WHERE content_type = 'video/mp4'").single()
            assertEquals("video", post.str("media_type"))
            assertTrue(post.toString(), post["media_urls"].toString().contains(stored.str("name")!!))
            assertEquals(PickedVideoProvider.SIZE.toString(), stored.str("size"))
        }
    }
}

/** The video picker's side of the device: serves an 11 MB clip as content://test.videos/<name>. */
class PickedVideoProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "video/mp4"
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, SIZE.toLong())) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("picked", ".mp4").apply { writeBytes(ByteArray(SIZE)); deleteOnExit() }, ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, v: ContentValues?) = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    companion object { const val SIZE = 11 * 1024 * 1024 }
}
