/*
 * Robolectric tests of FCMService: each hands push data maps to a freshly set up service, then
 * checks the notifications posted through NotificationManager and the rows the test server holds.
 * The push helper first prepares a signed-in session with access code 1234, so later messages in
 * the same test go straight to a new service without preparing again. The news test then follows
 * the notification's tap into MainActivity, through the access code and the park's terms, to the
 * news screen. Last, it gives the service a new token and checks that the server stores it.
 */
package ru.bratanor.respect.services

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.acceptTerms
import ru.bratanor.respect.domain.ui.auth.enterAccessCode
import ru.bratanor.respect.domain.ui.auth.initFirebase
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    /**
     * Being a getter, it asks the shadow notification manager again on every read and so sees
     * notifications posted since the last read.
     */
    private val notifications
        get() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
            .allNotifications

    /**
     * Each call sets up a new service, as the system would, then idles the main looper so that
     * work the message posted has run.
     */
    private fun push(vararg data: Pair<String, String>) {
        prepare(signedIn = true, accessCode = "1234")
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf(*data)).build())
        idle()
    }

    /**
     * The tapped news push opens the app at its start, through the access code and the parks list (the
     * park's terms) to the news. Firebase gives no token offline, so the new token comes as Firebase
     * hands it over, to onNewToken.
     */
    @Test
    fun aNewsPushIsShownAndItsTapOpensTheNewsAndTheNewTokenIsSaved() {
        push("action" to "news", "cabinet_id" to "park-1", "user_id" to "user-1", "news_id" to "n-2",
            "title" to "Respect Taxi", "text" to "Car wash discount")
        val notification = notifications.single()
        assertEquals("Car wash discount", notification.extras.getString("android.text"))

        // The system starts a notification's activity for the app that made the PendingIntent.
        initFirebase()
        // The activity starts with the intent saved in the notification's PendingIntent, as a tap
        // would send it.
        val opening = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        shadowOf(opening.get()).setCallingPackage(opening.get().packageName)
        val activity = opening.setup().get()
        idle(1500)
        activity.enterAccessCode("1234")
        // The terms password is read from the server's park_passwords row for park-1 rather than
        // written into the test.
        acceptTerms(password = field("park_passwords", "password", "cabinet_id" to "park-1"))
        activity.waitForScreen(R.id.newsDetailFragment)
        idle()
        assertEquals("Car wash discount", currentFragment(activity)!!.requireView().findViewById<TextView>(R.id.toolbarTitle).text)
        // Polls until the server holds a news_reads row for this user and news item, which shows
        // that opening the news records it as read.
        waitFor { field("news_reads", "news_id", "user_id" to "user-1", "news_id" to "n-2") != null }

        Robolectric.setupService(FCMService::class.java).onNewToken("fcm-token-7")
        // The stored token row must name driver-1 as its driver.
        waitFor { field("push_tokens", "driver_id", "push_token" to "fcm-token-7") == "driver-1" }
    }

    @Test
    fun aPushOfTheHiddenCabinetOrWithoutItsIdsIsNotShown() {
        // Neither this message nor the chats one below should produce a notification, and the
        // check runs only after both.
        push("action" to "news", "cabinet_id" to "3bf93245-51d8-5a51-91e4-13978f815395", "user_id" to "u", "news_id" to "n")
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("fcm")
            .setData(mapOf("action" to "chats", "cabinet_id" to "park-1", "user_id" to "user-1", "chat_id" to "c1")).build())
        idle()
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun anAuthPushConfirmsTheSignInOnTheServerAndSaysSo() {
        push("action" to "auth", "cabinet_id" to "park-1", "user_id" to "user-1", "push_id" to "push-1",
            "phone" to "79161234567", "title" to "Sign-in", "text" to "The sign-in is confirmed")
        // The notification may appear only after the helper's idle returns, so the test polls for
        // it before it reads the auth_pushes table.
        waitFor { notifications.isNotEmpty() }
        val push = server.state.table("auth_pushes").first { it["push_id"]?.jsonPrimitive?.content == "push-1" }
        assertEquals("true", push["confirmed"]?.jsonPrimitive?.content)
        assertEquals("The sign-in is confirmed", notifications.single().extras.getString("android.text"))
    }

    /** Each push stays a notification of its own, though the system makes a new service for each. */
    @Test
    fun twoPushesAreTwoNotifications() {
        push("action" to "other", "title" to "Respect Taxi", "text" to "First")
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("fcm")
            .setData(mapOf("action" to "other", "title" to "Respect Taxi", "text" to "Second")).build())
        idle()
        // Sorting makes the check independent of posting order, and two texts show that the second
        // notification did not replace the first.
        assertEquals(listOf("First", "Second"), notifications.map { it.extras.getString("android.text") }.sorted())
    }
}
