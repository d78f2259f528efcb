package app.notification.ui

import kotlinx.coroutines.Job

// A notification pending deletion, with its list position and the associated job.
data class PendingDelete(
    val item: UiNotification,
    val index: Int,
    val job: Job
)
