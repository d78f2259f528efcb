/*
 * Draws one row of a specialization picker inside a lazy list. The name fills the row, and a check
 * icon sits at its end when the row is selected. Tapping anywhere on the row hands its
 * specialization to onSpecializationChange. The row keeps no state of its own, so it only looks
 * selected once the caller passes the new selection back in.
 */
package app.listing_screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalrotor.app.databaseRepositories.Specialization

// --- Helper components for Specialization picker ---
@Composable
private fun LazyItemScope.SpecializationListItem(
    spec: Specialization,
    selectedSpecialization: Specialization?,
    onSpecializationChange: (Specialization) -> Unit,
    secondaryTextColor: androidx.compose.ui.graphics.Color
) {
    // Selection is matched by id rather than by comparing the whole object.
    val isSelected = selectedSpecialization?.id == spec.id
    // clickable and background come before padding, so both the tap area and the selection tint
    // span the padded space as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSpecializationChange(spec) }
            .background(if (isSelected) Color(0xFF2F81F7).copy(alpha = 0.1f) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the name all the width left over, which pushes the check icon to the
        // row's end.
        Text(
            text = spec.name,
            style = MaterialTheme.typography.bodyLarge,
            color = if (isSelected) Color(0xFF2F81F7) else secondaryTextColor,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.weight(1f)
        )
        if (isSelected) {
            // The icon has no content description, so selection is shown only through color, bold
            // text and this check.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = Color(0xFF2F81F7),
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
