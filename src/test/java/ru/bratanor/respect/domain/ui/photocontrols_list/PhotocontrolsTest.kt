package ru.bratanor.respect.domain.ui.photocontrols_list

import android.os.Bundle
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
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.domain.ui.photocontrol_detail.PhotocontrolDetailFragment
import ru.bratanor.respect.domain.ui.photocontrol_passing.PhotocontrolPassingFragment
import ru.bratanor.respect.utils.TookPhotoResult
import ru.bratanor.respect.utils.tookPhotoBase64

/** Job 15: the park's photo controls (opened as the menu opens them), a passed one's detail, passing one. */
@RunWith(RobolectricTestRunner::class)
class PhotocontrolsTest {

    private fun openList(): Pair<MainActivity, RecyclerView> {
        prepare(signedIn = true)
        val activity = launch()
        navController(activity).navigate(R.id.photocontrolsListFragment,
            Bundle().apply { putParcelable("photocontrolsListArgs", PhotocontrolsListArgs("park-1", "user-1")) })
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.photocontrolsListRecycler)!!
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to list
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.rowTitled(title: String) =
        (0 until adapter!!.itemCount).map { row(it) }.first { it.findViewById<TextView>(R.id.title)!!.text == title }

    /** Opens the waiting weekly control and gives its pages' photos as the app's camera screen does. */
    private fun openPassing(vararg photos: String): MainActivity {
        val (activity, list) = openList()
        list.rowTitled("Weekly photo control").performClick()
        idle()
        val pager = activity.findViewById<ViewPager2>(R.id.carPhotosDetailViewPager)!!
        waitFor { (pager.adapter?.itemCount ?: 0) == 4 }
        photos.forEachIndexed { i, photo ->
            tookPhotoBase64.value = TookPhotoResult(photo, null, null)
            idle()
            waitFor { ShadowDialog.getLatestDialog() != null || control()["photos"]!!.jsonArray.size > i }
            activity.findViewById<View>(R.id.nextButton)!!.performClick()
            idle()
        }
        return activity
    }

    private fun control() = server.state.table("photocontrols").first { it["photo_control_id"]!!.jsonPrimitive.content == "pc-2" }

    private fun controlStatus() = control()["status"]!!.jsonPrimitive.content

    @Test
    fun listShowsControlsAndOpensPassedOne() {
        val (activity, list) = openList()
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
        assertEquals(listOf("front", "left", "interior"), control()["photos"]!!.jsonArray.map { it.jsonObject["type"]!!.jsonPrimitive.content })
        submit.performClick()
        waitFor { currentFragment(activity) is PhotocontrolDetailFragment }
        assertEquals("1", controlStatus())
        waitFor { activity.findViewById<RecyclerView>(R.id.photosRecycler)?.adapter?.itemCount == 3 }
    }

    @Test
    fun damagedPhotoShowsServerMessage() {
        val activity = openPassing("%%%")
        waitFor { ShadowDialog.getLatestDialog() != null }
        val shown = ArrayList<View>().also {
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "повреждено", View.FIND_VIEWS_WITH_TEXT)
        }
        assertEquals(1, shown.size)
        assertTrue(currentFragment(activity) is PhotocontrolPassingFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.submitButton)!!.visibility)
        assertEquals("0", controlStatus())
    }
}
