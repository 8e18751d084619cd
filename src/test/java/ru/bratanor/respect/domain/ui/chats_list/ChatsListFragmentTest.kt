/*
 * Opens the chats list and checks what it shows and how a new chat is created. It also checks that
 * a session lost while the list polls returns to the start. openChats, shared with the chat tests,
 * goes from the start through the park and the menu to the chats, then waits for at least two
 * rows, the two chats of the last week.
 */
package ru.bratanor.respect.domain.ui.chats_list

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

/** From the start through the park and the menu to the chats list, once it shows its chats. */
internal fun openChats(): MainActivity = openPark().apply {
    openMenuItem("chats")
    waitForScreen(R.id.chatsListFragment)
    // Waiting for rows, not just for the screen, makes sure the list has loaded before tests read
    // or tap it.
    waitFor { v<RecyclerView>(R.id.chatsListRecycler).childCount >= 2 }
}

@RunWith(RobolectricTestRunner::class)
class ChatsListFragmentTest {

    @Test
    fun chatsListShowsTheWeeksChatsAndCreatesOne() {
        val activity = openChats()
        val root = activity.window.decorView
        assertTrue(texts(root).containsAll(listOf("Payouts", "Car inspection")))
        assertFalse("Fines" in texts(root)) // active 20 days ago: out of the last week

        // The button waits for the park's chat titles.
        waitFor { activity.click(R.id.createChatButton); ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val topic = dialog.findViewById<EditText>(R.id.newTopicText)!!
        topic.setText("Ty")
        assertFalse(dialog.findViewById<View>(R.id.writeButton)!!.isEnabled) // a topic takes three letters
        topic.setText("Tyres")
        // Five letters pass the three-letter rule, so the write button goes through to the new
        // chat.
        dialog.findViewById<View>(R.id.writeButton)!!.performClick()

        activity.waitForScreen(R.id.chatFragment)
        assertEquals("Tyres", activity.text(R.id.toolbarTitle))
        // The new chat is stored for user-1 with status "1".
        assertEquals("1", field("chats", "status", "title" to "Tyres", "user_id" to "user-1"))
    }

    @Test
    fun anEndedSessionWhileTheListPollsGoesBackToTheStart() {
        val activity = openChats()
        expireToken()
        idle(10_000) // the list asks the server again every 10 seconds
        // The return follows the failed poll, so it is waited for rather than asserted at once.
        waitFor { wentBackToStart(activity) }
    }
}
