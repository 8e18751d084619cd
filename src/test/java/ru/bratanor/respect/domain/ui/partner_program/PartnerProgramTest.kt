/*
 * Checks the partner program pages opened from the park menu: applying a promo code, adding a
 * referred user, the stats and full stats lists, and how server refusals and an ended session
 * show. Each test reaches the info page through openProgram, whose wait on the driver's promo code
 * makes sure the page has loaded. Outcomes are read both on screen and in the server's partner
 * tables through field.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.dialogTexts
import ru.bratanor.respect.AppTestSupport.dialogView
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.text
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.pullToRefresh
import ru.bratanor.respect.domain.ui.bottom_navigation.shown

@RunWith(RobolectricTestRunner::class)
class PartnerProgramTest {

    /** The park's menu, partner program: its info page shows the driver's promo code. */
    private fun openProgram(setUp: () -> Unit = {}): MainActivity = openPark(setUp = setUp).apply {
        openMenuItem("partner_program")
        waitFor { text(this, R.id.referralCodeText) == "IVAN-4521" }
    }

    /**
     * Matches any part of any text in the dialog shown last, so a message can be checked by a
     * fragment of it.
     */
    private fun waitForMessage(part: String) = waitFor { dialogTexts().any { part in it } }

    private fun MainActivity.applyPromoCode(code: String) {
        // The button opens a dialog; the code is typed into its field, and the dialog's apply
        // button sends it.
        click(R.id.usePromocodeButton)
        dialogView<EditText>(R.id.promocodeText).setText(code)
        dialogView<View>(R.id.applyButton).performClick()
    }

    private fun MainActivity.addUser(surname: String) {
        click(R.id.addUserButton)
        dialogView<EditText>(R.id.surnameText).setText(surname)
        dialogView<EditText>(R.id.nameText).setText("Anna")
        dialogView<EditText>(R.id.phoneNumberText).setText("9035550199")
        dialogView<View>(R.id.addUserButton).performClick()
    }

    @Test
    fun appliesPromoCodeAndShowsReferrerAndConditions() {
        val activity = openProgram()
        activity.applyPromoCode("VOLKOV-1187")
        waitFor { text(activity, R.id.referrerNameText) == "Sergey Volkov" }
        // The server, not only the screen, must keep the applied code for the driver.
        assertEquals("VOLKOV-1187", field("partner_programs", "attached_promocode", "user_id" to "user-1"))
        activity.click(R.id.conditionsTab)
        waitFor { text(activity, R.id.level1_description).startsWith("5% of the park commission") }
    }

    /** The server sends no "info" description: the info page opens with an empty one. */
    @Test
    fun programWithoutInfoDescriptionOpens() {
        val activity = openProgram(setUp = {
            server.state.values["partner_descriptions"] = JsonObject(server.state.values["partner_descriptions"]!!.jsonObject - "info")
        })
        assertEquals("", text(activity, R.id.referralURLDescription))
    }

    @Test
    fun addsUserToStatsAndShowsFullStats() {
        val activity = openProgram()
        activity.addUser("Orlova")
        waitForMessage("User added")
        // The typed ten-digit phone is found on the server with a leading 7, and the name is
        // stored surname first.
        assertEquals("Orlova Anna", field("partner_referrals", "name", "phone" to "79035550199"))
        activity.click(R.id.statsTab)
        waitFor { text(activity, R.id.level1UserCount) == "3" }
        activity.click(R.id.fullStatsContainer)
        // The full stats open as their own destination, checked on the next line, once their list
        // holds two or more rows.
        waitFor { (activity.findViewById<RecyclerView>(R.id.statsRecycler)?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(R.id.partnerProgramStatsFragment, navController(activity).currentDestination?.id)
        assertEquals("1243.70 ₽", text(activity, R.id.income))
    }

    @Test
    fun unknownPromoCodeShowsServerMessage() {
        val activity = openProgram()
        activity.applyPromoCode("NOPE-0000")
        waitForMessage("Промокод не найден")
        // An unknown code must leave the referrer name empty.
        assertEquals("", text(activity, R.id.referrerNameText))
    }

    @Test
    fun addUserWithoutSurnameShowsServerMessage() {
        val activity = openProgram()
        activity.addUser("")
        waitForMessage("Укажите фамилию и имя")
        // Each whole server row is searched as text, so no referral carrying the typed name may
        // exist.
        assertTrue(server.state.table("partner_referrals").none { "Anna" in it.toString() })
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        val activity = openPark()
        // The token ends before the menu item is opened, so the page's first request meets the
        // ended session.
        expireToken()
        activity.openMenuItem("partner_program")
        waitFor { wentBackToStart(activity) }
    }

    /** When the server has no payouts left, a pull-down empties the full stats. */
    @Test
    fun aRefreshWithNoPayoutsLeftEmptiesTheFullStats() {
        val activity = openProgram()
        activity.click(R.id.statsTab)
        activity.click(R.id.fullStatsContainer)
        // A lambda, so each wait finds the list anew instead of keeping a view looked up before
        // the stats page showed.
        val list = { activity.findViewById<RecyclerView>(R.id.statsRecycler) }
        waitFor { (list()?.adapter?.itemCount ?: 0) >= 2 }
        server.state.table("partner_payouts").removeIf { it["cabinet_id"] == JsonPrimitive("park-1") }
        activity.pullToRefresh()
        waitFor { activity.shown(R.id.noItemsText) && list().adapter!!.itemCount == 0 }
    }
}
