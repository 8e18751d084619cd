/*
 * Opens the park's payouts tab and checks that both payouts are shown with their amount and
 * status. It then picks the card chip in the filter dialog and expects only po-1 to remain. Rows
 * are counted with childCount, which is the RecyclerView's attached rows rather than its adapter
 * items, so the tall screen qualifier is what keeps every row laid out.
 */
package ru.bratanor.respect.domain.ui.payouts_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class PayoutsListTest {
    @Test
    fun theTabShowsThePayoutsWithTheirStatusAndFiltersThemByMethod() {
        val activity = openPark()
        activity.click(R.id.payoutsListContainer)
        waitFor { activity.shown(R.id.payoutsListRecycler) }
        val list = activity.v<RecyclerView>(R.id.payoutsListRecycler)
        waitFor { list.childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("Payout #po-1", "4925.00 ₽", "Paid", "Payout #po-2", "Rejected by the bank")))

        activity.click(R.id.filterMenu)
        val dialog = ShadowDialog.getLatestDialog()
        // The chip and the apply button belong to the latest dialog, so they are looked up there
        // instead of in the activity; `!!` fails the test if the dialog lacks either one.
        dialog.findViewById<View>(R.id.chipCard)!!.performClick()
        dialog.findViewById<View>(R.id.applyButton)!!.performClick()
        waitFor { list.childCount == 1 }
        assertEquals(listOf("Payout #po-1"), texts(list).filter { it.startsWith("Payout #") })
    }
}
