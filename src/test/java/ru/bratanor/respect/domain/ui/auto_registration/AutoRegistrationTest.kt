/*
 * Robolectric tests of auto registration: the park menu's list of applications, the six-stage
 * form, validation and an expired session. They read the server's autoreg_applications table to
 * check exactly what the app sent. openList opens the list with its two seeded applications.
 * startApplication opens stage 1 and waits for the profile data to fill it. type, pick and next
 * fill a stage and move on to the given destination.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import fleetstub.with
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.text
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.latestDialog
import ru.bratanor.respect.domain.ui.auth.press
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class AutoRegistrationTest {

    /**
     * A getter, so every read takes the table as it is at that moment and includes any application
     * just sent. Rows are kept when "user-1" appears anywhere in their JSON text.
     */
    private val applications get() = server.state.table("autoreg_applications").filter { "user-1" in it.toString() }

    /**
     * Returns 0 while the recycler or its adapter is missing, so waitFor can poll before the
     * screen is up.
     */
    private fun MainActivity.rows() = findViewById<RecyclerView>(R.id.autoRegListRecycler)?.adapter?.itemCount ?: 0

    /** The park's menu, auto registration: its list of the driver's applications. */
    private fun openList(): MainActivity = openPark().apply {
        openMenuItem("auto_registration")
        // The two rows are the seeded applications; after a submit the first test waits for 3.
        waitFor { rows() == 2 }
    }

    /** From the list, a new application: stage 1 filled in from the driver's profile. */
    private fun MainActivity.startApplication() {
        click(R.id.submitApplicationButton)
        // The prefilled third name shows that stage 1 has loaded the driver's profile.
        waitFor { text(this, R.id.thirdNameText) == "Sergeevich" }
    }

    private fun MainActivity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, s) -> v<EditText>(id).setText(s) }

    /** Opens a stage's bottom-sheet list with [container] and picks [item]. */
    private fun MainActivity.pick(container: Int, item: String) {
        click(container)
        // The bottom sheet is the latest dialog, so the item is looked up by its text inside that
        // dialog's window.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, item)
    }

    private fun MainActivity.next(stage: Int) {
        click(R.id.nextButton)
        // This waitForScreen comes from the park steps, which do not idle after arriving.
        waitForScreen(stage)
    }

    @Test
    fun cargoDriverGoesThroughSixStagesAndTheApplicationIsListed() {
        val activity = openList()
        activity.apply {
            startApplication()
            click(R.id.chipCargoDriver)
            click(R.id.selfEmployedCheckmarkContainer)
            next(R.id.autoRegistrationStage2Fragment)
            // Stage 2 fills the licence number from the profile; typing before it arrives could be
            // overwritten.
            waitFor { text(this, R.id.driverLicenseNumberText) == "7712345678" }
            type(R.id.drivingExperienceFromText to "2008")
            next(R.id.autoRegistrationStage3Fragment)
            type(R.id.carNumberText to "B777OP77", R.id.manufactureYearText to "2020", R.id.stsNumberText to "7745000111",
                R.id.vinNumberText to "XTA21000000000001")
            pick(R.id.carBrandContainer, "Lada")
            pick(R.id.carModelContainer, "Largus")
            pick(R.id.colorContainer, "White")
            next(R.id.autoRegistrationStage4Fragment)
            type(R.id.permissionNumberText to "MO-004512")
            next(R.id.autoRegistrationStage5Fragment)
            click(R.id.chipOrderTypeEco)
            next(R.id.autoRegistrationStage6Fragment)
            type(R.id.lengthText to "300", R.id.widthText to "180", R.id.heightText to "190", R.id.capacityText to "1500")
            click(R.id.chipTwoPerson)
            click(R.id.finishButton)
        }
        waitForDialog("The application has been sent. The park will check it within one working day.")
        // Merges application_data with the row's status_id under the key "status", so a single map
        // answers every key checked below.
        val sent = applications.last().let { it["application_data"]!!.jsonObject + ("status" to it["status_id"]!!) }
        // Joins the listed keys with spaces. Each string value's toString is quoted, so trim('"')
        // strips the outer quotes, while the array keeps its inner quotes because it starts with
        // '['. A missing key would print as null.
        assertEquals("1 cargo_driver 2008-01-01 Largus MO-004512 [\"econom\"] 300 2", listOf("status", "account_type",
            "driver_license_since_date", "model", "transportation_license", "categories", "length", "cargo_loaders")
            .joinToString(" ") { sent[it].toString().trim('"') })
        // OK on the success dialog returns to the list.
        latestDialog().press(WhichButton.POSITIVE)
        activity.waitForScreen(R.id.autoRegListFragment)
        // Three rows: the two seeded applications plus the one just sent.
        waitFor { activity.rows() == 3 }
        val list = activity.v<RecyclerView>(R.id.autoRegListRecycler)
        // Position 1 is a seeded application whose status text has the failed colour. Position 0,
        // opened next, is the new application, as the brand picked above shows.
        assertEquals(activity.getColor(R.color.f_auto_reg_list_item_failed),
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.statusText).currentTextColor)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { text(activity, R.id.brandText) == "Lada" }
        assertEquals("Largus MO-004512 Yes",
            "${text(activity, R.id.modelText)} ${text(activity, R.id.transportLicenseText)} ${text(activity, R.id.selfEmployedText)}")
    }

    /** The parks list opens the form itself when the server says the profile lacks what the park needs. */
    @Test
    fun walkingCourierFromTheParksListIsSentFromStageOne() {
        // setUp removes passport from the driver's profile. The parks list then opens stage 1
        // instead of the park, and the opened predicate waits for that destination instead of the
        // balance.
        val activity = openPark(setUp = {
            val profiles = server.state.table("profiles")
            val mine = profiles.first { "user-1" in it.toString() }
            profiles[profiles.indexOf(mine)] = JsonObject(mine - "passport")
        }) { navController(this).currentDestination?.id == R.id.autoRegistrationStage1Fragment }
        waitFor { text(activity, R.id.thirdNameText) == "Sergeevich" }
        activity.click(R.id.chipWalkCourier)
        // A walking courier finishes from stage 1, without the later stages.
        activity.click(R.id.finishButton)
        waitForDialog("The application has been sent. The park will check it within one working day.")
        // Status 1 and the account type courier_walk are read from the last application stored.
        assertEquals("1 courier_walk", "${applications.last()["status_id"]!!.jsonPrimitive.content} " +
            applications.last()["application_data"]!!.jsonObject["account_type"]!!.jsonPrimitive.content)
        latestDialog().press(WhichButton.POSITIVE)
        // Because the form was opened from the parks list, OK returns there.
        activity.waitForScreen(R.id.parksListFragment)
    }

    /** A video on stage 1 is given the 16:9 height of the media area. */
    @Test
    fun stageOneVideoFillsTheMediaArea() {
        val activity = openList()
        // Locks server.state, the same lock field() uses, so the server never reads the autoreg
        // value halfway through the change.
        synchronized(server.state) {
            val autoreg = server.state.values["autoreg"]!!.jsonObject
            val media = autoreg["auto_registration_form_media"]!!.jsonObject
            // Replaces stage 1's media with a video entry before the form is opened, so stage 1
            // loads the video.
            server.state.values["autoreg"] = autoreg.with("auto_registration_form_media" to media.with("1" to
                JsonObject(mapOf("type" to JsonPrimitive("video"), "url" to JsonPrimitive("https://api.fleet-backend.example/files/autoreg/stage1.mp4")))))
        }
        activity.startApplication()
        val video = activity.v<WebView>(R.id.mediaVideo)
        waitFor { shadowOf(video).lastLoadDataWithBaseURL != null }
        val metrics = activity.resources.displayMetrics
        // Integer pixels first (width / 16 * 9), then divided by density to get dp. For example, a
        // width of 320 px at density 1 gives 320 / 16 = 20, 20 * 9 = 180, and 180 / 1 = 180.0, so
        // the page must contain height="180.0".
        val height = (metrics.widthPixels / 16 * 9) / metrics.density
        val html = shadowOf(video).lastLoadDataWithBaseURL.data
        // The HTML is the assertion message, so a failure prints the page.
        assertTrue(html, html.contains("height=\"$height\""))
    }

    @Test
    fun emptySurnameIsNotSent() {
        val activity = openList().apply { startApplication() }
        activity.v<EditText>(R.id.surnameText).setText("")
        activity.click(R.id.nextButton)
        waitForDialog("Enter your last name")
        // Still only the two seeded applications: the empty surname stopped the form on the client
        // side.
        assertEquals(2, applications.size)
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        val activity = openPark()
        // The token is expired before the menu item is opened, so the request for the list is
        // refused.
        expireToken()
        activity.openMenuItem("auto_registration")
        waitFor { wentBackToStart(activity) }
    }
}
