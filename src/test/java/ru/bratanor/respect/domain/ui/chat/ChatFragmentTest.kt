/*
 * Drives the chat screen through the chats list and checks each action both on screen and in the
 * server's chat_messages and chats tables. openChat reaches a chat and waits for a known message,
 * and send types into the input and taps send. chooseInMenu answers the popup that a tap on a
 * message opens, and showsFirst scrolls back up before looking. The seeded chat c-101 ("Payouts")
 * holds three messages over two days, and c-102 ("Car inspection") holds one.
 */
package ru.bratanor.respect.domain.ui.chat

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.clickText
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
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen
import ru.bratanor.respect.domain.ui.chats_list.openChats

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    /** The chat [title] opened from the chats list, once its messages are shown. */
    private fun openChat(title: String, shows: String) = openChats().apply {
        clickText(window.decorView, title)
        waitForScreen(R.id.chatFragment)
        // The chat's messages load after the screen shows, so the helper waits for the given text
        // rather than for the screen alone.
        waitFor { shows(this, shows) }
    }

    /**
     * JsonPrimitive equality compares the content and whether it is a string, so the id must be
     * wrapped as a string primitive to match.
     */
    private fun messages(chatId: String) = server.state.table("chat_messages").filter { it["chat_id"] == JsonPrimitive(chatId) }

    private fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { text in it }

    /** Scrolls the chat to its first message: whether it shows [text]. */
    private fun MainActivity.showsFirst(text: String): Boolean {
        // A RecyclerView binds only rows near the viewport, so the texts of early messages exist
        // only after scrolling back to the top.
        v<RecyclerView>(R.id.chatRecycler).scrollToPosition(1)
        idle()
        return shows(this, text)
    }

    private fun MainActivity.send(text: String) {
        v<EditText>(R.id.newMessage).setText(text)
        click(R.id.send)
    }

    /** Picks [title] in the menu that a tap on a message opened. */
    private fun chooseInMenu(activity: Activity, title: String) {
        // The popup's content view nests the list inside wrappers; the loop takes each first child
        // until it reaches the ListView, and fails with a cast error if there is none.
        var list: View? = shadowOf(activity.application).latestPopupWindow.contentView
        while (list !is ListView) list = (list as ViewGroup).getChildAt(0)
        // Finds the row whose MenuItem title matches; first throws if the menu has no such item.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        // performItemClick with a null view still fires the list's item listener for that
        // position.
        list.performItemClick(null, position, 0)
        idle()
    }

    @Test
    fun sendsAMessage() {
        val activity = openChat("Payouts", "has reached your card")
        // Two days' date rows and three messages.
        assertEquals(5, activity.v<RecyclerView>(R.id.chatRecycler).adapter!!.itemCount)
        activity.send("Thank you!")
        // Waits until the stored message carries user-1 as its author and is also drawn in the
        // list.
        waitFor { field("chat_messages", "user_id", "chat_id" to "c-101", "text" to "Thank you!") == "user-1" && shows(activity, "Thank you!") }
    }

    @Test
    fun editsAndDeletesOwnMessage() {
        val activity = openChat("Payouts", "has reached your card")
        val root = activity.window.decorView
        waitFor { activity.showsFirst("Hello! My payout") }
        // Tapping a message opens its popup menu; "Edit" makes the next send update that message.
        clickText(root, "Hello! My payout for last week has not arrived yet.")
        chooseInMenu(activity, "Edit")
        activity.send("Where is my payout?")
        // m-1 must hold the new text, so the edit changed the message in place rather than adding
        // one.
        waitFor { field("chat_messages", "text", "message_id" to "m-1") == "Where is my payout?" && activity.showsFirst("Where is my payout?") }

        clickText(root, "Where is my payout?")
        chooseInMenu(activity, "Delete")
        // Deleting asks for confirmation, and the positive button confirms it.
        latestDialog().press(WhichButton.POSITIVE)
        // Three seeded messages less the deleted one leaves 2.
        waitFor { messages("c-101").size == 2 && !activity.showsFirst("Where is my payout?") }
    }

    @Test
    fun attachesAPhotoFromTheGallery() {
        val activity = openChat("Payouts", "has reached your card")
        // Writes a 4×4 RGB PNG into the external cache, where the app's FileProvider can give it a
        // content URI.
        val photo = File(activity.externalCacheDir, "car.png").apply { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        activity.click(R.id.attach)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.storage)!!.performClick()
        // Robolectric records the started picker instead of running it, and the test answers it
        // with receiveResult.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // getUriForFile throws unless this authority names a provider that covers the file's
        // directory.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(activity, "ru.bratanor.respect.fileprovider", photo)))
        val attachments = activity.v<View>(R.id.bottomContainer).findViewById<RecyclerView>(R.id.attachmentsRecycler)!!
        // One row in the attachments list means the picked file was accepted before sending.
        waitFor { attachments.adapter!!.itemCount == 1 }

        activity.click(R.id.send)
        // The seeded receipt and the new photo.
        waitFor { messages("c-101").count { it["files"] != null } == 2 }
        // Today's date row and the photo's message join the list.
        waitFor { activity.v<RecyclerView>(R.id.chatRecycler).adapter!!.itemCount == 7 }
    }

    @Test
    fun attachesADocumentWithoutAnExtension() {
        val activity = openChat("Payouts", "has reached your card")
        // A name with no extension checks that such a file can still be attached and sent.
        val notes = File(activity.externalCacheDir, "notes").apply { writeText("Odometer 120500 km") }
        activity.click(R.id.attach)
        // The document button starts the same kind of picker, which is answered the same way.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.document)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(activity, "ru.bratanor.respect.fileprovider", notes)))
        waitFor { activity.v<View>(R.id.bottomContainer).findViewById<RecyclerView>(R.id.attachmentsRecycler)!!.adapter!!.itemCount == 1 }

        activity.click(R.id.send)
        // The server stores it as "<id>_notes"; the message lists it under that name.
        waitFor { messages("c-101").count { it["files"] != null } == 2 && shows(activity, "_notes") }
    }

    @Test
    fun completesAndRatesAChat() {
        val activity = openChat("Car inspection", "When can I come")
        // The complete menu appears only once the chat is loaded, so the tap waits for it.
        waitFor { activity.shown(R.id.completeChatMenu) }
        activity.click(R.id.completeChatMenu)
        // The rating dialog is built after the tap, so the test polls for its five-star view.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.fiveStar) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.fiveStar)!!.performClick()
        dialog.findViewById<View>(R.id.applyButton)!!.performClick()

        waitFor { field("chats", "rating", "chat_id" to "c-102") == "5" }
        // After rating, the chats row holds "5" both as its rating and as its status.
        assertEquals("5", field("chats", "status", "chat_id" to "c-102"))
        // A completed chat hides the bottom container, so no new message can be written.
        assertEquals(false, activity.shown(R.id.bottomContainer))
        waitFor { shows(activity, "Чат завершён") } // the app asks in Russian
    }

    @Test
    fun aChatTheServerNoLongerHasShowsItsError() {
        val activity = openChats()
        // The chat is removed after the list has loaded, so the list still shows "Payouts" while
        // the server no longer knows it.
        server.state.table("chats").removeIf { it["chat_id"] == JsonPrimitive("c-101") }
        clickText(activity.window.decorView, "Payouts")
        waitForDialog("Chat c-101 not found")
    }

    @Test
    fun aBlankMessageIsNotOfferedAndAnEndedSessionGoesBackToTheStart() {
        val activity = openChat("Car inspection", "When can I come")
        activity.v<EditText>(R.id.newMessage).setText("   ")
        // A message of only spaces keeps the send button hidden.
        assertEquals(false, activity.shown(R.id.send))
        // With the session expired, the send leads back to the start screen instead of storing a
        // message.
        expireToken()
        activity.send("Hello")
        waitFor { wentBackToStart(activity) }
        // c-102 still holds only its one seeded message, so nothing was stored.
        assertEquals(1, messages("c-102").size)
    }
}
