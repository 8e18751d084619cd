/*
 * Checks the over-speed list reached from the park menu. A row opens its detail with the car, the
 * amount and a map, and a pull-down after the server loses park-1's records empties the list.
 */
package ru.bratanor.respect.domain.ui.over_speed_list

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.refreshEmptiesTheList
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class OverSpeedTest {

    @Test
    fun listOpensTheRecordedOverSpeed() {
        val activity = openPark().apply { openMenuItem("cars_overspeed_list") }
        activity.waitForScreen(R.id.overSpeedListFragment)
        val list = activity.v<RecyclerView>(R.id.overSpeedListRecycler)
        // Rows load from the server after the screen shows, so the wait is on their texts rather
        // than on the screen.
        waitFor { texts(list).containsAll(listOf("City", "Highway")) }
        clickText(list, "City")
        activity.waitForScreen(R.id.overSpeedDetailFragment)
        // The detail's content fills in after navigation. Waiting for one expected value keeps the
        // later read from seeing a partly filled screen.
        waitFor { "1120" in texts(activity.v(R.id.content)).joinToString() }
        val shown = texts(activity.v(R.id.content)).joinToString()
        assertTrue(shown, "Kia Rio (А123ВС777)" in shown && "500 ₽" in shown && "City" in shown)
        // The map is a child fragment of the detail fragment, found through its
        // childFragmentManager.
        assertNotNull(currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.mapView))
    }

    /** When the server has no over-speeds left, a pull-down empties the list. */
    @Test
    fun aRefreshWithNoOverSpeedsLeftEmptiesTheList() =
        refreshEmptiesTheList("cars_overspeed_list", R.id.overSpeedListFragment, R.id.overSpeedListRecycler, 2, "overspeeds")
}
