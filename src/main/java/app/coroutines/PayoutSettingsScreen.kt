/*
 * Builds the payout settings screen from one collected snapshot of the view model's uiState. A
 * scaffold switches its body on contentState: a lazy list for PayoutsContent, a message with Retry
 * for ErrorDetail, and a spinner otherwise. Two bottom sheets sit outside the scaffold and depend
 * on flags in the same state. Every button hands off to a view-model method, while formState and
 * otpState are read straight off the view model rather than from the snapshot. View-model events
 * reach the snackbar through PayoutSettingsEventCollector, and amounts are printed by ksh with two
 * decimals in the US locale.
 */
package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.theme.AccountModuleColors
import app.account.theme.zalrotorAccountModuleColors
import com.zalrotor.app.payment.data.model.PayoutMethod
import com.zalrotor.app.payment.data.model.PayoutMethodFormState
import com.zalrotor.app.payment.data.model.PayoutMethodType
import com.zalrotor.app.payment.data.model.TransactionType
import com.zalrotor.app.payment.data.model.WalletTransaction
import com.zalrotor.app.payment.ui.payouts.OtpAction
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsEventCollector
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import java.text.NumberFormat
import java.util.Locale

/**
 * Payout settings of a seller account (PayoutSettingsRoute): the wallet (balance, available, pending, a
 * payout request), the payout methods (make primary, delete), the transactions, the add-method sheet
 * and the sheet that takes the emailed code confirming a change. Every change goes through the view
 * model, which sends the code first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PayoutSettingsScreen(onBack: () -> Unit, viewModel: PayoutSettingsViewModel) {
    // The State holder itself is handed to PayoutMethodItem further down; state is the value this
    // composition reads.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val colors = zalrotorAccountModuleColors()
    // remember keeps one SnackbarHostState across recompositions, so a snackbar being shown is not
    // lost when the screen redraws.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed to the view model, the collection starts when the screen enters composition, restarts
    // only if a different view model is passed, and is cancelled when the screen leaves.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(PayoutSettingsEventCollector(snackbarHostState))
    }

    // The content lambda's padding is the space taken by the top bar, and each of the three
    // branches below applies it before its own padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Payout Settings") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background
    ) { padding ->
        when (val content = state.contentState) {
            is PayoutsContent -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // isEnabled is true only when pendingPayoutRequest is null, so the button is off
                // while a request exists; isRequestingPayout swaps its label for a spinner.
                item {
                    renderBalanceCard(
                        content.balance, content.pendingBalance, content.availableBalance,
                        state.isRequestingPayout, content.pendingPayoutRequest == null,
                        viewModel::onRequestPayout, content, colors
                    )
                }
                // A code was sent for an action the user left: the sheet can be opened again.
                val pending = state.pendingOtpAction
                // The banner is composed only while an action waits for a code and neither sheet
                // is open. Opening either sheet removes it, so its buttons never compete with the
                // sheet's own.
                if (pending != null && !state.showAddMethodSheet && !state.showGenericOtpSheet) {
                    item {
                        Column(
                            Modifier.fillMaxWidth().background(colors.tintOrange, RoundedCornerShape(12.dp)).padding(16.dp)
                        ) {
                            Text("Verification pending", fontWeight = FontWeight.Bold, color = colors.textPrimary)
                            // The when has no else branch, so it compiles only while these three
                            // cases cover every OtpAction; a new action type needs a label here.
                            Text(
                                when (pending) {
                                    is OtpAction.AddMethod -> "Adding a payout method"
                                    is OtpAction.SetPrimaryMethod -> "Changing the primary method"
                                    is OtpAction.DeleteMethod -> "Deleting a payout method"
                                },
                                color = colors.textSecondary
                            )
                            Row {
                                Button(onClick = viewModel::onResumeOtpAction) { Text("Enter Code") }
                                Spacer(Modifier.width(8.dp))
                                // The CancelOtpAction object is passed as the click handler
                                // itself, and the generic code sheet's Cancel uses the same
                                // wrapper.
                                TextButton(onClick = CancelOtpAction(viewModel)) { Text("Cancel") }
                            }
                        }
                    }
                }
                item {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) lets the title take all the leftover width, which pushes the
                        // Add button to the row's end.
                        Text("Payout Methods", fontWeight = FontWeight.Bold, color = colors.textPrimary, modifier = Modifier.weight(1f))
                        TextButton(onClick = viewModel::onAddMethodClick) {
                            Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp))
                            Spacer(Modifier.width(8.dp))
                            Text("Add")
                        }
                    }
                }
                val methods = content.payoutMethods
                // The placeholder is added when the list is empty; the items call below then adds
                // nothing because its count is zero.
                if (methods.isEmpty()) {
                    item { Text("No payout methods yet.", color = colors.textSecondary) }
                }
                // One PayoutMethodItem is built per pass over the list content and called with the
                // item scope and index for every method.
                val methodItem = PayoutMethodItem(methods, viewModel, colors, uiState)
                // Keying by id keeps each row's state with its method when the list is reordered
                // or one is deleted; ids must be unique, since LazyColumn rejects duplicate keys.
                items(methods.size, key = { methods[it].id }) { index -> methodItem(this, index) }
                item { Text("Transaction History", fontWeight = FontWeight.Bold, color = colors.textPrimary) }
                val transactions = content.transactions
                // These keys share the same LazyColumn as the method keys above, so a transaction
                // id must also differ from every method id.
                items(transactions.size, key = { transactions[it].id }) { showTransactionRow(transactions[it], colors) }
                // The trailing spacer leaves 100 dp of empty scroll after the last transaction.
                item { Spacer(Modifier.height(100.dp)) }
            }
            is ErrorDetail -> Column(
                Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(content.message, color = colors.danger)
                // Retry calls loadInitialScreenState, which is also the only way out of this
                // branch shown here.
                Button(onClick = viewModel::loadInitialScreenState) { Text("Retry") }
            }
            else -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                // This branch covers LoadingState and any other ScreenContent that is neither a
                // list nor an error.
                CircularProgressIndicator()
            }
        }
    }

    // The sheet is composed only while showAddMethodSheet is set; a swipe or outside tap reports
    // to onDismissSheet, and the sheet goes away only once the state it produces clears the flag.
    if (state.showAddMethodSheet) {
        ModalBottomSheet(onDismissRequest = viewModel::onDismissSheet) {
            val form = viewModel.formState
            // The sheet has two steps. With no AddMethod pending, the button reads Send Code. Once
            // pendingOtpAction is an AddMethod, the code field, Verify & Save and Resend Code
            // appear, all running through the same onPrimaryActionInSheet.
            val codeSent = state.pendingOtpAction is OtpAction.AddMethod
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Add Payout Method", fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Row {
                    FilterChip(
                        selected = form.type == PayoutMethodType.MPESA,
                        onClick = { viewModel.onFormMethodTypeChange(PayoutMethodType.MPESA) },
                        label = { Text("M-Pesa") }
                    )
                    Spacer(Modifier.width(8.dp))
                    FilterChip(
                        selected = form.type == PayoutMethodType.BANK_ACCOUNT,
                        onClick = { viewModel.onFormMethodTypeChange(PayoutMethodType.BANK_ACCOUNT) },
                        label = { Text("Bank Account") }
                    )
                }
                // Only the M-Pesa type shows the phone field; every other type, which here means
                // the Bank Account chip, gets the bank form.
                if (form.type == PayoutMethodType.MPESA) {
                    OutlinedTextField(
                        value = form.mpesaPhoneNumber,
                        onValueChange = viewModel::onMpesaNumberChange,
                        label = { Text("M-Pesa Phone Number") },
                        placeholder = { Text("0712345678 or 0112345678") },
                        leadingIcon = { Icon(Icons.Filled.Phone, contentDescription = null) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    renderBankForm(form, viewModel::onBankNameChange, viewModel::onAccountHolderChange, viewModel::onAccountNumberChange, colors)
                }
                if (codeSent) otpField(viewModel)
                state.otpErrorMessage?.let { Text(it, color = colors.danger) }
                // The validator follows the selected type, so bank fields left over from an
                // earlier choice do not affect an M-Pesa form.
                val formValid = if (form.type == PayoutMethodType.MPESA) form.isMpesaFormValid() else form.isBankFormValid()
                // Example: with a valid form, nothing being sent and a code already sent, an entry
                // of "12345" leaves the button off and a sixth character turns it on. Before the
                // code is sent, the code length is not checked. Only the length is tested, not
                // whether the characters are digits.
                Button(
                    onClick = viewModel::onPrimaryActionInSheet,
                    enabled = formValid && !state.isSendingOtp && (!codeSent || viewModel.otpState.length == 6),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // While the code is being sent the label becomes a small spinner, and the
                    // enabled check above already blocks a second tap.
                    if (state.isSendingOtp) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                    else Text(if (codeSent) "Verify & Save" else "Send Code")
                }
                if (codeSent) TextButton(onClick = viewModel::retryPendingOtpAction) { Text("Resend Code") }
            }
        }
    }

    // This sheet has no form, only the code field. It shares onDismissSheet, otpField and
    // otpErrorMessage with the add-method sheet.
    if (state.showGenericOtpSheet) {
        ModalBottomSheet(onDismissRequest = viewModel::onDismissSheet) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Confirm with Code", fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Text("Enter the 6-digit code we emailed you.", color = colors.textSecondary)
                otpField(viewModel)
                // Resend Code appears here only while an error message is present, unlike the
                // add-method sheet, which offers it whenever a code was sent.
                state.otpErrorMessage?.let {
                    Text(it, color = colors.danger)
                    TextButton(onClick = viewModel::retryPendingOtpAction) { Text("Resend Code") }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    OutlinedButton(onClick = CancelOtpAction(viewModel)) { Text("Cancel") }
                    Spacer(Modifier.width(8.dp))
                    // Confirm needs exactly six characters and no action in progress; isSendingOtp
                    // is not checked in this sheet.
                    Button(
                        onClick = viewModel::performActionWithOtp,
                        enabled = viewModel.otpState.length == 6 && !state.isPerformingAction
                    ) { Text("Confirm") }
                }
            }
        }
    }
}

@Composable
private fun otpField(viewModel: PayoutSettingsViewModel) {
    // The field neither caps the length nor filters characters; the number keyboard only suggests
    // digits, so any limits are up to onOtpChange.
    OutlinedTextField(
        value = viewModel.otpState,
        onValueChange = viewModel::onOtpChange,
        label = { Text("Verification Code") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * As a getter, money builds a fresh formatter on every ksh call. Locale.US fixes the separators
 * whatever the device locale: 1234.5 becomes "1,234.50", and the default half-even rounding turns
 * 0.125 into "0.12".
 */
private val money: NumberFormat
    get() = NumberFormat.getNumberInstance(Locale.US).apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }

/**
 * ksh(1234.5) gives "KSh 1,234.50"; a negative amount keeps its minus sign after the prefix, which
 * is why showTransactionRow passes the absolute value.
 */
private fun ksh(amount: Double) = "KSh " + money.format(amount)

/**
 * The wallet card: the balance, what is available and what is pending, and the payout request (its
 * button off while a request is pending).
 */
@Composable
fun renderBalanceCard(
    balance: Double,
    pendingBalance: Double,
    availableBalance: Double,
    isLoading: Boolean,
    isEnabled: Boolean,
    onRequestPayout: () -> Unit,
    content: PayoutsContent,
    colors: AccountModuleColors
) {
    // Of content, the card reads only pendingPayoutRequest; the three balances come in as separate
    // arguments.
    Column(
        Modifier.fillMaxWidth().background(colors.cardBackground, RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Wallet Balance", color = colors.textSecondary)
        Text(ksh(balance), fontSize = 26.sp, fontWeight = FontWeight.Bold, color = colors.textPrimary)
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                Text("Available", color = colors.textSecondary)
                Text(ksh(availableBalance), fontWeight = FontWeight.Bold, color = colors.green)
            }
            Column(Modifier.weight(1f)) {
                Text("Pending", color = colors.textSecondary)
                Text(ksh(pendingBalance), fontWeight = FontWeight.Bold, color = colors.orange)
            }
        }
        // The pending request is an amount, and its line appears only while it is non-null, the
        // same condition that turns the button off.
        content.pendingPayoutRequest?.let { Text("Payout requested: ${ksh(it)}", color = colors.accentBlue) }
        // Example: with no pending request and nothing loading, the button is on; either a pending
        // request or a request in flight turns it off.
        Button(onClick = onRequestPayout, enabled = isEnabled && !isLoading, modifier = Modifier.fillMaxWidth()) {
            if (isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Request Payout")
        }
    }
}

/** One payout method: its kind and number, the primary mark, and make-primary and delete (MethodActionCallback). */
@Composable
fun showPayoutMethodCard(
    method: PayoutMethod,
    isActionInProgress: Boolean,
    onMakeDefaultClick: () -> Any?,
    onDeleteClick: () -> Any?,
    styles: AccountModuleColors
) {
    // Only MPESA counts as M-Pesa here; every other method type is drawn as a bank account.
    val isMpesa = method.methodType == PayoutMethodType.MPESA
    Row(
        Modifier.fillMaxWidth().background(styles.cardBackground, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(if (isMpesa) Icons.Filled.Phone else Icons.Filled.AccountBalance, contentDescription = null, tint = styles.accentBlue)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // The elvis applies only to the else branch: a bank method with a null bankName shows
            // "Bank Account".
            Text(if (isMpesa) "M-Pesa" else method.bankName ?: "Bank Account", fontWeight = FontWeight.Bold, color = styles.textPrimary)
            // For a bank method with holder "A" and last four "1234", the line reads "A ••••
            // 1234"; either null part becomes an empty string.
            Text(
                if (isMpesa) method.mpesaPhoneNumber.orEmpty() else "${method.accountHolderName.orEmpty()} •••• ${method.accountNumberLast4.orEmpty()}",
                color = styles.textSecondary
            )
            if (method.isPrimary) Text("Primary", color = styles.green, fontSize = 12.sp)
        }
        // While an action runs, the spinner replaces both buttons, so neither can be pressed again
        // until it ends.
        if (isActionInProgress) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            // The callbacks return Any?, so each is wrapped in a lambda that drops the result.
            // Make Primary is hidden for the primary method, but Delete is offered on every
            // method.
            if (!method.isPrimary) TextButton(onClick = { onMakeDefaultClick() }) { Text("Make Primary") }
            IconButton(onClick = { onDeleteClick() }) { Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = styles.danger) }
        }
    }
}

/** One wallet transaction: its kind, date and signed amount, and a cleared sale's fees. */
@Composable
fun showTransactionRow(transaction: WalletTransaction, colors: AccountModuleColors) {
    Column(Modifier.fillMaxWidth().background(colors.cardBackground, RoundedCornerShape(12.dp)).padding(12.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                Text(
                    when (transaction.type) {
                        TransactionType.SALE_CLEARED -> "Sale Cleared"
                        TransactionType.PAYOUT_PROCESSED -> "Payout"
                        TransactionType.REFUND_DEBIT -> "Refund"
                        TransactionType.ADJUSTMENT -> "Adjustment"
                    },
                    fontWeight = FontWeight.Bold, color = colors.textPrimary
                )
                // take(10) keeps at most the first ten characters of createdAt, and a shorter
                // string is shown whole.
                Text(transaction.createdAt.take(10), color = colors.textSecondary, fontSize = 12.sp)
            }
            // The sign and colour come from the amount: -250.0 shows "- KSh 250.00" in red, while
            // 0.0 counts as a credit and shows "+ KSh 0.00" in green.
            Text(
                (if (transaction.amount < 0) "- " else "+ ") + ksh(kotlin.math.abs(transaction.amount)),
                color = if (transaction.amount < 0) colors.red else colors.green, fontWeight = FontWeight.Bold
            )
        }
        // Each fee part that is null prints as KSh 0.00 rather than hiding the line.
        if (transaction.hasFeeBreakdown) {
            Text(
                "Gross ${ksh(transaction.grossAmount ?: 0.0)} · Commission ${ksh(transaction.platformCommission ?: 0.0)} · M-Pesa fee ${ksh(transaction.mpesaFee ?: 0.0)}",
                color = colors.textSecondary, fontSize = 12.sp
            )
        }
    }
}

/** The bank account fields of the add-method sheet. */
@Composable
fun renderBankForm(
    form: PayoutMethodFormState,
    onBankNameChange: (String) -> Unit,
    onAccountHolderChange: (String) -> Unit,
    onAccountNumberChange: (String) -> Unit,
    colors: AccountModuleColors
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(form.bankName, onBankNameChange, label = { Text("Bank Name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(form.accountHolderName, onAccountHolderChange, label = { Text("Account Holder's Name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(
            form.accountNumber, onAccountNumberChange, label = { Text("Account Number") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth()
        )
        // form.error is shown only under the bank fields; the M-Pesa field never shows it on this
        // screen.
        form.error?.let { Text(it, color = colors.danger) }
    }
}
