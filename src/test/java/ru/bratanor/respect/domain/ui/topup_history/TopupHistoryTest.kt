package ru.bratanor.respect.domain.ui.topup_history

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.TopupHistoryArgs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class TopupHistoryTest {
    @Test
    fun showsTheTopUpsOfTheLastWeek() {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.topupHistoryFragment, "args", TopupHistoryArgs("park-1", "user-1"))
        val list = activity.findViewById<RecyclerView>(R.id.topupHistoryRecycler)!!
        AppTestSupport.waitFor { list.childCount == 3 }
        val shown = AppTestSupport.texts(list)
        assertTrue(shown.toString(), "1000.0 ₽" in shown && "The bank declined the payment" in shown && "3000.0 ₽" in shown)
    }
}
