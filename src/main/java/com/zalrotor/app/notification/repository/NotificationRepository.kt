package com.zalrotor.app.notification.repository

import com.zalrotor.app.notification.data.Notification
import com.zalrotor.app.utility_and_data.DataStream
import kotlinx.coroutines.flow.Flow

/**
 * Repository for accessing and managing notifications.
 */
interface NotificationRepository {

    /**
     * Flow of the notification list.
     */
    val notificationsStream: Flow<DataStream<List<Notification>>>

    /**
     * Flow providing the current unread notifications count.
     */
    val unreadCountStream: Flow<Int>

    /**
     * Marks a list of notifications as read.
     * @param notificationIds The list of IDs to mark as read.
     * @return Result indicating success or failure.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("markAsRead")
    suspend fun markAsRead(notificationIds: List<Long>): Result<Unit>

    /**
     * Triggers a refresh of the notification list.
     */
    fun refreshNotifications()

    /**
     * Triggers a refresh of the unread count.
     */
    fun refreshUnreadCount()

    /**
     * Flow of the first page of notifications, replaced on each sync.
     */
    val notifications: Flow<List<Notification>>

    /**
     * One page of notifications; page 0 is the page that [notifications] holds.
     */
    suspend fun getNotifications(page: Int, pageSize: Int): List<Notification>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("deleteNotification")
    suspend fun deleteNotification(notificationId: Long): Result<Unit>

    suspend fun markAllAsRead(): Result<Unit>

    /**
     * Syncs now and then at the configured intervals until the caller is cancelled.
     */
    suspend fun pollNotifications()
}
