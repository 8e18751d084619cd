/*
 * Checks a park's tops: the anonymous participation switch, a running top's places, the history of
 * all tops, and what happens when the server drops a top or the session ends. openTops is the
 * common start; it waits until both running tops are shown. places waits for the detail screen and
 * its rows and returns their texts. Two tests delete top t-11 from the server state to see how the
 * app treats a top it has already listed.
 */
package ru.bratanor.respect.domain.ui.tops

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.latestDialog
import ru.bratanor.respect.domain.ui.auth.press
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.pullToRefresh
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class TopsFragmentTest {

    /** The park's tops from the menu, once the running ones are shown. */
    private fun openTops(): MainActivity = openPark().apply {
        openMenuItem("tops")
        waitForScreen(R.id.topsFragment)
        // Both containers must be shown: the tests tap the weekly turnover one and check the
        // monthly trips one.
        waitFor { shown(R.id.turnoverWeeklyContainer) && shown(R.id.tripsMonthlyContainer) }
    }

    /** Waits for the top detail to list its places. */
    private fun MainActivity.places(): List<String> {
        waitForScreen(R.id.topDetailFragment)
        // At least two rows must be laid out before the texts are read, or the list could still be
        // empty.
        waitFor { v<RecyclerView>(R.id.topRecycler).childCount >= 2 }
        return texts(v(R.id.topRecycler))
    }

    @Test
    fun topsHideTheNameAndOpenARunningTop() {
        val activity = openTops()
        activity.click(R.id.participateAnonymousContainer)
        waitFor { activity.shown(R.id.participateAnonymousImage) }
        // The server keeps hide_name as text, so the switch is checked through field as "true".
        assertEquals("true", field("top_users", "hide_name", "user_id" to "user-1"))

        activity.click(R.id.turnoverWeeklyContainer)
        assertTrue(activity.places().containsAll(listOf("Alexey M.", "Dmitry K.", "Ivan Petrov")))
        // The toolbar shows the top's title as the server sends it, in Russian.
        assertEquals("Топ по обороту (еженедельный)", activity.text(R.id.toolbarTitle))
    }

    @Test
    fun topsHistoryListsEveryTopAndOpensOne() {
        val activity = openTops()
        activity.click(R.id.topsHistoryList)
        activity.waitForScreen(R.id.topsListFragment)
        // At least three rows: the running tops plus the weekly one that has ended.
        waitFor { activity.v<RecyclerView>(R.id.topsListRecycler).childCount >= 3 }
        // The running weekly top and the one that is over.
        assertEquals(2, texts(activity.window.decorView).count { it == "Топ по обороту (еженедельный)" })

        // clickText searches the whole window, so it finds the title wherever the history row puts
        // it.
        clickText(activity.window.decorView, "Топ по поездкам (ежемесячный)")
        assertTrue(activity.places().containsAll(listOf("Sergey L.", "Ivan Petrov")))
    }

    @Test
    fun aRefreshHidesATopTheServerNoLongerHas() {
        val activity = openTops()
        // Removes top t-11, the weekly turnover top, from the server while holding the state's
        // lock. The app keeps showing it until it asks again.
        synchronized(server.state) { server.state.table("tops").removeIf { it["top_id"] == JsonPrimitive("t-11") } }
        // The refresh reloads the tops: the weekly container hides because t-11 is gone, while the
        // monthly one stays.
        activity.pullToRefresh()
        waitFor { !activity.shown(R.id.turnoverWeeklyContainer) }
        assertTrue(activity.shown(R.id.tripsMonthlyContainer))
    }

    @Test
    fun aTopTheServerNoLongerHasShowsItsErrorAndAnEndedSessionGoesBackToTheStart() {
        val activity = openTops()
        synchronized(server.state) { server.state.table("tops").removeIf { it["top_id"] == JsonPrimitive("t-11") } }
        activity.click(R.id.turnoverWeeklyContainer)
        // Opening the removed top gives the server's not-found message in a dialog.
        waitForDialog("Top t-11 not found")
        latestDialog().press(WhichButton.POSITIVE) // back to the tops
        activity.waitForScreen(R.id.topsFragment)
        waitFor { activity.shown(R.id.participateAnonymousContainer) }

        // Ends the session on the server. The next request, sent by the anonymous switch, must
        // lead the app back to the start.
        expireToken()
        activity.click(R.id.participateAnonymousContainer)
        waitFor { wentBackToStart(activity) }
    }
}
