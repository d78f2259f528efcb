/*
 * Holds observable Compose text that the typewriter animation rewrites.
 */
package app.auth.session

import androidx.compose.runtime.mutableStateOf

class TypewriterState {
    val text = mutableStateOf("")
}
