/*
 * Requests payouts from the park balance on the stub server. requestPayout waits for the payout
 * button to be enabled, opens the request screen, and types the amount key by key so the
 * commission is computed from the typed text. The tests then read the commission, the net amount
 * and the error text, along with the server's parks, payouts and requisites tables. The refusal
 * test runs three checks on one screen, in this order: an amount over the balance, a missing card
 * requisite, and an expired token.
 */
package ru.bratanor.respect.domain.ui.request_payout

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fleetstub.with
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class RequestPayoutTest {
    /** The park's payout button, then [amount] typed. */
    private fun MainActivity.requestPayout(amount: String) {
        waitFor { v<View>(R.id.payoutButton).isEnabled }
        click(R.id.payoutButton)
        waitForScreen(R.id.requestPayoutFragment)
        type(amount)
    }

    /** Types [amount] key by key, as the commission waits for typing. */
    private fun MainActivity.type(amount: String) {
        // setText clears the field, then each append adds one character, as keyboard input would.
        v<EditText>(R.id.amountWithCommissionText).apply { setText(""); amount.forEach { append(it.toString()) } }
        // idle(1000) lets the commission, which is computed after typing, arrive before callers
        // read it.
        idle(1000)
    }

    @Test
    fun aPayoutLowersTheBalanceAndIsListedAmongThePayouts() {
        val activity = openPark().apply { requestPayout("1000") }
        waitFor { "Salary card" in texts(activity.window.decorView) }
        waitFor { activity.v<TextView>(R.id.commissionText).text.contains("30") }
        // The 1000 requested minus the 30 commission leaves 970.00 to be paid out.
        assertEquals("970.00", activity.v<EditText>(R.id.amountText).text.toString())
        activity.click(R.id.payoutButton)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payoutHistoryButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.payoutHistoryButton)!!.performClick()

        activity.waitForScreen(R.id.payoutsListFragment)
        waitFor { activity.shown(R.id.payoutsListRecycler) }
        val list = activity.v<RecyclerView>(R.id.payoutsListRecycler)
        // Three payouts: the new one plus the two already on the server, one paid and one
        // rejected.
        waitFor { list.childCount == 3 }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("970.00 ₽", "In progress", "4925.00 ₽", "Paid", "Rejected by the bank")))
        // The balance drops by the full 1000, commission included: 12500.00 - 1000 = 11500.00.
        assertEquals("11500.00", field("parks", "balance", "user_id" to "user-1"))
        // The payout row records the requested 1000.00, not the net 970.00, and uses requisite
        // rq-1.
        assertEquals("rq-1", field("payouts", "requisite_id", "amount" to "1000.00"))
    }

    /** A bank's branded card that comes without a text colour is shown in the default one. */
    @Test
    fun aBrandedCardWithoutATextColourIsShown() {
        // Before the park opens, rq-1 is replaced by a copy that has a background and an image but
        // no text colour field.
        val activity = openPark(setUp = {
            val requisites = server.state.table("requisites")
            val card = requisites.first { it["id"] == JsonPrimitive("rq-1") }
            requisites[requisites.indexOf(card)] = card.with("background" to JsonPrimitive("21A038"), "image" to JsonPrimitive("https://cdn.fleet-backend.example/banks/sber.svg"))
        })
        activity.requestPayout("1000")
        // Reaching the card name shows the card was rendered without a text colour.
        waitFor { activity.v<TextView>(R.id.requisitesName).text == "Salary card" }
    }

    @Test
    fun aPayoutOverTheBalanceOrWithoutRequisitesIsRefusedAndAnEndedSessionGoesBackToTheStart() {
        // Removes every card requisite, so the later payout has none to use.
        val activity = openPark(setUp = { server.state.table("requisites").removeAll { it["type"] == JsonPrimitive("card") } })
        // 99999 exceeds the 12500.00 balance.
        activity.requestPayout("99999")
        waitFor { activity.v<TextView>(R.id.errorText).text.startsWith("Not enough money") }
        assertFalse(activity.v<View>(R.id.payoutButton).isEnabled)

        // 1000 fits within the balance, so the button enables even though there is no card.
        activity.type("1000")
        waitFor { activity.v<View>(R.id.payoutButton).isEnabled }
        activity.click(R.id.payoutButton)
        waitForDialog("Add the requisites for payouts by Bank card first")
        // The refused payout leaves the balance at 12500.00.
        assertEquals("12500.00", field("parks", "balance", "user_id" to "user-1"))
        // Adding the requisites opens on the park's method, the card.
        activity.click(R.id.addRequisitesContainer)
        activity.waitForScreen(R.id.addNewPayoutRequisitesFragment)
        assertTrue(activity.shown(R.id.cardNumberLayout) && !activity.shown(R.id.sbpPhoneNumberLayout))
        // Going back returns to the request screen, where the amount is typed again.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen(R.id.requestPayoutFragment)

        expireToken()
        // Typing with the token expired leads back to the start without the payout button being
        // pressed.
        activity.type("500")
        waitFor { wentBackToStart(activity) }
    }
}
