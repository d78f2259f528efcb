/*
 * Shows a full-screen list of repair specializations for one universe key and reports the key of
 * the tapped one through onSelect. RepairSpecializationPickerScreen loads the list from
 * SpecializationCatalog and picks a title. It then renders one RepairTypeCard per entry. Each card
 * looks up its description and icon by specialization key, with a generic fallback. Both
 * composables take every color from the shared file-level palette.
 */
package app.technician.find

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.accounts.ui.AccountTierCatalog
import app.accounts.ui.SpecializationCatalog
import app.accounts.ui.SpecializationUiMetadata
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.subscription.SubscriptionColors

/**
 * Built once when the file is first loaded and shared by both composables. Each Color in this file
 * comes from one of its fields converted with toULong(), so the stored values must already be in
 * the packed form Compose's Color(ULong) constructor expects.
 */
private val palette = SubscriptionColors(1)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RepairSpecializationPickerScreen(
    universeKey: String,
    onSelect: (String) -> Unit,
    onBack: () -> Unit
) {

    // Keyed on universeKey, so the catalog lookup runs again only when the key changes, not on
    // every recomposition.
    val fixableItemSpecializations = remember(universeKey) {
        SpecializationCatalog.getSpecializationsByUniverseKey(universeKey)
    }
    // Only the exact string "mechanic" yields "Vehicle Repair"; every other key, including an
    // empty or unknown one, shows "Device Repair".
    val title = if (universeKey == "mechanic") "Vehicle Repair" else "Device Repair"

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(palette.primary.toULong()))
            )
        },
        containerColor = Color(palette.primary.toULong())
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "What needs fixing?",
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Black,
                color = Color.White
            )
            Text(
                "Select a category, then choose your location.",
                color = Color(palette.surface.toULong()),
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 8.dp)
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Emits one card followed by a 16dp spacer per specialization, so the last card also
            // gets a trailing gap, and an empty list leaves only the header texts. Each click
            // lambda is remembered against the specialization, universeKey and onSelect, so a new
            // one is built only when one of those changes. Tapping passes specialization.key, not
            // its display name.
            fixableItemSpecializations.forEach { specialization ->
                RepairTypeCard(
                    specialization = specialization,
                    onClick = remember(specialization, universeKey, onSelect) {
                        { onSelect(specialization.key) }
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun RepairTypeCard(specialization: Specialization,
                           onClick: () -> Unit) {
    // Metadata is looked up by specialization.key. A key with no entry falls back to a generic
    // description, the Build icon and AccountTierCatalog's default gradient, so a card always
    // renders. The gradient is not drawn by this card.
    val metadata = SpecializationCatalog.specializationMetadata[specialization.key]
        ?: SpecializationUiMetadata(
            description = "Professional repair services",
            icon = Icons.Default.Build,
            gradient = AccountTierCatalog.defaultGradient)

    // Surface's onClick overload makes the whole rounded card the tap target, not just the texts.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        color = Color(palette.secondary.toULong()),
        border = BorderStroke(1.dp, Color(0xFF30363D)),
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // A 48dp circle filled with the tertiary color at 10% alpha sits behind the icon. The
            // icon itself is tinted with the same color at full strength.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        Color(palette.tertiary.toULong()).copy(alpha = 0.1f),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services skip the icon and read
                // only the two texts beside it.
                Icon(
                    imageVector = metadata.icon,
                    contentDescription = null,
                    tint = Color(palette.tertiary.toULong())
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Column {
                Text(specialization.name, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                // A fallback entry always shows "Professional repair services" here.
                Text(metadata.description, color = Color(palette.surface.toULong()), fontSize = 12.sp)
            }
        }
    }
}
