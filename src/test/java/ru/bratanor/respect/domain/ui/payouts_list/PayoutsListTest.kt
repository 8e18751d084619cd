package ru.bratanor.respect.domain.ui.payouts_list

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.PayoutsListArgs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class PayoutsListTest {
    @Test
    fun showsThePayoutsWithTheirStatus() {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.payoutsListFragment, "payoutsListArgs", PayoutsListArgs("park-1", "user-1"))
        val list = activity.findViewById<RecyclerView>(R.id.payoutsListRecycler)!!
        AppTestSupport.waitFor { list.childCount == 2 }
        val shown = AppTestSupport.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Payout #po-1", "4925.00 ₽", "Paid", "Payout #po-2", "Rejected by the bank")))
    }
}
