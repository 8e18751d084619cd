/*
 * Opens the fuel stations list from the park screen and checks the stations it loads and the fuel
 * filter. It also checks the errors for a wrong fuel api key and a missing one. openStations and
 * openStation are shared with the station detail tests and both read the screen's ViewModel: the
 * first reaches the list and loads it through its refresh button, the second opens a station as
 * the list itself would. fuelApiKey edits the park settings on the server, so it takes effect only
 * when the park's detail is loaded again.
 */
package ru.bratanor.respect.domain.ui.fuel_stations_list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import fleetstub.with
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AzsMarkerItem
import ru.bratanor.respect.domain.ui.bottom_navigation.changeParkSettings
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.dialogTexts
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

/** Gives the park's fuel settings (in the server's park settings) another api key. */
private fun fuelApiKey(cabinetId: String, apiKey: String) =
    changeParkSettings(cabinetId) { it.with("fuel" to it["fuel"]!!.jsonObject.with("apikey" to JsonPrimitive(apiKey))) }

/**
 * From the park screen's fuel button to the stations list, whose refresh button loads the stations.
 * With no Play services here the list says location is off and its map never calls back, so the
 * map's own first load can't happen: the refresh button loads them as it does on a device.
 */
internal fun MainActivity.openStations(): FuelStationsListViewModel {
    // The fuel button is tapped only once it is shown and enabled, since a disabled one would
    // ignore the tap.
    waitFor { shown(R.id.fuelButton) && v<View>(R.id.fuelButton).isEnabled }
    click(R.id.fuelButton)
    waitForScreen(R.id.fuelStationsListFragment)
    // ViewModelProvider on the fragment returns the instance stored for that fragment, the same
    // one the fragment uses, so its state can be read directly.
    val viewModel = ViewModelProvider(currentFragment(this)!!)[FuelStationsListViewModel::class.java]
    click(R.id.refreshButton)
    // stationsListDomain stays null until the stations have come back from the load.
    waitFor { viewModel.stationsListDomain.value != null }
    return viewModel
}

/**
 * What a tap on the station's marker and then its sheet's fuel button does: the list's own
 * navigation with the list's own item (markers are drawn and tapped only on a Google map, which
 * needs Play services).
 */
internal fun MainActivity.openStation(viewModel: FuelStationsListViewModel, stationId: String) {
    // first throws if the loaded list holds no station with that id.
    val item = viewModel.algorithm.items.first { it.stationId == stationId }
    // navigateToStationDetail is private, so it is reached by reflection with access enabled, and
    // the current fragment is passed as its receiver.
    FuelStationsListFragment::class.java.getDeclaredMethod("navigateToStationDetail", AzsMarkerItem::class.java)
        .apply { isAccessible = true }.invoke(currentFragment(this), item)
    // Idles for 500 ms so the navigation can run before the screen check.
    idle(500)
    waitForScreen(R.id.fuelStationDetailFragment)
}

@RunWith(RobolectricTestRunner::class)
class FuelStationsListTest {

    @Test
    fun stationsAreLoadedAndTheFuelFilterKeepsThoseThatPourIt() {
        val activity = openPark("park-1")
        val viewModel = activity.openStations()
        // All three stations of park-1 are loaded before any filter applies.
        assertEquals(setOf("Tatneft AZS 28", "Neste AZS 7", "Trassa AZS 3"), viewModel.algorithm.items.map { it.name }.toSet())

        activity.click(R.id.filterButton)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Choosing A98 and applying the filter leaves only the station that pours that fuel.
        sheet.findViewById<View>(R.id.a98Root).performClick()
        sheet.findViewById<View>(R.id.applyButton).performClick()
        idle()
        assertEquals(listOf("Neste AZS 7"), viewModel.algorithm.items.map { it.name })
        // The filter-applied marker shows while a filter is active.
        assertTrue(activity.shown(R.id.filterApplied))
    }

    /** A key the service doesn't know, then none: its own message; the location-off dialog leads back to the park. */
    @Test
    fun aWrongApiKeyFailsTheStationsAndAMissingOneSaysFuelingIsNotSetUp() {
        // setUp runs before the park is opened, so the very first load already uses "other-key".
        val activity = openPark("park-2", setUp = { fuelApiKey("park-2", "other-key") })
        activity.openStations()
        waitFor { activity.getString(R.string.f_fuel_stations_list_error_get_stations) in dialogTexts() }

        // Several dialogs may be open at once, so the location-off one is picked by its title
        // text.
        val locationOff = ShadowDialog.getShownDialogs().first {
            activity.getString(R.string.f_fuels_stations_list_google_not_enabled_title) in
                texts(it.window!!.decorView)
        } as MaterialDialog
        // The key is cleared before going back, so the park's next load brings a fuel setting with
        // an empty key.
        fuelApiKey("park-2", "")
        locationOff.getActionButton(WhichButton.POSITIVE).performClick()
        activity.waitForScreen(R.id.bottomNavigationFragment)
        waitFor { activity.shown(R.id.syncBalanceContainer) }
        // Walks up the parents of the balance view to the nearest SwipeRefreshLayout, which is the
        // park screen's spinner.
        val park = generateSequence(activity.v<View>(R.id.syncBalanceContainer).parent) { it.parent }.first { it is SwipeRefreshLayout } as SwipeRefreshLayout
        // The spinner turns on with the tap and off when the park's detail (with the new fuel key) is back.
        activity.click(R.id.syncBalanceContainer)
        waitFor { !park.isRefreshing }
        activity.openStations()
        // With an empty key the list shows its api key error instead of the stations error.
        waitFor { activity.getString(R.string.f_fuels_stations_list_error_api_key) in dialogTexts() }
    }
}
