/*
 * Renders one cell of a lazy grid of account types. The cell's index picks an id from
 * accountTypes, the id is matched to an AccountType, and an AccountTypeButton is drawn whose click
 * runs a CategoryOrUpgradeAction. The button's highlight comes from matching canonicalRole, while
 * the selection flag given to the click action comes from the technician or other flags.
 */
package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.accounts.ui.AccountButtons
import app.accounts.ui.AccountType

private class AccountTypeItemContent(
    private val accountTypes: ArrayList<String>,
    private val technicianSelected: Boolean,
    private val otherSelected: Boolean,
    private val sharedTransitionScope: SharedTransitionScope,
    private val canonicalRole: String,
    private val animatedVisibilityScope: AnimatedVisibilityScope,
    private val onToggleAccountType: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within accountTypes, or this lookup throws.
        val typeId = accountTypes[index]
        // An id with no matching AccountType draws nothing for this cell.
        val type = AccountType.all.firstOrNull { it.id == typeId } ?: return
        val isSelected = if (typeId == "technician") {
            technicianSelected
        } else {
            otherSelected
        }
        val isPrimary = typeId == canonicalRole
        AccountButtons.AccountTypeButton(
            sharedTransitionScope = sharedTransitionScope,
            type = type,
            darkTheme = false,
            isSelected = isPrimary,
            animatedVisibilityScope = animatedVisibilityScope,
            showText = true,
            onClick = {
                CategoryOrUpgradeAction(
                    typeId = typeId,
                    onToggleAccountType = onToggleAccountType,
                    isSelected = isSelected,
                )()
            },
        )
    }
}
