package app.obteTec.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.filters.LambdaDispatcher
import app.userprofile.ComposableDispatch

object ObteTecComposables {
    @Composable fun title() {
        Text("Device Lookup", color = ObteTecColors.primaryColor,
            fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
    @Composable fun backIcon() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back",
            tint = ObteTecColors.primaryColor)
    }
    @Composable fun closeIcon() {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(Icons.Default.Close, null, tint = Color.White)
    }
    /**
     * The scope parameter is not used in the body. The text promises a limit of 20 matches that
     * this function does not enforce.
     */
    @Composable fun topMatchesHint(scope: LazyItemScope) { Text("Top 20 matches shown. Refine search for more.",
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), color = ObteTecColors.secondaryColor,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    ) }

    /**
     * Each integer key identifies its lambda to the Compose runtime and must remain distinct from
     * the others. These instances are created once, together with the object.
     */
    val titleLambda = composableLambdaInstance(-1045104303, false, ComposableDispatch(26))
    val backIconLambda = composableLambdaInstance(-556420623, false, ComposableDispatch(27))
    val closeIconLambda = composableLambdaInstance(1203195509, false, ComposableDispatch(28))
    val topMatchesHintLambda = composableLambdaInstance(
        1492046615, false, LambdaDispatcher(21))
}
