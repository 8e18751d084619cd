/*
 * Robolectric UI tests for the parks list: the park names, the search filter, the terms dialog and
 * the park password check. parksList installs a fragment factory that falls back to a plain
 * Fragment whenever a class fails to instantiate. Picking a park therefore always reaches the
 * bottom-navigation destination, whose arguments the tests read. Rows are opened by position, and
 * a password or terms failure is checked through the message of the latest dialog.
 */
package ru.bratanor.respect.domain.ui.parks_list

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.ui.auth.acceptTerms
import ru.bratanor.respect.domain.ui.auth.latestDialog
import ru.bratanor.respect.domain.ui.auth.messageText
import ru.bratanor.respect.domain.ui.auth.openParksList
import ru.bratanor.respect.domain.ui.auth.parkRows
import ru.bratanor.respect.domain.ui.auth.type
import ru.bratanor.respect.domain.ui.auth.waitForScreen

/** The parks list from the stand-in: the list, its search, the terms dialog and the park password. */
@RunWith(RobolectricTestRunner::class)
class ParksListTest {

    /** The list, with a blank fragment for a park screen whose class isn't in this build yet. */
    private fun parksList(): MainActivity = openParksList().apply {
        // The factory is set on the activity after the list is open, so it affects only fragments
        // created from then on.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
    }

    /**
     * The position counts the rows currently laid out, so after a search it refers to the filtered
     * order.
     */
    private fun MainActivity.openRow(position: Int) = parkRows().getChildAt(position).performClick()

    private fun MainActivity.openedPark(): BottomNavigationArgs {
        waitForScreen(R.id.bottomNavigationFragment)
        @Suppress("DEPRECATION")
        return navController(this).currentBackStackEntry!!.arguments!!.getParcelable("bottomNavigationArgs")!!
    }

    @Test
    fun picksParkAfterAcceptingTerms() {
        val activity = parksList()
        val rows = activity.parkRows()
        assertEquals(listOf("Respect Taxi", "City Cars"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.parkName)!!.text.toString() })
        activity.openRow(0)
        acceptTerms()
        val park = activity.openedPark()
        // park-1 is the first row, and the count of 2 matches the two parks listed.
        assertEquals("park-1" to 2, park.parkId to park.totalParks)
        // Accepting the terms is saved as a true flag under the park id in the "preferences" file.
        assertTrue(activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("park-1", false))
    }

    @Test
    fun parkPasswordIsCheckedByServer() {
        val activity = parksList()
        activity.openRow(1)
        val terms = acceptTerms(password = "11111")
        // The terms dialog stays open, so the test waits until a newer dialog, the server's
        // refusal, has replaced it as the latest.
        waitFor { ShadowDialog.getLatestDialog() != terms }
        assertEquals("Could not get access to the park. Ask the park for access", latestDialog().messageText())
        latestDialog().dismiss()
        // Enters the correct password in the same terms dialog and retries, without opening the
        // row again.
        terms.findViewById<TextView>(R.id.passwordText)!!.text = "24680"
        terms.findViewById<View>(R.id.nextButton)!!.performClick()
        assertEquals("park-2", activity.openedPark().parkId)
    }

    @Test
    fun uncheckedTermsAreRefused() {
        val activity = parksList()
        activity.openRow(0)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.nextButton) != null }
        // Presses Next without ticking the terms. The app must show the not-checked message and
        // stay on the parks list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.nextButton)!!.performClick()
        assertEquals(activity.getString(R.string.f_parks_list_terms_not_checked), latestDialog().messageText())
        assertEquals(R.id.parksListFragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun searchFiltersParks() {
        val activity = parksList()
        val rows = activity.parkRows()
        activity.type(R.id.searchText, "city")
        // The search is case-insensitive here: typing "city" must leave only the park whose name
        // contains "City".
        waitFor { rows.childCount == 1 }
        assertEquals("City Cars", rows.getChildAt(0).findViewById<TextView>(R.id.parkName)!!.text.toString())
    }
}
