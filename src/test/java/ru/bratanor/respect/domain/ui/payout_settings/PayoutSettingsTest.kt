package ru.bratanor.respect.domain.ui.payout_settings

import android.view.View
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.PayoutSettingsArgs

@RunWith(RobolectricTestRunner::class)
class PayoutSettingsTest {
    @Test
    fun savesAnotherPayoutMethodAndShowsItsRequisites() {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.payoutSettingsFragment, "payoutSettingsArgs", PayoutSettingsArgs("park-1", "user-1"))
        val screen = activity.window.decorView
        AppTestSupport.waitFor { "Salary card" in AppTestSupport.texts(screen) }
        activity.findViewById<View>(R.id.paymentMethodContainer)!!.performClick()
        AppTestSupport.idle()
        AppTestSupport.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "SBP")
        activity.findViewById<View>(R.id.saveChangesContainer)!!.performClick()
        AppTestSupport.waitFor { server.state.table("payout_settings").first()["method_id"] == JsonPrimitive("pm-1-sbp") }
        AppTestSupport.waitFor { "My phone" in AppTestSupport.texts(screen) }
        assertEquals(JsonPrimitive("pp-1-request"), server.state.table("payout_settings").first()["period_id"])
    }
}
