/*
 * Builds the account area's settings screens in Jetpack Compose: language, theme, security,
 * privacy policy and about. Each screen is a Scaffold that takes only a back callback and passes
 * it to the shared AppTopBar, so leaving the screen is up to the caller. The language and theme
 * choices are kept in remembered local state, which changes how the rows are drawn but is never
 * passed out of the screen. The row composables at the bottom give these screens the same rounded,
 * tappable look, with colors from AccountTheme.
 */
package com.zalrotor.app.home.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrotor.app.R

/**
 * Shows one SelectableRow per language, and the tapped row becomes the only checked one.
 */
@Composable
fun LanguageSettingsScreen(onBackClick: () -> Unit) {
    // Holds the language code, not the display name, so the rows are matched by code. The default
    // "en" matches the English pair, so English starts out checked. The value resets whenever the
    // screen leaves composition.
    var selectedLanguage by remember { mutableStateOf("en") }
    // Each pair is (display name, code), and the items block below unpacks it in that order.
    val languages = remember {
        listOf(
            "English" to "en", "Swahili" to "sw", "French" to "fr", "Chinese" to "zh"
        )
    }

    Scaffold(
        topBar = { AppTopBar("Language Settings", onBackClick) }, containerColor = AccountTheme.Background
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // This spacer counts as a list item, so the first row sits 16dp of content padding
            // plus 10dp of spacer plus 10dp of item spacing, 36dp in all, below the top bar.
            item { Spacer(Modifier.height(10.dp)) }
            // Tapping a row writes its code into selectedLanguage, which recomposes every row.
            // Only the row whose code matches then draws as selected.
            items(languages) { (language, code) ->
                SelectableRow(
                    text = language,
                    selected = selectedLanguage == code,
                    onClick = { selectedLanguage = code }
                )
            }
        }
    }
}

/**
 * The opt-in is needed because this Material 3 version marks the segmented-button APIs as
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeSettingsScreen(onBackClick: () -> Unit) {
    val themes = remember { listOf("System", "Light", "Dark") }
    // The theme is matched by its label string, so the default "Dark" must be spelled exactly as
    // in themes, or no segment shows as selected.
    var selectedTheme by remember { mutableStateOf("Dark") }
    Scaffold(
        topBar = { AppTopBar("Theme Settings", onBackClick) }, containerColor = AccountTheme.Background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Choose your interface theme", color = AccountTheme.PrimaryText, style = MaterialTheme.typography.titleMedium)
            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                // The shape of each segment comes from its position in the list. For example,
                // "Light" is index 1 of 3, so it gets the middle shape, while "System" and "Dark"
                // get the outer corners rounded. With duplicate labels, indexOf would return the
                // first match and give two segments the same shape.
                themes.forEach { theme ->
                    SegmentedButton(
                        selected = selectedTheme == theme, onClick = { selectedTheme = theme }, shape = SegmentedButtonDefaults.itemShape(index = themes.indexOf(theme), count = themes.size)
                    ) { Text(theme) }
                }
            }
        }
    }
}

/**
 * Lists the security entries as navigation rows built from label and icon pairs.
 */
@Composable
fun SecuritySettingsScreen(onBackClick: () -> Unit) {
    val securityOptions = remember {
        listOf(
            "Change Password" to Icons.Default.Password,
            "Two-Factor Authentication" to Icons.Default.VerifiedUser,
            "Login Activity" to Icons.Default.History
        )
    }
    Scaffold(
        topBar = { AppTopBar("Privacy & Security", onBackClick) },
        containerColor = AccountTheme.Background
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp)) {
            // The pair is unpacked as (text, icon) to match the order in securityOptions.
            items(securityOptions) { (text, icon) ->
                SettingsNavigationRow(text = text, icon = icon, onClick = { })
            }
        }
    }
}

@Composable
fun PrivacyPolicyScreen(onBackClick: () -> Unit) {
    // The scroll modifier sits before the inner 16dp padding, so the padding scrolls along with
    // the text. The outer padding keeps the content clear of the top bar.
    Scaffold(
        topBar = { AppTopBar("Privacy Policy", onBackClick) },
        containerColor = AccountTheme.Background
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(
                "Last updated: October 7, 2025\n\n" + "Acme Corp. (\"us\", \"we\", or \"our\") operates the Acme mobile application (the \"Service\").\n\n" + "This page informs you of our policies regarding the collection, use, and disclosure of personal data when you use our Service and the choices you have associated with that data.\n\n" + "1. Information Collection and Use\n" + "We collect several different types of information for various purposes to provide and improve our Service to you.\n\n" + "2. Types of Data Collected\n" + "Personal Data: While using our Service, we may ask you to provide us with certain personally identifiable information...\n\n" + "Usage Data: We may also collect information that your device sends whenever you visit our Service...\n\n" + "... (add the rest of your policy text here)",
                color = AccountTheme.SecondaryText, lineHeight = 24.sp, style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Centers the logo, name and version at the top and pushes the links and footer to the bottom of
 * the screen.
 */
@Composable
fun AboutScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    Scaffold(
        topBar = { AppTopBar("About Acme", onBackClick) }, containerColor = AccountTheme.Background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(48.dp))
            // Color.Unspecified turns off tinting, so the drawable keeps its own colors instead of
            // taking the content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_launcher_foreground),
                contentDescription = "App Logo", modifier = Modifier.size(120.dp), tint = Color.Unspecified
            )
            Text("Acme", color = AccountTheme.PrimaryText, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
            Text("Version 1.0.0 (Build 1234)", color = AccountTheme.SecondaryText, style = MaterialTheme.typography.bodyMedium)
            // The weight takes up all the leftover height in the column, which pins the link
            // column and the footer text to the bottom edge.
            Spacer(Modifier.weight(1f))
            // Links
            Column(
                modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The positional arguments fill text and then icon, in the order
                // SettingsNavigationRow declares them.
                SettingsNavigationRow("Terms of Service", Icons.Default.Description, onClick = { })
                SettingsNavigationRow("Open Source Licenses", Icons.Default.Code, onClick = { })
            }
            // This is the last child, so it ends up at the very bottom, below the links.
            Text(
                "© 2025 Acme Corp.", modifier = Modifier.padding(24.dp), color = AccountTheme.SecondaryText, style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

// Reusable composables for this file
@Composable
fun SelectableRow(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The clip comes before background and clickable, so the tint and the touch ripple both follow
    // the 12dp rounded shape. The padding comes after clickable, so the whole padded area can be
    // tapped. copy(0.1f) sets the blue's alpha for a faint fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) AccountTheme.Blue.copy(0.1f) else Color.Transparent)
            .border(1.dp, if (selected) AccountTheme.Blue else AccountTheme.CardBorder, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, color = AccountTheme.PrimaryText, fontWeight = FontWeight.SemiBold)
        // The check icon appears only when the row is selected, and SpaceBetween pushes it to the
        // far end of the row.
        if (selected) {
            Icon(Icons.Default.CheckCircle, "Selected", tint = AccountTheme.Blue)
        }
    }
}

/**
 * Draws a full-width row with a leading icon, a label and a trailing arrow, and runs onClick on
 * tap.
 */
@Composable
fun SettingsNavigationRow(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null because the label text next to the icon already says
        // what the row is.
        Icon(icon, null, tint = AccountTheme.SecondaryText)
        Spacer(Modifier.width(16.dp))
        // The weight lets the label take all the free width, which pushes the arrow to the end
        // edge.
        Text(text, modifier = Modifier.weight(1f), color = AccountTheme.PrimaryText, style = MaterialTheme.typography.bodyLarge)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Navigate", tint = AccountTheme.SecondaryText)
    }
}

/**
 * Shared by every screen in this file, it shows the title and a back arrow that calls onBackClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: String, onBackClick: () -> Unit) {
    // The bar's background is the screen background at 0.95 alpha. The title and the back icon
    // both use the primary text color.
    TopAppBar(
        title = { Text(title) }, navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } }, colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AccountTheme.Background.copy(0.95f), titleContentColor = AccountTheme.PrimaryText,
            navigationIconContentColor = AccountTheme.PrimaryText
        )
    )
}
