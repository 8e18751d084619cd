package ru.bratanor.respect.domain.ui.trip_detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.TripDetailArgs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class TripDetailTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(signedIn = true)
        AppTestSupport.freshRepository()
    }

    private fun open(tripId: String) = AppTestSupport.launchAt(R.id.tripDetailFragment,
        Bundle().apply { putParcelable("tripDetailArgs", TripDetailArgs("park-1", "user-1", tripId)) })

    @Test
    fun showsTheTripAndItsTransactions() {
        val activity = open("t-1")
        val transactions = activity.findViewById<RecyclerView>(R.id.transactionsListRecycler)!!
        waitFor { (transactions.adapter?.itemCount ?: 0) > 0 }
        val shown = texts(activity.findViewById(R.id.content)!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tverskaya St, 7", "Sheremetyevo Airport, Terminal B")))
        assertEquals(5, transactions.adapter!!.itemCount)
    }

    @Test
    fun unknownTripShowsTheServerMessage() {
        val activity = open("t-404")
        waitFor { activity.findViewById<View>(R.id.errorContainer)!!.visibility == View.VISIBLE }
        assertEquals("Не найдено", activity.findViewById<android.widget.TextView>(R.id.errorText)!!.text.toString())
    }
}
