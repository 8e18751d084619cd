/*
 * Drives the fuel station screen end to end against the test server: choosing a column and a fuel,
 * pinging the column, ordering by preset volume or typed sum, and cancelling an order already
 * fueling. Helpers wait on RecyclerView rows, tap them and confirm the MaterialDialog each order
 * raises. Outcomes are read from the server's fuel_orders, fuel_pings and parks tables and from
 * dialog texts. Each test opens a park and one station, then follows one path to its server-side
 * result.
 */
package ru.bratanor.respect.domain.ui.fuel_station_detail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.domain.ui.bottom_navigation.dialogTexts
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.fuel_stations_list.openStation
import ru.bratanor.respect.domain.ui.fuel_stations_list.openStations

@RunWith(RobolectricTestRunner::class)
class FuelStationDetailTest {

    /**
     * Looked up anew on every call, and it may be null before the screen shows it, which is why
     * tapRow guards it with a safe call.
     */
    private fun MainActivity.recycler(id: Int) = findViewById<RecyclerView>(id)

    /** Taps row [position] of the list [id] once it shows [count] rows; returns the rows' texts. */
    private fun MainActivity.tapRow(id: Int, count: Int, position: Int): List<String> {
        // childCount must equal count too, so every row is laid out and
        // findViewHolderForAdapterPosition below finds a holder for each position. With a row off
        // screen, the !! would throw.
        waitFor { recycler(id)?.let { it.isShown && it.adapter?.itemCount == count && it.childCount == count } == true }
        // Each row's TextView texts are joined with a space, giving strings such as "AI-92 51.80
        // ₽".
        val rows = (0 until count).map { texts(recycler(id).findViewHolderForAdapterPosition(it)!!.itemView).joinToString(" ") }
        recycler(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return rows
    }

    /** Picks a column of three and a fuel of two, and waits for the order stage. */
    private fun MainActivity.chooseColumnAndFuel(column: Int, fuel: Int) {
        tapRow(R.id.columnRecycler, 3, column)
        tapRow(R.id.fuelRecycler, 2, fuel)
        waitFor { findViewById<View>(R.id.makeOrderButton)?.isShown == true }
    }

    private fun order(activity: MainActivity, preset: Int) {
        activity.findViewById<View>(preset).performClick()
        activity.findViewById<View>(R.id.makeOrderButton).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    /** From the park's fuel button through the stations list to the station [stationId]. */
    private fun openStationOf(park: String, stationId: String) = openPark(park).apply { openStation(openStations(), stationId) }

    /**
     * Compares cabinet_id as text, so rows without that field are left out.
     */
    private fun ordersOf(park: String) = server.state.table("fuel_orders").filter { it["cabinet_id"]?.jsonPrimitive?.content == park }

    @Test
    fun aFuelUpColumnIsPingedAndTheOrderIsFueledToTheEnd() {
        val activity = openStationOf("park-1", "fu-2201")
        assertEquals(listOf("1", "2", "3"), activity.tapRow(R.id.columnRecycler, 3, 0))
        assertEquals(listOf("AI-92 51.80 ₽", "AI-95 56.70 ₽"), activity.tapRow(R.id.fuelRecycler, 2, 1))
        waitFor { activity.findViewById<View>(R.id.makeOrderButton)?.isShown == true }
        // The ping is checked on the server side: choosing the fuel must have recorded one for
        // this station.
        assertTrue(server.state.table("fuel_pings").any { it["station_id"]?.jsonPrimitive?.content == "fu-2201" })

        activity.findViewById<View>(R.id.makeOrderButton).performClick()
        // No volume is chosen yet, so the first tap on the order button only shows the volume
        // error.
        assertEquals(activity.getString(R.string.f_fuel_station_detail_incorrect_volume),
            activity.findViewById<TextView>(R.id.errorText).text.toString())

        order(activity, R.id.thirty_litres)
        // The preset volume times the chosen fuel's price: 30 × 56.70 = 1701.00.
        assertEquals("1701.00", activity.findViewById<EditText>(R.id.orderSum).text.toString())
        // The larger limit gives the order time to reach Completed. The dialog must also show the
        // same 1701.00 sum.
        waitFor(20_000) { ordersOf("park-1").singleOrNull()?.get("status")?.jsonPrimitive?.content == "Completed" && dialogTexts().any { "1701.00" in it } }
        assertTrue(dialogTexts().any { "Kashirskoye Hwy, 61" in it })
        assertEquals("10799.00", field("parks", "balance", "cabinet_id" to "park-1"))
    }

    /** A lone "." typed first is refused; a sum pasted over it fills the volume and is what the order sends. */
    @Test
    fun aSumTypedOrPastedByHandIsOrdered() {
        val activity = openStationOf("park-1", "fu-2201")
        activity.chooseColumnAndFuel(0, 1)
        activity.findViewById<View>(R.id.other_sum).performClick()
        val sum = activity.findViewById<EditText>(R.id.orderSum)
        sum.setText(".")
        assertEquals(activity.getString(R.string.f_fuel_station_detail_incorrect_sum),
            activity.findViewById<TextView>(R.id.errorText).text.toString())
        sum.setText("567")
        // The volume is the sum divided by the chosen fuel's price: 567 / 56.70 = 10.00 litres.
        assertEquals("10.00", activity.findViewById<EditText>(R.id.orderVolume).text.toString())
        activity.findViewById<View>(R.id.makeOrderButton).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { ordersOf("park-1").singleOrNull()?.let { "${it["sum"]?.jsonPrimitive?.content} ${it["litre"]?.jsonPrimitive?.content}" } == "567.00 10.00" }
    }

    /** An order already fueling is picked up on opening the station, and cancelling it reaches the server. */
    @Test
    fun aFuelingOrderFoundOnOpeningIsCanceled() {
        // The order is put on the server before the app starts, with status Fueling and nothing
        // fueled yet, so opening the station must find it as active.
        val activity = openPark("park-1", setUp = {
            server.state.table("fuel_orders") += buildJsonObject {
                put("order_id", "fo-601"); put("cabinet_id", "park-1"); put("user_id", "user-1"); put("service", "fuelup")
                put("station_id", "fu-2201"); put("price", "56.70"); put("litre", "30.00"); put("sum", "1701.00")
                put("status", "Fueling"); put("step", 1); put("litre_completed", "0.00"); put("sum_completed", "0.00")
            }
        }).apply { openStation(openStations(), "fu-2201") }
        waitFor { activity.findViewById<View>(R.id.activeOrderContainer)?.isShown == true }
        activity.findViewById<View>(R.id.activeOrderContainer).performClick()
        // Two dialogs follow each other: first the order dialog's cancelButton, then a
        // MaterialDialog whose positive button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelButton).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { ordersOf("park-1").single()["status"]?.jsonPrimitive?.content == "Canceled" }
    }

    @Test
    fun aBenzuberOrderOverTheBalanceShowsTheServersMessage() {
        val activity = openStationOf("park-2", "50101")
        activity.chooseColumnAndFuel(0, 0)
        order(activity, R.id.twenty_litres)
        waitFor { dialogTexts().any { it.startsWith("Not enough money") } }
        // Beyond the message, the refused order must leave no row for park-2 on the server.
        assertTrue(ordersOf("park-2").isEmpty())
    }

    @Test
    fun aColumnOutOfServiceFailsItsPing() {
        val activity = openStationOf("park-1", "fu-2202")
        // This is the third column of station fu-2202. Its ping fails once a fuel is tapped, and
        // the failure shows as a dialog.
        activity.tapRow(R.id.columnRecycler, 3, 2)
        activity.tapRow(R.id.fuelRecycler, 2, 0)
        waitFor { dialogTexts().contains(activity.getString(R.string.f_fuel_station_detail_error_ping_column)) }
    }
}
