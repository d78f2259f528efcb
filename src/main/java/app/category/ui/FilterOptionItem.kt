/*
 * Renders one entry of a lazy filter row: a 56dp-wide column with a 48dp circular surface holding
 * FilterChipIcon and a one-line label under it. Whether the option is selected comes only from
 * comparing selectedValue with the option's value. That single flag sets the background, border,
 * shadow and label style, and it is also passed to onClick, so the caller decides whether a tap
 * selects or clears the option.
 */
package app.category.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.databaseRepositories.FilterOption
import app.account.theme.AccountModuleColors

@Composable
fun LazyItemScope.FilterOptionItem(
    options: List<FilterOption>,
    selectedValue: String?,
    onClick: (FilterOption, Boolean) -> Unit,
    colors: AccountModuleColors,
    index: Int
) {
    // index must be inside options, or the list lookup throws.
    val option = options[index]
    // The match is by value, so options that share a value all show as selected together.
    val isSelected = selectedValue == option.value
    // remember keeps one interaction source across recompositions, and indication = null below
    // removes the ripple on tap.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .width(56.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onClick(option, isSelected) },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Surface(
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            color = if (isSelected) colors.accentBlue.copy(alpha = 0.1f) else colors.cardBackground,
            tonalElevation = 0.dp,
            shadowElevation = if (isSelected) 4.dp else 0.dp,
            border = if (isSelected) BorderStroke(2.dp, colors.accentBlue) else BorderStroke(1.dp, colors.cardBorder)
        ) {
            FilterChipIcon(
                option = option,
                isSelected = isSelected,
                colors = colors
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // Long names are cut to one line with an ellipsis inside the 56dp width.
        Text(
            text = option.displayName,
            color = if (isSelected) colors.accentBlue else colors.textSecondary,
            fontSize = 10.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
