package ru.bratanor.respect.domain.ui.regular_payments

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.RegularPaymentsArgs

@RunWith(RobolectricTestRunner::class)
class RegularPaymentsTest {
    @Test
    fun showsTheParkUsersRegularPayments() {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.regularPaymentsFragment, "regularPaymentsArgs", RegularPaymentsArgs("park-1", "user-1"))
        val list = activity.findViewById<RecyclerView>(R.id.regularPaymentsRecycler)!!
        AppTestSupport.waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        val shown = AppTestSupport.texts(list).joinToString("|")
        assertTrue(shown, "Rent of Kia Rio A123BC 777" in shown && "Deposit for the car" in shown)
    }
}
