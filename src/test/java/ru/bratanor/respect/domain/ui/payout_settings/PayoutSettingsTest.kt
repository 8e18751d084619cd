package ru.bratanor.respect.domain.ui.payout_settings

import kotlinx.serialization.json.JsonObject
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
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    @Test
    fun picksAnotherSavedCardThenSavesAnotherMethodAndShowsItsRequisites() {
        val activity = openSettings()
        activity.pick(R.id.changeRequisitesContainer, "Card *0932")
        waitFor { field("requisites", "selected", "id" to "rq-2") == "true" }
        waitFor { "Card *0932" in texts(activity.window.decorView) }

        activity.pick(R.id.paymentMethodContainer, "SBP")
        activity.click(R.id.saveChangesContainer)
        waitFor { field("payout_settings", "method_id", "user_id" to "user-1") == "pm-1-sbp" }
        waitFor { "My phone" in texts(activity.window.decorView) }
        assertEquals("pp-1-request", field("payout_settings", "period_id", "user_id" to "user-1"))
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

        expireToken()
        activity.pick(R.id.paymentMethodContainer, "SBP")
        activity.click(R.id.saveChangesContainer)
        waitFor { wentBackToStart(activity) }
        assertEquals("pm-1-card", field("payout_settings", "method_id", "user_id" to "user-1"))
    }
}
