package app.home.ui

import app.account.theme.HomeScreenColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.home.data.CarouselItem

// Default tint for the error icon and message text.
val errorContentColor: Color = Color(0xFF6B7280)

// Container color of the retry button.
val retryButtonColor: Color = Color(0xFF4ADE80)

/**
 * This is a RowScope extension, so it can only be called inside a row's content, such as a
 * button's.
 */
@Composable
private fun RowScope.categoryGridBackLabel(colors: HomeScreenColors) {
  Text(
    text = "Back",
    color = colors.green,
    fontWeight = FontWeight.SemiBold,
  )
}

// Calls the subcategory preview item with an explicit composer.
fun subcategoryPreviewPane(
  subcategoryPanel: CategoryWithSubcategories,
  colors: HomeScreenColors,
  onSubcategorySelected: () -> Unit,
  itemScope: LazyGridItemScope,
  composer: Composer,
  changed: Int,
): Unit = subcategoryPreviewPaneItem(subcategoryPanel, colors, onSubcategorySelected, itemScope, composer, changed)

// Calls the featured product card with an explicit composer.
fun featuredProductGrid(item: CarouselItem, onClick: () -> Unit, composer: Composer): Unit = FeaturedProductGridCard(item, onClick, composer, 0)

@Composable
fun ErrorStateWithRetry(
  modifier: Modifier = Modifier,
  message: String,
  icon: ImageVector = Icons.Default.CloudOff,
  iconTint: Color = errorContentColor,
  textColor: Color = errorContentColor,
  buttonText: String = "Retry",
  canRetry: Boolean = true,
  isRetrying: Boolean = false,
  onRetry: () -> Unit,
): Unit {
  // The padding is applied after fillMaxSize, so the content is inset inside the full area and
  // centered on both axes.
  Column(
    modifier = modifier.fillMaxSize().padding(32.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Icon(
      imageVector = icon,
      contentDescription = "Error",
      modifier = Modifier.size(64.dp),
      tint = iconTint,
    )
    Spacer(Modifier.height(16.dp))
    // This padding adds to the column's 32dp, so the message sits 48dp in from each edge.
    Text(
      text = message,
      modifier = Modifier.padding(horizontal = 16.dp),
      color = textColor,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyLarge,
    )
    Spacer(Modifier.height(24.dp))
    // The button is disabled while a retry is running, so onRetry cannot fire again until
    // isRetrying turns false. It is also disabled when canRetry is false.
    Button(
      onClick = onRetry,
      modifier = Modifier.fillMaxWidth(0.6f).height(48.dp),
      enabled = canRetry && !isRetrying,
      shape = RoundedCornerShape(13.dp),
      colors = ButtonDefaults.buttonColors(containerColor = retryButtonColor),
    ) {
      errorStateWithRetryContent(isRetrying, buttonText)
    }
    // Shown only when retrying is not possible.
    if (!canRetry && !isRetrying) {
      Spacer(Modifier.height(12.dp))
      TextButton(onClick = {}) {
        Text(text = "Go back")
      }
    }
  }
}

@Composable
private fun RowScope.errorStateWithRetryContent(
  isRetrying: Boolean,
  buttonText: String,
): Unit {
  // While retrying, buttonText is replaced by a spinner and a fixed "Retrying…" label, laid out
  // side by side in the button's row.
  if (isRetrying) {
    // A 20dp spinner with a 2dp stroke fits inside the 48dp button height.
    CircularProgressIndicator(
      modifier = Modifier.size(20.dp),
      color = Color(0xFF052E16),
      strokeWidth = 2.dp,
    )
    Spacer(Modifier.width(8.dp))
    Text(
      text = "Retrying\u2026",
      color = Color(0xFF052E16),
      style = MaterialTheme.typography.labelLarge,
    )
  } else {
    Text(
      text = buttonText,
      color = Color(0xFF052E16),
      style = MaterialTheme.typography.labelLarge,
    )
  }
}

// Calls the featured sellers header with an explicit composer.
fun featuredSellersHeaderSection(composer: Composer): Unit = FeaturedSellersHeader(composer, 0)
