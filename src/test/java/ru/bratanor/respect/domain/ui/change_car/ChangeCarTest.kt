/*
 * Drives the change-car screen against the in-process server and checks what the car_changes table
 * receives. Each test reaches the screen through the lazily opened activity and waits for its
 * refresh to end. It then works the aggregator picker dialog, the number field and the save
 * button, and finally reads the server state.
 */
package ru.bratanor.respect.domain.ui.change_car

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.dialogTexts
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class ChangeCarTest {
    /**
     * Lazy, so the park is opened and the bind_car screen reached on the first view lookup. JUnit
     * builds a fresh instance per test, so each test gets its own activity.
     */
    private val activity by lazy {
        openPark().apply { openMenuItem("bind_car"); waitForScreen(R.id.changeCarFragment) }
    }

    private fun view(id: Int): View = activity.findViewById(id)!!

    @Test
    fun savesTheChosenAggregatorAndNumber() {
        // Taps made while the screen is still refreshing could act on a half-loaded form, so every
        // test first waits for the spinner to stop.
        waitFor { !(view(R.id.swipeRefreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing }
        view(R.id.aggregatorsContainer).performClick()
        idle()
        val titles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.titlesRecycler)!!
        assertEquals(listOf("Yandex", "Citymobil"), texts(titles))
        // Row 1 is "Citymobil", which the server row records as "citymobil".
        titles.getChildAt(1).performClick()
        idle()
        (view(R.id.carNumberText) as EditText).setText("Е789КМ197")
        view(R.id.saveButton).performClick()
        // Both conditions must hold, because the row alone could arrive before the success dialog
        // is shown.
        waitFor { AppTestSupport.server.state.table("car_changes").isNotEmpty() && activity.getString(R.string.f_change_car_save_success) in dialogTexts() }
        val saved = AppTestSupport.server.state.table("car_changes").single()
        // jsonPrimitive.content unwraps the stored JSON strings, so the list compares plain text.
        assertEquals(listOf("citymobil", "Е789КМ197"), listOf(saved["aggregator"], saved["car_number"]).map { it!!.jsonPrimitive.content })
    }

    @Test
    fun aggregatorAndNumberAreRequired() {
        waitFor { !(view(R.id.swipeRefreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing }
        // With neither field filled, the aggregator error is the one shown.
        view(R.id.saveButton).performClick()
        idle()
        assertTrue(activity.getString(R.string.f_change_car_aggregator_error) in dialogTexts())
        view(R.id.aggregatorsContainer).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.titlesRecycler)!!.getChildAt(0).performClick()
        (view(R.id.carNumberText) as EditText).setText("А12")
        view(R.id.saveButton).performClick()
        idle()
        assertTrue(activity.getString(R.string.f_change_car_car_number_error) in dialogTexts())
        assertTrue(AppTestSupport.server.state.table("car_changes").isEmpty())
    }
}
