/*
 * Writes two upstream flows into the view model's shared _uiState: kind 0 receives unread counts,
 * and any other kind receives OrderHistoryResult values for the notification list. Every branch
 * updates state the same way: it reads the current NotificationsUiState, builds a copy that
 * changes only its own fields, and retries compareAndSet until no other writer has slipped in
 * between. Because of this, concurrent collectors never overwrite each other's fields. Each emit
 * returns Unit as soon as its write lands.
 */
package app.notification.ui;

import com.zalrotor.app.notification.presentation.NotificationViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import ui.OrderHistoryError;
import ui.OrderHistoryLoading;
import ui.OrderHistoryResult;
import ui.OrderHistorySuccess;

import kotlin.Unit;

import java.util.List;

public final class NotificationStateCollector implements FlowCollector {
    public final int collectorKind; // 0 = unread count, otherwise order history result
    public final NotificationViewModel viewModel;

    public NotificationStateCollector(NotificationViewModel viewModel, int collectorKind) {
        this.collectorKind = collectorKind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (collectorKind) {
            case 0:
                int count = ((Number) value).intValue();
                NotificationViewModel.Companion.getClass();
                // The count is also stored in a static field, so the last value is shared by every
                // view model instance, not only this one.
                NotificationViewModel.lastKnownUnreadCount = count;
                MutableStateFlow stateFlow = viewModel._uiState;
                // If another writer replaced the state after getValue, compareAndSet fails and the
                // loop rebuilds from the newer value; for example, a Success landing mid-update
                // keeps its list while this pass changes only the count.
                while (true) {
                    NotificationsUiState current = (NotificationsUiState) stateFlow.getValue();
                    NotificationsUiState updated = current.copy(current.isLoading(), current.isPaging(), current.getHasMorePages(),
                            current.getAllNotifications(), current.getSelectedFilter(), count, current.getError()
                    );
                    if (stateFlow.compareAndSet(current, updated)) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                OrderHistoryResult result = (OrderHistoryResult) value;
                if (result instanceof OrderHistoryLoading) {
                    MutableStateFlow stateFlow2 = viewModel._uiState;
                    while (true) {
                        NotificationsUiState current = (NotificationsUiState) stateFlow2.getValue();
                        // Loading raises isLoading and clears any previous error but keeps the
                        // current list, so earlier items stay in state while the reload runs.
                        NotificationsUiState updated = current.copy(true, current.isPaging(), current.getHasMorePages(),
                                current.getAllNotifications(), current.getSelectedFilter(), current.getUnreadCount(), null
                        );
                        if (stateFlow2.compareAndSet(current, updated)) {
                            return Unit.INSTANCE;
                        }
                    }
                } else if (result instanceof OrderHistorySuccess) {
                    OrderHistorySuccess success = (OrderHistorySuccess) result;
                    // The list is mapped once, outside the retry loop, so a failed compareAndSet
                    // reuses the same mapped list rather than mapping again.
                    List uiModels = viewModel.mapToUiModels((List) success.items);
                    MutableStateFlow dataFlow = viewModel._uiState;
                    while (true) {
                        NotificationsUiState current = (NotificationsUiState) dataFlow.getValue();
                        // Success replaces the list and clears both the loading flag and the
                        // error; isPaging and hasMorePages stay as they were.
                        NotificationsUiState updated = current.copy(false, current.isPaging(), current.getHasMorePages(),
                                uiModels, current.getSelectedFilter(), current.getUnreadCount(), null
                        );
                        if (dataFlow.compareAndSet(current, updated)) {
                            return Unit.INSTANCE;
                        }
                    }
                } else if (result instanceof OrderHistoryError) {
                    OrderHistoryError error = (OrderHistoryError) result;
                    // getMessage may return null, in which case the error field ends up null while
                    // isLoading is still cleared.
                    String errorMessage = error.throwable.getMessage();
                    MutableStateFlow errorFlow = viewModel._uiState;
                    while (true) {
                        NotificationsUiState current = (NotificationsUiState) errorFlow.getValue();
                        NotificationsUiState updated = current.copy(false, current.isPaging(), current.getHasMorePages(),
                                current.getAllNotifications(), current.getSelectedFilter(), current.getUnreadCount(), errorMessage
                        );
                        if (errorFlow.compareAndSet(current, updated)) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                androidx.media3.exoplayer.hls.playlist.a_2.d();
                return null;
        }
    }
}
