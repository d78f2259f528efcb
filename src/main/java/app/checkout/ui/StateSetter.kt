/*
 * Serves as one setter callback shared by many inputs, where variant chooses the type the incoming
 * value is cast to and the rule that decides whether it reaches the state. Most variants store a
 * String unchanged, and the rest filter, toggle, clamp or derive a value first. A value of the
 * wrong type for the chosen variant makes the cast throw ClassCastException. The callback returns
 * Unit except for variant 5, which returns whatever b returns.
 */
package app.checkout.ui

import androidx.compose.foundation.text.contextmenu.provider.b
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import app.authentication.presentation.InputValidator
import coil.compose.AsyncImagePainter
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryItem

// Writes the received value into a MutableState; the variant selects how the value is handled.
class StateSetter(
    val state: MutableState<Any?>,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> state.value = p1 as String
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> state.value = p1 as String
            4 -> state.value = p1 as String
            5 -> return b(state, p1 as LayoutCoordinates)
            6 -> {
                val orderHistoryItem = p1 as OrderHistoryItem
                state.value = orderHistoryItem
            }
            7 -> {
                // Toggles the selection: selecting the current id again clears it
                val orderId = p1 as String
                // Example: with the state at "A1", input "A1" gives null, while input "B2"
                // replaces it with "B2".
                state.value = if (state.value as String? == orderId) null else orderId
            }
            8 -> state.value = p1 as String
            9 -> state.value = p1 as String
            10 -> state.value = p1 as String
            11 -> state.value = p1 as String
            12 -> state.value = p1 as String
            13 -> {
                val name = p1 as String
                state.value = InputValidator.sanitizeName(name)
            }
            14 -> state.value = p1 as String
            15 -> {
                // Accepts the input only if it is at most six digits
                val otp = p1 as String
                // "123456" is stored, but "1234567" or "12a4" leaves the previous value untouched.
                if (otp.length <= 6 && otp.all { it.isDigit() }) {
                    state.value = otp
                }
            }
            16 -> state.value = p1 as String
            17 -> state.value = p1 as String
            18 -> state.value = p1 as String
            19 -> state.value = p1 as String
            20 -> state.value = p1 as String
            21 -> state.value = p1 as String
            22 -> {
                // Keeps only the digits of inputs up to six characters long
                val rawInput = p1 as String
                if (rawInput.length <= 6) {
                    // Unlike variant 15, non-digits are dropped rather than rejected, so "12a4"
                    // becomes "124". Any input longer than six characters is ignored, digits or
                    // not.
                    state.value = rawInput.filter { it.isDigit() }
                }
            }
            23 -> state.value = p1
            24 -> state.value = p1
            25 -> state.value = p1 as String
            26 -> {
                p1 as Float
                // The Float is only type-checked; its value is discarded and the state is always
                // set to false.
                state.value = false
            }
            27 -> state.value = p1 as Boolean
            28 -> {
                // Stores the image aspect ratio, clamped between 0.8 and 16:9
                val success = p1 as AsyncImagePainter.State.Success
                val drawable = success.result.drawable
                val width = drawable.intrinsicWidth.toFloat()
                val height = drawable.intrinsicHeight.toFloat()
                if (height > 0f) {
                    // The height guard prevents division by a zero or negative intrinsic height.
                    // For example, 1920×1080 gives 1.7777778, 4000×1000 is clamped to 1.7777778,
                    // and 500×1000 is raised to 0.8.
                    state.value = (width / height).coerceIn(0.8f, 1.7777778f)
                }
            }
            else -> {
                val layoutResult = p1 as TextLayoutResult
                // Every variant without its own branch lands here. The flag is only ever set to
                // true and never reset, so it stays true once any layout has overflowed.
                if (layoutResult.hasVisualOverflow) {
                    state.value = true
                }
            }
        }
        return Unit
    }
}
