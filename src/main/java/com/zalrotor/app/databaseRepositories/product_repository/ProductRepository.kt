/*
 * Declares the data contract behind catalogue browsing, product listing and seller tools, covering
 * navigation and categories, brands, models and attributes, product upload, offers, search,
 * technicians and usage stats. Observable data is returned as a Flow, mostly wrapped in UiResult,
 * while one-shot work is suspending and mostly returns Result. A few calls instead return bare
 * values or null, so their failures are not carried in the return type. The only state the
 * contract itself exposes is the category list behind the non-suspending get/set pair.
 */
package com.zalrotor.app.databaseRepositories.product_repository

import com.zalrotor.app.database.data_classes.Attribute
import com.zalrotor.app.database.data_classes.AttributeDefault
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryDetailsDto
import com.zalrotor.app.database.data_classes.CategoryMetadataDto
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.database.data_classes.Subcategory
import com.zalrotor.app.technician.TechnicianPro
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.database.data_classes.NavProductTypeEntity
import com.zalrotor.app.database.data_classes.Offer
import com.zalrotor.app.database.data_classes.OfferType
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.services.SellerAccount
import com.zalrotor.app.databaseRepositories.CategoryPageData
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.databaseRepositories.SpecializationMenuDto
import com.zalrotor.app.filters.filter_data_classes.FilterOption
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.search.SearchResponse
import com.zalrotor.app.user.SellerStatus
import com.zalrotor.app.utility_and_data.UiResult

import kotlinx.coroutines.flow.Flow

interface ProductRepository {

     fun getCategorySummaries(): Flow<UiResult<List<CategoryWithSubcategories>>>
     fun getNavigationData(): Flow<UiResult<List<CategoryWithSubcategories>>>
    /**
     * The return type is Unit, so the call itself reports neither success nor failure.
     */
    suspend fun forceRefreshNavigationData()
    fun getBrandsFlow(): Flow<UiResult<List<Brand>>>
    fun getModelsByBrandFlow(brandId: String): Flow<UiResult<List<Model>>>
    /**
     * All three ids are plain Strings in type, brand, model order, so swapped arguments still
     * compile.
     */
    fun getAttributeDefaultsFlow(productTypeId: String, brandId: String, modelId: String): Flow<UiResult<List<AttributeDefault>>>
    /**
     * The subcategory id is an Int here, while category ids elsewhere in this contract are Long.
     */
    fun getProductTypesForSubcategoryFlow(subcategoryId: Int): Flow<UiResult<List<NavProductTypeEntity>>>
    suspend fun getSellerStatus(): Result<SellerStatus>
     /**
      * This is a plain non-suspending getter paired with the setter below, which implies
      * implementations hold the list as state shared by every caller.
      */
     fun getAllMainCategories(): List<CategoryWithSubcategories>
     fun setAllMainCategories(categories: List<CategoryWithSubcategories>)
     /**
      * Unlike the other flows, this one has no UiResult wrapper, so errors are not modelled as
      * values in the stream.
      */
     fun getCategoryFilters(categoryId: Long): Flow<List<FilterOption>>
     suspend fun getCategoryAttributes(categoryId: Long): Result<List<Attribute>>
     /**
      * Progress is pushed through onProgress as Float values, and the delivery fee arrives as a
      * String alongside name-to-enabled delivery option flags.
      */
     suspend fun uploadProduct(
         product: Product,
         attributes: List<AttributeValue>,
         images: List<ProductImageUpload>,
         deliveryOptions: Map<String, Boolean>,
         sellerDeliveryFee: String,
         sellerAcceptsCod: Boolean,
         sellerAcceptsUpfront: Boolean,
         offerId: String,
         onProgress: (Float) -> Unit
     ): Result<Product>
     /**
      * The method returns null instead of a Result, so the type does not tell an absent account
      * apart from a failed lookup.
      */
     suspend fun getSellerAccount(userId: String): SellerAccount?
     suspend fun getOffersForSeller(sellerId: String): Result<List<Offer>>
     suspend fun getOfferTypes(): Result<List<OfferType>>
     /**
      * Unlike getCategoryDetails, this returns the DTO with no Result wrapper.
      */
     suspend fun getCategoryMetadata(categoryId: Int): CategoryMetadataDto
     suspend fun getCategoryDetails(categoryId: Long): Result<CategoryDetailsDto>
     suspend fun getSpecializationMenu(universeKey: String): Result<List<SpecializationMenuDto>>
     /**
      * Results are paged by page number and narrowed by filters keyed by String, and a null
      * specializationId leaves the results unnarrowed by specialization.
      */
     suspend fun getUniversePageData(
         universeKey: String,
         specializationId: Long?,
         page: Int,
         filters: Map<String, FilterValue>
     ): Result<CategoryPageData>
     suspend fun getSearchSuggestions(
         searchTerm: String,
         universeKey: String,
         categoryIdContext: Long,
         specializationIdContext: Long?,
         limit: Int
     ): Result<SearchResponse>
     suspend fun getCategoryPageData(
         universeKey: String,
         categoryId: Long,
         page: Int,
         specializationId: Long?,
         filters: Map<String, FilterValue>
     ): Result<CategoryPageData>
     suspend fun getSpecializationsForUniverse(universeKey: String): Result<List<Specialization>>
     suspend fun getAttributesForProductType(productTypeId: String): List<Attribute>
     suspend fun createOffer(offer: Offer): Result<Offer>
     suspend fun lookupDevices(query: String): Result<List<ObteTecItem>>
     suspend fun processZalrotorDeliveryPayment(
         sellerId: String,
         amount: Double
     ): Result<String>
     suspend fun getMainCategories(universeKey: String): List<MainCategory>
     suspend fun getSubcategories(parentId: Int, universe: String): List<Subcategory>
     suspend fun getSpecializationsForSellerPathSelection(subType: String): Result<List<Specialization>>
     /**
      * The parameters mirror getSearchSuggestions, but the nullable narrowing id here is a
      * subcategory rather than a specialization.
      */
     suspend fun fetchSearchSuggestions(
         query: String,
         universeKey: String,
         categoryId: Long,
         subcategoryId: Long?,
         limit: Int
     ): Result<SearchResponse>
     /**
      * The return value is nullable rather than a Result, and no universe or category context is
      * taken.
      */
     suspend fun searchGlobalTeasers(query: String, limit: Int): SearchResponse?
     suspend fun getNearbyTechnicians(
         universeKey: String,
         specKey: String,
         county: String,
         area: String?,
         limit: Int,
         offset: Int
     ): List<TechnicianPro>
     suspend fun searchModels(brandId: String, query: String): Result<List<Model>>
     /**
      * Both sellerAccountId and categoryId are optional, so stats can be requested for a whole
      * universe.
      */
     suspend fun getUsageStats(universe: String, sellerAccountId: String?, categoryId: Long?): Result<UsageStats>
}
