package com.zalrotor.app.community.presentation

import com.zalrotor.app.dataStore.ZalrotorDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the cached user status allows the Questions tab: admins, and technicians or mechanics
 * whose tier rank is above 10 (the rank the create-post check asks of them). No cached status
 * allows nothing.
 */
val ZalrotorDataStore.canUseQuestions: Flow<Boolean>
    get() = userStatusFlow.map { status ->
        status != null && (status.isAdmin || (status.isTechnician && status.technicianTierRank > 10) ||
            (status.isMechanic && status.mechanicTierRank > 10))
    }
