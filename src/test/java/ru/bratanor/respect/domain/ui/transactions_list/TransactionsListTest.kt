/*
 * Checks the park screen's transactions tab: last week's list and total, the type chips that
 * filter it, and that a ticked type survives a trip to a new chat and back. The counts follow the
 * seeded transactions: six in all, two expenses, and three once held ones are added.
 */
package ru.bratanor.respect.domain.ui.transactions_list

import android.view.View
import android.widget.EditText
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
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class TransactionsListTest {
    @Test
    fun theTabShowsTheLastWeeksTransactionsAndTheTypeChipsFilterThem() {
        val activity = openPark()
        activity.click(R.id.transactionsListContainer)
        waitFor { activity.shown(R.id.transactionsListRecycler) }
        val list = activity.v<RecyclerView>(R.id.transactionsListRecycler)
        waitFor { list.adapter?.itemCount == 6 }
        // The total as the app formats it, with a sign, two decimals and the rouble sign.
        assertEquals("+4340.50 ₽", activity.text(R.id.totalValue))
        assertTrue(texts(list).containsAll(listOf("Trips of the shift", "Daily rent, Kia Rio A123BC 777")))

        // Ticking expenses leaves 2 items. Ticking held as well adds the held bonus, making 3, so
        // the chips add their types together rather than replace each other.
        activity.click(R.id.expenseLayout)
        waitFor { list.adapter?.itemCount == 2 }
        activity.click(R.id.holdLayout) // expenses, or held by the antifraud check
        waitFor { list.adapter?.itemCount == 3 }
        waitFor { "Bonus for 50 trips, under review" in texts(list) }
    }

    /** A type ticked before writing to the park is still ticked, and still filters, on coming back. */
    @Test
    fun aTickedTypeStaysTickedAfterAChat() {
        val activity = openPark()
        activity.click(R.id.transactionsListContainer)
        waitFor { activity.shown(R.id.transactionsListRecycler) }
        waitFor { activity.v<RecyclerView>(R.id.transactionsListRecycler).adapter?.itemCount == 6 }
        activity.click(R.id.expenseLayout)
        waitFor { activity.v<RecyclerView>(R.id.transactionsListRecycler).adapter?.itemCount == 2 }

        // The menu tap is repeated inside the wait until the latest dialog has the topic field.
        waitFor { activity.click(R.id.createChatMenu); ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.newTopicText) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.newTopicText)!!.setText("Daily rent")
        dialog.findViewById<View>(R.id.writeButton)!!.performClick()
        activity.waitForScreen(R.id.chatFragment)
        // Back from the chat, the list must still be filtered to the two expenses, with the
        // expense check mark shown.
        activity.onBackPressedDispatcher.onBackPressed()

        waitFor { activity.shown(R.id.transactionsListRecycler) }
        waitFor { activity.v<RecyclerView>(R.id.transactionsListRecycler).adapter?.itemCount == 2 }
        assertTrue(activity.shown(R.id.checkedExpense))
    }
}
