/*
 * Covers trips: opening a trip from the park's trips tab with its transactions, and a trip removed
 * from the server between listing and tapping. tapTrip waits for both seeded addresses, runs
 * meanwhile, then taps one. A change made in meanwhile therefore reaches the server after the list
 * has loaded but before the detail is requested. The tall h2400dp qualifier lets the lists lay out
 * every row the texts are read from.
 */
package ru.bratanor.respect.domain.ui.trips_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.server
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
@Config(qualifiers = "h2400dp")
class TripsTest {

    /** Waits for the trips list to show the seeded trips, [meanwhile] changes the server, then taps the one from [address]. */
    private fun MainActivity.tapTrip(address: String, meanwhile: () -> Unit = {}) {
        val list = v<RecyclerView>(R.id.tripsListRecycler)
        waitFor { texts(list).containsAll(listOf("Paveletsky Railway Station", "Mira Ave, 101")) }
        meanwhile()
        clickText(list, address)
        waitForScreen(R.id.tripDetailFragment)
    }

    @Test
    fun tripsTabOpensTheTripAndItsTransactions() {
        val activity = openPark()
        activity.click(R.id.tripsListContainer)
        activity.tapTrip("Paveletsky Railway Station")
        val transactions = activity.v<RecyclerView>(R.id.transactionsListRecycler)
        // Waits for any transactions at all before reading the screen; exactly four are then
        // expected.
        waitFor { (transactions.adapter?.itemCount ?: 0) > 0 }
        val shown = texts(activity.v(R.id.content))
        assertTrue(shown.toString(), shown.containsAll(listOf("Paveletsky Railway Station", "Kolomenskoye Park")))
        assertEquals(4, transactions.adapter!!.itemCount)
    }

    /** The menu's trips list; the trip is gone from the server when tapped: its message is shown. */
    @Test
    fun aTripTheServerNoLongerHasShowsItsMessage() {
        val activity = openPark().apply { openMenuItem("trips") }
        // Trip t-6 is the one at Mira Ave, 101. It is deleted only after the list already shows
        // it.
        activity.tapTrip("Mira Ave, 101") { server.state.table("trips").removeIf { it["trip_id"]!!.jsonPrimitive.content == "t-6" } }
        waitFor { activity.findViewById<View>(R.id.errorContainer)?.visibility == View.VISIBLE }
        // The detail shows the server's not-found text, in Russian, in its error view.
        assertEquals("Не найдено", activity.text(R.id.errorText))
    }
}
