/*
 * Deletes a saved requisite from the list opened from the park menu, confirming in the material
 * dialog. It then checks both the list and the stub server's requisites table. Rows are found
 * among the RecyclerView's attached children, which the tall screen qualifier keeps laid out.
 */
package ru.bratanor.respect.domain.ui.requisites_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.R as DialogsR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class RequisitesListTest {
    @Test
    fun deletesASavedRequisiteAfterConfirming() {
        val activity = openPark().apply { openMenuItem("requisites_list") }
        waitFor { activity.shown(R.id.requisitesListRecycler) }
        val list = activity.v<RecyclerView>(R.id.requisitesListRecycler)
        waitFor { "Account *5982" in texts(list) }
        assertTrue(texts(list).containsAll(listOf("Saved cards", "Salary card", "Card *0932", "My phone")))

        // first throws if no attached row contains Card *0932.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Card *0932" in texts(it) }
        row.findViewById<View>(R.id.deleteIcon)!!.performClick()
        // The delete icon only opens a confirmation; pressing the positive button is what deletes.
        ShadowDialog.getLatestDialog().findViewById<View>(DialogsR.id.md_button_positive)!!.performClick()
        // Salary card must still be listed, so a list that was emptied does not pass.
        waitFor { "Card *0932" !in texts(list) && "Salary card" in texts(list) }
        assertNull(field("requisites", "id", "id" to "rq-2"))
        // Five requisites remain in the server table once rq-2 is removed.
        assertEquals(5, server.state.table("requisites").size)
    }
}
