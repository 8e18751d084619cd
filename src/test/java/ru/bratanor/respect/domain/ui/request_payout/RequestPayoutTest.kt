package ru.bratanor.respect.domain.ui.request_payout

import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.RequestPayoutArgs

@RunWith(RobolectricTestRunner::class)
class RequestPayoutTest {
    /** Types [amount] into the amount with commission key by key, as the commission waits for typing. */
    private fun type(amount: String): MainActivity {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.requestPayoutFragment, "requestPayoutArgs",
            RequestPayoutArgs("park-1", "user-1", "100", "12500.00", true, "0", null, null, null, false))
        AppTestSupport.waitFor { "Salary card" in AppTestSupport.texts(activity.window.decorView) }
        val field = activity.findViewById<EditText>(R.id.amountWithCommissionText)!!
        amount.forEach { field.append(it.toString()) }
        AppTestSupport.idle(1000)
        return activity
    }

    @Test
    fun paysOutToTheSelectedCardWithItsCommission() {
        val activity = type("1000")
        AppTestSupport.waitFor { activity.findViewById<TextView>(R.id.commissionText)!!.text.contains("30") }
        assertEquals("970.00", activity.findViewById<EditText>(R.id.amountText)!!.text.toString())
        activity.findViewById<View>(R.id.payoutButton)!!.performClick()
        AppTestSupport.waitFor { "Payout requested" in AppTestSupport.dialogTexts() }
        val payout = server.state.table("payouts").single { it["amount"] == JsonPrimitive("1000.00") }
        assertEquals(JsonPrimitive("rq-1"), payout["requisite_id"])
        assertEquals(JsonPrimitive("11500.00"), server.state.table("parks").first { it["user_id"] == JsonPrimitive("user-1") }["balance"])
    }

    @Test
    fun showsWhyAnAmountCannotBePaidOut() {
        val activity = type("99999")
        AppTestSupport.waitFor { activity.findViewById<TextView>(R.id.errorText)!!.text.startsWith("Not enough money") }
        assertTrue(!activity.findViewById<View>(R.id.payoutButton)!!.isEnabled)
    }
}
