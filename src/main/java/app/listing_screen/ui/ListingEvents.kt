package app.listing_screen.ui

import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.Model
import com.zalrotor.app.databaseRepositories.Specialization

/**
 * The listing events that the screen pieces send to ListingViewmodel.onEvent and that no other
 * file declares. ListingViewmodel.handleEvent handles each of them.
 */
data class SelectSpecialization(val specialization: Specialization?) : AppAction

/** A null brand clears the brand, the model and the custom model name. */
data class BrandSelectedEvent(val brand: Brand?) : AppAction

data class ModelSelectedEvent(val model: Model?) : AppAction

/** Asks for a category suggestion from the current title (sent again to retry). */
data object ListingRetryEvent : AppAction

/** Clears the field that the first validation error focused. */
data object ListingFormEvent : AppAction

data object ResetForm : AppAction
