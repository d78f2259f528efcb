/*
 * Holds the request detail screen's state; every field has a default, so NeededDetailState() is
 * the empty, not-loading, error-free starting state.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.data.model.NeededPost

data class NeededDetailState(
    val post: NeededPost? = null,
    val isLoading: Boolean = false,
    val hasContactPrivilege: Boolean = false,
    val canContact: Boolean = false,
    val currentUserId: String? = null,
    val error: String? = null
)
