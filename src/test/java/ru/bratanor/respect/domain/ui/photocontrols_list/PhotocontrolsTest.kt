/*
 * Drives the photo control screens against the stub server: the list opened from the park menu, a
 * passed control's detail, and passing the waiting control page by page. Photos are fed in through
 * tookPhotoBase64. Before pressing next, each passing step waits on both the photos the server has
 * stored for pc-2 and the progress text. The tests then read pc-2's status straight from the
 * server's photocontrols table. The last test expires the token only after the menu has loaded, so
 * the list's own request is the one refused.
 */
package ru.bratanor.respect.domain.ui.photocontrols_list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.dialogTexts
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen
import ru.bratanor.respect.domain.ui.photocontrol_detail.PhotocontrolDetailFragment
import ru.bratanor.respect.domain.ui.photocontrol_passing.PhotocontrolPassingFragment
import ru.bratanor.respect.utils.TookPhotoResult
import ru.bratanor.respect.utils.tookPhotoBase64

/** The park's photo controls (from the menu), a passed one's detail, passing one. */
@RunWith(RobolectricTestRunner::class)
class PhotocontrolsTest {

    /**
     * Returns the activity together with a list laid out at a fixed size, because rowTitled needs
     * a bound view holder for every position.
     */
    private fun openList(): Pair<MainActivity, RecyclerView> {
        val activity = openPark().apply { openMenuItem("photo_control") }
        activity.waitForScreen(R.id.photocontrolsListFragment)
        val list = activity.v<RecyclerView>(R.id.photocontrolsListRecycler)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // measure(0, 0) uses an unspecified spec; the explicit layout that follows makes the
        // RecyclerView bind holders, so findViewHolderForAdapterPosition can return them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Maps every adapter position to its row, so all rows must be bound; first throws
     * NoSuchElementException when no title matches.
     */
    private fun RecyclerView.rowTitled(title: String) =
        (0 until adapter!!.itemCount).map { row(it) }.first { it.findViewById<TextView>(R.id.title)!!.text == title }

    /** Opens the waiting weekly control and gives its pages' photos as the app's camera screen does. */
    private fun openPassing(vararg photos: String): MainActivity {
        val (activity, list) = openList()
        list.rowTitled("Weekly photo control").performClick()
        idle()
        val pager = activity.findViewById<ViewPager2>(R.id.carPhotosDetailViewPager)!!
        // The progress text counts itemCount - 1 pages, so with four pages the first photo (i = 0)
        // expects "1" of "3".
        waitFor { (pager.adapter?.itemCount ?: 0) == 4 }
        photos.forEachIndexed { i, photo ->
            tookPhotoBase64.value = TookPhotoResult(photo, null, null)
            idle()
            // `&&` binds tighter than `||`, so the wait ends either on any dialog, as for a
            // refused photo, or once the server holds more than i photos and the progress reads i
            // + 1 of the total.
            waitFor { dialogTexts().isNotEmpty() || control()["photos"]!!.jsonArray.size > i &&
                activity.findViewById<TextView>(R.id.progressText)!!.text == activity.getString(R.string.f_shifts_progress_text, "${i + 1}", "${pager.adapter!!.itemCount - 1}") }
            activity.findViewById<View>(R.id.nextButton)!!.performClick()
            idle()
        }
        return activity
    }

    /**
     * Looks up pc-2, the control being passed; first throws if the table has no such row.
     */
    private fun control() = server.state.table("photocontrols").first { it["photo_control_id"]!!.jsonPrimitive.content == "pc-2" }

    private fun controlStatus() = control()["status"]!!.jsonPrimitive.content

    @Test
    fun listShowsControlsAndOpensPassedOne() {
        val (activity, list) = openList()
        // There are three controls in all, although openList only waited for two.
        assertEquals(3, list.adapter!!.itemCount)
        list.rowTitled("Shift photo control").performClick()
        idle()
        assertTrue(currentFragment(activity) is PhotocontrolDetailFragment)
        val photos = activity.findViewById<RecyclerView>(R.id.photosRecycler)!!
        waitFor { photos.adapter?.itemCount == 2 }
        assertEquals("Ivan Petrov", activity.findViewById<TextView>(R.id.user)!!.text)
    }

    @Test
    fun passingUploadsEveryPhotoAndSubmits() {
        val activity = openPassing("aGVsbG8=", "aGVsbG8=", "aGVsbG8=")
        val submit = activity.findViewById<View>(R.id.submitButton)!!
        waitFor { submit.visibility == View.VISIBLE }
        // The three uploads are stored in page order with these types.
        assertEquals(listOf("front", "left", "interior"), control()["photos"]!!.jsonArray.map { it.jsonObject["type"]!!.jsonPrimitive.content })
        submit.performClick()
        waitFor { currentFragment(activity) is PhotocontrolDetailFragment }
        // Submitting moves pc-2's status from 0 to 1; in the damaged-photo test it stays 0.
        assertEquals("1", controlStatus())
        waitFor { activity.findViewById<RecyclerView>(R.id.photosRecycler)?.adapter?.itemCount == 3 }
        activity.click(R.id.navigateBackMenu) // back to the list, not to the passed control
        activity.waitForScreen(R.id.photocontrolsListFragment)
    }

    @Test
    fun damagedPhotoShowsServerMessage() {
        // "%%%" contains characters outside the base64 alphabet, so the upload is refused.
        val activity = openPassing("%%%")
        waitForDialog("Изображение повреждено")
        assertTrue(currentFragment(activity) is PhotocontrolPassingFragment)
        // The submit button stays gone because no page was accepted.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.submitButton)!!.visibility)
        assertEquals("0", controlStatus())
    }

    @Test
    fun rejectedTokenGoesBackToStart() {
        val activity = openPark()
        activity.click(R.id.menuContainer)
        // Waiting for more than two menu items makes sure the menu loaded while the token was
        // still valid, before it is expired.
        waitFor { activity.shown(R.id.menuRecycler) && (activity.v<RecyclerView>(R.id.menuRecycler).adapter?.itemCount ?: 0) > 2 }
        expireToken()
        activity.openMenuItem("photo_control")
        activity.waitForScreen(R.id.photocontrolsListFragment)
        waitFor { wentBackToStart(activity) }
    }
}
