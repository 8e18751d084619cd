package ru.bratanor.respect.domain.ui.penalties_list

import android.os.Bundle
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
import ru.bratanor.respect.domain.models.PenaltiesListArgs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PenaltiesTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(signedIn = true)
        AppTestSupport.freshRepository()
    }

    @Test
    fun listOpensThePenaltyWithItsDiscountAndHistory() {
        val activity = AppTestSupport.launchAt(R.id.penaltiesListFragment,
            Bundle().apply { putParcelable("penaltiesListArgs", PenaltiesListArgs("park-1", "user-1")) })
        val list = activity.findViewById<RecyclerView>(R.id.penaltiesListRecycler)!!
        waitFor { list.childCount == 3 }
        val rows = texts(list)
        assertTrue(rows.toString(), rows.containsAll(listOf("UIN 18810177250607012345", "UIN 18810177250521054321", "500.00 ₽")))

        list.getChildAt(0).performClick()
        waitFor { activity.findViewById<android.view.View>(R.id.content)?.let { "UIN 18810177250607012345" in texts(it) } == true }
        assertEquals(R.id.penaltyDetailFragment, AppTestSupport.navController(activity).currentDestination?.id)
        val detail = texts(activity.findViewById(R.id.content)!!)
        assertTrue(detail.toString(), detail.containsAll(listOf("250.0 ₽", "The fine was received from the traffic police")))
    }
}
