/*
 * Opens a park's payments item and checks the top-up history: paid and declined top-ups, the
 * receipt of a paid one, and the return to the start once the session has ended. The h1400dp
 * qualifier leaves room for all three rows, which the test counts as laid-out children.
 */
package ru.bratanor.respect.domain.ui.topup_history

import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
class TopupHistoryTest {
    @Test
    fun listsTheTopUpsAndOpensTheReceiptOfAPaidOne() {
        val activity = openPark().apply { openMenuItem("payments") }
        waitFor { activity.shown(R.id.topupHistoryRecycler) }
        val list = activity.v<RecyclerView>(R.id.topupHistoryRecycler)
        waitFor { list.childCount == 3 }
        val shown = texts(list)
        assertTrue(shown.toString(), "1000.0 ₽" in shown && "The bank declined the payment" in shown && "3000.0 ₽" in shown)

        list.getChildAt(0).findViewById<android.view.View>(R.id.receiptContainer)!!.performClick()
        // The receipt tap starts an activity, and its data URI is fetched for real with
        // URL.readText. The test server must therefore serve that receipt, whose body names
        // chk-tp-1.
        val receipt = shadowOf(activity).nextStartedActivity.data.toString()
        assertTrue(URL(receipt).readText().contains("chk-tp-1"))
    }

    @Test
    fun anEndedSessionGoesBackToTheStart() {
        val activity = openPark()
        expireToken()
        activity.openMenuItem("payments")
        waitFor { wentBackToStart(activity) }
    }
}
