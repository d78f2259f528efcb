/*
 * Provides two Compose dialogs for acting on another community member: a confirmation for blocking
 * a user with an optional Marketplace-hiding checkbox, and a picker for a report reason. Each
 * public entry point holds its own remembered selection and passes it down to small private
 * composables that draw the title, body and buttons. Neither dialog closes itself. The caller
 * decides visibility and gets the final choice only through the confirm or report callback, or a
 * dismiss through onDismiss.
 */
package app.community.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.account.theme.CommunityColors
import app.account.theme.zalrotorCommunityColors

@Composable
fun BlockConfirmationDialog(userName : String,onConfirm : (Boolean) -> Unit,onDismiss : () -> Unit) : Unit
{
    val colors = zalrotorCommunityColors();
    // Whether the user's marketplace listings should be hidden as well
    val checked = remember { mutableStateOf(false) };
    // Dismissing by tapping outside, pressing back or pressing Cancel all go to the same
    // onDismiss, so the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { blockConfirmContent(onConfirm,colors,checked) },
        dismissButton = { blockDismissButton(colors,onDismiss) },
        title = { blockMessageText(userName) },
        text = { blockOptionsContent(checked,colors) },
        containerColor = colors.surface,
        titleContentColor = colors.textPrimary,
        textContentColor = colors.textSecondary
    );
}
@Composable
private fun blockConfirmContent(onConfirm : (Boolean) -> Unit,colors : CommunityColors,checked : MutableState<Boolean>) : Unit
{
    // Reads checked.value when the button is clicked, so the callback gets the latest toggle. For
    // example, ticking the box and then pressing Block calls onConfirm(true).
    Button(onClick = { onConfirm(checked.value) }, colors = ButtonDefaults.buttonColors(containerColor = colors.accent)) { Text("Block") };
}
@Composable
private fun blockDismissButton(colors : CommunityColors,onDismiss : () -> Unit) : Unit
{
    // Reuses the same grey "Cancel" label that the report dialog draws through its own helper.
    TextButton(onClick = onDismiss) { reportCancelButtonText(colors) };
}
@Composable
private fun reportCancelButtonText(colors : CommunityColors) : Unit
{
    Text("Cancel", color = colors.textSecondary);
}
@Composable
private fun blockMessageText(name : String) : Unit
{
    Text("Block " + name + "?");
}
@Composable
private fun blockOptionsContent(checked : MutableState<Boolean>,colors : CommunityColors) : Unit
{
    Column {
        Text(text = "You will no longer see posts or comments from this user in the Community.");
        Spacer(modifier = Modifier.height(12.dp));
        // The whole row is clickable, so tapping the label text also flips the flag. A tap on the
        // box itself is handled by the Checkbox's onCheckedChange, which writes the same state.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().clickable(onClick = { checked.value = !checked.value })) {
            Checkbox(checked = checked.value, onCheckedChange = { checked.value = it }, colors = CheckboxDefaults.colors(checkedColor = colors.accent, uncheckedColor = colors.textSecondary));
            Spacer(modifier = Modifier.width(8.dp));
            Text("Also hide their products/ads in the Marketplace", fontSize = 14.sp);
        };
    };
}
@Composable
fun ReportDialog(onDismiss : () -> Unit,onReport : (String) -> Unit) : Unit
{
    val colors = zalrotorCommunityColors();
    // The reasons are plain display strings, and the chosen one is passed to onReport exactly as
    // shown. The list must not be empty, because the next line reads index 0.
    val reportReasons = listOf("Spam","Inappropriate Content","Harassment","Scam/Fraud","Other");
    // Defaults to the first reason, so pressing Submit without touching the list reports "Spam".
    val selectedReason = remember { mutableStateOf(reportReasons[0]) };
    // Unlike AlertDialog, Dialog draws only a bare window. The Card in reportDialogBody supplies
    // the rounded shape and surface colour.
    Dialog(onDismissRequest = onDismiss) { reportDialogBody(reportReasons,colors,selectedReason,onDismiss,onReport) };
}
@Composable
private fun reportDialogBody(reportReasons : List<String>,colors : CommunityColors,selectedReason : MutableState<String>,onDismiss : () -> Unit,onReport : (String) -> Unit) : Unit
{
    Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = colors.surface)) { reportDialogColumn(colors,reportReasons,selectedReason,onDismiss,onReport) };
}
@Composable
private fun reportCancelLabel(colors : CommunityColors) : Unit
{
    Text("Cancel", color = colors.textSecondary);
}
@Composable
private fun reportDialogColumn(colors : CommunityColors,reportReasons : List<String>,selectedReason : MutableState<String>,onDismiss : () -> Unit,onReport : (String) -> Unit) : Unit
{
    Column(modifier = Modifier.padding(20.dp)) {
        Text("Report Post", color = colors.textPrimary, style = MaterialTheme.typography.titleLarge);
        Spacer(modifier = Modifier.height(16.dp));
        reportReasons.forEach { reason ->
            Row(modifier = Modifier.fillMaxWidth().selectable(selected = reason == selectedReason.value, onClick = { selectedReason.value = reason }).padding(vertical = 8.dp)) {
                // The selected colour comes from MaterialTheme.colorScheme.primary, not from
                // colors.accent, so it follows the app theme rather than the community palette.
                RadioButton(selected = reason == selectedReason.value, onClick = null, colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.primary, unselectedColor = colors.textSecondary));
                Spacer(modifier = Modifier.width(8.dp));
                Text(reason, color = colors.textPrimary);
            };
        };
        Spacer(modifier = Modifier.height(16.dp));
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { reportCancelLabel(colors) };
            // Sends only the reason text, for example "Scam/Fraud". The dialog stays open until
            // the caller stops composing it.
            Button(onClick = { onReport(selectedReason.value) }, colors = ButtonDefaults.buttonColors(containerColor = colors.accent)) { Text("Submit") };
        };
    };
}
