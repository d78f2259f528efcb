/*
 * Draws one Material 3 filter chip for the subcategory at a given index, for use once per row of a
 * lazy list. The chip shows the subcategory name as white text, with a round leading image picked
 * at random from imageResourceIds. Only the name depends on the index. The chip is always drawn as
 * selected, and clicking it does nothing.
 */
package com.zalrotor.app.home.topBars.shopToShop

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.zalrotor.app.database.product_dao_and_entity_data_classes.publicOnes.SubcategorySkeletonEntity
import com.zalrotor.app.ui.theme.darkBackground

class ShopToShopChipItem(
    val items: List<SubcategorySkeletonEntity>,
    val imageResourceIds: List<Int>,
) {
    /**
     * As an operator invoke, an instance is called like a function with a list item scope and an
     * index.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items.
        val item = items[index]
        FilterChip(
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = darkBackground
            ),
            onClick = { },
            leadingIcon = {
                AsyncImage(
                    model = imageResourceIds.random(),
                    contentDescription = "Random category image",
                    modifier = Modifier
                        .size(33.dp)
                        .clip(CircleShape)
                )
            },
            label = {
                Text(
                    text = item.name,
                    fontSize = 13.sp,
                    color = Color.White,
                    minLines = 1
                )
            },
            selected = true,
        )
    }
}
