package com.zalrotor.app

import androidx.lifecycle.ViewModelProvider
import com.zalrotor.app.accounts.AccountType
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.ai.ZalrotorAiViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * The AI assistant: a question typed and sent from the chat screen goes to the stand-in's ai-chat
 * function, which answers from the seeded listings; the answer shows in the chat. A question that no
 * listing matches gets the function's no-match answer. With another market as the account's default,
 * the assistant answers from that market's listings. A first question that fails shows its error with Retry.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiTest {
    @Test
    fun askTheAssistantAndSeeTheAnswerFromTheListings() {
        AppHarness.start().use { app ->
            assertTrue(app.texts().toString(), app.waitForText("Continue with Email", 20))
            ViewModelProvider(app.activity)[MainViewModel::class.java].navigateFromDeepLink(ZalrotorRoute.ZalrotorAI)
            assertTrue(app.texts().toString(), app.waitForText("How can I help?", 15))

            // The first question fails (the backend's listings away): the chat shows the error with its Retry;
            // retried, the question stands once in the chat, with its answer.
            StubBackend.update("ALTER TABLE products RENAME TO products_away")
            app.type(0, "Any Samsung Galaxy phones under 50,000?")
            app.click("Send")
            assertTrue(app.texts().toString(), app.waitForText("Retry", 20))
            StubBackend.update("ALTER TABLE products_away RENAME TO products")
            app.click("Retry")
            val answer = app.waitFor(20) { t -> t.any { "matching" in it } }
            println("AI texts=$answer")
            val reply = answer.first { "matching" in it }
            // Both Galaxy listings match the words; the budget keeps the 89,000 S23 out.
            assertTrue(reply, "Here is 1 listing" in reply && "Samsung Galaxy A54 128GB: KSh 32,000 (Nyali)" in reply)
            assertFalse(reply, "S23" in reply)
            assertEquals(answer.toString(), 1, answer.count { it == "Any Samsung Galaxy phones under 50,000?" })

            // A second question that no listing matches: the answer (further down the chat than the
            // screen shows here) is read from the screen's view model.
            app.type(0, "vintage typewriter ribbons")
            app.click("Send")
            val chat = ViewModelProvider(app.activity)[ZalrotorAiViewModel::class.java]
            repeat(40) { if (chat.uiState.value.messages.size < 5) app.idle(250) }
            val last = chat.uiState.value.messages.map { it.role to it.content }.takeLast(2)
            assertEquals("user" to "vintage typewriter ribbons", last.first())
            assertTrue(last.toString(), last.last().second.startsWith("I couldn't find any listings matching \"vintage typewriter ribbons\""))

            // a storage size is no budget: the A54 (KSh 32,000) is found
            app.type(0, "Samsung Galaxy A54 128GB")
            app.click("Send")
            repeat(40) { if (chat.uiState.value.messages.size < 7) app.idle(250) }
            assertTrue(chat.uiState.value.messages.last().content, "Samsung Galaxy A54 128GB: KSh 32,000 (Nyali)" in chat.uiState.value.messages.last().content)

            // With the mechanic market made the account's default, the assistant answers from that market's listings.
            ViewModelProvider(app.activity)[AccountsViewModel::class.java].apply { onAccountTypeSelected(AccountType.Mechanic); onSpecializationSelected("mechanic"); onSetAsDefault() }
            app.idle(1000)
            app.type(0, "Toyota oil filter")
            app.click("Send")
            repeat(40) { if (chat.uiState.value.messages.size < 9) app.idle(250) }
            assertTrue(chat.uiState.value.messages.last().content, "Toyota oil filter: KSh 900 (Westlands)" in chat.uiState.value.messages.last().content)
        }
    }
}
