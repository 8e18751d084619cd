package ru.bratanor.respect.domain.ui.chats_list

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ChatsListArgs

@RunWith(RobolectricTestRunner::class)
class ChatsListFragmentTest {

    @Before
    fun setUp() = AppTestSupport.prepare(signedIn = true)

    private fun open() = AppTestSupport.open(R.id.chatsListFragment, "chatsListArgs", ChatsListArgs("park-1", "user-1"))

    @Test
    fun listsChatsAndCreatesOne() {
        val activity = open()
        val root = activity.window.decorView
        AppTestSupport.waitFor { AppTestSupport.texts(root).containsAll(listOf("Payouts", "Car inspection")) }
        assertFalse("Fines" in AppTestSupport.texts(root)) // active 20 days ago: out of the last week

        // The button waits for the park's chat titles.
        AppTestSupport.waitFor { activity.findViewById<View>(R.id.createChatButton)!!.performClick(); ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.newTopicText)!!.setText("Tyres")
        dialog.findViewById<View>(R.id.writeButton)!!.performClick()

        val nav = AppTestSupport.navController(activity)
        AppTestSupport.waitFor { nav.currentDestination?.id == R.id.chatFragment }
        assertEquals("Tyres", activity.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        assertTrue(AppTestSupport.server.state.table("chats").any { it["title"].toString() == "\"Tyres\"" })
    }

    @Test
    fun unauthorizedGoesBackToStart() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("preferences", Context.MODE_PRIVATE)
            .edit().putString("token", "expired").commit()
        val activity = open()
        AppTestSupport.waitFor { activity.isFinishing }
        assertTrue(!activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).contains("token"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
