/*
 * Collects a new offer's fields in local Compose state and hands them to
 * OffersViewModel.createNewOffer, closing the screen once the view model's state reports success.
 * Offer types are fetched when the screen enters and are listed in a read-only dropdown. Dates can
 * only be set through a DatePickerDialog, which writes a yyyy-MM-dd string into whichever field
 * opened it. The create button stays disabled until there is a type, a non-blank title and both
 * dates, and it turns into a spinner while the view model reports creation in progress.
 */
package com.zalrotor.app.offers.create_new_offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrotor.app.database.data_classes.OfferType
import com.zalrotor.app.offers.offers_viewModel.OffersViewModel
import java.time.Instant
import java.time.ZoneOffset

/**
 * Form for a new offer: its type, title, description, start and end dates and discount. Closes
 * itself once the offer is created.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateNewOfferScreen(
    onClose: () -> Unit,
    viewModel: OffersViewModel = hiltViewModel()
) {
    // Collected only while the lifecycle is at least STARTED; its offerTypes, isLoadingTypes,
    // isCreating, error and createSuccess fields drive every dynamic part of the form.
    val state by viewModel.createOfferUiState.collectAsStateWithLifecycle()
    // The chosen type, the menu flag and the open-picker marker use plain remember, so they reset
    // when the activity is recreated; the text fields below use rememberSaveable and keep their
    // values.
    var selectedType by remember { mutableStateOf<OfferType?>(null) }
    var typeMenuOpen by remember { mutableStateOf(false) }
    // All fields start empty, and an empty title, start date or end date keeps the create button
    // disabled.
    var title by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }
    var startDate by rememberSaveable { mutableStateOf("") }
    var endDate by rememberSaveable { mutableStateOf("") }
    var discount by rememberSaveable { mutableStateOf("") }
    // Which date field the picker is open for: "start", "end" or none.
    var pickingDate by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the types are requested once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { viewModel.fetchOfferTypes() }

    // Keyed on the flag, so this runs again whenever createSuccess changes; on true it
    // acknowledges the success to the view model and then closes, and on false it does nothing.
    LaunchedEffect(state.createSuccess) {
        if (state.createSuccess) {
            viewModel.acknowledgeCreateSuccess()
            onClose()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons_Create_New_OfferKt.`lambda$-264785938`,
                navigationIcon = {
                    IconButton(onClick = onClose, content = ComposableSingletons_Create_New_OfferKt.`lambda$486699854`)
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The field shows the selected type's name, or empty text before a choice. Tapping the
            // anchor toggles typeMenuOpen through onExpandedChange.
            ExposedDropdownMenuBox(expanded = typeMenuOpen, onExpandedChange = { typeMenuOpen = it }) {
                OutlinedTextField(
                    value = selectedType?.name ?: "",
                    onValueChange = {},
                    readOnly = true,
                    label = { Text("Offer Type") },
                    trailingIcon = ComposableSingletons_Create_New_OfferKt.`lambda$1234006517`,
                    modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                )
                // One entry per loaded type, so an empty offerTypes list opens an empty menu;
                // picking an entry stores the type and closes the menu.
                ExposedDropdownMenu(expanded = typeMenuOpen, onDismissRequest = { typeMenuOpen = false }) {
                    state.offerTypes.forEach { type ->
                        DropdownMenuItem(
                            text = { Text(type.name) },
                            onClick = {
                                selectedType = type
                                typeMenuOpen = false
                            }
                        )
                    }
                }
            }
            // While types load, a small spinner appears below the dropdown; the dropdown itself
            // stays in place.
            if (state.isLoadingTypes) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            }
            // The title is trimmed only when sent, so spaces stay visible while typing; a title of
            // spaces alone fails isNotBlank and keeps the button disabled.
            OutlinedTextField(title, { title = it }, label = { Text("Title") }, singleLine = true, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(description, { description = it }, label = { Text("Description (optional)") }, modifier = Modifier.fillMaxWidth())
            // Typing is ignored here (readOnly, empty onValueChange); the value only changes
            // through the picker, and the trailing icon records which field asked.
            OutlinedTextField(
                value = startDate,
                onValueChange = {},
                readOnly = true,
                label = { Text("Start Date") },
                trailingIcon = {
                    IconButton(onClick = { pickingDate = "start" }, content = ComposableSingletons_Create_New_OfferKt.`lambda$-1345920654`)
                },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = endDate,
                onValueChange = {},
                readOnly = true,
                label = { Text("End Date") },
                trailingIcon = {
                    IconButton(onClick = { pickingDate = "end" }, content = ComposableSingletons_Create_New_OfferKt.`lambda$1613672913`)
                },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = discount,
                onValueChange = { discount = it },
                label = { Text("Discount % (optional)") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth()
            )
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Copied to a local val so the smart cast to a non-null OfferType holds inside the
            // click lambda and in the enabled check.
            val type = selectedType
            Button(
                onClick = {
                    if (type != null) {
                        // A description that is blank after trimming is sent as null, the dates
                        // are sent as the picker's yyyy-MM-dd strings, and only the type's id is
                        // passed.
                        viewModel.createNewOffer(
                            title = title.trim(),
                            description = description.trim().ifBlank { null },
                            startDate = startDate,
                            endDate = endDate,
                            discountPercentage = discount.toDoubleOrNull(),
                            offerTypeId = type.id
                        )
                    }
                },
                enabled = !state.isCreating && type != null && title.isNotBlank() && startDate.isNotEmpty() && endDate.isNotEmpty(),
                modifier = Modifier.fillMaxWidth()
            ) {
                // While isCreating is true, a spinner replaces the label and the button is
                // disabled, so a second submit cannot start.
                if (state.isCreating) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("Create Offer")
                }
            }
        }
    }

    val field = pickingDate
    // The dialog is composed only while a field is being picked; the local val keeps the smart
    // cast on field.
    if (field != null) {
        // Created inside the conditional, so each opening gets fresh picker state and no earlier
        // selection is carried over.
        val pickerState = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = { pickingDate = null },
            confirmButton = {
                TextButton(onClick = {
                    // Dates are kept as ISO days (yyyy-MM-dd), the form the offer stores.
                    pickerState.selectedDateMillis?.let { millis ->
                        val day = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString()
                        // The DatePicker reports the chosen day as UTC midnight, so converting at
                        // UTC keeps that same day; for example 86_400_000 ms gives "1970-01-02".
                        // Any field value other than "start" writes the end date.
                        if (field == "start") startDate = day else endDate = day
                    }
                    pickingDate = null
                }) { Text("OK") }
            },
            dismissButton = { TextButton(onClick = { pickingDate = null }) { Text("Cancel") } }
        ) {
            // If OK is pressed with no day selected, selectedDateMillis is null and the dialog
            // just closes with both dates unchanged.
            DatePicker(state = pickerState)
        }
    }
}
