/*
 * Covers a park's shifts list under Robolectric: opening a shift through the odometer and four car
 * photos, closing it with or without an odometer reading, a past shift's detail, an ended session,
 * and an odometer value the server refuses. Each test starts from openPark, optionally changing
 * the seeded shifts first through setUp. The tests then read the server's shifts table back
 * through shift and status to see what the app changed. The tall h1600dp qualifier gives the lists
 * room to lay out their rows, since RecyclerView only builds views for the visible area.
 */
package ru.bratanor.respect.domain.ui.shifts_list

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import fleetstub.with
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.takeCameraPhoto
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ShiftsTest {
    /** The park [park] from the start, then its menu's shifts item. */
    private fun openList(park: String = "park-1", setUp: () -> Unit = {}) =
        openPark(park, setUp).apply { openMenuItem("shifts") }

    /**
     * Finds a shift row in the server state by shift_id. first throws NoSuchElementException when
     * no row has that id, which fails the test at once.
     */
    private fun shift(id: String) = AppTestSupport.server.state.table("shifts").first { it["shift_id"]!!.jsonPrimitive.content == id }

    /**
     * The row's status as plain text, compared against values such as draft, open and closed.
     */
    private fun status(id: String) = shift(id)["status"]!!.jsonPrimitive.content

    /**
     * The newest dialog Robolectric has recorded. The cast fails if that dialog is not a
     * MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun opensShiftWithPhotoControlThenClosesIt() {
        val activity = openList()
        // Waits for three adapter items, park-1's seeded shifts, before any row text is read.
        waitFor { activity.findViewById<RecyclerView>(R.id.shiftsListRecycler)?.adapter?.itemCount == 3 }
        val rows = texts(activity.v(R.id.shiftsListRecycler)).joinToString()
        assertTrue(rows, "Hyundai Solaris" in rows && "Kia Rio" in rows)

        // The action button starts opening a shift, and idle lets the navigation to the photo
        // screen run.
        activity.v<View>(R.id.shiftActionButton).performClick()
        idle()
        val pager = activity.v<ViewPager2>(R.id.carPhotosDetailViewPager)
        // The photos screen is ready once its pager holds six pages. After next leaves the
        // odometer step, each photo moves the pager one page on, so after the fourth photo
        // currentItem is 5, the last page.
        waitFor { pager.adapter?.itemCount == 6 }
        activity.v<EditText>(R.id.odometerText).setText("61500")
        // A reading of 61500 is accepted, so the error container hides.
        // openingShowsTheOdometerRefusal shows the refused case.
        waitFor { activity.v<View>(R.id.errorContainer).visibility == View.GONE }
        activity.v<View>(R.id.nextButton).performClick()
        idle()
        // Pressing next created a draft shift on the server. Its id is kept to follow the photos
        // and, later, the status of that same row.
        val draft = AppTestSupport.server.state.table("shifts").first { it["status"]!!.jsonPrimitive.content == "draft" }["shift_id"]!!.jsonPrimitive.content
        // Four photos, each taken through the app's own camera button. On the second pass, for
        // example, the waits below expect 2 photos on the server, pager page 3 and the progress
        // text formatted with 2 and 4.
        for (taken in 1..4) {
            takeCameraPhoto(activity, openCamera = { activity.click(R.id.takePhotoButton) })
            // The app's own count too: the next shot waits for this one's answer, as a driver would.
            waitFor { (shift(draft)["photos"]?.jsonObject?.size ?: 0) == taken && activity.v<ViewPager2>(R.id.carPhotosDetailViewPager).currentItem == taken + 1 &&
                activity.text(R.id.progressText) == activity.getString(R.string.f_shifts_progress_text, "$taken", "4") }
        }
        // One progress bar for the odometer and one for each of the four photos.
        assertEquals(5, activity.v<LinearLayout>(R.id.progressContainer).children.count { it.isVisible })
        // Waits until the open button is shown before clicking, so the click does not land on a
        // hidden view.
        waitFor { activity.v<View>(R.id.openShiftButton).isShown }
        activity.v<View>(R.id.openShiftButton).performClick()

        waitFor { activity.findViewById<View>(R.id.activeShiftContainer)?.visibility == View.VISIBLE }
        // The draft row itself is now open: opening changes the row the photos went to rather than
        // adding a new one.
        assertEquals("open", status(draft))
        assertEquals("Hyundai Solaris", activity.v<android.widget.TextView>(R.id.activeShiftCarName).text.trim())

        Thread.sleep(1000) // the list takes one tap of its action button a second
        activity.v<View>(R.id.shiftActionButton).performClick()
        idle()
        // The close dialog asks for the odometer. 61580 is 80 more than the 61500 the shift was
        // opened with, so the close goes through.
        dialog().findViewById<EditText>(R.id.odometerText)!!.setText("61580")
        dialog().findViewById<View>(R.id.submitButton)!!.performClick()
        // A closed shift leads to its detail screen, whose text joins the car name and the plate.
        waitFor { AppTestSupport.navController(activity).currentDestination?.id == R.id.shiftDetailFragment }
        waitFor { "Hyundai Solaris (В456ОР799)" in texts(activity.v(R.id.content)) }
        // The same row that was draft and then open is now closed.
        assertEquals("closed", status(draft))
    }

    /** Park 1 asks for the odometer: the dialog checks the field itself, then shows the server's refusal. */
    @Test
    fun closingChecksTheOdometer() {
        // Turns the planned shift s-104 into an open one with odometer_start 48611. The list
        // therefore finds an active shift to close.
        val activity = openList {
            val planned = shift("s-104")
            // with gives a changed copy of the row. The copy is written back at the old index, so
            // the table still holds a single s-104 row.
            AppTestSupport.server.state.table("shifts").let { it[it.indexOf(planned)] = planned.with("status" to JsonPrimitive("open"), "odometer_start" to JsonPrimitive(48611)) }
        }
        waitFor { activity.findViewById<View>(R.id.activeShiftContainer)?.visibility == View.VISIBLE }
        activity.v<View>(R.id.shiftActionButton).performClick()
        idle()
        // The error view is looked up once and kept, because it is read after both submits.
        val error = dialog().findViewById<android.widget.TextView>(R.id.errorText)!!
        // An empty field makes the dialog show the app's own odometer error string.
        dialog().findViewById<View>(R.id.submitButton)!!.performClick()
        assertEquals(activity.getString(R.string.f_shifts_list_close_error_odometer), error.text.toString())
        dialog().findViewById<EditText>(R.id.odometerText)!!.setText("48000")
        dialog().findViewById<View>(R.id.submitButton)!!.performClick()
        // 48000 is below the 48611 the shift was opened with. The server refuses, and its message,
        // which contains the opening reading, appears in the same error view.
        waitFor { "48611" in error.text }
        // The refused close leaves the shift open on the server.
        assertEquals("open", status("s-104"))
    }

    /** Park 2 needs no odometer: closing asks to confirm, and the car's documents show while the shift is open. */
    @Test
    fun closingWithoutOdometerAsksToConfirm() {
        val activity = openList("park-2")
        // The documents button appears only in park-2's active shift view, so its visibility shows
        // the open shift has loaded.
        waitFor { activity.findViewById<View>(R.id.activeShiftDocumentsButton)?.visibility == View.VISIBLE }
        activity.v<View>(R.id.shiftActionButton).performClick()
        idle()
        // No odometer field here: the positive button of the confirm dialog closes s-201 directly.
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { AppTestSupport.navController(activity).currentDestination?.id == R.id.shiftDetailFragment }
        assertEquals("closed", status("s-201"))
    }

    /** A past shift's row opens its detail: the car and the trips of that shift. */
    @Test
    fun pastShiftRowOpensItsDetail() {
        val activity = openList()
        waitFor { activity.findViewById<RecyclerView>(R.id.shiftsListRecycler)?.adapter?.itemCount == 3 }
        // Taps the past shift's row by its plate text.
        AppTestSupport.clickText(activity.v(R.id.shiftsListRecycler), "В456ОР799")
        activity.waitForScreen(R.id.shiftDetailFragment)
        waitFor { activity.text(R.id.carText) == "Hyundai Solaris (В456ОР799)" }
        // The all, successful and failed trip counts of that shift: 2, 2 and 0.
        assertEquals(listOf("2", "2", "0"), listOf(R.id.allTripsCountText, R.id.tripsSuccessfulText, R.id.tripsFailedText).map { activity.text(it) })
        // The distance as the app formats it: one decimal, then km.
        assertEquals("160.0 km", activity.text(R.id.odometerText))
    }

    @Test
    fun expiredSessionGoesBackToTheStart() {
        val activity = openPark()
        // The token expires after the park is open, so the shifts request is the first to meet the
        // ended session.
        AppTestSupport.expireToken()
        activity.openMenuItem("shifts")
        waitFor { AppTestSupport.wentBackToStart(activity) }
    }

    @Test
    fun openingShowsTheOdometerRefusal() {
        val activity = openList()
        // The action button is used only after its container becomes visible.
        waitFor { activity.findViewById<View>(R.id.shiftActionContainer)?.visibility == View.VISIBLE }
        activity.v<View>(R.id.shiftActionButton).performClick()
        waitFor { activity.findViewById<ViewPager2>(R.id.carPhotosDetailViewPager)?.adapter?.itemCount == 6 }
        // 100 is below the car's last reading. The refusal quoting 61410 appears without next
        // being pressed, so the check runs as the value is entered.
        activity.v<EditText>(R.id.odometerText).setText("100")
        waitFor { "61410" in activity.v<android.widget.TextView>(R.id.errorText).text }
        assertTrue(activity.v<View>(R.id.errorContainer).isShown)
    }
}
