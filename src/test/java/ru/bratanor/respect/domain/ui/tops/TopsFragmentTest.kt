package ru.bratanor.respect.domain.ui.tops

import android.view.View
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.TopDetailArgs
import ru.bratanor.respect.domain.models.TopsArgs

@RunWith(RobolectricTestRunner::class)
class TopsFragmentTest {

    @Before
    fun setUp() = AppTestSupport.prepare(signedIn = true)

    @Test
    fun showsActiveTopsHidesNameAndOpensHistoryAndPlaces() {
        val activity = AppTestSupport.open(R.id.topsFragment, "topsArgs", TopsArgs("park-1", "user-1"))
        val root = activity.window.decorView
        val weekly = activity.findViewById<View>(R.id.turnoverWeeklyContainer)!!
        AppTestSupport.waitFor { weekly.isShown && activity.findViewById<View>(R.id.tripsMonthlyContainer)!!.isShown }

        activity.findViewById<View>(R.id.participateAnonymousContainer)!!.performClick()
        val hidden = activity.findViewById<View>(R.id.participateAnonymousImage)!!
        AppTestSupport.waitFor { hidden.visibility == View.VISIBLE }
        assertTrue(AppTestSupport.server.state.table("top_users").any { it["user_id"] == JsonPrimitive("user-1") && it["hide_name"] == JsonPrimitive(true) })

        activity.findViewById<View>(R.id.topsHistoryList)!!.performClick()
        AppTestSupport.waitFor { AppTestSupport.texts(root).count { it == "Топ по обороту (еженедельный)" } >= 2 }

        AppTestSupport.clickText(root, "Топ по поездкам (ежемесячный)")
        AppTestSupport.waitFor { AppTestSupport.texts(root).containsAll(listOf("Sergey L.", "Ivan Petrov")) }
    }

    @Test
    fun missingTopShowsServerMessage() {
        AppTestSupport.open(R.id.topDetailFragment, "topDetailArgs", TopDetailArgs("park-1", "user-1", "t-404", "Top"))
        AppTestSupport.waitFor { AppTestSupport.dialogTexts().any { "Top t-404 not found" in it } }
    }
}
