/*
 * Checks the payout settings page opened from the park menu: switching between saved cards, saving
 * another payout method, the dialogs shown without the edit permissions, an ended session, a park
 * without payout periods, and a save the server refuses. Choices are made through pick, which
 * opens a container's dialog and taps a text in it. Results are checked on screen, in the server's
 * tables through field, and in the local database through storedCards.
 */
package ru.bratanor.respect.domain.ui.payout_settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog

@RunWith(RobolectricTestRunner::class)
class PayoutSettingsTest {
    private fun openSettings(setUp: () -> Unit = {}): MainActivity = openPark(setUp = setUp).apply {
        openMenuItem("payout_settings")
        waitFor { "Salary card" in texts(window.decorView) }
    }

    private fun MainActivity.pick(container: Int, text: String) {
        click(container)
        // The choice is tapped inside the dialog shown last, not in the activity's window.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    /** How many times the database holds the driver's card [number] (Room queries run off the main thread). */
    private fun storedCards(number: String): Int {
        val dao = getDatabase(ApplicationProvider.getApplicationContext<Application>()).requisiteDao
        var count = 0
        // join waits for the query to finish. It also makes the count the thread wrote visible to
        // this thread before it is returned.
        Thread { count = dao.bankCardsCount("park-1", "user-1", number) }.apply { start(); join() }
        return count
    }

    @Test
    fun picksAnotherSavedCardThenSavesAnotherMethodAndShowsItsRequisites() {
        val activity = openSettings()
        waitFor { storedCards("2202 20** **** 4417") == 1 }
        activity.pick(R.id.changeRequisitesContainer, "Card *0932")
        // The server must mark rq-2 as selected before the screen and the database are checked for
        // the second card.
        waitFor { field("requisites", "selected", "id" to "rq-2") == "true" }
        waitFor { "Card *0932" in texts(activity.window.decorView) }
        waitFor { storedCards("5536 91** **** 0932") == 1 }
        // The first card's settings come a second time and are not stored again.
        activity.pick(R.id.changeRequisitesContainer, "Salary card")
        waitFor { "Card *0932" !in texts(activity.window.decorView) }

        activity.pick(R.id.paymentMethodContainer, "SBP")
        activity.click(R.id.saveChangesContainer)
        waitFor { field("payout_settings", "method_id", "user_id" to "user-1") == "pm-1-sbp" }
        waitFor { "My phone" in texts(activity.window.decorView) }
        // Saving only the method leaves the server's period as it was.
        assertEquals("pp-1-request", field("payout_settings", "period_id", "user_id" to "user-1"))
        assertEquals(1, storedCards("2202 20** **** 4417"))
    }

    @Test
    fun requisitesStayClosedWithoutTheRightAndAnEndedSessionGoesBackToTheStart() {
        val activity = openSettings(setUp = {
            val rows = server.state.table("payout_settings")
            rows[0] = JsonObject(rows[0] + ("permissions" to buildJsonObject {
                put("edit_payment_data", false); put("edit_payment_settings", true)
            }))
        })
        activity.click(R.id.requisitesSettingsButton)
        waitForDialog("You cannot change requisites")
        activity.click(R.id.changeRequisitesContainer)
        waitForDialog("Not enough permissions")

        // The session ends only after the permission dialogs, so the save below is the request
        // that meets it.
        expireToken()
        activity.pick(R.id.paymentMethodContainer, "SBP")
        activity.click(R.id.saveChangesContainer)
        waitFor { wentBackToStart(activity) }
        // The server keeps the card method, so the ended session stopped the save from taking
        // effect.
        assertEquals("pm-1-card", field("payout_settings", "method_id", "user_id" to "user-1"))
    }

    /** A park without payout periods opens its settings with none chosen; a save the server refuses says why. */
    @Test
    fun settingsWithoutAPeriodOpenAndARefusedSaveShowsTheServersMessage() {
        val activity = openSettings(setUp = { server.state.table("payout_periods").removeIf { it["cabinet_id"] == JsonPrimitive("park-1") } })
        activity.pick(R.id.paymentMethodContainer, "SBP")
        // The method is removed from the server after it was picked on screen, so the save names a
        // method the server no longer knows.
        server.state.table("payout_methods").removeIf { it["id"] == JsonPrimitive("pm-1-sbp") }
        activity.click(R.id.saveChangesContainer)
        waitForDialog("Unknown payout method")
    }
}
