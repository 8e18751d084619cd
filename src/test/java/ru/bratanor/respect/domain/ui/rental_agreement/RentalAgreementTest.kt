package ru.bratanor.respect.domain.ui.rental_agreement

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.dialogTexts
import ru.bratanor.respect.AppTestSupport.text
import ru.bratanor.respect.AppTestSupport.view
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.RentalAgreementArgs

@RunWith(RobolectricTestRunner::class)
class RentalAgreementTest {

    private val contracts get() = AppTestSupport.server.state.table("rent_contracts")

    private fun contract(id: String) = contracts.first { it["contract_id"]?.jsonPrimitive?.content == id }

    @Before
    fun signIn() = AppTestSupport.prepare(signedIn = true)

    private fun count(activity: MainActivity, id: Int) = activity.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    private fun openList(): MainActivity = AppTestSupport.open(R.id.rentalAgreementFragment, "rentalAgreementArgs", RentalAgreementArgs("park-1", "user-1"))

    /** Opens the agreement awaiting signature (the list's second row) and accepts its documents. */
    private fun openAndAcceptDocuments(): MainActivity {
        val activity = openList()
        waitFor { count(activity, R.id.rentalAgreementsRecycler) == 3 }
        view<RecyclerView>(activity, R.id.rentalAgreementsRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { count(activity, R.id.documentsRecycler) == 2 }
        view<View>(activity, R.id.acceptActionButton).performClick()
        waitFor { activity.findViewById<View>(R.id.codeLayout)?.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun signsAgreementBySmsCode() {
        // Without the inspection that follows signing (its screen is the car inspection's job).
        contracts[contracts.indexOf(contract("5102"))] = JsonObject(contract("5102") - "after_sign")
        val activity = openAndAcceptDocuments()
        view<EditText>(activity, R.id.codeText).setText(contract("5102")["sign_code"]!!.jsonPrimitive.content)
        view<View>(activity, R.id.acceptActionButton).performClick()
        waitFor { text(activity, R.id.statusText) == "Активен" }
        assertEquals("1", contract("5102")["status_id"]!!.jsonPrimitive.content)
        assertEquals(View.GONE, view<View>(activity, R.id.rentalAgreementAcceptContainer).visibility)
    }

    @Test
    fun wrongCodeShowsServerMessage() {
        val activity = openAndAcceptDocuments()
        view<EditText>(activity, R.id.codeText).setText("0000")
        view<View>(activity, R.id.acceptActionButton).performClick()
        waitFor { dialogTexts().any { "Неверный код" in it } }
        assertEquals("5", contract("5102")["status_id"]!!.jsonPrimitive.content)
    }

    @Test
    fun attachCardOpensPaymentForm() {
        val activity = openList()
        waitFor { count(activity, R.id.rentalAgreementsRecycler) == 3 }
        view<RecyclerView>(activity, R.id.rentalAgreementsRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.findViewById<View>(R.id.rentalAgreementAcceptAttachButton)?.visibility == View.VISIBLE }
        view<View>(activity, R.id.rentalAgreementAcceptAttachButton).performClick()
        waitFor { activity.findViewById<View>(R.id.attachCardContainer)?.visibility == View.VISIBLE }
        val topup = AppTestSupport.server.state.table("topups").last()
        assertEquals("WAITING true", "${topup["status"]!!.jsonPrimitive.content} ${topup["remember_card"]}")
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        AppTestSupport.expireToken()
        val activity = openList()
        waitFor { AppTestSupport.wentBackToStart(activity) }
    }
}
