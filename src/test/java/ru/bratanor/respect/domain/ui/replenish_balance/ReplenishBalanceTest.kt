package ru.bratanor.respect.domain.ui.replenish_balance

import android.webkit.WebView
import android.widget.EditText
import java.net.URL
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.ReplenishBalanceArgs

@RunWith(RobolectricTestRunner::class)
class ReplenishBalanceTest {
    private fun open(): MainActivity {
        AppTestSupport.prepare(signedIn = true)
        val activity = AppTestSupport.open(R.id.replenishBalanceFragment, "replenishBalanceArgs",
            ReplenishBalanceArgs("park-1", "user-1", availableCards = true, availableSbp = true, isEnableBonusDialog = false))
        AppTestSupport.waitFor { "Balance: 12500.00 ₽" in AppTestSupport.texts(activity.window.decorView) }
        return activity
    }

    private fun chooseCard(activity: MainActivity, number: String) {
        activity.findViewById<android.view.View>(R.id.chooseCardContainer)!!.performClick()
        AppTestSupport.idle()
        assertTrue(AppTestSupport.dialogTexts().containsAll(listOf("220220******4417", "553691******0932", "New card")))
        AppTestSupport.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, number)
    }

    @Test
    fun topsUpWithASavedCardOnTheBanksPage() {
        val activity = open()
        chooseCard(activity, "553691******0932")
        activity.findViewById<EditText>(R.id.amountText)!!.setText("500")
        activity.findViewById<android.view.View>(R.id.replenishBalanceButton)!!.performClick()
        val web = activity.findViewById<WebView>(R.id.replenishBalanceWebView)!!
        AppTestSupport.waitFor { shadowOf(web).lastLoadedUrl != null }
        val url = shadowOf(web).lastLoadedUrl
        URL(url).readText()
        shadowOf(web).webViewClient.onPageFinished(web, url)
        AppTestSupport.waitFor { "Waiting for the SBP payment…" in AppTestSupport.dialogTexts() }

        assertEquals(JsonPrimitive("13000.00"), server.state.table("parks").first { it["user_id"] == JsonPrimitive("user-1") }["balance"])
        assertTrue(server.state.table("transactions").any { it["description"] == JsonPrimitive("Top-up by card *0932") })
    }

    @Test
    fun deletesASavedCard() {
        val activity = open()
        chooseCard(activity, "220220******4417")
        activity.findViewById<android.view.View>(R.id.deleteCardButtonButton)!!.performClick()
        AppTestSupport.waitFor { server.state.table("saved_cards").none { it["id"] == JsonPrimitive("sc-1") } }
        AppTestSupport.waitFor { "New card" in AppTestSupport.texts(activity.findViewById<android.view.View>(R.id.chooseCardContainer)!!) }
    }

    @Test
    fun showsTheServersMessageForAnEmptyAmount() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.replenishBalanceButton)!!.performClick()
        AppTestSupport.waitFor { "Enter the amount" in AppTestSupport.dialogTexts() }
    }
}
