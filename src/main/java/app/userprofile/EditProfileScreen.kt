/*
 * Renders the profile editor as a Scaffold whose body is driven entirely by EditProfileViewModel's
 * uiState. EditProfileScreen collects that state, picks the loading, load-error or editor content,
 * and hands the State object, not a snapshot, to the item composables so each reads the latest
 * value. Edits, saves, photo picks and phone-change steps are passed to the view model. The screen
 * reacts only to the state that comes back, such as saveState for snackbars and
 * showPhoneChangeSheet for the bottom sheet. The sheet's verification code is kept in local
 * remembered state rather than in the view model.
 */
package app.userprofile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.theme.AccountModuleColors
import app.account.theme.zalrotorAccountModuleColors
import com.zalrotor.app.userProfile.EditProfileSaveState
import com.zalrotor.app.userProfile.EditProfileViewModel
import com.zalrotor.app.userProfile.asAreaChangeAction
import com.zalrotor.app.userProfile.asBioChangeAction
import com.zalrotor.app.userProfile.asCountyChangeAction
import com.zalrotor.app.userProfile.asInitPhoneChangeAction
import com.zalrotor.app.userProfile.asNameChangeAction
import com.zalrotor.app.userProfile.asSaveChangesAction
import com.zalrotor.app.userProfile.runSaveEffect

/**
 * The signed-in user's profile editor: picture, name, phone (changed through a code sent by the
 * server), county and area, and bio. [onSave] gets the success message once a save went through;
 * the screen then shows it and goes back through [onBack] when fields had changed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    onSave: (String) -> Unit,
    viewModel: EditProfileViewModel = hiltViewModel()
) {
    // collectAsState turns the view model's flow into Compose State. The State object is passed
    // down to the children, while state below is this composition's snapshot.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val snackbarHostState = remember { SnackbarHostState() }
    val colors = zalrotorAccountModuleColors()

    // Keyed on saveState, so the effect restarts only when that value changes: going from Loading
    // to Success runs it once. A new value arriving while it runs cancels the coroutine, including
    // a snackbar still on screen.
    LaunchedEffect(state.saveState) {
        when (val saveState = state.saveState) {
            is EditProfileSaveState.Success -> {
                // onSave runs before runSaveEffect, so the caller receives the message even if the
                // effect is cancelled partway through runSaveEffect.
                onSave("Profile updated successfully!")
                runSaveEffect(snackbarHostState, onBack, uiState)
            }
            is EditProfileSaveState.Error -> snackbarHostState.showSnackbar(saveState.message)
            else -> Unit
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Edit Profile") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = rowContent(ProfileRowContent(viewModel, uiState, colors))
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        if (state.isLoading) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (state.initialUser == null && state.errorMessage != null) {
            // Checked after isLoading and only when no user was loaded; with initialUser present,
            // a non-null errorMessage leaves the editor on screen.
            Column(
                Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { viewModel.loadInitialUserData() }) { Text("Retry") }
            }
        } else {
            editProfileContent(viewModel, uiState, colors, padding)
        }
    }

    // Composed only while showPhoneChangeSheet is true, and given a snapshot rather than the
    // State. When the flag turns false the sheet leaves composition and the code typed into it is
    // discarded.
    if (state.showPhoneChangeSheet) {
        PhoneChangeSheet(viewModel, state)
    }
}

/**
 * Casts the content object to an item lambda so LazyColumn.item can take it. The object must
 * implement that exact function type, or the cast throws at runtime.
 */
@Suppress("UNCHECKED_CAST")
private fun lazyItem(content: Any) = content as @Composable LazyItemScope.() -> Unit

@Suppress("UNCHECKED_CAST")
private fun rowContent(content: Any) = content as @Composable RowScope.() -> Unit

@Composable
private fun editProfileContent(
    viewModel: EditProfileViewModel,
    uiState: State<EditProfileUiState>,
    colors: AccountModuleColors,
    padding: PaddingValues
) {
    val state = uiState.value
    // Remembered inside editProfileContent, so it resets to false whenever this content leaves
    // composition, for example while isLoading shows the spinner again. It is only handed to
    // CountyAreaResetHandler.
    val locationCleared: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Scaffold padding is applied first, then 16 dp on both sides; spacedBy adds 12 dp between
    // items, never before the first or after the last.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items have no keys, so the lazy list identifies them by position; reordering these calls
        // would move remembered state between items.
        item(content = lazyItem(ProfileLazyItemContent(viewModel, uiState, 0)))
        item(content = lazyItem(ProfileLazyItemContent(viewModel, uiState, 1)))
        item(content = lazyItem(ProfileRowContent(uiState, colors, viewModel)))
        item {
            ProfileTextField(state.county, "County", viewModel.asCountyChangeAction(), Icons.Filled.LocationOn)
        }
        item {
            ProfileTextField(state.area, "Area", viewModel.asAreaChangeAction(), Icons.Filled.LocationOn)
            // Shown when either field has text: a county set with an empty area still offers the
            // button, and both empty hide it.
            if (state.county.isNotEmpty() || state.area.isNotEmpty()) {
                TextButton(onClick = { CountyAreaResetHandler(viewModel, locationCleared, 1).invoke() }) {
                    Text("Clear Location", color = colors.danger)
                }
            }
        }
        item {
            // maxLines 4 makes singleLine false in ProfileTextField, so the bio wraps. The counter
            // shows the current length against 180, e.g. 42 characters gives 42/180.
            ProfileTextField(
                value = state.bio,
                label = "Bio",
                onValueChange = viewModel.asBioChangeAction(),
                icon = Icons.Filled.Edit,
                maxLines = 4,
                leadingSlot = { Text("${state.bio.length}/180", color = colors.textSecondary) }
            )
        }
        item(content = lazyItem(ProfileLazyItemContent(viewModel, uiState, 2)))
    }
}

/** The picture at the top: the current one and a picker for a new one. */
@Composable
fun editProfileListItem(viewModel: EditProfileViewModel, state: State<EditProfileUiState>, scope: LazyItemScope) {
    // GetContent reports a Uri?, which is null when the picker is closed without a choice, so the
    // callback must accept null.
    @Suppress("UNCHECKED_CAST")
    val onImagePicked = ProfileFieldCallback(viewModel, 1) as (Uri?) -> Unit
    // The launcher has to be registered during composition, before launch is ever called from the
    // button.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onImagePicked)
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Filled.Person, contentDescription = "Profile picture", modifier = Modifier.size(72.dp))
        TextButton(onClick = { launcher.launch("image/*") }) { Text("Change Photo") }
        // The picture area always draws the Person icon; a picked image shows only as this label
        // until pendingProfileImageUri is cleared.
        if (state.value.pendingProfileImageUri != null) {
            Text("New photo selected", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun nameListItem(viewModel: EditProfileViewModel, state: State<EditProfileUiState>, scope: LazyItemScope) {
    // The value comes from state, so typed text appears only after the view model updates name
    // through asNameChangeAction.
    ProfileTextField(state.value.name, "Name", viewModel.asNameChangeAction(), Icons.Filled.Person)
}

/** The phone number, read-only: it changes only through a code sent by the server. */
@Composable
fun phoneNumberField(
    state: State<EditProfileUiState>,
    colors: AccountModuleColors,
    viewModel: EditProfileViewModel,
    scope: LazyItemScope
) {
    val uiState = state.value
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // onValueChange ignores input and readOnly blocks typing, so the number shown changes only
        // when state.phone does.
        ProfileTextField(
            value = uiState.phone,
            label = "Phone Number",
            onValueChange = {},
            icon = Icons.Filled.Phone,
            readOnly = true,
            trailingSlot = {
                if (uiState.isSendingOtp) {
                    CircularProgressIndicator(Modifier.size(20.dp))
                } else {
                    TextButton(onClick = viewModel.asInitPhoneChangeAction()) { Text("Change", color = colors.accentBlue) }
                }
            }
        )
        // The banner and the sheet are never visible together: a pending change with the sheet
        // closed shows the banner, and Enter Code hands back to onResumePhoneChange.
        if (uiState.hasPendingPhoneChange && !uiState.showPhoneChangeSheet) {
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("A phone number change is waiting for its code.", Modifier.weight(1f))
                    TextButton(onClick = { viewModel.onResumePhoneChange() }) { Text("Enter Code") }
                }
            }
        }
    }
}

@Composable
fun editProfileSaveItem(viewModel: EditProfileViewModel, state: State<EditProfileUiState>, scope: LazyItemScope) {
    val uiState = state.value
    val saving = uiState.saveState is EditProfileSaveState.Loading
    Column {
        // Any errorMessage shows here; while the sheet is open, the same message also appears in
        // the sheet.
        uiState.errorMessage?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
        }
        // Enabled only when there are unsaved edits and no save is running: with no edits, or with
        // a Loading save, the button stays disabled.
        Button(
            onClick = viewModel.asSaveChangesAction(),
            enabled = uiState.hasChanges && !saving,
            modifier = Modifier.fillMaxWidth()
        ) {
            if (saving) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Save Changes")
        }
        Spacer(Modifier.height(24.dp))
    }
}

/** The top bar's save action. */
@Composable
fun editProfileActionRow(
    viewModel: EditProfileViewModel,
    state: State<EditProfileUiState>,
    colors: AccountModuleColors,
    scope: RowScope
) {
    val uiState = state.value
    TextButton(
        onClick = viewModel.asSaveChangesAction(),
        enabled = uiState.hasChanges && uiState.saveState !is EditProfileSaveState.Loading
    ) { Text("Save", color = colors.accentBlue) }
}

/**
 * One labelled field. [leadingSlot] is shown under the field (the bio's counter), [trailingSlot]
 * at its end; [onFocusChange] runs when a read-only field is tapped.
 */
@Composable
fun ProfileTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    icon: ImageVector,
    maxLines: Int = 1,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    leadingSlot: (@Composable () -> Unit)? = null,
    trailingSlot: (@Composable () -> Unit)? = null,
    onFocusChange: (() -> Unit)? = null
) {
    // singleLine follows maxLines == 1, so any larger maxLines allows wrapping. onFocusChange
    // fires whenever the field gains focus, read-only or not; losing focus calls nothing.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        leadingIcon = { Icon(icon, contentDescription = null) },
        trailingIcon = trailingSlot,
        supportingText = leadingSlot,
        maxLines = maxLines,
        singleLine = maxLines == 1,
        enabled = enabled,
        readOnly = readOnly,
        modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFocusChange?.invoke() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PhoneChangeSheet(viewModel: EditProfileViewModel, state: EditProfileUiState) {
    // The code lives only in this sheet's remembered state and starts empty each time the sheet is
    // composed.
    var otpCode by remember { mutableStateOf("") }
    // Verify passes only otpCode to this callback; the new number reaches the view model
    // separately through onNewPhoneChange.
    @Suppress("UNCHECKED_CAST")
    val onConfirm = ProfileFieldCallback(viewModel, 0) as (String) -> Unit
    ModalBottomSheet(onDismissRequest = { viewModel.onCancelPhoneChange() }) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Change Phone Number", style = MaterialTheme.typography.titleLarge)
            Text("Enter your new number and the code we sent you.")
            OutlinedTextField(
                value = state.newPhone,
                onValueChange = { viewModel.onNewPhoneChange(it) },
                label = { Text("New Phone Number") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = otpCode,
                onValueChange = { otpCode = it },
                label = { Text("Verification Code") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { viewModel.onCancelPhoneChange() }) { Text("Cancel") }
                // Enabled only when both fields have non-whitespace text and no save is Loading; a
                // code of three spaces keeps it disabled.
                Button(
                    onClick = { onConfirm(otpCode) },
                    enabled = state.newPhone.isNotBlank() && otpCode.isNotBlank() &&
                        state.saveState !is EditProfileSaveState.Loading
                ) { Text("Verify") }
            }
        }
    }
}
