/*
 * Robolectric UI tests for the sole-trader screen, reached through a park's menu. Each test starts
 * a park with openPark and opens the screen from the menu row. It then drives the form against the
 * in-process server and reads that server's state tables back to check what was stored. openScreen
 * must run before the form tests, because it waits until exactly one application is shown before
 * it fills the name, phone and INN fields. Later counts of applications therefore start from a
 * known value. The session test expires the token before it navigates and expects the app to fall
 * back to its start.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.time.LocalDate
import java.util.Locale
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.dialogTexts
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.text
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v

@RunWith(RobolectricTestRunner::class)
class IndividualEntrepreneurTest {

    /**
     * Counts the child views of the sent-banners container and gives 0 when that view is not in
     * the current layout. The tests treat this as the number of applications shown: 1 when the
     * screen opens and 2 after a successful submit.
     */
    private fun MainActivity.applications() = findViewById<ViewGroup>(R.id.sentBannersContainer)?.childCount ?: 0

    /** The menu page's own "become a sole trader" row, shown when the server's menu has become_ip. */
    private fun MainActivity.openIpScreen() {
        click(R.id.menuContainer)
        // The row appears only after the menu has loaded, so a click before this wait could target
        // a view that isn't there yet.
        waitFor { shown(R.id.individualEntrepreneurMenuItem) }
        click(R.id.individualEntrepreneurMenuItem)
    }

    private fun openScreen(): MainActivity = openPark().apply {
        openIpScreen()
        // The screen is ready only once its single existing application is listed; filling the
        // inputs earlier could race the screen's own load.
        waitFor { applications() == 1 }
        v<EditText>(R.id.nameInput).setText("Petrov Ivan Sergeevich")
        v<EditText>(R.id.phoneInput).setText("9161234567")
        v<EditText>(R.id.innInput).setText("771234567890")
    }

    @Test
    fun showsTurnoverAndSendsLeadToSber() {
        val activity = openScreen()
        // Takes the first ip_turnover row whose text form mentions user-1, so any row containing
        // that string matches, not only one keyed by it. Its "months" array is read as ints.
        val months = server.state.table("ip_turnover").first { "user-1" in it.toString() }["months"]!!.jsonArray.map { it.jsonPrimitive.int }
        // Sums the last N entries, where N is the current month number, which gives the
        // year-to-date total. In March, with an array ending 10, 20, 30, this is 10 + 20 + 30 =
        // 60.
        val turnover = months.takeLast(LocalDate.now().monthValue).sum()
        // US grouping puts commas between thousands, and those are swapped for spaces, so 1234567
        // becomes "1 234 567 ₽".
        assertEquals(String.format(Locale.US, "%,d ₽", turnover).replace(',', ' '), text(activity, R.id.limitText))
        activity.click(R.id.bankTabSber)
        activity.click(R.id.submitButton)
        waitFor { activity.applications() == 2 }
        val lead = server.state.table("ip_leads").last()
        // The phone typed as 9161234567 must reach the server with a leading 7, and the bank must
        // be the tab picked above.
        assertEquals("sber 79161234567", "${lead["bank"]!!.jsonPrimitive.content} ${lead["phone"]!!.jsonPrimitive.content}")
        assertTrue(dialogTexts().any { "Application sent to Sber" in it })
    }

    @Test
    fun shortInnKeepsSubmitDisabled() {
        val activity = openScreen()
        // Clearing the INN that openScreen filled must be enough to disable the submit button,
        // with no other field changed.
        activity.v<EditText>(R.id.innInput).setText("")
        assertFalse(activity.v<View>(R.id.submitButton).isEnabled)
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        val activity = openPark()
        expireToken()
        activity.openIpScreen()
        waitFor { wentBackToStart(activity) }
    }
}
