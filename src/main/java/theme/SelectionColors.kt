package theme

import androidx.compose.ui.graphics.Color

/** Ring of a selected radio choice in the listing form's selection sheet (Azure Radiance). */
val azureRadianceColor = Color(0xFF007FFF)

/** Inner dot of a selected radio choice in the listing form's selection sheet (Aqua). */
val aquaColor = Color(0xFF00FFFF)
