/*
 * Robolectric UI tests for the park's news list and news detail, with the comment chat that the
 * detail opens. openNews first closes the overlay banner that appears before the list, then waits
 * for at least two news rows. Reads are checked in the server's news_reads table for user-1 and
 * read under the server state's lock. The chat test edits the server's chat_messages table
 * directly and advances time with idle. The test then checks whether a second comment opens a
 * fresh chat without the message that was added.
 */
package ru.bratanor.respect.domain.ui.news_list

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import fleetstub.with
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.latestDialog
import ru.bratanor.respect.domain.ui.auth.press
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen
import ru.bratanor.respect.domain.ui.chat.ChatFragment

@RunWith(RobolectricTestRunner::class)
class NewsListFragmentTest {

    /**
     * Locks server.state while it scans news_reads, the same lock taken in the chat test below, so
     * the scan doesn't overlap other code that holds it.
     */
    private fun read(newsId: String) = synchronized(server.state) {
        server.state.table("news_reads").any { it["user_id"] == JsonPrimitive("user-1") && it["news_id"] == JsonPrimitive(newsId) }
    }

    /** The park's news from the menu: the list first opens the park's XL banner once, which is closed. */
    private fun openNews(): MainActivity = openPark().apply {
        openMenuItem("news")
        // The banner screen comes up before the list, so the list can't be reached until
        // closeButton is clicked.
        waitForScreen(R.id.overlayBannerFragment)
        click(R.id.closeButton)
        waitForScreen(R.id.newsListFragment)
        waitFor { v<RecyclerView>(R.id.newsListRecycler).childCount >= 2 }
    }

    @Test
    fun newsListConfirmsAllAndOpensANewsItem() {
        val activity = openNews()
        val root = activity.window.decorView
        assertTrue(texts(root).containsAll(listOf("New commission from Monday", "Car wash discount")))

        activity.click(R.id.confirmReadingButton)
        latestDialog().press(WhichButton.POSITIVE)
        // Confirming all must mark both news items read and then hide the button. The button
        // staying visible would mean the list did not refresh after the confirmation.
        waitFor { read("n-1") && read("n-2") && !activity.shown(R.id.confirmReadingButton) }

        clickText(root, "Car wash discount")
        activity.waitForScreen(R.id.newsDetailFragment)
        waitFor { activity.shown(R.id.authorName) }
        assertEquals("Olga Kuznetsova", activity.text(R.id.authorName))
        assertEquals("Car wash discount", activity.text(R.id.toolbarTitle))
    }

    @Test
    fun importantNewsIsConfirmedAndCommentedInAChat() {
        val activity = openNews()
        clickText(activity.window.decorView, "New commission from Monday")
        activity.waitForScreen(R.id.newsDetailFragment)
        waitFor { activity.shown(R.id.confirmReadingButton) }
        assertFalse(read("n-1")) // news that asks for a confirmation is read only once confirmed

        activity.click(R.id.confirmReadingButton)
        latestDialog().press(WhichButton.POSITIVE)
        waitFor { read("n-1") && !activity.shown(R.id.confirmReadingButton) }

        activity.click(R.id.commentButton)
        activity.waitForScreen(R.id.chatFragment)
        assertEquals("News: New commission from Monday", activity.text(R.id.toolbarTitle))
        // The toolbar title and the server's chats row for n-1 must carry the same title, which
        // ties the opened chat to this news item.
        assertEquals("News: New commission from Monday", field("chats", "title", "news_id" to "n-1"))

        // A message in that chat, then a second comment: the new chat opens without it.
        server.state.table("chat_messages") += server.state.table("chat_messages").first().with("chat_id" to JsonPrimitive(field("chats", "chat_id", "news_id" to "n-1")))
        idle(10_000) // the chat asks the server again every 10 seconds
        // The added message is shown only after the chat's next poll, and its screen text contains
        // this phrase.
        waitFor { texts(activity.window.decorView).any { "has not arrived yet" in it } }
        activity.click(R.id.navigateBackMenu)
        activity.waitForScreen(R.id.newsDetailFragment)
        activity.click(R.id.commentButton)
        // A second press on Comment must create a second chats row for n-1, making the count 2,
        // and open a ChatFragment. The row count is read under the server-state lock.
        waitFor { synchronized(server.state) { server.state.table("chats").count { it["news_id"] == JsonPrimitive("n-1") } } == 2 && currentFragment(activity) is ChatFragment }
        idle()
        // The newly created chat must not show the message added to the first chat.
        assertFalse(texts(activity.window.decorView).any { "has not arrived yet" in it })
    }

    @Test
    fun newsTheServerNoLongerHasShowsItsErrorAndAnEndedSessionGoesBackToTheStart() {
        val activity = openNews()
        // Removing n-2 after the list has loaded keeps its row visible, so the click reaches a
        // detail request that the server rejects.
        server.state.table("news").removeIf { it["news_id"] == JsonPrimitive("n-2") }
        clickText(activity.window.decorView, "Car wash discount")
        waitForDialog("News n-2 not found")
        // The same message must appear both in the dialog and in the screen's errorText.
        assertEquals("News n-2 not found", activity.text(R.id.errorText))

        activity.click(R.id.navigateBackMenu)
        activity.waitForScreen(R.id.newsListFragment)
        expireToken()
        clickText(activity.window.decorView, "New commission from Monday")
        waitFor { wentBackToStart(activity) }
    }
}
