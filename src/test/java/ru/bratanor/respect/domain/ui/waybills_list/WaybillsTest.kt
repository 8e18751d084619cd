/*
 * Robolectric tests of the waybills screen in the park's menu: one walks from the list into a
 * waybill's detail screen and out to its document, and the other checks that a pull-down refresh
 * clears the list once the server has none. The first test calls shared helpers in order: it opens
 * the park, then the menu item, and waits for each screen before reading its views.
 */
package ru.bratanor.respect.domain.ui.waybills_list

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.refreshEmptiesTheList
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class WaybillsTest {

    @Test
    fun listOpensTheWaybillAndItsDocument() {
        val activity = openPark().apply { openMenuItem("waybills") }
        activity.waitForScreen(R.id.waybillsListFragment)
        val list = activity.v<RecyclerView>(R.id.waybillsListRecycler)
        // The list fills only after loading, so the test polls until both waybill numbers appear
        // before it clicks one.
        waitFor { texts(list).containsAll(listOf("#5003", "#5002")) }
        clickText(list, "#5002")
        activity.waitForScreen(R.id.waybillDetailFragment)
        val shown = texts(activity.window.decorView)
        // The collected texts are the failure message, so a failed assert shows what the detail
        // screen held instead.
        assertTrue(shown.toString(), shown.containsAll(listOf("#5002", "А123ВС777")))
        activity.click(R.id.taxiCRMLinkButton)
        val opened = shadowOf(activity).nextStartedActivity
        // Comparing action and data as one pair checks, in a single assert, that the link button
        // starts a view of the 5002 document.
        assertEquals(Intent.ACTION_VIEW to "https://waybills.fleet-backend.example/w/5002.pdf", opened.action to opened.dataString)
    }

    /** When the server has no waybills left, a pull-down empties the list. */
    @Test
    fun aRefreshWithNoWaybillsLeftEmptiesTheList() =
        refreshEmptiesTheList("waybills", R.id.waybillsListFragment, R.id.waybillsListRecycler, 3, "waybills")
}
