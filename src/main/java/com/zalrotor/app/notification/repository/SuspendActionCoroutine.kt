/*
 * Runs one of three actions for targetId, with variant choosing both the receiver's type and the
 * action. The receiver is cast to match, so a mismatched variant throws.
 */
package com.zalrotor.app.notification.repository

import com.zalrotor.app.delivery.data.DeliveryRpcSchemaConfigurator
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SuspendActionCoroutine(
  private val receiver: Any?,
  private val targetId: Long,
  private val variant: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
    0 -> try {
      val response =
        (receiver as NotificationRepositoryImpl).supabaseClient.postgrest
          .rpc("delete_my_notification", DeleteNotificationParams(targetId), DeliveryRpcSchemaConfigurator(13))
      // A false reply and any thrown exception both become Result.failure, so variant 0 always
      // returns a Result.
      if (response.decodeAs<Boolean>()) {
        Result.success(Unit)
      } else {
        Result.failure(Exception("Delete returned false"))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
    1 -> {
      val viewModel = receiver as ListingViewmodel
      val selected = viewModel.selectedCategory.value
      if (selected != null) {
        val category = selected.category
        // The use case runs only when a category is selected and its id equals targetId; otherwise
        // nothing changes.
        if (category != null && category.id == targetId) {
          viewModel.updateProductSelectionUseCase.execute(viewModel, selected)
        }
      }
      Unit
    }
    else -> {
      val viewModel = receiver as AddNeededPostViewModel
      // A failed fetch leaves the UI state untouched, while a successful one replaces items with
      // the fetched list.
      viewModel.neededRepository.fetchItems(targetId).onSuccess { list ->
        viewModel._uiState.update { it.copy(items = list) }
      }
      Unit
    }
  }
}
