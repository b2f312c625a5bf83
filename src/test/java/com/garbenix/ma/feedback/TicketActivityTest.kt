/*
 * Drives the feedback screen with Robolectric and Compose. It waits for the two seeded helpdesk
 * messages, then taps Send once with an empty field and once with text. Through the conversation
 * DAO it checks that the store holds the two seeded entries and then only the user's message.
 * Pressing Back must then finish the activity.
 */
package com.garbenix.ma.feedback

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<TicketActivity>()

    /**
     * Polls the semantics tree for up to ten seconds and matches substrings, because the seeded
     * messages come from background work and are not there at first composition.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun seedsWelcomeMessagesAndStoresOnlyNonEmptySentMessages() {
        // The database file is created on first open, which enqueues the seed worker.
        waitForText("tutorials in the telegram group")
        waitForText("attach pictures")

        // This Send has an empty field and must store nothing; the author list asserted below,
        // with a single "Me", is what proves it.
        rule.onNodeWithText("Send").performClick()
        rule.onNodeWithText("Message").performTextInput("My app does not start")
        rule.onNodeWithText("Send").performClick()
        waitForText("My app does not start")

        val dao = ConversationDatabase.getDatabase(rule.activity).conversationDao()
        val stored = runBlocking { dao.getAllMessages().first() }
        assertEquals(listOf("Helpdesk", "Helpdesk", "Me"), stored.map { it.author })
        assertTrue(stored[0].content.contains("telegram group"))
        // The seeded messages carry increasing timestamps, and the store returns them in that
        // order.
        assertTrue(stored[0].timestamp < stored[1].timestamp)
        assertEquals("My app does not start", stored[2].content)

        rule.onNodeWithContentDescription("Back").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
