/*
 * Shows a modal dialog that asks whether the user is a technician and, depending on the answer,
 * offers paths to verification. One piece of local state, the switch value, drives the whole
 * layout: it picks the icon, heading, body text, panel colour and which action row appears.
 * Outside the dialog, the caller controls visibility through show, navigation goes through the
 * passed NavHostController, and deferral goes through onVerifyLater. The composable never changes
 * show itself, so any action that should close the dialog relies on the caller reacting to the
 * navigation or the callback.
 */
package com.zalrotor.app.singleProductView.presentation.otherComposables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zalrotor.app.R
import com.zalrotor.app.navigation.ZalrotorRoute

/**
 * Renders nothing while show is false; when true, it draws a technician-mode dialog whose buttons
 * either navigate with controller or invoke onVerifyLater.
 */
@Composable
fun TechAlertDialogue(
    show: Boolean,
    controller: NavHostController,
    onVerifyLater: () -> Unit
) {
    // Because the dialog sits inside this branch, turning show false removes it from composition,
    // and the remembered switch state inside is discarded; showing it again starts with the switch
    // off.
    if (show) {
        // The dismiss request handler is empty, so a back press or an outside tap leaves the
        // dialog on screen; only the caller changing show removes it.
        BasicAlertDialog(
            onDismissRequest = {}
        ) {
            // Holds the "Are you a Technician?" answer and starts as false. Every later branch
            // reads isToggled.value, so flipping the switch recomposes the icon, texts, colours
            // and bottom actions together.
            val isToggled = remember { mutableStateOf(false) }
            // The animation target is the constant 1f, so the value settles at full size and the
            // card below is drawn unscaled.
            val scale = animateFloatAsState(targetValue = 1f, label = "")

            // The gradient box forms the dialog's background, and the translucent card is laid
            // over it; the 16.dp corner radius matches the card's shape so the edges line up.
            Box(
                modifier = Modifier.background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFF4A0E4E),
                            Color(0xFF111827),
                            Color(0xFF312E81)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                ),
                contentAlignment = Alignment.Center
            ) {
                // The card has a fixed width of 300.dp, which sets the width of every fillMaxWidth
                // row inside it.
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .scale(scale.value),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color(0x80333333)
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 24.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The header row puts the title group and the close icon at opposite ends
                        // through SpaceBetween.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.rocket),
                                    contentDescription = "TECHNICIANS ONLY",
                                    modifier = Modifier.size(28.dp),
                                    tint = Color(0xFFFC8181)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = "TECHNICIANS MODE",
                                    color = Color.White,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                            // Tapping the close icon pops the navigation back stack rather than
                            // changing show; whether the dialog then disappears depends on how the
                            // caller's screen responds to leaving this destination.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Warning Mode",
                                modifier = Modifier
                                    .size(28.dp)
                                    .clickable {
                                        controller.navigateUp()
                                    },
                                tint = Color.Red
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = "Join thousands of Technicians  buying & selling on a Technician only marketplace while engaging in the Tech Forum ",
                            color = Color.White,
                            fontSize = 14.sp
                        )

                        Spacer(modifier = Modifier.height(24.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Are you a Technician?",
                                color = Color.Cyan,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold
                            )

                            // The thumb shows "Yes" or "No" from the same isToggled value, so the
                            // label always matches the checked state. The custom colours apply
                            // only to the checked state; the unchecked state keeps the
                            // SwitchDefaults look.
                            Switch(
                                checked = isToggled.value,
                                onCheckedChange = { isToggled.value = it },
                                thumbContent = {
                                    if (isToggled.value) {
                                        Text(
                                            text = "Yes",
                                            color = Color.Magenta,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    } else {
                                        Text(
                                            text = "No",
                                            color = Color.Blue,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                },
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = Color(0xFFFACC15),
                                    checkedTrackColor = Color(0xFFFACC15).copy(alpha = 0.5f)
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))
                        // The info panel takes one of two background colours from isToggled.
                        // Modifier order matters here: clip comes before background so the fill
                        // keeps the rounded corners, and padding comes after so it insets the
                        // content, not the colour.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    color = if (isToggled.value) Color(0x4D78350F) else Color(0x4D1E3A8A)
                                )
                                .padding(16.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Swaps between two drawables on the toggle. A green tint is
                                    // applied only in the toggled state, while the untoggled icon
                                    // keeps its own colours because colorFilter is null.
                                    Image(
                                        painter = painterResource(id = if (isToggled.value) R.drawable.bolton else R.drawable.password_icon),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        colorFilter = if (!isToggled.value) null else ColorFilter.tint(Color.Green)
                                    )

                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text(
                                        text = if (isToggled.value) "Verification Required" else "Technicians Only!",
                                        color = if (isToggled.value) Color(0xFFFACC15) else Color(0xFF60A5FA),
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }

                                Spacer(modifier = Modifier.height(8.dp))

                                // The body text is chosen here and not inline, so the panel always
                                // shows exactly one of the two messages for the current switch
                                // value.
                                val verifyText = if (isToggled.value){
                                    "You must be a verified technician to gain full access, You can Verify below. "
                                } else {
                                    "To have a relevant platform, Access is only granted to technicians "
                                }

                                Text(
                                    text = verifyText,
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontStyle = FontStyle.Italic
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(24.dp))
                        // The bottom area is either two chips (switch on) or a single full-width
                        // button (switch off). It is never both, so the user can reach Verify or
                        // Verify Later only after turning the switch on.
                        if (isToggled.value) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp, vertical = 0.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Inside this branch isToggled.value is always true, so the chip
                                // is always shown as selected. Tapping it navigates to
                                // ZalrotorRoute.UpgradeToSellerRoute without changing show.
                                FilterChip(
                                    selected = isToggled.value,
                                    onClick = {
                                        controller.navigate(ZalrotorRoute.UpgradeToSellerRoute)
                                    },
                                    label = {
                                        Text(
                                            text = "Verify",
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                )

                                // Hands the deferral to the caller through onVerifyLater. This
                                // chip also reads isToggled.value and so is always shown as
                                // selected here.
                                FilterChip(
                                    selected = isToggled.value,
                                    onClick = {
                                       onVerifyLater()
                                    },
                                    label = {
                                        Text(
                                            text = "Verify Later",
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                )
                            }
                        } else {
                            // This button appears only in the else branch, where isToggled.value
                            // is false, so its colour condition always picks the second colour.
                            Button(
                                onClick = {},
                                modifier = Modifier.fillMaxWidth(),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (isToggled.value) Color(0xFFCA8A04) else Color(0xFF2563EB)
                                )
                            ) {
                                Text(
                                    text = "Verified Only",
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
