package ru.bratanor.respect.domain.ui.transactions_list

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.TransactionsListArgs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class TransactionsListTest {
    @Test
    fun showsTheLastWeeksTransactionsAndTotals() {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.transactionsListFragment, "transactionsListArgs", TransactionsListArgs("park-1", "user-1"))
        val list = activity.findViewById<RecyclerView>(R.id.transactionsListRecycler)!!
        AppTestSupport.waitFor { (list.adapter?.itemCount ?: 0) == 6 }
        val shown = AppTestSupport.texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("+4340.50 ₽", "Trips of the shift", "Daily rent, Kia Rio A123BC 777")))
    }
}
