package ru.bratanor.respect.domain.ui.requisites_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.R as DialogsR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.RequisitesListArgs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class RequisitesListTest {
    @Test
    fun deletesASavedRequisiteAfterConfirming() {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.requisitesListFragment, "requisitesListArgs", RequisitesListArgs("park-1", "user-1"))
        val list = activity.findViewById<RecyclerView>(R.id.requisitesListRecycler)!!
        AppTestSupport.waitFor { "Account *5982" in AppTestSupport.texts(list) }
        assertTrue(AppTestSupport.texts(list).containsAll(listOf("Saved cards", "Salary card", "Card *0932", "My phone")))

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Card *0932" in AppTestSupport.texts(it) }
        row.findViewById<View>(R.id.deleteIcon)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(DialogsR.id.md_button_positive)!!.performClick()
        AppTestSupport.waitFor { "Card *0932" !in AppTestSupport.texts(list) && "Salary card" in AppTestSupport.texts(list) }
        assertFalse(server.state.table("requisites").any { it["id"].toString() == "\"rq-2\"" })
        assertEquals(5, server.state.table("requisites").size)
    }
}
