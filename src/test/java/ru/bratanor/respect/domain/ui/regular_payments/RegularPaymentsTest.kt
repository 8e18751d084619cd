/*
 * Checks the park user's regular payments list against the stub server. It also checks that
 * opening the list with an expired token returns to the start screen.
 */
package ru.bratanor.respect.domain.ui.regular_payments

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class RegularPaymentsTest {
    @Test
    fun showsTheParkUsersRegularPayments() {
        val activity = openPark().apply { openMenuItem("regular_transactions") }
        waitFor { activity.shown(R.id.regularPaymentsRecycler) }
        val list = activity.v<RecyclerView>(R.id.regularPaymentsRecycler)
        // Counts adapter items, not attached rows, so the check holds even if a row falls off
        // screen.
        waitFor { list.adapter?.itemCount == 3 }
        // The texts are joined with "|" so both descriptions can be matched as substrings, and the
        // whole string doubles as the failure message.
        val shown = texts(list).joinToString("|")
        assertTrue(shown, "Rent of Kia Rio A123BC 777" in shown && "Deposit for the car" in shown)
    }

    @Test
    fun anEndedSessionGoesBackToTheStart() {
        val activity = openPark()
        // The token expires before the menu item is opened, so the list's own request is the one
        // refused.
        expireToken()
        activity.openMenuItem("regular_transactions")
        waitFor { wentBackToStart(activity) }
    }
}
