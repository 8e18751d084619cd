/*
 * Shared setup for the app's Robolectric tests. It provides a lazily started FleetStubServer whose
 * URL the app reads from a system property. A prepare step puts the server, the app's singletons,
 * process-wide caches and preferences back to a known start. Helpers start MainActivity, drive the
 * paused main looper, and find, read and click views. Call prepare before launch in each test,
 * because prepare is what stops the activities an earlier test started.
 */
package ru.bratanor.respect

import ru.bratanor.respect.data.repositories.UserRepository
import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import fleetstub.FleetStubServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.data.remote.API_URL_PROPERTY
import ru.bratanor.respect.domain.ui.camera.CameraFragment
import ru.bratanor.respect.utils.tookPhotoBase64

/**
 * What the app's tests share: one fleet API stand-in server per test sandbox, which the app reaches
 * through respect.api.url, and ways to start the app and wait for its network answers.
 */
object AppTestSupport {
    /**
     * Started on first use. The property is set at that point, so app code built afterwards finds
     * the server.
     */
    val server: FleetStubServer by lazy {
        FleetStubServer().start().also { System.setProperty(API_URL_PROPERTY, it.url) }
    }

    /** The seeded driver that has a password and a token. */
    const val PHONE = "79161234567"
    const val PASSWORD = "Secret123"
    const val TOKEN = "seed-token"

    /**
     * A fresh server state, fresh shared repositories and database (each test has its own app), and,
     * when [signedIn], the preferences a signed-in app keeps.
     */
    fun prepare(signedIn: Boolean = false, accessCode: String? = null) {
        // Wrapped in runCatching, so an activity that is already stopped does not end the cleanup.
        launched.forEach { runCatching { it.pause().stop() } }
        launched.clear()
        // The photo a camera screen handed over lives in a process-wide LiveData: start it empty.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(tookPhotoBase64, notSet)
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(tookPhotoBase64, -1)
        // FileProvider keeps each authority's roots for the process; every test has new app folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        server.state.reset()
        // Set again on every call, because the lazy initializer sets it only once.
        System.setProperty(API_URL_PROPERTY, server.url)
        // Nulling these static fields makes the next access build a new repository or database.
        // AppDatabaseKt is the class that holds a top-level INSTANCE.
        for ((owner, field) in listOf("data.repositories.UserRepository" to "instance",
            "data.repositories.AuthRepository" to "INSTANCE", "data.repositories.FuelsRepository" to "INSTANCE",
            "data.db.AppDatabaseKt" to "INSTANCE")) {
            Class.forName("ru.bratanor.respect.$owner").getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // The edit starts with clear(), so keys stored by an earlier test are dropped even when
        // nothing is put back.
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().clear()
        if (signedIn) prefs.putString("token", TOKEN).putString("phone_number", PHONE)
        if (accessCode != null) prefs.putString("access_code", accessCode)
        // commit writes synchronously, so the values are in place before the next launch reads
        // them.
        prefs.commit()
    }

    /** The activities this sandbox's tests started, stopped by the next prepare so they stop observing. */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * The controller is recorded before setup so that prepare can stop it later. setup takes the
     * activity through create, start and resume, and idle then runs what those steps posted.
     */
    fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup().get().also { idle() }

    /**
     * Advances the main looper's clock by millis and runs the tasks that fall due; 0 runs only the
     * tasks due now.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // With the default 10 000 ms, the loop gives up after ten seconds of wall time, and check
        // throws IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            idle(50)
            // The real sleep gives the network threads time to post their answers.
            Thread.sleep(20)
        }
    }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment).navController

    /**
     * The nav host's primaryNavigationFragment is the fragment of the current destination; the
     * result is null when none is shown.
     */
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * The app's camera screen, opened by [openCamera] with the camera permission granted, then done, with
     * the picture Robolectric's camera can't take put in its place; [onCamera] runs while the camera is open.
     */
    fun takeCameraPhoto(activity: MainActivity, openCamera: () -> Unit, onCamera: () -> Unit = {}) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openCamera()
        waitFor { currentFragment(activity) is CameraFragment }
        val camera = currentFragment(activity) as CameraFragment
        // Puts a blank 64 by 48 ARGB_8888 bitmap into the private imageBitmap field by reflection.
        CameraFragment::class.java.getDeclaredField("imageBitmap").apply { isAccessible = true }
            .set(camera, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        onCamera()
        // The done button is clicked only after onCamera, so onCamera runs while the camera screen
        // is still open.
        camera.binding.doneButton.performClick()
        idle()
    }

    /** Starts the app and opens [destination] of the navigation graph with its argument [key] set to [args]. */
    fun open(destination: Int, key: String, args: Parcelable): MainActivity = launch().also {
        navController(it).navigate(destination, Bundle().apply { putParcelable(key, args) })
        idle()
    }

    /** The texts of every shown TextView under [view]. */
    fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree before any of its children are visited.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the nearest clickable view around the shown TextView that reads [text]. */
    fun clickText(root: View, text: String) {
        var view: View? = textView(root, text) ?: error("\"$text\" is not shown")
        // Walks up the parents. The root above the decor view is not a View, so the walk ends at
        // null there.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // If no ancestor has a click listener, view is null here and the call fails with
        // NullPointerException.
        view!!.performClick()
        idle()
    }

    private fun textView(view: View, text: String): TextView? = when {
        !view.isShown -> null
        // Matches the whole text exactly; the first match found depth first wins.
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts of the dialog shown last. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

    /** A view of the activity, or of the dialog shown last, that must be there. */
    fun <T : View> view(activity: MainActivity, id: Int): T = activity.findViewById<T>(id)!!
    /**
     * Throws NullPointerException when no dialog has been shown or the dialog lacks the view.
     */
    fun <T : View> dialogView(id: Int): T = ShadowDialog.getLatestDialog().findViewById<T>(id)!!

    /** The text of a TextView of the activity, "" when it isn't there. */
    fun text(activity: MainActivity, id: Int): String = activity.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /** Makes the stored token one the server doesn't know, so the next call is answered with a 401. */
    fun expireToken() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("preferences", Context.MODE_PRIVATE)
            .edit().putString("token", "expired-token").commit()
    }

    /** What a screen does on a 401: the stored token is cleared, and the app closes and starts again. */
    fun wentBackToStart(activity: MainActivity): Boolean = activity.isFinishing &&
        shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name &&
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("token", null) == null

    /** Drops the app's one UserRepository: a test then starts without the answers (and preferences) an earlier test left there. */
    fun freshRepository() = UserRepository::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }


    /** Starts the app and opens [destination] of the navigation graph with [args]. */
    fun launchAt(destination: Int, args: Bundle): MainActivity = launch().also {
        // Unlike open, this passes the Bundle as given, for destinations with several arguments or
        // arguments that are not parcelable.
        navController(it).navigate(destination, args)
        idle()
    }

}
