package app.home.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.R
import unnamed.DeferredAction
import unnamed.ToggleStateAction

/**
 * Verification banner row: an envelope icon, a tappable prompt asking for the code sent by
 * email, and a trailing icon button.
 */
@Composable
private fun verificationRequiredContent(
  route: String,
  onNavigate: (String) -> Unit,
  state: MutableState<Boolean>,
  scope: ColumnScope,
) {
  // One value sets both the row's outer padding and the gap after the icon, so changing it moves
  // both together.
  val padding = 12f
  // Each click action is built inside remember keyed on its inputs, so recomposition reuses the
  // same object until those inputs change.
  Row(
      modifier = Modifier.fillMaxWidth().padding(padding.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
        // Envelope icon on a faint circular background in the accent color.
        Box(
            modifier =
                Modifier.size(38.dp)
                    .background(accentColor.copy(alpha = 0.1f), CircleShape),
            contentAlignment = Alignment.Center) {
              // A null contentDescription leaves the icon silent to accessibility services; the
              // title text below carries the meaning.
              Icon(
                  imageVector = Icons.Default.MarkEmailUnread,
                  contentDescription = null,
                  modifier = Modifier.size(22.dp),
                  tint = accentColor)
            }
        Spacer(Modifier.width(padding.dp))
        // Tappable prompt text.
        Column(
            modifier =
                Modifier.weight(1f)
                    .clickable(
                        onClick = remember(route, onNavigate) { NavigateAction(route, onNavigate, 1) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              Text(
                  text = "Verification Required",
                  color = Color.White,
                  fontSize = 13.sp,
                  fontWeight = FontWeight.Bold)
              Text(
                  text = "Tap to enter the code sent to your email.",
                  color = animationDuration,
                  fontSize = 12.sp)
            }
        // Trailing icon button acting on the banner state.
        IconButton(
            onClick = remember(state) { ToggleStateAction(state, 3) },
            content = ButtonContent.iconButtonContent)
      }
}

@Composable
private fun downloadUpdateButton(context: Context, state: State<Boolean>) {
  // The action is rebuilt only when context or state changes; the integer 3 is fixed for this
  // button.
  Button(
      onClick = remember(context, state) { DeferredAction(3, context, state) },
      modifier = Modifier.fillMaxWidth(),
      content = ButtonContent.downloadUpdateText)
}

@Composable
fun QuickActions(onNavigate: (String) -> Unit) {
  // Container and border colors are fixed values, not taken from the theme, so theme changes leave
  // this card as it is.
  Card(
      modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
      colors =
          CardDefaults.cardColors(containerColor = Color(0xFF161B22)),
      shape = RoundedCornerShape(16.dp),
      border = BorderStroke(1.dp, Color(0xFF30363D)),
      content = { quickActionsRow(onNavigate, this) })
}

/**
 * Receives the Card's ColumnScope through this and draws a single full-width row inside it.
 */
@Composable
private fun quickActionsRow(onNavigate: (String) -> Unit, scope: ColumnScope) {
  // SpaceAround gives the three entries equal space, with half-size gaps at both edges.
  Row(
      modifier = Modifier.fillMaxWidth().padding(8.dp),
      horizontalArrangement = Arrangement.SpaceAround,
      verticalAlignment = Alignment.CenterVertically) {
        // Each entry passes its own integer to PostClickHandler (1, 2, 3); when reordering
        // entries, keep each number with its label.
        IconWithLabel(
            icon = R.drawable.games,
            label = "Games",
            onClick = remember(onNavigate) { PostClickHandler(onNavigate, 1) })
        IconWithLabel(
            icon = R.drawable.phones_and_tablets_final,
            label = "Device Repair",
            onClick = remember(onNavigate) { PostClickHandler(onNavigate, 2) })
        IconWithLabel(
            icon = R.drawable.zalrotor5vehicles,
            label = "Vehicle Repair",
            onClick = remember(onNavigate) { PostClickHandler(onNavigate, 3) })
      }
}
