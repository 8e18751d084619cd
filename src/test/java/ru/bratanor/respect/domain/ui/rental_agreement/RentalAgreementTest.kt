/*
 * Walks the rental agreement flow on the stub server: the menu list, the agreement awaiting
 * signature at position 1, signing it by code, and attaching a card. count and visible read views
 * that may not exist yet and return 0 or false instead of failing, so they can sit inside waits.
 * Assertions on the contract read contract 5102 from the rent_contracts table.
 */
package ru.bratanor.respect.domain.ui.rental_agreement

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.dialogTexts
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class RentalAgreementTest {

    private fun MainActivity.count(id: Int) = findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    private fun MainActivity.visible(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    /** The park's menu, rental agreements, then the agreement awaiting signature (the list's second row). */
    private fun openAwaitingAgreement(): MainActivity = openPark().apply {
        openMenuItem("rental_agreement")
        waitFor { count(R.id.rentalAgreementsRecycler) == 3 }
        // Position 1 is the agreement awaiting signature; `!!` fails if that row is not bound.
        v<RecyclerView>(R.id.rentalAgreementsRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { count(R.id.documentsRecycler) == 2 }
    }

    private fun MainActivity.enterCode(code: String) {
        v<EditText>(R.id.codeText).setText(code)
        click(R.id.acceptActionButton)
    }

    /** A wrong code is refused with the server's message; the code sent by SMS signs, and the car's inspection follows. */
    @Test
    fun signsAgreementBySmsCodeAndGoesToTheInspection() {
        val activity = openAwaitingAgreement()
        // The first press only reveals the code field; enterCode presses the same button again to
        // send the code.
        activity.click(R.id.acceptActionButton)
        waitFor { activity.visible(R.id.codeLayout) }
        activity.enterCode("0000")
        waitFor { dialogTexts().any { "Неверный код" in it } }
        // The wrong code leaves status_id at 5.
        assertEquals("5", field("rent_contracts", "status_id", "contract_id" to "5102"))
        // The expected code is read straight from the contract's sign_code field.
        activity.enterCode(field("rent_contracts", "sign_code", "contract_id" to "5102")!!)
        activity.waitForScreen(R.id.carInspectionFragment)
        // The correct code moves status_id from 5 to 1, and the app goes on to the car inspection.
        assertEquals("1", field("rent_contracts", "status_id", "contract_id" to "5102"))
    }

    @Test
    fun attachCardOpensPaymentForm() {
        val activity = openAwaitingAgreement()
        waitFor { activity.visible(R.id.rentalAgreementAcceptAttachButton) }
        activity.click(R.id.rentalAgreementAcceptAttachButton)
        waitFor { activity.visible(R.id.attachCardContainer) }
        // The newest topup row, the one created by the attach button.
        val topup = server.state.table("topups").last()
        // remember_card is printed as JSON, so true appears without quotes next to the status
        // content.
        assertEquals("WAITING true", "${topup["status"]!!.jsonPrimitive.content} ${topup["remember_card"]}")
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        val activity = openPark()
        // The token expires before the list is opened, so the list's first request is refused.
        expireToken()
        activity.openMenuItem("rental_agreement")
        waitFor { wentBackToStart(activity) }
    }
}
