/*
 * Checks the penalties list opened from the park menu: its three rows, the detail of the first
 * with its discounted amount and history, and a pull-down that empties the list once the server
 * has none for park-1.
 */
package ru.bratanor.respect.domain.ui.penalties_list

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.refreshEmptiesTheList
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PenaltiesTest {
    @Test
    fun listOpensThePenaltyWithItsDiscountAndHistory() {
        val activity = openPark().apply { openMenuItem("penalty") }
        activity.waitForScreen(R.id.penaltiesListFragment)
        // The filter menu must stay hidden on this list.
        assertFalse(activity.shown(R.id.filterMenu))
        val list = activity.findViewById<RecyclerView>(R.id.penaltiesListRecycler)!!
        waitFor { list.childCount == 3 }
        val rows = texts(list)
        assertTrue(rows.toString(), rows.containsAll(listOf("UIN 18810177250607012345", "UIN 18810177250521054321", "500.00 ₽")))

        // The first laid-out row is the one whose UIN the detail is then waited for.
        list.getChildAt(0).performClick()
        waitFor { activity.findViewById<android.view.View>(R.id.content)?.let { "UIN 18810177250607012345" in texts(it) } == true }
        assertEquals(R.id.penaltyDetailFragment, AppTestSupport.navController(activity).currentDestination?.id)
        val detail = texts(activity.findViewById(R.id.content)!!)
        // The detail shows its amount with one decimal, unlike the list's two.
        assertTrue(detail.toString(), detail.containsAll(listOf("250.0 ₽", "The fine was received from the traffic police")))
    }

    /** When the server has no penalties left, a pull-down empties the list. */
    @Test
    fun aRefreshWithNoPenaltiesLeftEmptiesTheList() =
        refreshEmptiesTheList("penalty", R.id.penaltiesListFragment, R.id.penaltiesListRecycler, 3, "penalties")
}
