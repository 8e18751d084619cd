package ru.bratanor.respect.services

import android.app.NotificationManager
import android.content.Context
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
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.start.StartFragmentArgs

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    private val notifications
        get() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
            .allNotifications

    private fun push(vararg data: Pair<String, String>) {
        prepare(signedIn = true, accessCode = "1234")
        launch()
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf(*data)).build())
        idle()
    }

    @Test
    fun aNewsPushIsShownAndItsTapOpensTheAppWithTheNews() {
        push("action" to "news", "cabinet_id" to "park-1", "user_id" to "user-1", "news_id" to "news-1",
            "title" to "Respect Taxi", "text" to "Fuel is cheaper this week")
        val notification = notifications.single()
        assertEquals("Fuel is cheaper this week", notification.extras.getString("android.text"))

        // The system starts a notification's activity for the app that made the PendingIntent.
        val opening = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        shadowOf(opening.get()).setCallingPackage(opening.get().packageName)
        val activity = opening.setup().get()
        idle()
        assertEquals(R.id.startFragment, navController(activity).currentDestination?.id)
        val args = StartFragmentArgs.fromBundle(currentFragment(activity)!!.requireArguments())
        assertTrue(args.isNotification)
        assertEquals(listOf("news", "park-1", "news-1"), args.notificationBundle!!.run { listOf(action, cabinetId, newsId) })
    }

    @Test
    fun aNewTokenOfASignedInDriverIsSavedOnTheServer() {
        prepare(signedIn = true)
        Robolectric.setupService(FCMService::class.java).onNewToken("fcm-token-7")
        waitFor { server.state.table("push_tokens").any { it["push_token"]?.jsonPrimitive?.content == "fcm-token-7" } }
    }

    @Test
    fun aPushOfTheHiddenCabinetOrWithoutItsIdsIsNotShown() {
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
        waitFor { notifications.isNotEmpty() }
        val push = server.state.table("auth_pushes").first { it["push_id"]?.jsonPrimitive?.content == "push-1" }
        assertEquals("true", push["confirmed"]?.jsonPrimitive?.content)
        assertEquals("The sign-in is confirmed", notifications.single().extras.getString("android.text"))
    }
}
