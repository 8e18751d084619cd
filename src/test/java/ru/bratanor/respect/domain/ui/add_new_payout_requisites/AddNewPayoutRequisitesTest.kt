/*
 * Adds payout requisites through the UI. openAdd opens a park, goes to the requisites list from
 * the menu, waits for an existing entry and taps add. pick opens a chooser and taps an entry in
 * the latest dialog. One test saves SBP requisites and checks both the list and the bank id the
 * server stored. The other checks that the server refuses a missing bank and a bad card number,
 * and that nothing was stored.
 */
package ru.bratanor.respect.domain.ui.add_new_payout_requisites

import android.widget.TextView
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
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.dialogTexts
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class AddNewPayoutRequisitesTest {
    /** The requisites list from the menu, then its add button. */
    private fun openAdd(): MainActivity = openPark().apply {
        openMenuItem("requisites_list")
        // Waits for a requisite that is already listed, so the list has loaded before add is
        // tapped.
        waitFor { "Salary card" in texts(v<RecyclerView>(R.id.requisitesListRecycler)) }
        click(R.id.addRequisiteButton)
        waitForScreen(R.id.addNewPayoutRequisitesFragment)
    }

    private fun MainActivity.pick(container: Int, text: String) {
        click(container)
        // The choice is clicked by its text inside the most recent dialog's window.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    @Test
    fun newSbpRequisitesAreSavedAndListed() {
        val activity = openAdd()
        // SBP is the method shown first: its phone field is visible and the card field is hidden.
        assertTrue(activity.shown(R.id.sbpPhoneNumberLayout) && !activity.shown(R.id.cardNumberLayout))
        activity.v<TextView>(R.id.requisitesNameText).text = "Wife's phone"
        activity.v<TextView>(R.id.sbpPhoneNumberText).text = "9031234567"
        activity.pick(R.id.sbpBankNameContainer, "Альфа-Банк")
        activity.click(R.id.saveRequisitesButton)
        waitForDialog("Requisites added")
        // md_button_positive is the material dialog's positive button, and clicking it leads back
        // to the requisites list.
        ShadowDialog.getLatestDialog().findViewById<TextView>(DialogsR.id.md_button_positive)!!.performClick()

        activity.waitForScreen(R.id.requisitesListFragment)
        waitFor { activity.shown(R.id.requisitesListRecycler) }
        val list = activity.v<RecyclerView>(R.id.requisitesListRecycler)
        waitFor { "Wife's phone" in texts(list) }
        assertTrue(texts(list).containsAll(listOf("My phone", "Salary card", "Account *5982")))
        // field reads sbp_bank_id from the requisites row whose sbp_number matches; the 10 digits
        // typed are stored with a leading 7, giving 79031234567.
        assertEquals("100000000008", field("requisites", "sbp_bank_id", "sbp_number" to "79031234567"))
    }

    @Test
    fun theServerRefusesAWrongCardNumberAndSbpWithoutABank() {
        val activity = openAdd()
        activity.v<TextView>(R.id.sbpPhoneNumberText).text = "9031234567"
        activity.click(R.id.saveRequisitesButton)
        // The first save, with a phone number but no bank, is refused with this message.
        waitForDialog("Could not add requisites: Choose the bank")

        activity.pick(R.id.paymentMethodContainer, "Bank card")
        // This number fails the server's check; below, the card is looked up in its masked form,
        // with the first six and last four digits kept.
        activity.v<TextView>(R.id.cardNumberText).text = "4111111111111112"
        activity.click(R.id.saveRequisitesButton)
        waitFor { dialogTexts().any { "Check the card number" in it } }
        // Neither of the refused entries was stored.
        assertNull(field("requisites", "id", "sbp_number" to "79031234567"))
        assertNull(field("requisites", "id", "card_number" to "411111******1112"))
    }
}
