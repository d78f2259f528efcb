package app.authentication.presentation

import androidx.compose.ui.graphics.Color

// Error colour of the dark password screens in this package (beside the palette in
// ForgotPasswordScreenKt.kt).
val errorColor = Color(0xFFEF4444)
