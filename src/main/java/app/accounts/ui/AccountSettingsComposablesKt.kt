/*
 * Supplies ready-made composable lambdas for the account settings UI: a back icon, button labels,
 * a progress bar, a section heading and spacers. Each is a top-level val, so one lambda instance
 * is shared by every caller that passes it as a content slot. Its receiver type decides which slot
 * it fits: RowScope, LazyItemScope or AnimatedVisibilityScope.
 */
package app.accounts.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * "Back" is the icon's content description, read by accessibility services, and the tint comes
 * from AccountSettingsPalette.
 */
public val backIconLambda: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBackIosNew, "Back", tint = AccountSettingsPalette.textPrimary)
}

public val upgradeLambda: @Composable RowScope.() -> Unit = {
    Text("Upgrade")
}

/**
 * Because of its receiver, this lambda can only be passed where an AnimatedVisibilityScope is
 * available, such as AnimatedVisibility content.
 */
public val linearProgressLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth(),
        color = AccountSettingsPalette.neonBlue
    )
}

public val updateSpecializationLambda: @Composable RowScope.() -> Unit = {
    Text("Update Specialization")
}

public val disableShortcutLambda: @Composable RowScope.() -> Unit = {
    Text("Disable Shortcut from Home")
}

public val enableShortcutLambda: @Composable RowScope.() -> Unit = {
    Text("Enable Shortcut on Home")
}

/**
 * The 8.dp bottom padding separates this heading from the next item in the lazy list.
 */
public val switchWorkspaceLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Switch Workspace",
        modifier = Modifier.padding(bottom = 8.dp),
        style = MaterialTheme.typography.headlineSmall
    )
}

public val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}

/**
 * It draws the same 16.dp spacer as spacerLambda but is a separate instance.
 */
public val spacerLambdaAlt: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}

public val switchLabelLambda: @Composable RowScope.() -> Unit = {
    Text("Switch")
}
