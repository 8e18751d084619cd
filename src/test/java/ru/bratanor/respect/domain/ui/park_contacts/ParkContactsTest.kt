/*
 * Robolectric UI tests for the park contacts screen. The first test checks the list of phones, the
 * personal manager's name, and that a tap on the manager starts a dial intent. The second test
 * empties the server's park_contacts table before the park opens and expects the server's message
 * to show in the error container.
 */
package ru.bratanor.respect.domain.ui.park_contacts

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class ParkContactsTest {

    @Test
    fun contactsListThePhonesAndCallTheManager() {
        val activity = openPark().apply { openMenuItem("contacts") }
        activity.waitForScreen(R.id.parkContactsFragment)
        val phones = activity.v<RecyclerView>(R.id.phonesRecycler)
        // Three phones is the number of items the adapter must hold for the default contacts, and
        // waiting on the count lets the list finish loading.
        waitFor { phones.adapter?.itemCount == 3 }
        assertEquals("Olga Smirnova", activity.text(R.id.personalManagerName))
        activity.click(R.id.personalManagerContainer)
        // Robolectric records started activities instead of launching them. This reads the intent
        // the tap produced and checks its tel: URI.
        assertEquals("tel:+79165554433", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun aParkWithoutContactsShowsTheServersMessage() {
        // setUp runs before the park opens, so the contacts request already sees the emptied
        // table.
        val activity = openPark(setUp = { server.state.table("park_contacts").clear() }).apply { openMenuItem("contacts") }
        waitFor { activity.shown(R.id.errorContainer) }
        assertEquals("The park has no contacts", activity.text(R.id.errorText))
    }
}
