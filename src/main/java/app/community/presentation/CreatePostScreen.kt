/*
 * Builds the post-creation form, driven by CreatePostViewModel: its uiState and contentConfig
 * flows are collected and rendered, and each edit, toggle, picker result and Post tap goes back to
 * it as a call. Effects keyed on the route pass the community and product details to initialize. A
 * collected showAuthPrompt event sets a local flag that shows a sign-in line, and a true
 * postCreatedSuccessfully shows a toast and then calls onBack. The system photo-picker launchers
 * send their results to onMediaSelected, or to onMediaPickerResultHandled when nothing was picked.
 * Stateless helpers below draw the labels, headers, fields, toggle cards and picker buttons with
 * CommunityColors.
 */
package app.community.presentation

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.CommunityColors
import app.account.theme.zalrotorCommunityColors
import coil.compose.AsyncImage
import com.zalrotor.app.community.presentation.CreatePostViewModel
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * The create-post screen for CreatePostRoute: the route's community and product reach
 * CreatePostViewModel.initialize, the form edits its state, Post calls createPost, and a created
 * post closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePostRoute(
    route: ZalrotorRoute.CreatePostRoute,
    onBack: () -> Unit,
    viewModel: CreatePostViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection stops reading the flow while the screen is below STARTED, so
    // updates made during that time only appear once it resumes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // config only supplies the limits shown as hints (maxPostChars, maxCommunityImages); the
    // screen displays them but does not stop input past them.
    val config by viewModel.contentConfig.collectAsStateWithLifecycle()
    val colors = zalrotorCommunityColors()
    // Held in remember rather than in the view model, so it is lost when this composable leaves
    // composition; nothing here sets it back to false.
    val authPrompt = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on route: a route with different arguments reruns initialize, but recompositions with
    // an equal route do not. A fresh composition, such as one after a configuration change, runs
    // it again against the surviving view model.
    LaunchedEffect(route) {
        viewModel.initialize(route.communityId, route.productIdToPromote, route.productTitle, route.productImageUrl,
            route.productPrice, route.productCategoryId, route.productSubcategoryId, route.universeKey)
    }
    // The Unit key starts one collector for the composable's lifetime; each emission only sets the
    // flag, and the emitted value itself is ignored.
    LaunchedEffect(Unit) { viewModel.showAuthPrompt.collect { authPrompt.value = true } }
    // Runs whenever the flag changes; only a true value shows the toast and then leaves through
    // onBack.
    LaunchedEffect(state.postCreatedSuccessfully) { if (state.postCreatedSuccessfully) { Toast.makeText(context, "Posted successfully!", Toast.LENGTH_SHORT).show(); onBack() } }

    // Multiple-image picker: an empty list means the user backed out, which is reported through
    // onMediaPickerResultHandled rather than dropped; otherwise every URI is passed with the kind
    // "image".
    val pickImages = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri> ->
        if (uris.isEmpty()) viewModel.onMediaPickerResultHandled() else viewModel.onMediaSelected(uris, "image")
    }
    // The single video picker returns null on cancel; a chosen video is wrapped in a one-item list
    // so that both pickers share onMediaSelected, tagged "video".
    val pickVideo = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        if (uri == null) viewModel.onMediaPickerResultHandled() else viewModel.onMediaSelected(listOf(uri), "video")
    }
    // Any of the three in-flight flags disables the Post button, both text fields, both switches
    // and both picker buttons, and shows the progress row.
    val busy = state.isPosting || state.isUploading || state.isCompressing

    Scaffold(
        containerColor = colors.background,
        topBar = {
            TopAppBar(
                title = { Text("Create Post", fontWeight = FontWeight.Bold, color = colors.textPrimary) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.textPrimary)
                    }
                },
                actions = {
                    Button(onClick = { viewModel.createPost() }, enabled = !busy, modifier = Modifier.padding(end = 8.dp)) {
                        // Post only asks the view model to create the post; success comes back
                        // later through postCreatedSuccessfully, not from this call.
                        Text("Post")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.surface),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shown only while the view model holds a prefilled title; nothing else in the form
            // depends on it.
            state.prefilledTitle?.let { categoryLabel("Promoting: $it", colors) }
            // The notice does not disable anything: a restricted account still gets the full,
            // editable form.
            if (state.isCommunityBanned) {
                Text("Your account is temporarily restricted from community interactions.", color = colors.red, fontSize = 13.sp)
            }
            // Positional arguments: enabled is !busy, isError is true for any non-null error,
            // singleLine is false, and minLines keeps its default of 5.
            showModernTextInput(state.text, viewModel::onTextChanged, !busy, state.error != null, false, colors = colors)
            // Counter only: 240 characters with maxPostChars 500 reads "240/500", and it keeps
            // counting past the limit because nothing here trims the text.
            Text("${state.text.length}/${config.maxPostChars}", color = colors.textSecondary, fontSize = 12.sp,
                modifier = Modifier.align(Alignment.End))

            categoryHeader("Post type", colors)
            // The switch is live only when the view model allows announcements and nothing is in
            // flight; its checked state always comes from the view model.
            showAnnouncementToggleCard(state.canUseAnnouncements && !busy, viewModel::onIsAnnouncementChanged, state.isAnnouncement, colors)
            // The title field exists only while the post is an announcement; its counter uses the
            // helper's default cap of 80 because no maxChars is passed.
            if (state.isAnnouncement) ModernTitleInputEntry(state.title, viewModel::onAnnouncementTitleChanged, !busy, colors = colors)
            // Same gating as the announcement switch, using canUseQuestions instead.
            showQuestionToggleCard(state.canUseQuestions && !busy, viewModel::onIsQuestionChanged, state.isQuestion, colors)

            // A question hides the whole media section, including the previews of media already
            // selected; whether that media is kept is left to the view model.
            if (!state.isQuestion) {
                categoryHeader("Media", colors)
                // onMediaPickerClicked(false) decides whether the image-only picker opens; only a
                // true return launches it.
                MediaPickerButton(Icons.Filled.Image, "Photos", "Up to ${config.maxCommunityImages} images",
                    { if (viewModel.onMediaPickerClicked(false)) pickImages.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    !busy, accent = colors.blue, colors = colors)
                // The subtitle follows canUploadVideo, but the button stays enabled without it.
                // The tap still reaches onMediaPickerClicked(true), and only a true return opens
                // the video picker; the upgrade dialog below appears whenever the view model sets
                // showUpgradeDialog.
                MediaPickerButton(Icons.Filled.Videocam, "Video", if (state.canUploadVideo) "One video" else "Upgrade to post videos",
                    { if (viewModel.onMediaPickerClicked(true)) pickVideo.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)) },
                    !busy, accent = colors.orange, colors = colors)
                if (state.selectedMediaUris.isNotEmpty()) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each selected URI gets an 88dp cropped preview with a remove button that
                        // passes that same URI back to onRemoveMedia.
                        items(state.selectedMediaUris) { uri ->
                            Box(Modifier.size(88.dp).clip(RoundedCornerShape(10.dp)).background(colors.surfaceVariant)) {
                                AsyncImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                                IconButton(onClick = { viewModel.onRemoveMedia(uri) }, modifier = Modifier.align(Alignment.TopEnd).size(28.dp)) {
                                    Icon(Icons.Filled.Close, contentDescription = "Remove", tint = Color.White)
                                }
                            }
                        }
                    }
                }
            }

            // Compressing is checked before uploading, so the user sees "Compressing video..."
            // when both flags are set; "Posting..." appears only when neither of them is set.
            if (busy) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    Text(
                        when {
                            state.isCompressing -> "Compressing video..."
                            state.isUploading -> "Uploading media..."
                            else -> "Posting..."
                        },
                        color = colors.textSecondary,
                    )
                }
            }
            // A non-null error also outlines the text field in red through isError above.
            state.error?.let { Text(it, color = colors.red, fontSize = 13.sp) }
            if (authPrompt.value) Text("Sign in to create and publish posts.", color = colors.red, fontSize = 13.sp)
        }
    }

    // Both OK and an outside dismiss call dismissUpgradeDialog, so the dialog closes only once the
    // view model clears showUpgradeDialog.
    if (state.showUpgradeDialog) {
        AlertDialog(
            onDismissRequest = viewModel::dismissUpgradeDialog,
            confirmButton = { TextButton(onClick = viewModel::dismissUpgradeDialog) { Text("OK") } },
            title = { Text("Video posts") },
            text = { Text("Your current plan does not include video posts.") },
        )
    }
}

/** A small tinted label, such as the product a post promotes. */
@Composable
fun categoryLabel(label: String, colors: CommunityColors) {
    Text(label, color = colors.accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
        modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(colors.accentTint).padding(horizontal = 10.dp, vertical = 4.dp))
}

/** A section heading of the form. */
@Composable
fun categoryHeader(label: String, colors: CommunityColors) {
    Text(label, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
}

/** The post's text field; an error of the form outlines it in red. */
@Composable
fun showModernTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    isError: Boolean,
    singleLine: Boolean,
    minLines: Int = 5,
    colors: CommunityColors,
) {
    // With singleLine false and minLines 5, the field is a multi-line box that starts five lines
    // tall and grows with the text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        isError = isError,
        singleLine = singleLine,
        minLines = minLines,
        placeholder = { Text("What's on your mind?", color = colors.textSecondary) },
        modifier = Modifier.fillMaxWidth(),
    )
}

/** The announcement's title field, capped by the view model at maxChars. */
@Composable
fun ModernTitleInputEntry(
    title: String,
    onTitleChange: (String) -> Unit,
    enabled: Boolean,
    maxChars: Int = 80,
    colors: CommunityColors,
) {
    // maxChars only feeds the counter text; the field itself accepts any length, so any cap has to
    // be applied in onTitleChange.
    OutlinedTextField(
        value = title,
        onValueChange = onTitleChange,
        enabled = enabled,
        singleLine = true,
        label = { Text("Announcement title") },
        supportingText = { Text("${title.length}/$maxChars", color = colors.textSecondary) },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Shared row for the two post-type switches. The weight(1f) column takes the free width so the
 * Switch stays at the end. The row itself is not clickable, so only the Switch toggles the value.
 */
@Composable
private fun toggleCard(icon: ImageVector, title: String, subtitle: String, enabled: Boolean, onCheckedChange: (Boolean) -> Unit, checked: Boolean, colors: CommunityColors) {
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colors.surface)
            .border(1.dp, colors.border, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, contentDescription = null, tint = colors.accent)
        Column(Modifier.weight(1f)) {
            Text(title, color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = colors.textSecondary, fontSize = 12.sp)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** Marks the post as an announcement (the view model allows it to admins). */
@Composable
fun showAnnouncementToggleCard(enabled: Boolean, onCheckedChange: (Boolean) -> Unit, checked: Boolean, colors: CommunityColors) =
    toggleCard(Icons.Filled.Campaign, "Announcement", "Pin a titled notice for the community", enabled, onCheckedChange, checked, colors)

/** Marks the post as a question (no media). */
@Composable
fun showQuestionToggleCard(enabled: Boolean, onCheckedChange: (Boolean) -> Unit, checked: Boolean, colors: CommunityColors) =
    toggleCard(Icons.Filled.HelpOutline, "Question", "Ask the community; questions carry no media", enabled, onCheckedChange, checked, colors)

/** A button that opens the photo or video picker. */
@JvmName("MediaPickerButton")
@Composable
fun MediaPickerButton(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    accent: Color,
    colors: CommunityColors,
) {
    // Unlike toggleCard, the whole row is the click target. The caller's modifier is applied
    // first. A disabled row looks the same as an enabled one but ignores taps.
    Row(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colors.surface)
            .border(1.dp, colors.border, RoundedCornerShape(12.dp)).clickable(enabled = enabled, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, contentDescription = null, tint = accent)
        Column {
            Text(title, color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
            Text(subtitle, color = colors.textSecondary, fontSize = 12.sp)
        }
    }
}
