/*
 * Groups fixed placeholder layouts for a home category grid, each built from HomeBone calls with
 * set dp sizes and optional rounded shapes. Every layout is a composable lambda held in a val of
 * one object, so each lambda instance is created once and the same reference is handed out on
 * every use. The lambdas with a LazyGridItemScope receiver fit the item content slots of a lazy
 * grid. Those with an Int fit indexed items calls, while the others fit single item calls. The
 * avatarContent and featureContent lambdas have no receiver and are only called from cardContent
 * and surfaceContent.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private object HomeCategoryShimmerSingletons {

    val avatarContent: @Composable () -> Unit = {
        HomeBone(Modifier.size(58.dp))
    }

    /**
     * The Int index is never read, so every grid index gets the same card. The column is 58 + 8 +
     * 10 + 4 + 8 = 88dp tall.
     */
    val cardContent: @Composable LazyGridItemScope.(Int) -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Surface clips its content to the 16dp rounded shape, and the transparent color
            // leaves only the avatar bone visible.
            Surface(shape = RoundedCornerShape(16.dp), color = Color.Transparent) {
                avatarContent()
            }
            Spacer(modifier = Modifier.height(8.dp))
            HomeBone(Modifier.width(52.dp).height(10.dp), RoundedCornerShape(8.dp))
            Spacer(modifier = Modifier.height(4.dp))
            HomeBone(Modifier.width(40.dp).height(8.dp), RoundedCornerShape(8.dp))
        }
    }

    /**
     * Height follows width: a 164dp-wide cell gives a bone 164 / 0.82 = 200dp tall.
     */
    val imageContent: @Composable LazyGridItemScope.(Int) -> Unit = {
        HomeBone(Modifier.fillMaxWidth().aspectRatio(0.82f))
    }

    val listContent: @Composable LazyGridItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both rows of each pass go straight into the outer Column, so spacedBy(10dp) puts a
            // gap between all four rows. The total height is 2 × (14 + 176) + 3 × 10 = 410dp.
            repeat(2) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HomeBone(Modifier.width(138.dp).height(14.dp), RoundedCornerShape(8.dp))
                    HomeBone(Modifier.width(50.dp).height(10.dp), RoundedCornerShape(8.dp))
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The three bones plus two 8dp gaps need 3 × 138 + 2 × 8 = 430dp of width.
                    repeat(3) {
                        HomeBone(Modifier.width(138.dp).height(176.dp))
                    }
                }
            }
        }
    }

    val rowContent: @Composable LazyGridItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The left cluster is 34 + 10 + 112 = 146dp wide, because the wider 112dp text bone
            // sets the column width. SpaceBetween pushes the 3 × 28 + 2 × 8 = 100dp icon row to
            // the far end.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HomeBone(Modifier.size(34.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    HomeBone(Modifier.width(86.dp).height(12.dp))
                    HomeBone(Modifier.width(112.dp).height(10.dp), RoundedCornerShape(8.dp))
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(3) {
                    HomeBone(Modifier.size(28.dp), RoundedCornerShape(10.dp))
                }
            }
        }
    }

    /**
     * The column holds a single row, so its 10dp spacing never takes effect.
     */
    val chipContent: @Composable LazyGridItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HomeBone(Modifier.width(158.dp).height(14.dp), RoundedCornerShape(8.dp))
                HomeBone(Modifier.width(54.dp).height(10.dp), RoundedCornerShape(8.dp))
            }
        }
    }

    val featureContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(3) {
                    // The weight is taken from the enclosing Row scope. Each bone gets an equal
                    // third of the width left after the two 10dp gaps, so a 330dp row gives (330 −
                    // 20) / 3 ≈ 103dp per bone.
                    HomeBone(Modifier.weight(1f).height(84.dp))
                }
            }
        }
    }

    val surfaceContent: @Composable LazyGridItemScope.() -> Unit = {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color.Transparent,
        ) {
            // The 20dp rounded Surface clips the three feature bones at its corners.
            featureContent()
        }
    }

    /**
     * Reserves a fixed 90dp of height with no width and nothing drawn.
     */
    val placeholderContent: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(90.dp))
    }
}
