/*
 * Shows a picker of specializations for one universe key and saves the chosen one through the
 * shared AccountsViewModel. The screen reads the view model's UI state and asks the view model to
 * load specializations if the list is still empty. It keeps only the specializations whose
 * universeKey matches and shows each one as an EnhancedSpecCard. Tapping a card changes only a
 * local selection. The save button in the bottom bar selects the matching AccountType, then the
 * specialization, then calls onUpdateSpecialization. Finally it calls onDone with the key during
 * onboarding, or onBack otherwise.
 */
package com.zalrotor.app.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.accounts.AccountType
import com.zalrotor.app.databaseRepositories.Specialization
import app.accounts.ui.AccountTierCatalog

// ─────────────────────────────────────────────────────────────────────────────
// UI SCREENS
// ─────────────────────────────────────────────────────────────────────────────

private val palette = SubscriptionColors(1)

/**
 * Draws one specialization as a full-width clickable surface. isSelected sets the border width
 * (2dp against 1dp), the border and icon tint, and the background of the card and of the icon
 * circle; the card keeps no state of its own.
 */
@Composable
internal fun EnhancedSpecCard(
    spec: Specialization,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Returns null when spec.key is not in categoriesByKey. The icon and description below then
    // fall back to the Engineering icon and "Professional Services", so an uncatalogued key still
    // draws a full card.
    val metadata = AccountTierCatalog.categoriesByKey[spec.key]

    // The selected blue is applied at 5% alpha so the card stays dark with only a slight tint; the
    // icon circle below uses the same blue at 10% so it stands out a little more.
    val containerColor = if (isSelected) Color(0xFF2F81F7).copy(alpha = 0.05f) else Color(0xFF161B22)
    val shape = RoundedCornerShape(16.dp)
    val border = BorderStroke(
        width = if (isSelected) 2.dp else 1.dp,
        color = Color(if (isSelected) 0xFF2F81F7 else 0xFF30363D)
    )

    Surface(
        onClick = onClick,
        shape = shape,
        color = containerColor,
        border = border,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        color = if (isSelected) Color(0xFF2F81F7).copy(alpha = 0.1f) else Color(0xFF0B0F14),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = metadata?.icon ?: Icons.Default.Engineering,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isSelected) Color(0xFF2F81F7) else Color(0xFF8B949E)
                )
            }

            Spacer(Modifier.width(20.dp))

            // weight(1f) gives the text column all the width left after the 48dp circle and 20dp
            // spacer, which keeps the check mark at the end edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = spec.name,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    color = if (isSelected) Color.White else Color(0xFFF0F6FC)
                )
                Text(
                    text = metadata?.description ?: "Professional Services",
                    fontSize = 12.sp,
                    color = Color(0xFF8B949E),
                    lineHeight = 16.sp
                )
            }

            // The check mark is drawn only for the selected card; an unselected card ends at its
            // text column.
            if (isSelected) {
                Icon(
                    Icons.Default.Check,
                    contentDescription = null,
                    tint = Color(0xFF2F81F7),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

/**
 * Saves [specKey] as the specialization of [universeKey] through the account's preferences: the
 * universe's pending choice is set and stored as the account settings' update does.
 */
private fun AccountsViewModel.updateSpecialization(universeKey: String, specKey: String) {
    // firstOrNull skips the type selection when no AccountType has this key; the specialization is
    // still passed in and the update still runs.
    AccountType.entries.firstOrNull { it.key == universeKey }?.let { onAccountTypeSelected(it) }
    onSpecializationSelected(specKey)
    // Called after both selections have been passed to the view model, so the update runs with the
    // universe and key just chosen.
    onUpdateSpecialization()
}

// ─────────────────────────────────────────────────────────────────────────────
// SCREEN: SPECIALIZATION PICKER
// ─────────────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecializationScreen(
    universeKey: String,
    isOnboarding: Boolean = false,
    onBack: () -> Unit,
    onDone: (String) -> Unit,
    viewModel: AccountsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The specializations come with the account's context, loaded once for the shared view model.
    LaunchedEffect(Unit) { if (uiState.allSpecializations.isEmpty()) viewModel.loadUserContextAndSpecializations() }
    // Keyed on the full list and universeKey, so the filter runs again only when one of them
    // changes. If no specialization matches, the list shows no cards.
    val specs = remember(uiState.allSpecializations, universeKey) {
        uiState.allSpecializations.filter { it.universeKey == universeKey }
    }

    // Key of the selected specialization for this universe
    val selectedSpec = remember(uiState.preferences) {
        // Keyed on preferences, so a change there (for example after loading or saving) resets the
        // local choice to the stored key for this universe. The value is null when none is stored,
        // which keeps the bottom bar hidden until a card is tapped.
        mutableStateOf(uiState.preferences.selectedSpecializations[universeKey])
    }

    // isOnboarding only switches the title, button label and prompt text here; the save path is
    // the same in both modes, and only the callback afterwards differs.
    val title = if (isOnboarding) "Choose your Specialization" else "Update your Specialization"
    val actionButtonTitle = if (isOnboarding) "Confirm and Continue" else "Save Specialization"

    val promptText = if (isOnboarding) {
        "Select your primary expertise to customize your pro profile and home categories."
    } else {
        "Changing your specialization will immediately update your Home Screen and your featured market categories."
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(palette.primary.toULong()))
            )
        },
        bottomBar = {
            AnimatedVisibility(
                visible = selectedSpec.value != null,
                enter = slideInVertically(initialOffsetY = { it }) + fadeIn()
            ) {
                // The bar slides up by its own full height and fades in when a key is first
                // chosen. If a stored key already exists, it is visible from the first frame
                // without animating.
                Surface(
                    modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                    color = Color(palette.primary.toULong()),
                    border = BorderStroke(1.dp, Color(palette.secondary.toULong()))
                ) {
                    // The null check repeats the bar's visibility condition, so a tap can't save
                    // while no key is chosen.
                    Button(
                        onClick = {
                            val specKey = selectedSpec.value
                            if (specKey != null) {
                                // Both branches save first and then leave. Onboarding passes the
                                // key to onDone; otherwise onBack returns to the previous screen.
                                if (isOnboarding) {
                                    viewModel.updateSpecialization(universeKey, specKey)
                                    onDone(specKey)
                                } else {
                                    viewModel.updateSpecialization(universeKey, specKey)
                                    onBack()
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                            .padding(16.dp)
                            .height(52.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(palette.tertiary.toULong()))
                    ) {
                        Text(
                            text = actionButtonTitle,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        },
        containerColor = Color(palette.primary.toULong())
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .padding(horizontal = 20.dp)
        ) {
            Spacer(Modifier.height(16.dp))

            Text(
                text = promptText,
                fontSize = 14.sp,
                color = Color.Gray,
                lineHeight = 20.sp
            )

            Spacer(Modifier.height(24.dp))

            // The 100dp bottom padding lets the last card scroll clear of the bottom bar: a 52dp
            // button plus 16dp padding above and below comes to 84dp, with the rest left for the
            // navigation bar inset.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                contentPadding = PaddingValues(bottom = 100.dp)
            ) {
                // Selection is matched by key. Tapping a card sets its key, and tapping the
                // selected card again keeps it selected, so the picker has no way to clear a
                // choice once made.
                items(specs) { spec ->
                    val isSelected = selectedSpec.value == spec.key
                    EnhancedSpecCard(
                        spec = spec,
                        isSelected = isSelected,
                        onClick = { selectedSpec.value = spec.key }
                    )
                }
            }
        }
    }
}
