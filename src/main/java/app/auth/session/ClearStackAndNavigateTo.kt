/*
 * A CategoryUiState variant carrying one ZalrotorRoute, with data-class value equality.
 */
package app.auth.session

import com.zalrotor.app.navigation.ZalrotorRoute

data class ClearStackAndNavigateTo(val route: ZalrotorRoute) : CategoryUiState
