/*
 * Builds the account-settings screens in Jetpack Compose: an about page, a language picker,
 * privacy links, a security page with a two-step account deletion, and a theme picker. AppTopBar,
 * SelectableRow and SettingsNavigationRow are shared by every screen and give the pages a common
 * look. On the about page, contact data from AboutViewModel is cleaned into lists of rows, and
 * each row opens a URI through the platform URI handler. On the security page, a small set of
 * remembered flags moves the user through two dialogs, which call sendDeleteVerificationCode and
 * then deleteAccount. The language choice lives only in local state, while the theme screen takes
 * its current mode from the caller and reports changes back.
 */
package app.accounts.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.theme.NeededTheme
import app.account.theme.Palette
import app.account.theme.ThemeMode
import app.account.theme.zalrotorAccountColors
import com.zalrotor.app.R
import com.zalrotor.app.accounts_management.AboutViewModel
import com.zalrotor.app.accounts_management.SupportContactOption
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.home.home.ZalrotorViewModel
import kotlinx.coroutines.launch

/**
 * Shows the app logo, the installed version, a short description and one tappable row per support
 * channel. The row lists are rebuilt only when their source fields in supportContact change, not
 * on every recomposition.
 */
@Composable
fun AboutScreen(
    onBack: () -> Unit,
    viewModel: AboutViewModel = hiltViewModel(),
) {
    val colors = zalrotorAccountColors()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Keyed on context, so the package lookup runs once per context. There are two fallbacks to
    // "1.0.0": the elvis covers a null versionName, and getOrDefault covers any exception the
    // lookup throws, such as PackageManager.NameNotFoundException.
    val versionName = remember(context) {
        runCatching {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName ?: "1.0.0"
        }.getOrDefault("1.0.0")
    }
    // Collects only while the lifecycle is at least STARTED. Each new value recomposes the screen
    // and may re-run the remembered list builders below.
    val supportContact by viewModel.supportContact.collectAsStateWithLifecycle()
    // Appends the single phone field, labelled "General support", after the phones list. Every
    // entry is then trimmed, entries with a blank label or value are dropped, and duplicates are
    // removed by value, keeping the first. Example: phones = [("Sales", " 0700 ")] and phone =
    // "0700" both trim to "0700", so only the "Sales" row survives. The single field adds a row
    // only when its number is not already listed.
    val phoneContacts = remember(supportContact.phone, supportContact.phones) {
        val phones = supportContact.phones + listOfNotNull(
            supportContact.phone?.let { SupportContactOption(label = "General support", value = it) },
        )
        phones
            .map { it.copy(label = it.label.trim(), value = it.value.trim()) }
            .filter { it.label.isNotBlank() && it.value.isNotBlank() }
            .distinctBy { it.value }
    }
    // Follows the same merge, trim, filter and dedupe rule as the phone list. The single whatsapp
    // field comes last, so a labelled entry with the same number wins over "General support".
    val whatsappContacts = remember(supportContact.whatsapp, supportContact.whatsapps) {
        val numbers = supportContact.whatsapps + listOfNotNull(
            supportContact.whatsapp?.let { SupportContactOption(label = "General support", value = it) },
        )
        numbers
            .map { it.copy(label = it.label.trim(), value = it.value.trim()) }
            .filter { it.label.isNotBlank() && it.value.isNotBlank() }
            .distinctBy { it.value }
    }
    Scaffold(
        topBar = {
            AppTopBar(
                title = "About Bazaaro",
                onBack = onBack,
            )
        },
        containerColor = colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Adds to the column's 18.dp spacing to push the logo further from the top bar.
            Spacer(Modifier.height(14.dp))
            // Color.Unspecified turns off Icon's tinting, so the drawable keeps its own colours
            // instead of being filled with the content colour.
            Icon(
                painter = painterResource(id = R.drawable.zalrotor_logo_boss),
                contentDescription = "App Logo",
                modifier = Modifier.size(132.dp),
                tint = Color.Unspecified,
            )
            Text(
                text = "Bazaaro",
                color = colors.primaryText,
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "Version $versionName",
                color = colors.secondaryText,
                style = MaterialTheme.typography.bodyMedium,
            )

            // This is the static description card; its text does not depend on the view model.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = colors.cardBackground,
                border = BorderStroke(1.dp, colors.cardBorder),
            ) {
                Column(
                    modifier = Modifier.padding(18.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = "Built for local commerce",
                        color = colors.primaryText,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = "Bazaaro connects buyers, sellers, service providers, communities, payments, delivery, and support tools in one marketplace experience.",
                        color = colors.secondaryText,
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            // This card holds every contact row. The rows carry their own vertical padding, so the
            // column uses Arrangement.Top with no extra spacing.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = colors.cardBackground,
                border = BorderStroke(1.dp, colors.cardBorder),
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Passes supportContact.website unchanged to the URI handler, which picks an
                    // app able to open it.
                    SettingsNavigationRow(
                        text = "Visit bazaaro.example",
                        icon = Icons.Default.Code,
                        onClick = { uriHandler.openUri(supportContact.website) },
                    )
                    // The mailto: scheme makes the handler offer a mail app with the support
                    // address filled in as recipient.
                    SettingsNavigationRow(
                        text = "Email ${supportContact.email}",
                        icon = Icons.Default.Description,
                        onClick = { uriHandler.openUri("mailto:${supportContact.email}") },
                    )
                    // One row per deduplicated phone. The tel: scheme opens the dialer with the
                    // trimmed number prefilled, without placing the call.
                    phoneContacts.forEach { phone ->
                        SettingsNavigationRow(
                            text = "${phone.label}: ${phone.value}",
                            icon = Icons.Default.History,
                            onClick = { uriHandler.openUri("tel:${phone.value}") },
                        )
                    }
                    whatsappContacts.forEach { whatsapp ->
                        // Local numbers starting with 0 get the 254 country prefix; too short numbers get no link
                        val digits = whatsapp.value.filter(Char::isDigit)
                        // Branch order matters, and the checks run on digits only. "+254 712 345
                        // 678" becomes "254712345678" and is kept by the first branch. "0712 345
                        // 678" gives "0712345678", ten digits, so the second branch swaps the 0
                        // for the prefix. "712345678" has nine digits and is kept as is by the
                        // third branch. A nine-digit value starting with 0 fails the second branch
                        // and is kept unchanged by the third.
                        val normalized = when {
                            digits.startsWith("254") -> digits
                            digits.startsWith("0") && digits.length >= 10 -> "254${digits.substring(1)}"
                            digits.length >= 9 -> digits
                            else -> null
                        }
                        // The label shows the value exactly as configured, while the click uses
                        // the normalized digits. When normalized is null the row still appears,
                        // but tapping it does nothing.
                        SettingsNavigationRow(
                            text = "WhatsApp ${whatsapp.label}: ${whatsapp.value}",
                            icon = Icons.Default.Chat,
                            onClick = {
                                normalized?.let { uriHandler.openUri("https://wa.me/$it") }
                            },
                        )
                    }
                    // Each social row appears only when its URL is present and not blank. The
                    // Facebook, X and Instagram rows always come in that fixed order after the
                    // messaging rows.
                    supportContact.socials.facebook?.takeIf { it.isNotBlank() }?.let {
                        SettingsNavigationRow(
                            text = "Facebook",
                            icon = Icons.Default.Code,
                            onClick = { uriHandler.openUri(it) },
                        )
                    }
                    supportContact.socials.x?.takeIf { it.isNotBlank() }?.let {
                        SettingsNavigationRow(
                            text = "X",
                            icon = Icons.Default.Code,
                            onClick = { uriHandler.openUri(it) },
                        )
                    }
                    supportContact.socials.instagram?.takeIf { it.isNotBlank() }?.let {
                        SettingsNavigationRow(
                            text = "Instagram",
                            icon = Icons.Default.Code,
                            onClick = { uriHandler.openUri(it) },
                        )
                    }
                }
            }

            // This footer only points users to another screen; it has no click handler.
            Text(
                text = "Privacy Policy and Terms of Service are managed from the Privacy Policy screen.",
                modifier = Modifier.fillMaxWidth(),
                color = colors.secondaryText,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = "(c) 2026 Bazaaro Inc.",
                modifier = Modifier.padding(bottom = 24.dp),
                color = colors.secondaryText,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Every screen in this file uses this top bar. The opt-in is needed because material3 marks
 * TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String,
    onBack: () -> Unit,
) {
    val colors = zalrotorAccountColors()
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips in right-to-left layouts, so "back" keeps pointing
                // toward the start edge.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.background.copy(alpha = 0.95f),
            titleContentColor = colors.primaryText,
            navigationIconContentColor = colors.primaryText,
        ),
    )
}

/**
 * The selected language lives only in remembered state, starts at "en" and is not passed to any
 * callback. It resets whenever the screen leaves composition.
 */
@Composable
fun LanguageSettingsScreen(
    onBack: () -> Unit,
) {
    val colors = zalrotorAccountColors()
    // Pairs each display label with its code. Selection compares codes, so two labels sharing a
    // code would both show as selected.
    val languages = remember {
        listOf(
            "English" to "en",
            "Swahili" to "sw",
            "Sheng" to "sh",
        )
    }
    var selectedLanguage by remember { mutableStateOf("en") }
    Scaffold(
        topBar = {
            AppTopBar(
                title = "Language Settings",
                onBack = onBack,
            )
        },
        containerColor = colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The header is its own lazy item, so it scrolls with the rows instead of staying
            // pinned.
            item {
                Text(
                    text = "Select your preferred language",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = colors.primaryText,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Destructures each pair. A tap writes the code into selectedLanguage, and
            // recomposition re-evaluates selected for every row, so exactly one row shows the
            // check icon.
            items(languages) { (label, code) ->
                SelectableRow(
                    text = label,
                    selected = selectedLanguage == code,
                    onClick = { selectedLanguage = code },
                )
            }
        }
    }
}

/**
 * Shows a summary card and two rows that open the policy and terms pages in whatever app handles
 * web URIs.
 */
@Composable
fun PrivacyPolicyScreen(
    onBack: () -> Unit,
) {
    val colors = zalrotorAccountColors()
    val uriHandler = LocalUriHandler.current
    Scaffold(
        topBar = {
            AppTopBar(
                title = "Privacy Policy",
                onBack = onBack,
            )
        },
        containerColor = colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = colors.cardBackground,
                border = BorderStroke(1.dp, colors.cardBorder),
            ) {
                Column(
                    modifier = Modifier.padding(18.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = "Your data, your control",
                        color = colors.primaryText,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = "Review how Bazaaro handles account data, marketplace activity, payments, notifications, and the rules that govern use of the platform.",
                        color = colors.secondaryText,
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // The URI is fixed in code, not taken from the contact data the about screen uses.
            SettingsNavigationRow(
                text = "Privacy Policy",
                icon = Icons.Default.Description,
                onClick = { uriHandler.openUri("https://bazaaro.example/privacy-policy.html") },
            )
            SettingsNavigationRow(
                text = "Terms of Service",
                icon = Icons.Default.Description,
                onClick = { uriHandler.openUri("https://bazaaro.example/terms-and-conditions.html") },
            )
        }
    }
}

/**
 * Deletion takes two steps: the first dialog asks homeViewModel to send a code and returns the
 * registered email, and the second dialog sends the typed code to viewModel.deleteAccount. The
 * categories above the delete card only report the tapped title through onCategoryClick.
 */
@Composable
fun SecuritySettingsScreen(
    onBack: () -> Unit,
    onCategoryClick: (String) -> Unit,
    viewModel: AuthenticationViewModel = hiltViewModel(),
    homeViewModel: ZalrotorViewModel = hiltViewModel(),
) {
    val colors = zalrotorAccountColors()
    // The scope is tied to this composition, so the suspend calls launched from the dialog buttons
    // are cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The host is handed to the Scaffold so messages can be shown above its content.
    val snackbarHostState = remember { SnackbarHostState() }

    // These flags form the dialog state machine. At most one of showDeleteDialog and
    // showCodeDialog is set by the handlers below. isDeleting and isConfirmingDelete lock their
    // dialogs while a request is in flight.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var isDeleting by remember { mutableStateOf(false) }
    var deleteError by remember { mutableStateOf<String?>(null) }
    var showCodeDialog by remember { mutableStateOf(false) }
    // Filled from the success value of sendDeleteVerificationCode, then read by the code dialog's
    // message.
    var registeredEmail by remember { mutableStateOf("") }
    var confirmationCode by remember { mutableStateOf("") }
    var isConfirmingDelete by remember { mutableStateOf(false) }
    var confirmError by remember { mutableStateOf<String?>(null) }

    // The title strings are passed unchanged to onCategoryClick, so the caller must match on these
    // exact strings.
    val categories = remember {
        listOf(
            "Change Password" to Icons.Default.Password,
            "Blocked Users" to Icons.Default.Block,
        )
    }

    // This first dialog explains the consequences and requests a confirmation code.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = {
                if (!isDeleting) {
                    // Back presses and outside taps are ignored while isDeleting is true, so the
                    // dialog cannot close under a running request.
                    showDeleteDialog = false
                    deleteError = null
                }
            },
            containerColor = colors.cardBackground,
            title = {
                Text("Delete Account", color = colors.primaryText, fontWeight = FontWeight.Bold)
            },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        "This will permanently delete your profile, all your shops, products, orders, and messages. This action cannot be undone.",
                        color = colors.secondaryText,
                        fontSize = 14.sp,
                    )
                    // Requirement notice
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = Color(0xFF1E293B),
                        border = BorderStroke(1.dp, Color(0xFF334155)),
                    ) {
                        Row(
                            modifier = Modifier.padding(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The icon is decorative next to the explanatory text, so it has no
                            // content description.
                            Icon(
                                imageVector = Icons.Default.MarkEmailUnread,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .padding(top = 2.dp),
                                tint = Color(0xFF10B981),
                            )
                            Text(
                                "A confirmation code will be sent to your registered email address. You must enter it to proceed.",
                                color = colors.secondaryText,
                                fontSize = 13.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                    // Shows the failure message from the last send attempt. Cancel, dismiss and a
                    // new send all clear it.
                    deleteError?.let {
                        Text(text = it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                    }
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        if (!isDeleting) {
                            // The flag is set before launching and checked again here, and the
                            // button is also disabled. A fast double tap therefore cannot start
                            // two send requests.
                            isDeleting = true
                            deleteError = null
                            coroutineScope.launch {
                                // fold handles the returned Result. On success, the email is
                                // stored and the first dialog is swapped for the code dialog in
                                // one recomposition. On failure, the dialog stays open with the
                                // error, falling back to a fixed message when the exception has
                                // none.
                                homeViewModel.sendDeleteVerificationCode().fold(
                                    onSuccess = { email ->
                                        registeredEmail = email
                                        isDeleting = false
                                        showDeleteDialog = false
                                        showCodeDialog = true
                                    },
                                    onFailure = {
                                        deleteError = it.message ?: "Could not send confirmation code."
                                        isDeleting = false
                                    },
                                )
                            }
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFEF4444)),
                    enabled = !isDeleting,
                ) {
                    // The spinner replaces the label while the request runs, and the button stays
                    // disabled.
                    if (isDeleting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = Color.White,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Text("Send Confirmation Code", color = Color.White, fontWeight = FontWeight.Bold)
                    }
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDeleteDialog = false
                        deleteError = null
                    },
                    enabled = !isDeleting,
                ) { Text("Cancel", color = colors.secondaryText) }
            },
        )
    }

    // This second dialog collects the emailed code and performs the deletion.
    if (showCodeDialog) {
        AlertDialog(
            onDismissRequest = {
                if (!isConfirmingDelete) {
                    // Clears the typed code and error, so reopening the dialog starts empty.
                    showCodeDialog = false
                    confirmationCode = ""
                    confirmError = null
                }
            },
            containerColor = colors.cardBackground,
            title = {
                Text("Enter Confirmation Code", color = colors.primaryText, fontWeight = FontWeight.Bold)
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // registeredEmail holds the address returned by the send step that opened this
                    // dialog.
                    Text(
                        text = "A 6-digit code was sent to $registeredEmail. It expires in 15 minutes.",
                        color = colors.secondaryText,
                        fontSize = 14.sp,
                    )
                    // Input is reduced to at most six digits. Pasting "12-34 567" stores "123456",
                    // and a seventh digit is dropped. Any edit also clears confirmError, so the
                    // error styling goes away as soon as the user retypes.
                    OutlinedTextField(
                        value = confirmationCode,
                        onValueChange = {
                            confirmationCode = it.filter(Char::isDigit).take(6)
                            confirmError = null
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isConfirmingDelete,
                        textStyle = TextStyle(
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 8.sp,
                        ),
                        singleLine = true,
                        label = { Text("6-digit code") },
                        isError = confirmError != null,
                        supportingText = confirmError?.let {
                            { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done,
                        ),
                        shape = RoundedCornerShape(10.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = colors.primaryText,
                            unfocusedTextColor = colors.primaryText,
                            focusedBorderColor = Color(0xFFEF4444),
                            unfocusedBorderColor = colors.cardBorder,
                        ),
                    )
                    // "Resend" does not call the send function directly. It resets the code state
                    // and reopens the first dialog, where the user presses send again.
                    TextButton(
                        onClick = {
                            confirmationCode = ""
                            confirmError = null
                            showCodeDialog = false
                            showDeleteDialog = true
                        },
                        enabled = !isConfirmingDelete,
                    ) {
                        Text("Resend code", color = colors.secondaryText, fontSize = 13.sp, textDecoration = TextDecoration.Underline)
                    }
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        if (!isConfirmingDelete && confirmationCode.length == 6) {
                            // The length check appears both here and in enabled, so only a full
                            // six-digit code is ever sent, and the flag blocks a second tap while
                            // the call runs.
                            isConfirmingDelete = true
                            confirmError = null
                            coroutineScope.launch {
                                // Deletion goes through AuthenticationViewModel, and only on
                                // success is homeViewModel.onAccountDeleted called.
                                // isConfirmingDelete is not reset on success, so the dialog stays
                                // locked with its spinner. On failure the error appears under the
                                // field and the button is enabled again.
                                viewModel.deleteAccount(confirmationCode).fold(
                                    onSuccess = {
                                        homeViewModel.onAccountDeleted()
                                    },
                                    onFailure = {
                                        confirmError = it.message ?: "Failed to delete account."
                                        isConfirmingDelete = false
                                    },
                                )
                            }
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFEF4444),
                        disabledContainerColor = Color(0xFFEF4444).copy(alpha = 0.4f),
                    ),
                    enabled = !isConfirmingDelete && confirmationCode.length == 6,
                ) {
                    // The spinner shows while the delete call runs.
                    if (isConfirmingDelete) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text("Delete My Account", color = Color.White, fontWeight = FontWeight.Bold)
                    }
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showCodeDialog = false
                        confirmationCode = ""
                        confirmError = null
                    },
                    enabled = !isConfirmingDelete,
                ) { Text("Cancel", color = colors.secondaryText) }
            },
        )
    }

    // The Column gives the category list weight 1f, so the delete card is laid out below the list
    // at the bottom of the screen.
    Scaffold(
        topBar = {
            AppTopBar(
                title = "Privacy & Security",
                onBack = onBack,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Categories
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
            ) {
                // Each category becomes its own lazy item, and a tap forwards only the title
                // string.
                categories.forEach { (title, icon) ->
                    item {
                        SettingsNavigationRow(
                            text = title,
                            icon = icon,
                            onClick = { onCategoryClick(title) },
                        )
                    }
                }
            }

            // Danger Zone
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { showDeleteDialog = true },
                color = Color(0xFFEF4444).copy(alpha = 0.1f),
                border = BorderStroke(1.dp, Color(0xFFEF4444).copy(alpha = 0.3f)),
            ) {
                // The enclosing surface is the entry point: a tap sets showDeleteDialog. Clip
                // comes before clickable, so the ripple stays inside the rounded shape.
                Row(
                    modifier = Modifier.padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Delete Account",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Draws a full-width option with a translucent fill, a coloured border and a check icon when
 * selected, and a plain card border otherwise. Padding is applied after clickable, so the whole
 * padded area responds to taps and the ripple is clipped to the rounded shape.
 */
@Composable
fun SelectableRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Colours come from NeededTheme.account here, unlike the other composables, which call
    // zalrotorAccountColors.
    val colors = NeededTheme.account
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) Palette.brightBlue.copy(alpha = 0.10f) else Color.Transparent)
            .border(
                1.dp,
                if (selected) Palette.brightBlue else colors.cardBorder,
                RoundedCornerShape(12.dp),
            )
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = colors.primaryText,
            fontWeight = FontWeight.SemiBold,
        )
        // The check icon is added only when selected. SpaceBetween then pushes it to the end edge.
        if (selected) {
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = "Selected",
                tint = Palette.brightBlue,
            )
        }
    }
}

/**
 * Lays out a leading icon, text and a trailing chevron in one tappable row. The caller's modifier
 * is applied first, so outer sizing or spacing from the caller wraps the clip, click area and
 * padding.
 */
@Composable
fun SettingsNavigationRow(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = zalrotorAccountColors()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon is decorative, so screen readers read only the text and the chevron.
        Icon(imageVector = icon, contentDescription = null, tint = colors.secondaryText)
        Spacer(Modifier.width(16.dp))
        // weight(1f) makes the text take all remaining width, which keeps the chevron at the end
        // edge whatever the text length.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colors.primaryText,
            style = MaterialTheme.typography.bodyLarge,
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "Navigate",
            tint = colors.secondaryText,
        )
    }
}

/**
 * Holds no theme state of its own. The caller supplies themeMode and receives every change through
 * onThemeChange, so the highlight moves only when the caller passes a new themeMode back in.
 */
@Composable
fun ThemeSettingsScreen(
    onBack: () -> Unit,
    themeMode: ThemeMode,
    onThemeChange: (ThemeMode) -> Unit,
) {
    val colors = zalrotorAccountColors()
    // List order sets both the left-to-right order of the segments and the index used for their
    // corner shapes.
    val options = remember { listOf(ThemeMode.SYSTEM, ThemeMode.LIGHT, ThemeMode.DARK) }
    // Only LIGHT picks the bright tint for the card. SYSTEM and DARK share the primary tint.
    val lightThemeSelected = themeMode == ThemeMode.LIGHT
    Scaffold(
        topBar = {
            AppTopBar(
                title = "Theme Settings",
                onBack = onBack,
            )
        },
        containerColor = colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = if (lightThemeSelected) Palette.brightBlueTint.copy(alpha = 0.12f) else Palette.primaryTint.copy(alpha = 0.12f),
                border = BorderStroke(
                    1.dp,
                    if (lightThemeSelected) Palette.brightBlueTint.copy(alpha = 0.35f) else Palette.primaryTint.copy(alpha = 0.35f),
                ),
            ) {
                Column(
                    modifier = Modifier.padding(18.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        text = "Bazaaro defaults to Dark Theme",
                        color = colors.primaryText,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = "Dark mode is the recommended default for Bazaaro. It improves contrast across the marketplace, keeps the visual identity consistent, and is generally easier on the eyes at night. You can still switch to Light Theme any time below.",
                        color = colors.secondaryText,
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This is a shortcut to the same callback the segmented row uses; it sets
                        // SYSTEM.
                        Button(
                            onClick = { onThemeChange(ThemeMode.SYSTEM) },
                            colors = ButtonDefaults.buttonColors(containerColor = Palette.brightBlueTint),
                            shape = RoundedCornerShape(12.dp),
                        ) {
                            Text("Use system")
                        }
                        // The label and colour show whether DARK is already active. Tapping it
                        // sets DARK in either case.
                        TextButton(onClick = { onThemeChange(ThemeMode.DARK) }) {
                            Text(
                                text = if (themeMode == ThemeMode.DARK) "Dark Active" else "Keep Dark",
                                color = if (themeMode == ThemeMode.DARK) Palette.primaryTint else colors.secondaryText,
                            )
                        }
                    }
                }
            }
            Text(
                text = "Choose your interface theme",
                color = colors.primaryText,
                style = MaterialTheme.typography.titleMedium,
            )
            // Single-choice semantics let accessibility services announce this row as one
            // exclusive group.
            SingleChoiceSegmentedButtonRow(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // indexOf gives each segment its position, so only the ends get rounded outer
                // corners: SYSTEM is 0 of 3, LIGHT is 1 and DARK is 2.
                options.forEach { option ->
                    SegmentedButton(
                        selected = option == themeMode,
                        onClick = { onThemeChange(option) },
                        shape = SegmentedButtonDefaults.itemShape(
                            index = options.indexOf(option),
                            count = options.size,
                        ),
                    ) {
                        // This when is used as an expression without an else, so it must cover
                        // every ThemeMode value. A new value would need a branch here before the
                        // code compiles.
                        Text(
                            when (option) {
                                ThemeMode.SYSTEM -> "System"
                                ThemeMode.LIGHT -> "Light"
                                ThemeMode.DARK -> "Dark"
                            },
                        )
                    }
                }
            }
        }
    }
}
