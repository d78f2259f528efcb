/*
 * Holds the fixed composable pieces of the account settings screen as lambdas stored in an object,
 * so callers pass the same instance on every recomposition. None take parameters or read state, so
 * each always draws the same content. The receiver type decides where each fits: a plain slot,
 * AnimatedVisibility content, a row slot such as a button label, or a lazy list item.
 */
package com.zalrotor.app.accounts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrotor.app.home.account.AccountTheme

/**
 * Kotlin initializes these properties once, on first access to the object, and internal keeps them
 * visible only within this module.
 */
object `ComposableSingletons$Account_SettingsKt` {
    internal val `lambda$2045483755`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBackIosNew,
            contentDescription = "Back",
            tint = TextPrimaryColor
        )
    }

    /**
     * With no progress value passed, the Material 3 bar runs as an indeterminate animation,
     * stretched to full width.
     */
    internal val `lambda$1661543078`: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = NeonBlue
        )
    }

    internal val `lambda$144117359`: @Composable RowScope.() -> Unit = {
        Text("Update Specialization")
    }

    internal val `lambda$-292100990`: @Composable RowScope.() -> Unit = {
        Text("Disable Shortcut from Home")
    }

    internal val `lambda$1245009881`: @Composable RowScope.() -> Unit = {
        Text("Enable Shortcut on Home")
    }

    /**
     * The RowScope receiver lays the three children out left to right: the check icon, an 8 dp
     * gap, then the label.
     */
    internal val `lambda$944394025`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Check, contentDescription = "Default")
        Spacer(Modifier.width(8.dp))
        Text("This is your Default Account")
    }

    internal val `lambda$-184258302`: @Composable RowScope.() -> Unit = {
        Text("Set as Default Account")
    }

    /**
     * The 8 dp bottom padding keeps the heading off the first entry below it.
     */
    internal val `lambda$-404315155`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Switch Workspace",
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * This spacer and the identical one two items below surround the divider, giving it 16 dp
     * above and below.
     */
    internal val `lambda$1311924004`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    internal val `lambda$917520165`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(color = AccountTheme.CardBorder)
    }

    internal val `lambda$523116326`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The title, description, icon and accent color go to ActionCard by position, so their order
     * must match its parameters.
     */
    internal val `lambda$-265691352`: @Composable LazyItemScope.() -> Unit = {
        ActionCard(
            "Join a team",
            "Use an invitation to join an existing business.",
            Icons.Default.GroupAdd,
            AccountTheme.Blue,
            {}
        )
    }

    internal val `lambda$1517134525`: @Composable RowScope.() -> Unit = {
        Text("Switch")
    }

    internal val `lambda$406156254`: @Composable RowScope.() -> Unit = {
        Text("Upgrade")
    }
}
