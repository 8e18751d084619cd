package ru.bratanor.respect.domain.ui.fuel_stations_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AzsMarkerItem
import ru.bratanor.respect.domain.models.FuelStationsListArgs

/**
 * Opens the fuel stations list as the park screen does (park N's fuel settings: park-1 FuelUp,
 * park-2 Benzuber) and loads the stations with its refresh button: with no Play services here the
 * map never calls back, so the first load and the marker taps can't happen.
 */
internal fun openStations(park: Int, service: String, apiKey: String = "fuel-demo-key"): MainActivity {
    prepare(signedIn = true)
    opened = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = opened!!.get()
    navController(activity).navigate(R.id.fuelStationsListFragment,
        bundleOf("args" to FuelStationsListArgs("park-$park", "user-$park", apiKey, service)))
    idle()
    val viewModel = stationsViewModel(activity)
    activity.findViewById<View>(R.id.refreshButton).performClick()
    waitFor { viewModel.stationsListDomain.value != null }
    return activity
}

private var opened: ActivityController<MainActivity>? = null

/** The fuel screens share one repository: a screen left open would take the next test's answers. */
internal fun closeStations() {
    opened?.pause()?.stop()?.destroy()
    opened = null
}

internal fun stationsViewModel(activity: MainActivity) =
    ViewModelProvider(currentFragment(activity)!!)[FuelStationsListViewModel::class.java]

/** What a tap on the station's marker and then on its fuel button does (the list's own navigation). */
internal fun openStation(activity: MainActivity, stationId: String) {
    val item = stationsViewModel(activity).algorithm.items.first { it.stationId == stationId }
    FuelStationsListFragment::class.java.getDeclaredMethod("navigateToStationDetail", AzsMarkerItem::class.java)
        .apply { isAccessible = true }.invoke(currentFragment(activity), item)
    idle(500)
}

internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

internal fun latestDialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

@RunWith(RobolectricTestRunner::class)
class FuelStationsListTest {

    @After
    fun close() = closeStations()

    @Test
    fun stationsAreLoadedAndTheFuelFilterKeepsThoseThatPourIt() {
        val activity = openStations(1, "fuelup")
        val viewModel = stationsViewModel(activity)
        assertEquals(setOf("Tatneft AZS 28", "Neste AZS 7", "Trassa AZS 3"), viewModel.algorithm.items.map { it.name }.toSet())

        activity.findViewById<View>(R.id.filterButton).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<View>(R.id.a98Root).performClick()
        sheet.findViewById<View>(R.id.applyButton).performClick()
        idle()
        assertEquals(listOf("Neste AZS 7"), viewModel.algorithm.items.map { it.name })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.filterApplied).visibility)
    }

    @Test
    fun aStationsCallWithoutItsApiKeyShowsTheApiKeyMessage() {
        val activity = openStations(1, "fuelup", apiKey = "")
        idle()
        assertEquals(401, stationsViewModel(activity).stationsListDomain.value?.code)
        assertTrue(latestDialogTexts().contains(activity.getString(R.string.f_fuels_stations_list_error_api_key)))
    }
}
