/*
 * Draws one selectable row of a specialization list inside a lazy list, where the index picks a
 * Specialization whose name is shown beside a radio button. Selection is decided by comparing ids
 * with selectedSpecialization, and tapping anywhere on the row passes that item to
 * onSpecializationSelected. The row keeps no state of its own, so the caller must update the
 * selection and recompose before a change shows.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zalrotor.app.databaseRepositories.Specialization

class SpecializationItemContent(
    private val items: List<Specialization>,
    private val selectedSpecialization: Specialization?,
    private val onSpecializationSelected: (Specialization) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, otherwise this lookup throws.
        val spec = items[index]
        // Matching is by id rather than equality, and a null selection marks no row as selected.
        val isSelected = selectedSpecialization?.id == spec.id
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { onSpecializationSelected(spec) }
                .padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null, so taps are handled only by the row's clickable, which makes the
            // whole row one touch target.
            RadioButton(
                selected = isSelected,
                onClick = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = spec.name,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                color = if (isSelected) MaterialTheme.colorScheme.primary else Color.White
            )
        }
    }
}
