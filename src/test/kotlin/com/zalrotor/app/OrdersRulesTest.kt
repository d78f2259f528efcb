/*
 * Tests the rules under cart, checkout, order management, the seller dashboard, shop settings and
 * reviews by building the view models and repositories directly around object fakes, then pumping
 * the main looper with idle() so their launched work finishes before each assertion. Each fake
 * answers only the members its test expects and delegates the rest to unused(). Inputs are chosen
 * so that every assertion can be traced by hand from the fake's answers.
 */
package com.zalrotor.app

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import app.cart.CartScreen
import app.chart.DashboardMetric
import app.chart.TimeRange
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.UserRepositoryDefaults
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.WorkspaceStatus
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.order_and_checkout.*
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import com.zalrotor.app.payment.data.repository.PayoutDataMarker
import com.zalrotor.app.payment.data.repository.PayoutRepository
import com.zalrotor.app.payment.data.repository.WalletDetails
import com.zalrotor.app.reviews.data.ReviewRepository
import com.zalrotor.app.reviews.writeReview.ReviewSubmissionState
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import com.zalrotor.app.selling.data.SellerKpisResponse
import com.zalrotor.app.selling.data.SellerOrderSummary
import com.zalrotor.app.selling.data.SellerProfile
import com.zalrotor.app.selling.data.SellerRepository
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel
import com.zalrotor.app.selling.sellerSettings.SellerSettingsEvent
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel
import com.zalrotor.app.services.SellerAccount
import com.zalrotor.app.user.UserRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The rules under the order jobs (cart, checkout, order management, dashboard, shop settings, reviews), on the app's
 * classes with fake repositories: no app start, no backend. A fake's member that a test does not expect throws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersRulesTest {
    /**
     * Runs everything queued on the main looper; each test calls it after an action so the view
     * model's work has finished before the state is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The title is the id, so a card's text names its product; area Nyali is the origin for every
     * delivery fee lookup, and pickup_point alone is offered unless keys are given.
     */
    private fun product(id: String, seller: String, price: Double?, keys: List<String> = listOf("pickup_point"), fee: Double? = null, upfront: Boolean = true) =
        Product(id = id, sellerId = seller, title = id, price = price, county = null, area = "Nyali", categoryId = 1, condition = null, profileImageUrl = null,
            availableDeliveryKeys = keys, sellerDeliveryFee = fee, sellerAcceptsCod = true, sellerAcceptsUpfront = upfront)
    /**
     * All addresses belong to "u1"; only the area and the primary flag matter to the checks below.
     */
    private fun address(id: String, area: String, primary: Boolean) = UserAddress(id, "u1", area, null, null, null, primary)
    /**
     * A user repository whose only answered member is the address list, as checkout reads nothing
     * else here.
     */
    private fun users(addresses: List<UserAddress>) = object : UserRepository by unused() {
        override suspend fun getUserAddresses() = Result.success(addresses)
    }

    /** CartRepositoryImpl.addItem/removeItem/checkoutSingleItem and CartState's totals. */
    @Test
    fun cartHoldsOneSellersItemsAndCountsUnpricedItemsAsZero() {
        // Exercises the repository without a view model; its state flow is read synchronously
        // after each call.
        val cart = CartRepositoryImpl()
        cart.addItem(product("a", "s1", 150.0))
        cart.addItem(product("a", "s1", 999.0)) // a repeat add raises the quantity; the first price stays
        // An unpriced item still counts as one item but adds nothing: totalItems is 2 + 1 = 3 and
        // totalPrice is 2 × 150 + 0 = 300.
        cart.addItem(product("b", "s1", null))
        with(cart.cartState.value) { assertEquals(3, totalItems); assertEquals(300.0, totalPrice, 0.0); assertEquals(150.0, items["a"]!!.unitPrice) }
        cart.removeItem("b")
        assertEquals(setOf("a"), cart.cartState.value.items.keys)
        cart.addItem(product("c", "s2", 70.0)) // another seller's product replaces the cart
        with(cart.cartState.value) { assertEquals("s2", sellerId); assertEquals(setOf("c"), items.keys); assertEquals(70.0, totalPrice, 0.0) }
        // A single-item checkout replaces the cart with that one product at quantity 1, even from
        // another seller's cart.
        cart.checkoutSingleItem(product("a", "s1", 150.0))
        with(cart.cartState.value) { assertEquals("s1", sellerId); assertEquals(listOf(1), items.values.map { it.quantity }); assertEquals(setOf("a"), items.keys) }
    }

    /** CartScreen (its composable alone in a plain activity): removing one item's card leaves the next card shown. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun removingACartItemKeepsTheOtherItemsCardShown() {
        // Two items of 100 from the same seller, so neither add replaces the cart.
        val cart = CartRepositoryImpl().apply { addItem(product("Phone", "s1", 100.0)); addItem(product("Laptop", "s1", 100.0)) }
        // Each step advances the main looper's clock by 100 ms, letting Compose draw frames and
        // run animations.
        fun frames(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The three callbacks do nothing; only the view model drives the screen.
        screen.get().setContent { CartScreen({}, {}, {}, CartViewModel(cart)) }
        // One second of frames so the first composition and layout are done before nodes are read.
        frames(10)
        val view = screen.get().window.decorView
        // The first node described as "Remove" with a click action is the first card's bin, which
        // is Phone's, since items keep their insertion order.
        composeNodes(view).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Remove") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke() // the first card's bin
        frames(20) // past the removed card's fade-out
        // Gathers every visible text so both the kept card and the removed one can be checked at
        // once.
        val texts = composeNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Laptop" in texts && "Phone" !in texts)
        // Tears the activity down and drains the looper so nothing from it runs into the next
        // test.
        screen.pause().stop().destroy(); idle()
    }

    /** CheckoutViewModel.fetchAndCalculateDeliveryOptions and CheckoutUiState's fee and amount. */
    @Test
    fun checkoutPricesTheFirstItemsDeliveryOptionsForTheChosenAddress() {
        // Records what checkout asks the delivery fake, so the test can tell which keys and which
        // area pairs were looked up.
        val keysAsked = mutableListOf<List<String>>(); val feesAsked = mutableListOf<Pair<String, String>>()
        val delivery = object : DeliveryRepository {
            // Returns two providers under the same key plus the platform's; the options below show
            // seller_delivery once, so duplicate keys end up as one option.
            override suspend fun getAvailableProviders(providerKeys: List<String>) = Result.success(
                listOf(1L to "seller_delivery", 2L to "seller_delivery", 3L to "zalrotor_delivery").map { DeliveryProvider(it.first, it.second, it.second, "courier") }).also { keysAsked += providerKeys }
            // Only the Westlands route has a fee; any other destination fails, which shows how a
            // failed lookup is shown.
            override suspend fun getDeliveryFee(originArea: String, destinationArea: String) = (if (destinationArea == "Westlands") Result.success(180.0)
                else Result.failure(IllegalStateException("no route"))).also { feesAsked += originArea to destinationArea }
        }
        // upfront = false means the seller does not take the full payment up front, which is why
        // the commitment fee is chosen below.
        val cart = CartRepositoryImpl().apply { addItem(product("a", "s1", 1000.0, listOf("pickup_point", "seller_delivery", "zalrotor_delivery"), 250.0, upfront = false)) }
        val kilimani = address("ad1", "Kilimani", false)
        // The primary address is second in the list, so choosing it shows that the primary flag
        // wins over list order.
        val vm = CheckoutViewModel(cart, unused(), unused(), delivery, users(listOf(kilimani, address("ad2", "Westlands", true))))
        idle()
        with(vm.uiState.value) {
            assertEquals("ad2", selectedAddress?.id) // the primary address, not the first
            // pickup_point is left out of the provider lookup, and only zalrotor_delivery asks for
            // a fee, from the product's area Nyali to the address's Westlands.
            assertEquals(listOf(listOf("seller_delivery", "zalrotor_delivery")) to listOf("Nyali" to "Westlands"), keysAsked to feesAsked)
            // seller_delivery takes the product's seller fee of 250 without a lookup;
            // zalrotor_delivery takes the looked-up 180.
            assertEquals(listOf("seller_delivery" to 250.0, "zalrotor_delivery" to 180.0), deliveryOptions.map { it.provider.providerKey to it.fee })
            // The first option is preselected; with no full upfront payment, paymentOptions is
            // false to true and the amount is 1000 + 250 = 1250.
            assertEquals(listOf("seller_delivery", PaymentIntent.COMMITMENT_FEE, false to true, 1250.0), listOf(selectedDeliveryProviderKey, selectedPaymentIntent, paymentOptions, displayAmount))
        }
        vm.onDeliveryOptionSelected("zalrotor_delivery")
        // Switching the option swaps the fee: 1000 + 180 = 1180.
        assertEquals(1180.0, vm.uiState.value.displayAmount, 0.0)
        // Another address prices the options again; a failed fee lookup leaves that fee unknown.
        vm.onAddressSelected(kilimani); idle()
        // The new address triggers a fresh lookup for the new destination, Kilimani, which the
        // fake refuses.
        assertEquals("Nyali" to "Kilimani", feesAsked.last())
        // The seller fee stays at 250; the platform fee becomes null with loading finished rather
        // than stuck.
        assertEquals(listOf(Triple("seller_delivery", 250.0, false), Triple("zalrotor_delivery", null, false)), vm.uiState.value.deliveryOptions.map { Triple(it.provider.providerKey, it.fee, it.isLoading) })
    }

    /** CheckoutViewModel.onConfirmOrderAndPay: no address, an empty cart, a failed order. */
    @Test
    fun checkoutRefusesAnOrderWithoutAddressOrItemsAndKeepsTheCartWhenTheOrderFails() {
        // Starts empty so that the empty-cart refusal can be reached once an address is set.
        val cart = CartRepositoryImpl()
        val sellers = mutableListOf<String>()
        // The only answered member is createOrder, which always fails and records the seller it
        // was asked for.
        val orders = object : OrderRepository by unused() {
            override suspend fun createOrder(sellerId: String, items: List<OrderItemRequest>, deliveryProviderKey: String, deliveryFee: Double, paymentMethod: String,
                shippingAddress: UserAddress, paymentIntent: PaymentIntent) = Result.failure<String>(IllegalStateException("out of stock")).also { sellers += sellerId }
        }
        // With no saved addresses, nothing is preselected, so the first confirm meets the
        // missing-address check.
        val vm = CheckoutViewModel(cart, orders, unused(), unused(), users(emptyList())).also { idle() }
        vm.onConfirmOrderAndPay()
        assertEquals("Please select a delivery address.", vm.uiState.value.orderError?.message)
        vm.onAddressSelected(address("ad1", "Westlands", true)); idle()
        // The address is checked before the cart, since with an address set the next refusal is
        // about the empty cart.
        vm.onConfirmOrderAndPay()
        assertEquals("Cart is empty or invalid.", vm.uiState.value.orderError?.message)
        cart.addItem(product("a", "s1", 500.0)); idle() // pickup only: no provider lookup
        vm.onConfirmOrderAndPay(); idle()
        // A failed order shows the repository's own message, clears the processing flag and starts
        // no payment.
        with(vm.uiState.value) { assertEquals("out of stock", orderError?.message); assertEquals(false, isProcessingOrder); assertEquals(null, paymentResult) }
        // createOrder was reached once, only for the third confirm, with the cart's seller.
        assertEquals(listOf("s1"), sellers)
        // The cart is not cleared when the order fails.
        assertEquals(setOf("a"), cart.cartState.value.items.keys)
    }

    /** SellerDashboardViewModel.mapSellerKpisResponseToKpiData and buildLabelsForTimeRange. */
    @Test
    fun dashboardKpisArePaddedTotalledAndComparedWithThePreviousBucket() {
        // A null active account keeps the view model from loading anything, so only the pure
        // mapping functions are tested.
        val identity = object : UserRepositoryDefaults by unused() { override val activeAccountId = flowOf<String?>(null) }
        // The main dispatcher is backed by the main looper's handler, so idle() runs the view
        // model's work.
        val vm = SellerDashboardViewModel(unused(), object : PayoutDataMarker {},
            DispatcherProvider(Handler(Looper.getMainLooper()).asCoroutineDispatcher(), Dispatchers.IO, Dispatchers.Default), identity, null)
        // The series lengths differ on purpose: revenue and phone views are shorter than the 4
        // buckets, and visitors is absent.
        val kpis = vm.mapSellerKpisResponseToKpiData(SellerKpisResponse(revenue = listOf(1000.0, 500.0), orders = listOf(1.0, 2.0, 3.0, 4.0),
            phoneViews = listOf(0.0, 3.0), timesSeen = listOf(1200.0, 300.0, 0.0, 0.0)), 4)
        assertEquals(listOf(DashboardMetric.REVENUE, DashboardMetric.ORDERS, DashboardMetric.VISITORS, DashboardMetric.PHONE_VIEWS, DashboardMetric.TIMES_SEEN), kpis.map { it.type })
        // [1000, 500] is padded in front to 4 points, so the most recent values stay at the end.
        assertEquals(listOf(0f, 0f, 1000f, 500f), kpis[0].dataPoints) // a short series is padded in front
        // Totals: 1000 + 500 = 1500 shown as money; 1 + 2 + 3 + 4 = 10; no visitors, 0; 0 + 3 = 3;
        // 1200 + 300 = 1500 shortened to 1.5K.
        assertEquals(listOf("KES 1,500", "10", "0", "3", "1.5K"), kpis.map { it.displayValue })
        // Each change compares the last bucket with the one before: (500 − 1000) / 1000 = −50%, (4
        // − 3) / 3 ≈ 33.33%, 0 to 3 gives 100, and 0 to 0 gives 0.
        assertEquals(listOf(-50f, 33.33f, 0f, 100f, 0f), kpis.map { it.deltaPercent }.map { Math.round(it * 100) / 100f })
        // The month range names its buckets by week and ignores the labels passed in.
        assertEquals(listOf("Wk 1", "Wk 2", "Wk 3", "Wk 4"), vm.buildLabelsForTimeRange(TimeRange.MONTH, listOf("a", "b", "c", "d"), 4))
        // Three labels for four buckets are padded in front with an empty label, and the blank
        // label comes out empty.
        assertEquals(listOf("", "", "Sat", "Sun"), vm.buildLabelsForTimeRange(TimeRange.DAYS_7, listOf(" ", "Sat", "Sun"), 4))
        // With no labels, the year range builds 12 month names, the oldest 11 months before the
        // current one, in the default locale.
        val months = vm.buildLabelsForTimeRange(TimeRange.YEAR, null, 12)
        val fmt = DateTimeFormatter.ofPattern("MMM", Locale.getDefault())
        assertEquals(listOf(LocalDate.now().minusMonths(11).format(fmt), LocalDate.now().format(fmt)), listOf(months.first(), months.last()))
    }

    /** SellerDashboardViewModel: orders rebuilt into the last 4 weeks' buckets; an order from before the first week is left out. */
    @Test
    fun dashboardWeeklyOrdersLeaveOutOrdersBeforeTheFirstWeek() {
        val today = LocalDate.now()
        // Walks back to this week's Monday, then three more weeks, giving the first of the four
        // weekly buckets.
        val firstWeek = generateSequence(today) { it.minusDays(1) }.first { it.dayOfWeek == java.time.DayOfWeek.MONDAY }.minusWeeks(3)
        fun order(id: String, date: LocalDate) = SellerOrderSummary(id, date.toString(), OrderStatus.DELIVERED, 500.0, "Phone", 1, "Bea", null, null, null, "seller_delivery")
        // Only the members the dashboard calls on load are answered; the failing product list and
        // wallet show that the order buckets are still built without them.
        val sellers = object : SellerRepository by unused() {
            override suspend fun fetchSellerKpis(sellerAccountId: String, periods: Int, unit: String) = Result.success(SellerKpisResponse())
            // o1 lands in the current week; o2 falls three days before the first bucket.
            override suspend fun getSellerOrders(sellerAccountId: String) = Result.success(listOf(order("o1", today), order("o2", firstWeek.minusDays(3))))
            override suspend fun listSellerProducts(sellerAccountId: String) = Result.failure<List<Product>>(IllegalStateException("offline"))
        }
        val payouts = object : PayoutDataMarker, PayoutRepository by unused() {
            override suspend fun getWalletDetails(sellerAccountId: String) = Result.failure<WalletDetails>(IllegalStateException("offline"))
        }
        val identity = object : UserRepositoryDefaults by unused() { override val activeAccountId = flowOf<String?>("sa1") }
        val vm = SellerDashboardViewModel(sellers, payouts,
            DispatcherProvider(Handler(Looper.getMainLooper()).asCoroutineDispatcher(), Dispatchers.IO, Dispatchers.Default), identity, "sa1")
        idle()
        // Switching to the month range rebuilds the orders into the four weekly buckets from the
        // fetched orders.
        vm.updateTimeRange(TimeRange.MONTH); idle()
        // Only o1 is counted, in the last bucket; o2 is in no bucket rather than being added to
        // the first.
        assertEquals(listOf(0f, 0f, 0f, 1f), vm.kpis.value.first { it?.type == DashboardMetric.ORDERS }!!.dataPoints)
    }

    /** OrderManagementViewmodel: the account id, refetches, a failed refresh (cleared by a retry), delivery confirmed with a code. */
    @Test
    fun orderManagementFollowsTheSellerAccountAndKeepsOrdersWhenARefreshFails() {
        val order = SellerOrderSummary("o1", "2026-12-01", OrderStatus.OUT_FOR_DELIVERY, 500.0, "Phone", 1, "Bea", null, null, null, "seller_delivery")
        val fetched = mutableListOf<String>(); val confirmed = mutableListOf<Pair<String, String>>()
        // Changed between steps to decide what the next fetch returns.
        var next: Result<List<SellerOrderSummary>> = Result.success(listOf(order))
        val sellers = object : SellerRepository by unused() {
            override suspend fun getSellerOrders(sellerAccountId: String) = next.also { fetched += sellerAccountId }
            // The code is always refused here, yet the test expects a refetch after it.
            override suspend fun confirmDeliveryWithOtp(orderId: String, otp: String): Result<Unit> { confirmed += orderId to otp; return Result.failure(IllegalStateException("wrong code")) }
        }
        val identity = MutableStateFlow<UserIdentityEntity?>(UserIdentityEntity(activeWorkspaceId = "personal_account_sa1"))
        // The account id passed in carries a personal_account_ prefix, while the fetch below asks
        // for "sa1".
        val vm = OrderManagementViewmodel(sellers, object : UserRepositoryDefaults by unused() { override val identityFlow = identity }, "personal_account_sa1")
        idle()
        // The identity names the same workspace as the constructor, and only one fetch was made.
        assertEquals(listOf("sa1"), fetched) // the same account from the identity does not fetch again
        with(vm.uiState.value) { assertEquals(true, isSeller); assertEquals(false, isLoading); assertEquals(listOf(order), orders) }
        next = Result.failure(IllegalStateException("offline"))
        vm.fetchOrders(); idle()
        // A failed refresh keeps the last good orders and shows the error instead of clearing the
        // list.
        with(vm.uiState.value) { assertEquals("offline", error); assertEquals(listOf(order), orders); assertEquals(false, isLoading) }
        vm.confirmDelivery("o1", "4821"); idle()
        assertEquals(listOf("o1" to "4821"), confirmed)
        // Three fetches: the first load, the failed refresh, and the one after the refused code.
        assertEquals(listOf("sa1", "sa1", "sa1"), fetched) // refetched although the code was refused
        next = Result.success(listOf(order)); vm.fetchOrders(); idle() // the error screen's Retry
        assertEquals(null, vm.uiState.value.error)
        // A new active workspace in the identity makes the view model fetch again for that
        // account.
        identity.value = UserIdentityEntity(activeWorkspaceId = "sa2"); idle()
        assertEquals("sa2", fetched.last())
    }

    /** OrderManagementViewmodel.confirmDelivery: a refused delivery code reaches the screen's snackbar events. */
    @Test
    fun orderManagementSaysWhenADeliveryCodeIsRefused() {
        val sellers = object : SellerRepository by unused() {
            override suspend fun getSellerOrders(sellerAccountId: String) = Result.success(emptyList<SellerOrderSummary>())
            override suspend fun confirmDeliveryWithOtp(orderId: String, otp: String) = Result.failure<Unit>(IllegalStateException("Invalid delivery code"))
        }
        // A null identity, so only the constructor's account drives the view model.
        val vm = OrderManagementViewmodel(sellers, object : UserRepositoryDefaults by unused() { override val identityFlow = MutableStateFlow<UserIdentityEntity?>(null) }, "sa1")
        val events = mutableListOf<String>()
        // The collector is launched before idle() so that the event sent by the refused
        // confirmation is caught.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        idle()
        vm.confirmDelivery("o1", "0000"); idle()
        // The repository's failure message is forwarded as the event text.
        assertEquals(listOf("Invalid delivery code"), events)
    }

    /** OrderManagementViewmodel opened with no account (the account page in personal context): the seller's own shop. */
    @Test
    fun orderManagementWithNoAccountOpensTheSellersOwnShop() {
        val fetched = mutableListOf<String>()
        val sellers = object : SellerRepository by unused() {
            // With no account given, the view model asks for the primary seller and uses that
            // account's id.
            override suspend fun getPrimarySeller() = Result.success<SellerAccount?>(SellerAccount("sa1", "Sam's Gadgets"))
            override suspend fun getSellerOrders(sellerAccountId: String) = Result.success(emptyList<SellerOrderSummary>()).also { fetched += sellerAccountId }
        }
        val users = object : UserRepositoryDefaults by unused() {
            override val identityFlow = MutableStateFlow<UserIdentityEntity?>(null)
            // The status marks the user as a seller with one workspace, which isSeller reflects.
            override suspend fun getCurrentStatus() = Result.success(UserStatus(isSeller = true, workspaces = listOf(WorkspaceStatus("sa1", "Sam's Gadgets", "owner"))))
        }
        val vm = OrderManagementViewmodel(sellers, users, null); idle()
        assertEquals(true to listOf("sa1"), vm.uiState.value.isSeller to fetched)
    }

    /** SellerSettingsViewModel.saveChanges: the stored identity's status is read again (its workspaces name the shop). */
    @Test
    fun savedShopSettingsRefreshTheStoredStatusAndAFailedSaveSaysSo() {
        // stored records every status handed to updateIdentity; fail flips the next save to a
        // failure.
        val status = UserStatus(isCommunityBanned = false); val stored = mutableListOf<UserStatus?>(); var fail = false
        val sellers = object : SellerRepository by unused() {
            override suspend fun getMySellerProfile(managedSellerAccountId: String) = Result.success(SellerProfile("Sam's Gadgets"))
            override suspend fun updateMySellerProfile(sellerAccountId: String, businessName: String, businessBio: String) =
                if (fail) Result.failure(IllegalStateException("offline")) else Result.success(Unit)
        }
        val users = object : UserRepositoryDefaults by unused() {
            override suspend fun getCurrentStatus() = Result.success(status)
            // Only the status argument is recorded, since that is what a save should refresh.
            override suspend fun updateIdentity(user: ZalrotorUser?, status: UserStatus?, preferences: AccountPreferences?, activeWorkspaceId: String?) { stored += status }
        }
        // The io dispatcher runs on the main looper, so idle() completes the save's background
        // work.
        val vm = SellerSettingsViewModel(sellers, CoroutineDispatchers(io = Handler(Looper.getMainLooper()).asCoroutineDispatcher()), users, "sa1")
        val events = mutableListOf<SellerSettingsEvent>()
        // Collected before idle() so that both save events are kept in order.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        idle()
        vm.onBusinessNameChange("Sam's Gadgets Nyali"); vm.saveChanges(); idle()
        // One successful save stores the freshly read status once and sends one success event.
        assertEquals(listOf<UserStatus?>(status) to listOf<SellerSettingsEvent>(SellerSettingsEvent.SaveSuccess("Shop updated!")), stored to events)
        fail = true; vm.onBusinessNameChange("Sam's"); vm.saveChanges(); idle()
        // A failed update sends the generic failure event, not the repository's message.
        assertEquals(SellerSettingsEvent.SaveError("Update failed"), events.last())
    }

    /** WriteReviewViewModel.submitReview: a banned user is refused before anything is sent; a failed save is shown. */
    @Test
    fun writeReviewRefusesBannedUsersAndShowsAFailedSave() {
        val sent = mutableListOf<Triple<String, Int, String>>()
        val reviews = object : ReviewRepository by unused() {
            // createReview always fails and records what was sent, so the test can see whether the
            // ban check stopped it first.
            @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("createReview") override suspend fun createReview(productId: String, rating: Int, comment: String, imageUrl: String?) =
                Result.failure<String>(IllegalStateException("Review window closed")).also { sent += Triple(productId, rating, comment) }
        }
        // Each writer finishes loading, then gets rating 4 and comment "Good", so only the ban
        // flag differs between the two.
        fun writer(banned: Boolean) = WriteReviewViewModel(reviews, unused(), object : UserRepositoryDefaults by unused() {
            override suspend fun getCurrentStatus() = Result.success(UserStatus(isCommunityBanned = banned))
        }, "or1", "p1").also { idle(); it.onRatingChanged(4); it.onCommentChanged("Good") }
        val banned = writer(true)
        banned.submitReview(); idle()
        // The ban refusal is an Error state whose message begins with the restriction text.
        assertTrue(banned.uiState.value.submissionState.toString(), (banned.uiState.value.submissionState as ReviewSubmissionState.Error).message.startsWith("Your account is temporarily restricted"))
        assertTrue(sent.isEmpty())
        val allowed = writer(false)
        allowed.submitReview(); idle()
        // A failed save surfaces the repository's message unchanged as the Error state.
        assertEquals(ReviewSubmissionState.Error("Review window closed"), allowed.uiState.value.submissionState)
        assertEquals(listOf(Triple("p1", 4, "Good")), sent) // and linkReviewToOrder is not called (it would throw)
    }
}
