/*
 * Loops forever through words, typing each one letter by letter, holding it, then erasing it, and
 * writing every step into the shared state.
 */
package app.auth.session

import kotlinx.coroutines.delay

suspend fun typewriterAnimation(
    words: List<String>,
    textState: TypewriterState
) {
    var currentIndex = 0
    while (true) {
        val word = words[currentIndex]
        for (i in word.indices) {
            textState.text.value = word.substring(0, i + 1)
            delay(50L)
        }
        delay(1900L)
        for (i in word.length downTo 1) {
            // For "Hi" this writes "H" then "", so each erase ends on an empty string.
            textState.text.value = word.substring(0, i - 1)
            delay(26L)
        }
        delay(100L)
        currentIndex = (currentIndex + 1) % words.size
    }
}
