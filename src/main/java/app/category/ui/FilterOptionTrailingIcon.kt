/*
 * Fills the row of the facet button with a "Select <facet name>" label and a small chevron at the
 * far end.
 */
package app.category.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.databaseRepositories.FilterFacet

class FilterOptionTrailingIcon(
        private val facet: FilterFacet,
) {
    @Composable
    operator fun RowScope.invoke() {
        Text("Select ${facet.displayName}", fontSize = 12.sp)
        // The weighted spacer takes all leftover row width, pushing the chevron to the trailing
        // edge; it needs the RowScope receiver.
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
