package ru.bratanor.respect.domain.ui.brand_contacts

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.domain.ui.bottom_navigation.v

@RunWith(RobolectricTestRunner::class)
class BrandContactsTest {

    /** The sign-in screen's contacts link (AuthFragment navigates the same action). */
    @Test
    fun brandContactsListTheirPhonesAndEmails() {
        prepare()
        AppTestSupport.freshRepository()
        val activity = launch()
        navController(activity).navigate(R.id.brandContactsFragment)
        waitFor { activity.findViewById<RecyclerView>(R.id.phonesRecycler) != null }
        val phones = activity.v<RecyclerView>(R.id.phonesRecycler)
        waitFor { phones.adapter?.itemCount == 3 }
        assertEquals(2, activity.v<RecyclerView>(R.id.emailsRecycler).adapter!!.itemCount)
    }
}
