package com.zalrotor.app

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.zalrotor.app.database.ProductDatabase
import com.zalrotor.app.database.data_classes.NavCategoryEntity
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.NavSubcategoryEntity
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers
import com.zalrotor.app.public_product_section.public_product_display.data.ViewItemRepositoryImpl
import com.zalrotor.app.public_product_section.public_product_display.presentation.ProductPageUiState
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel.ReviewPaginationState
import com.zalrotor.app.reviews.data.ProductReview
import com.zalrotor.app.reviews.data.ReviewRepository
import com.zalrotor.app.savedItems.SavedItemRepository
import com.zalrotor.app.savedItems.SavedItemsViewModel
import com.zalrotor.app.savedItems.SavedProduct
import com.zalrotor.app.utility_and_data.UiResult
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import java.net.ServerSocket
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.ErrorResult
import ui.LoadedState

/**
 * Rules under the product and sell jobs: the cached category menu that the sell flow's category,
 * subcategory and type pickers read, the saved items list's load failure and unsave rollback, the
 * product page's failed load, Save toggle and review paging. No app start (a plain Application).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListingRulesTest {

    /**
     * NavMenuDao (Room's implementation): categories come ordered by name, each with its own
     * subcategories, each of those with its own product types and their brand/model flags; the
     * conditions list survives the round trip, and a row whose parent is not cached is not listed.
     */
    @Test
    fun categoryMenuNestsSubcategoriesAndTypesUnderTheirParents() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProductDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.navMenuDao()
        val menu = runBlocking {
            dao.insertCategories(listOf(NavCategoryEntity(2, "Fashion", null, "public", null, 1, emptyList()),
                NavCategoryEntity(1, "Electronics", null, "public", 7L, 5, listOf("new", "used", "refurbished"))))
            dao.insertSubcategories(listOf(NavSubcategoryEntity(11, "Phones", null, "https://img/phone.png", 1), NavSubcategoryEntity(21, "Shoes", null, null, 2),
                NavSubcategoryEntity(12, "Laptops", null, null, 1), NavSubcategoryEntity(99, "Orphans", null, null, 42)))
            dao.insertProductTypes(listOf(NavProductTypeEntity("pt-smartphone", "Smartphones", 11, true, true, true, false),
                NavProductTypeEntity("pt-sneaker", "Sneakers", 21, false, false, false, false), NavProductTypeEntity("pt-feature", "Feature phones", 11, true, false, false, false)))
            dao.getCategorySummariesOneShot()
        }
        db.close()
        assertEquals(listOf("Electronics", "Fashion"), menu.map { it.category.name })
        val electronics = menu[0]
        assertEquals(listOf(listOf("new", "used", "refurbished"), 7L, 5), with(electronics.category) { listOf(conditions, specializationId, displayPriority) })
        assertEquals(setOf("Phones", "Laptops"), electronics.subcategories.map { it.subcategory.name }.toSet())
        val phones = electronics.subcategories.single { it.subcategory.id == 11L }
        assertEquals("https://img/phone.png", phones.subcategory.previewProductImageUrl)
        assertEquals(setOf("pt-smartphone", "pt-feature"), phones.productTypes.map { it.id }.toSet())
        assertEquals(listOf(true, true, true, false), with(phones.productTypes.single { it.id == "pt-smartphone" }) { listOf(canHaveBrand, canHaveModel, isBrandMandatory, isModelMandatory) })
        assertEquals(emptyList<NavProductTypeEntity>(), electronics.subcategories.single { it.subcategory.id == 12L }.productTypes)
        assertEquals(listOf("Shoes" to listOf("pt-sneaker")), menu[1].subcategories.map { it.subcategory.name to it.productTypes.map { t -> t.id } })
    }

    private class FakeSavedItems(var items: Result<List<SavedProduct>>, var toggle: Result<Boolean>) : SavedItemRepository {
        val toggled = mutableListOf<String>()
        override suspend fun getMySavedItems() = items
        override suspend fun toggleSavedItem(productId: String) = toggle.also { toggled += productId }
        override suspend fun isProductSaved(productId: String) = Result.success(true)
    }

    private fun product(id: String) = SavedProduct(id, "Item $id", "Sam's Gadgets", 1000.0, image = null, category = null)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * SavedItemsViewModel: a failed load is an error state with the cause's message; an unsave leaves the list
     * at once and comes back when the server call fails; nothing is unsaved while no list is loaded.
     */
    @Test
    fun savedItemsLoadErrorAndUnsaveRollback() {
        val boom = IllegalStateException("Saved items are unavailable")
        val failing = FakeSavedItems(Result.failure(boom), Result.success(false))
        val broken = SavedItemsViewModel(failing).also { idle() }
        assertEquals(ErrorResult("Saved items are unavailable", boom), broken.uiState.value)
        broken.unsaveItem("a").also { idle() }
        assertEquals(emptyList<String>(), failing.toggled)
        assertEquals(ErrorResult("Saved items are unavailable", boom), broken.uiState.value)

        val (a, b) = product("a") to product("b")
        val repo = FakeSavedItems(Result.success(listOf(a, b)), Result.failure(IllegalStateException("offline")))
        val vm = SavedItemsViewModel(repo).also { idle() }
        assertEquals(LoadedState(listOf(a, b)), vm.uiState.value)
        vm.unsaveItem("a").also { idle() }
        assertEquals(listOf("a"), repo.toggled)
        assertEquals(LoadedState(listOf(a, b)), vm.uiState.value)

        repo.toggle = Result.success(false)
        vm.unsaveItem("a").also { idle() }
        assertEquals(LoadedState(listOf(b)), vm.uiState.value)
    }

    /** SavedItemsViewModel: two unsaves in quick succession, the first failing: only its own item comes back. */
    @Test
    fun aFailedUnsaveBringsBackOnlyItsOwnItem() {
        val (a, b, c) = Triple(product("a"), product("b"), product("c"))
        val answers = mapOf("a" to CompletableDeferred<Result<Boolean>>(), "b" to CompletableDeferred())
        val repo = object : SavedItemRepository {
            override suspend fun getMySavedItems() = Result.success(listOf(a, b, c))
            override suspend fun toggleSavedItem(productId: String) = answers.getValue(productId).await()
            override suspend fun isProductSaved(productId: String) = Result.success(true)
        }
        val vm = SavedItemsViewModel(repo).also { idle() }
        vm.unsaveItem("a"); vm.unsaveItem("b"); idle()
        answers.getValue("b").complete(Result.success(false)); idle()
        answers.getValue("a").complete(Result.failure(IllegalStateException("offline"))); idle()
        assertEquals(LoadedState(listOf(a, c)), vm.uiState.value)
    }


    /**
     * ViewItemViewModel: Save flips at once and then holds the server's answer, or flips back when the call
     * fails; reviews come a page (20) at a time, a load-more asks for the next offset, and after a short page
     * no further page is asked for.
     */
    @Test
    fun productPageSaveToggleAndReviewPaging() {
        val offsets = mutableListOf<Int>()
        val reviews = object : ReviewRepository by unused() {
            override suspend fun getProductReviews(productId: String, limit: Int, offset: Int) = Result.success(
                List(if (offset == 0) limit else 5) { ProductReview("r$offset-$it", 5, null, null, "2026-01-01", "Ann", null, 0, false) }
            ).also { offsets += offset }
        }
        val saved = FakeSavedItems(Result.success(emptyList()), Result.success(false))
        val vm = ViewItemViewModel(unused(), unused(), reviews, unused(), unused(), saved, unused(), unused())
        // Failed (flips back), the server says not saved, the server says saved.
        assertEquals(listOf(false, false, true), listOf(Result.failure(IllegalStateException("offline")), Result.success(false), Result.success(true)).map {
            saved.toggle = it
            vm.toggleSaveItem("p1").also { idle() }
            vm.getIsSavedState("p1").value
        })
        vm.loadProductReviews("p1").also { idle() }
        repeat(2) { vm.loadProductReviews("p1", loadMore = true).also { idle() } }
        assertEquals(listOf(0, 20), offsets)
        assertEquals(25, ((vm.getReviewsUiState("p1").value as UiResult.Success).data).size)
        assertEquals(ReviewPaginationState(currentOffset = 20, canLoadMore = false), vm.paginationState.value["p1"])
    }

    /**
     * ViewItemRepositoryImpl.getProductPageDetails: Loading first; a product call that fails ends the flow in
     * an Error state with the failure's own message (the page then offers its retry), not a thrown exception.
     */
    @Test
    fun productPageFailedCallBecomesErrorState() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val client = createSupabaseClient("http://127.0.0.1:$closedPort", "anon-key") { install(Postgrest) }
        val states = runBlocking { ViewItemRepositoryImpl(client, CoroutineDispatchers()).getProductPageDetails("p1").toList() }
        assertEquals(ProductPageUiState.Loading, states.first())
        val error = states.drop(1).single() as ProductPageUiState.Error
        assertTrue(error.message, error.message.startsWith("HTTP request to http://127.0.0.1:$closedPort/rest/v1/rpc/get_product_core_details"))
    }
}
