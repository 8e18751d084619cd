package ru.bratanor.respect.domain.ui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.io.File
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatArgs

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    @Before
    fun setUp() = AppTestSupport.prepare(signedIn = true)

    private fun open(chatId: String, status: Int = 2) =
        AppTestSupport.open(R.id.chatFragment, "chatArgs", ChatArgs("park-1", "user-1", chatId, "Chat", status))

    private fun messages(chatId: String) =
        AppTestSupport.server.state.table("chat_messages").filter { it["chat_id"] == JsonPrimitive(chatId) }

    private fun shows(activity: Activity, text: String) = AppTestSupport.texts(activity.window.decorView).any { text in it }

    @Test
    fun showsMessagesAndSendsOne() {
        val activity = open("c-101")
        AppTestSupport.waitFor { shows(activity, "has reached your card") }
        // Two days' date rows and three messages; the list shows its end.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.chatRecycler)!!.adapter!!.itemCount)

        activity.findViewById<EditText>(R.id.newMessage)!!.setText("Thank you!")
        activity.findViewById<View>(R.id.send)!!.performClick()

        AppTestSupport.waitFor { messages("c-101").any { it["text"] == JsonPrimitive("Thank you!") } }
        AppTestSupport.waitFor { shows(activity, "Thank you!") }
    }

    /** Picks [title] in the menu that a tap on a message opened. */
    private fun chooseInMenu(activity: Activity, title: String) {
        var list: View? = shadowOf(activity.application).latestPopupWindow.contentView
        while (list !is ListView) list = (list as ViewGroup).getChildAt(0)
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        list.performItemClick(null, position, 0)
        AppTestSupport.idle()
    }

    @Test
    fun editsAndDeletesOwnMessage() {
        val activity = open("c-102", status = 1)
        val root = activity.window.decorView
        AppTestSupport.waitFor { shows(activity, "When can I come for the car inspection?") }

        AppTestSupport.clickText(root, "When can I come for the car inspection?")
        chooseInMenu(activity, "Edit")
        activity.findViewById<EditText>(R.id.newMessage)!!.setText("Can I come tomorrow?")
        activity.findViewById<View>(R.id.send)!!.performClick()
        AppTestSupport.waitFor { messages("c-102").any { it["text"] == JsonPrimitive("Can I come tomorrow?") } && shows(activity, "Can I come tomorrow?") }

        AppTestSupport.clickText(root, "Can I come tomorrow?")
        chooseInMenu(activity, "Delete")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        AppTestSupport.waitFor { messages("c-102").isEmpty() }
    }

    @Test
    fun attachesAFileToAMessage() {
        val activity = open("c-101")
        val file = File.createTempFile("receipt", ".pdf").apply { writeText("PDF") }
        val fragment = AppTestSupport.currentFragment(activity) as ChatFragment
        fragment.onActivityResult(5, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val attachments = activity.findViewById<View>(R.id.bottomContainer)!!.findViewById<RecyclerView>(R.id.attachmentsRecycler)!!
        AppTestSupport.waitFor { attachments.adapter!!.itemCount == 1 }

        activity.findViewById<View>(R.id.send)!!.performClick()

        // The seeded receipt and the new file.
        AppTestSupport.waitFor { messages("c-101").count { it["files"] != null } == 2 }
    }

    @Test
    fun completesAndRatesChat() {
        val activity = open("c-102", status = 1)
        val complete = activity.findViewById<View>(R.id.completeChatMenu)!!
        AppTestSupport.waitFor { complete.visibility == View.VISIBLE }

        complete.performClick()
        AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.fiveStar) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.fiveStar)!!.performClick()
        dialog.findViewById<View>(R.id.applyButton)!!.performClick()

        val chat = { AppTestSupport.server.state.table("chats").first { it["chat_id"] == JsonPrimitive("c-102") } }
        AppTestSupport.waitFor { chat()["rating"] == JsonPrimitive(5) }
        assertEquals(JsonPrimitive(5), chat()["status"])
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomContainer)!!.visibility)
    }

    @Test
    fun serverErrorShowsItsMessage() {
        open("c-999")
        AppTestSupport.waitFor { AppTestSupport.dialogTexts().any { "Chat c-999 not found" in it } }
    }
}
