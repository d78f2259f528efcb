package com.zalrotor.app.notification.presentation

/**
 * One-shot events of the notifications screen (app.notification.ui.ShowError, ShowSnackbar).
 */
interface NotificationsEvent
