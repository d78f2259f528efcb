/*
 * Shows a card estimating what a seller receives for the price being typed. The price text is
 * parsed to a Double. When that succeeds, EarningsCalculator.calculatePreview turns it and the fee
 * config into a preview whose gross, commission, transaction fee and net amounts fill rows laid
 * out by EarningsRow. The card expands in while the text parses and shrinks out when it stops
 * parsing, and the last good preview is held in state so the exit animation still has figures to
 * draw. Amounts are formatted with no fractional digits in the default locale.
 */
package listing.helpers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.listing.seller_options.EarningsCalculator
import app.listing.seller_options.SellerEarningsPreview
import com.zalrotor.app.authentication.PlatformFeeConfig
import java.text.NumberFormat
import java.util.Locale

/**
 * Lays out one label/value pair across the full width, with the label pinned left in a fixed grey
 * and the value pinned right in the caller's colour, both at 12sp.
 */
@Composable
private fun EarningsRow(label: String, value: String, color: Color) {
    Row(
        modifier              = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        Text(text = label, color = Color(0xFF9CA3AF), fontSize = 12.sp)
        Text(text = value, color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

// ═════════════════════════════════════════════════════════════════════════════
// SELLER EARNINGS PREVIEW CARD
// Only shown when the price input parses to a number.
// ═════════════════════════════════════════════════════════════════════════════

@Composable
fun SellerEarningsPreviewCard(
    priceInput:     String,
    platformConfig: PlatformFeeConfig,
    modifier:       Modifier = Modifier,
) {
    // Recomputed only when the text or the config changes; text that is not a number, such as
    // "12a", gives null, while "1500" yields the preview for 1500.0.
    val preview = remember(priceInput, platformConfig) {
        priceInput.toDoubleOrNull()?.let { EarningsCalculator.calculatePreview(it, platformConfig) }
    }
    // Keeps the last parsed preview so the card still has content while it animates out.
    var lastPreview by remember { mutableStateOf(preview) }
    // Only non-null, changed previews are copied in, so when the input stops parsing lastPreview
    // keeps the previous figures instead of going null mid-animation.
    if (preview != null && preview != lastPreview) lastPreview = preview

    // Visibility follows the current preview, not lastPreview, so the card starts hiding as soon
    // as parsing fails; entering is a 300 ms vertical expansion and leaving a 200 ms shrink, each
    // combined with a fade.
    AnimatedVisibility(
        visible = preview != null,
        enter   = expandVertically(tween(300)) + fadeIn(),
        exit    = shrinkVertically(tween(200)) + fadeOut(),
        modifier = modifier,
    ) {
        // Reads lastPreview, which stays set while the exit animation runs; it is null only if no
        // price has parsed since the card was first composed.
        lastPreview?.let { p ->
            val amtFmt = remember {
                // Remembered without keys, so the formatter keeps the locale it saw when this
                // content entered composition; with zero fraction digits 1234.6 prints as "1,235"
                // under an English locale.
                NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                    maximumFractionDigits = 0
                }
            }

            Surface(
                modifier        = Modifier.fillMaxWidth(),
                shape           = RoundedCornerShape(12.dp),
                color           = Color(0xFF0D1B0F),
                border          = BorderStroke(1.dp, Color(0xFF238636).copy(alpha = 0.4f)),
            ) {
                Column(
                    modifier            = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Header
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment     = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Default.AccountBalanceWallet,
                            contentDescription = null,
                            modifier           = Modifier.size(14.dp),
                            tint               = Color(0xFF30D158),
                        )
                        Text(
                            "Your estimated earnings",
                            color      = Color(0xFF30D158),
                            fontSize   = 11.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.5.sp,
                        )
                    }

                    // In the commission row below, the percentage comes from the preview, not the
                    // config: 50 commission on 1000 gross gives 0.05 × 100 = 5.0, rounded to 5 and
                    // shown as "Platform fee (5%)", so fractional rates show to the nearest whole
                    // percent.
                    HorizontalDivider(color = Color(0xFF238636).copy(alpha = 0.2f))

                    // Gross
                    EarningsRow(
                        label = "Listing price",
                        value = "KES ${amtFmt.format(p.grossAmount)}",
                        color = Color.White,
                    )

                    // Commission
                    EarningsRow(
                        label = "Platform fee (${Math.round(p.platformCommission / p.grossAmount * 100).toInt()}%)",
                        value = "- KES ${amtFmt.format(p.platformCommission)}",
                        color = Color(0xFFF87171),
                    )
                    // A fee of zero or below reads "Free" in the lighter colour instead of showing
                    // a zero deduction.
                    EarningsRow(
                        label = "Transaction",
                        value = if (p.transactionFee > 0)
                            "- KES ${amtFmt.format(p.transactionFee)}"
                        else "Free",
                        color = if (p.transactionFee > 0) Color(0xFFF87171) else Color(0xFF6EE7B7),
                    )

                    HorizontalDivider(color = Color(0xFF238636).copy(alpha = 0.2f))

                    // Net
                    Row(
                        modifier              = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment     = Alignment.CenterVertically,
                    ) {
                        Text(
                            "You receive",
                            color      = Color.White,
                            fontSize   = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The net figure comes straight from netToSeller; the card does no
                        // subtraction itself, so the whole-number amounts shown in each row need
                        // not add up exactly.
                        Text(
                            "KES ${amtFmt.format(p.netToSeller)}",
                            color      = Color(0xFF30D158),
                            fontSize   = 16.sp,
                            fontWeight = FontWeight.ExtraBold,
                        )
                    }

                    // Hold note
                    Text(
                        text     = "After Listora's platform fee and M-Pesa charges. " +
                                "Funds clear in 48 hours after buyer confirms delivery.",
                        color    = Color(0xFF6B7280),
                        fontSize = 10.sp,
                        lineHeight = 14.sp,
                    )
                }
            }
        }
    }
}
