package ru.bratanor.respect.domain.ui.add_new_payout_requisites

import android.view.View
import android.widget.EditText
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs

@RunWith(RobolectricTestRunner::class)
class AddNewPayoutRequisitesTest {
    private fun saveCard(number: String): MainActivity {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.addNewPayoutRequisitesFragment, "addNewPayoutRequisitesArgs",
            AddNewPayoutRequisitesArgs("park-1", "user-1"))
        activity.findViewById<View>(R.id.paymentMethodContainer)!!.performClick()
        AppTestSupport.idle()
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Bank card")
        activity.findViewById<EditText>(R.id.requisitesNameText)!!.setText("Travel card")
        activity.findViewById<EditText>(R.id.cardNumberText)!!.setText(number)
        activity.findViewById<View>(R.id.saveRequisitesButton)!!.performClick()
        return activity
    }

    @Test
    fun savesANewCard() {
        saveCard("4111111111111111")
        AppTestSupport.waitFor { "Requisites added" in AppTestSupport.dialogTexts() }
        val card = server.state.table("requisites").single { it["requisite_name"] == JsonPrimitive("Travel card") }
        assertEquals(JsonPrimitive("411111******1111"), card["card_number"])
    }

    @Test
    fun showsTheServersMessageForAWrongCardNumber() {
        saveCard("4111111111111112")
        AppTestSupport.waitFor { AppTestSupport.dialogTexts().any { "Check the card number" in it } }
        assertTrue(server.state.table("requisites").none { it["requisite_name"] == JsonPrimitive("Travel card") })
    }
}
