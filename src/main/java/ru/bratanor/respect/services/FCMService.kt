/*
 * Turns Firebase Cloud Messaging data pushes into system notifications on one of six channels, or,
 * for "auth" pushes, into a call that confirms a login. onMessageReceived makes sure every channel
 * exists and then hands the message to sendNotification. sendNotification reads the payload into a
 * MainActivityNotificationBundle, picks the channel and AppMetrica event from the "action" value,
 * and attaches a deep link to startFragment only after the ids that action needs are checked. The
 * companion counter gives each posted notification its own id across service instances. onCreate
 * starts watching the auth repository's push-authentication response, which posts a notification
 * using the title and text fields last written by sendNotification; onDestroy resets that
 * response.
 */
package ru.bratanor.respect.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.MainActivityNotificationBundle
import ru.bratanor.respect.utils.AUTH_TOKEN_KEY

class FCMService : FirebaseMessagingService() {
    /**
     * Holds the "title" and "text" of the most recent push, written by sendNotification and read
     * later by the auth-response observer, so the login notification shows whatever the last push
     * carried.
     */
    private var title: String? = null
    private var text: String? = null

    /** A new token of a signed-in driver is saved at once; the parks list saves it after sign-in. */
    override fun onNewToken(token: String) {
        // Same preferences file that the auth repository is built with elsewhere in this class.
        val prefs = getSharedPreferences("preferences", MODE_PRIVATE)
        // The "" default makes a missing key and a stored empty token both count as signed out.
        if (prefs.getString(AUTH_TOKEN_KEY, "").isNullOrEmpty()) return
        UserRepository.getRepository(ApiService.retrofitApi, ApiService.retrofitApiTest, getDatabase(application), prefs)
            .savePushToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // On Android 8+ a notification needs an existing channel; creating a channel whose id
        // already exists only refreshes its name, so repeating these calls on each message keeps
        // the channels present without duplicating them.
        createNewsNotificationChannel()
        createMessagesNotificationChannel()
        createOthersNotificationChannel()
        createPhotocontrolNotificationChannel()
        createRentalAgreementNotificationChannel()
        createCarInspectionNotificationChannel()
        sendNotification(remoteMessage)
    }

    @SuppressLint("RestrictedApi")
    private fun sendNotification(remoteMessage: RemoteMessage) {

        val notificationManager = NotificationManagerCompat.from(this)
        // Wraps before the increment, so ids run 1 to Int.MAX_VALUE and then restart at 1
        // (MAX_VALUE → 0 → 1) instead of overflowing to a negative id.
        when {
            notificationId == Int.MAX_VALUE -> notificationId = 0
        }
        notificationId += 1

        // A missing key yields null, so every bundle field may be null from here on.
        val action = remoteMessage.data["action"]
        val cabinetId = remoteMessage.data["cabinet_id"]
        val userId = remoteMessage.data["user_id"]
        val domain = remoteMessage.data["domain"]

        val notificationBundle = MainActivityNotificationBundle(
            action = action,
            cabinetId = cabinetId,
            userId = userId,
            domain = domain,
        )
        // Fills the action-specific extras; "chats" takes its bundle title from "chat_title", the
        // others from the body "text", and "auth", "become_ip" or any unknown action adds nothing.
        when (action) {

            "news" -> {
                notificationBundle.newsId = remoteMessage.data["news_id"]
                notificationBundle.title = remoteMessage.data["text"]

            }

            "chats" -> {
                notificationBundle.title = remoteMessage.data["chat_title"]
                notificationBundle.chatId = remoteMessage.data["chat_id"]
                notificationBundle.messageId = remoteMessage.data["message_id"]
                notificationBundle.messageText = remoteMessage.data["text"]
            }

            "photo_control" -> {
                notificationBundle.title = remoteMessage.data["text"]
                notificationBundle.photocontrolId = remoteMessage.data["photo_control_id"]
            }

            "checkup" -> {
                notificationBundle.title = remoteMessage.data["text"]
                notificationBundle.carInspectionId = remoteMessage.data["checkup_id"]
                notificationBundle.carInspectionCarId = remoteMessage.data["car_id"]
            }

            "new_rent" -> {
                notificationBundle.title = remoteMessage.data["text"]
                notificationBundle.contractId = remoteMessage.data["contract_id"]
            }
        }
        // These top-level values, not the bundle's title, are what the visible notification shows;
        // they are stored before the cabinet check, so even a suppressed push overwrites them.
        title = remoteMessage.data["title"]
        text = remoteMessage.data["text"]
        // Pushes for this cabinet are not shown
        if (notificationBundle.cabinetId != "3bf93245-51d8-5a51-91e4-13978f815395") {
            // Everything below, including the auth confirmation, runs only for other cabinets; a
            // push with no cabinet_id passes the check.
            val iconColor = ContextCompat.getColor(baseContext, R.color.notification_icon)
            // The bundle and the isNotification flag reach startFragment as navigation arguments
            // under the companion's public keys.
            val arguments = Bundle()
            arguments.putParcelable(NOTIFICATION_BUNDLE_KEY, notificationBundle)
            arguments.putBoolean(IS_NOTIFICATION_KEY, true)
            val pendingIntent = baseContext.let {
                // Builds a PendingIntent that opens the main navigation graph at startFragment
                // with these arguments; it is built for every action, but attached only in the
                // checked branch below.
                NavDeepLinkBuilder(it)
                        .setGraph(R.navigation.main_navigation)
                        .setDestination(R.id.startFragment)
                        .setArguments(arguments)
                        .createPendingIntent()
            }

            // Channel and analytics event follow the action; "auth", "become_ip", a missing action
            // and any unknown value all fall to the others channel. The event is reported here,
            // before the id checks, so a push dropped later is still counted.
            val builder = when (action) {
                "news" -> {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_push_news_received))
                    NotificationCompat.Builder(this, NEWS_CHANNEL_ID)
                }
                "chats" -> {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_push_chat_message_received))
                    NotificationCompat.Builder(this, CHATS_CHANNEL_ID)
                }
                "photo_control" -> {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_push_photocontrol))
                    NotificationCompat.Builder(
                        this,
                        PHOTOCONTROLS_CHANNEL_ID
                    )
                }
                "checkup" -> {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_push_car_inspection))
                    NotificationCompat.Builder(
                        this,
                        CAR_INSPECTION_CHANNEL_ID
                    )
                }
                "new_rent" -> {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_push_rental_agreement))
                    NotificationCompat.Builder(
                        this,
                        RENTAL_AGREEMENT_CHANNEL_ID
                    )
                }
                else -> {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_push_other_received))
                    NotificationCompat.Builder(
                        this,
                        OTHERS_CHANNEL_ID
                    )
                }
            }

            // The vibration pattern starts with a wait and then alternates on and off, here a 1 s
            // wait, then two 1 s buzzes with 1 s gaps; BigTextStyle lets the full text show when
            // expanded.
            builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(iconColor)
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // For these actions a missing cabinet or user id, or a missing id the action needs,
            // returns from sendNotification, so nothing is posted at all; for example a "chats"
            // push with chat_id but no message_id shows nothing. "become_ip" needs only the
            // cabinet and user ids. Actions outside this list are posted without a content intent
            // or auto-cancel.
            if (action in listOf("photo_control", "become_ip", "news", "chats", "checkup", "new_rent")) {
                if (notificationBundle.cabinetId.isNullOrEmpty()) return
                if (notificationBundle.userId.isNullOrEmpty()) return
                if (action == "news") {
                    if (notificationBundle.newsId.isNullOrEmpty()) return
                }
                if (action == "chats") {
                    if (notificationBundle.chatId.isNullOrEmpty()) return
                    if (notificationBundle.messageId.isNullOrEmpty()) return
                }
                if (action == "photo_control") {
                    if (notificationBundle.photocontrolId.isNullOrEmpty()) return
                }
                if (action == "new_rent") {
                    if (notificationBundle.contractId.isNullOrEmpty()) return
                }
                if (action == "checkup") {
                    if (notificationBundle.carInspectionId.isNullOrEmpty()) return
                    if (notificationBundle.carInspectionCarId.isNullOrEmpty()) return
                }
                builder.setContentIntent(pendingIntent).setAutoCancel(true)
            }
            // An auth push never posts from here; its visible notification comes only from the
            // observer started in onCreate, once the server response has code 200.
            if (action == "auth" ) {
                // Auth pushes confirm the login instead of showing a notification
                val pushId =
                    remoteMessage.data["push_id"]
                val phone = remoteMessage.data["phone"]
                val repository = AuthRepository.getRepository(
                    ApiService.retrofitApi,
                    ApiService.retrofitApiTest,
                    getSharedPreferences("preferences", MODE_PRIVATE),
                    ApiService.ktorClient,
                    ApiService.json,
                )
                // Runs on the main dispatcher and sendNotification returns without waiting; if
                // push_id or phone is missing nothing is sent.
                CoroutineScope(Dispatchers.Main).launch {
                    if (pushId != null && phone != null) {
                        repository.confirmPushAuthentication(
                            notificationBundle.cabinetId!!,
                            notificationBundle.userId!!,
                            pushId,
                            phone
                        )
                    }
                }
            } else {
                // Each push gets the freshly incremented id, so successive pushes appear as
                // separate notifications instead of replacing one another.
                notificationManager.notify(notificationId, builder.build())
            }


        }

    }

    /**
     * Like the five creators below, this does nothing below API 26, where channels do not exist,
     * and registers its channel with high importance; this one receives "news" pushes.
     */
    private fun createNewsNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_news)
            val notificationChannel =
                NotificationChannel(
                    NEWS_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Channel for "chats" pushes.
     */
    private fun createMessagesNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_chats)
            val notificationChannel =
                NotificationChannel(
                    CHATS_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Channel for "photo_control" pushes.
     */
    private fun createPhotocontrolNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_photo_controls)
            val notificationChannel =
                NotificationChannel(
                    PHOTOCONTROLS_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Channel for "new_rent" pushes.
     */
    private fun createRentalAgreementNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_rental_agreement)
            val notificationChannel =
                NotificationChannel(
                    RENTAL_AGREEMENT_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Channel for "checkup" pushes.
     */
    private fun createCarInspectionNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_car_inspection)
            val notificationChannel =
                NotificationChannel(
                    CAR_INSPECTION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Catch-all channel for any other action, also used by the login-confirmation notification.
     */
    private fun createOthersNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_other)
            val notificationChannel =
                NotificationChannel(
                    OTHERS_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


    /**
     * Registers a LiveData observer that outlives individual pushes; observeForever has to be
     * called on the main thread, hence the Main dispatcher. A null response is skipped by the safe
     * call.
     */
    private fun observeConfirmAuthChange() {
        val repository = AuthRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            getSharedPreferences("preferences", MODE_PRIVATE),
            ApiService.ktorClient,
            ApiService.json,
        )
        CoroutineScope(Dispatchers.Main).launch {
            repository.pushAuthenticationResponse.observeForever { response ->
                if (response?.code == 200) {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_mobile_auth))
                    // The notification reuses the current notificationId without incrementing it,
                    // so it replaces whatever was last posted under that id; resetting afterwards
                    // stops the same 200 response from posting again.
                    val iconColor = ContextCompat.getColor(baseContext, R.color.notification_icon)
                    val builder = NotificationCompat.Builder(this@FCMService, OTHERS_CHANNEL_ID)
                    val notificationManager = NotificationManagerCompat.from(this@FCMService)
                    builder.setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setColor(iconColor)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                    notificationManager.notify(notificationId, builder.build())
                    repository.resetPushAuthenticationResponse()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // One observer is registered per service instance, before any message is handled.
        observeConfirmAuthChange()
    }

    override fun onDestroy() {
        // Uses the shorter three-argument form of getRepository, and clears the stored response
        // before the service goes away.
        val repository = AuthRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            getSharedPreferences("preferences", MODE_PRIVATE),
        )
        repository.resetPushAuthenticationResponse()
        super.onDestroy()
    }

    companion object {
        // Kept across service instances, so a later push doesn't take the id of, and replace, an earlier one.
        private var notificationId: Int = 0
        /**
         * Public keys shared with whatever reads the navigation arguments.
         */
        const val NOTIFICATION_BUNDLE_KEY = "notificationBundle"
        const val IS_NOTIFICATION_KEY = "isNotification"
        /**
         * Channel ids are fixed strings because Android ties a user's per-channel settings to the
         * id; changing one would create a new channel.
         */
        private const val NEWS_CHANNEL_ID = "news"
        private const val CHATS_CHANNEL_ID = "chats"
        private const val PHOTOCONTROLS_CHANNEL_ID = "photocontrols"
        private const val CAR_INSPECTION_CHANNEL_ID = "checkup"
        private const val RENTAL_AGREEMENT_CHANNEL_ID = "rental_agreement"
        private const val OTHERS_CHANNEL_ID = "others"
    }
}
