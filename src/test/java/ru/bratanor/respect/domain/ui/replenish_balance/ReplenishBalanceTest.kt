/*
 * Tops up the park balance through the stub server and its bank page, deletes a saved card, and
 * checks the empty-amount and expired-session paths. openReplenish waits for the 12500.00 balance,
 * then, if a number is given, opens the card chooser and picks that masked number from the dialog.
 * The top-up test follows the WebView's loaded URL itself and reports the page as finished. It
 * then reads balances and topup rows from the server tables.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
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
class ReplenishBalanceTest {
    /** The park's top-up button, then the saved card [number] picked, when given. */
    private fun openReplenish(number: String? = null): MainActivity = openPark().apply {
        waitFor { shown(R.id.replenishBalanceButton) }
        click(R.id.replenishBalanceButton)
        waitForScreen(R.id.replenishBalanceFragment)
        waitFor { "Balance: 12500.00 ₽" in texts(window.decorView) }
        // With no card number, return@apply leaves the block early; the activity is still
        // returned.
        number ?: return@apply
        click(R.id.chooseCardContainer)
        assertTrue(dialogTexts().containsAll(listOf("220220******4417", "553691******0932", "New card")))
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, number)
    }

    @Test
    fun aTopUpWithASavedCardRaisesTheBalanceAndIsListedInTheTopUpHistory() {
        val activity = openReplenish("553691******0932")
        activity.v<EditText>(R.id.amountText).setText("500")
        activity.click(R.id.replenishBalanceButton)
        val web = activity.v<WebView>(R.id.replenishBalanceWebView)
        // lastLoadedUrl stays null until the app loads the bank's page into the WebView.
        waitFor { shadowOf(web).lastLoadedUrl != null }
        URL(shadowOf(web).lastLoadedUrl).readText() // the bank's page, opened
        // Robolectric's WebView does not drive its client by itself, so the test reports the page
        // as finished with the same URL.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.closeButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeButton)!!.performClick()
        // 12500.00 plus the 500 typed gives 13000.00.
        assertEquals("13000.00", field("parks", "balance", "user_id" to "user-1"))
        assertEquals("SUCCESS", field("topups", "status", "card" to "sc-2"))

        waitFor { activity.shown(R.id.menuContainer) }
        activity.openMenuItem("payments")
        activity.waitForScreen(R.id.topupHistoryFragment)
        waitFor { activity.shown(R.id.topupHistoryRecycler) }
        val list = activity.v<RecyclerView>(R.id.topupHistoryRecycler)
        // The history has four rows, and the first is the 500.0 top-up just made.
        waitFor { list.childCount == 4 }
        assertTrue(texts(list.getChildAt(0)).toString(), "500.0 ₽" in texts(list.getChildAt(0)))
    }

    @Test
    fun deletesASavedCard() {
        val activity = openReplenish("220220******4417")
        activity.click(R.id.deleteCardButtonButton)
        // field returns null once no saved_cards row has id sc-1.
        waitFor { field("saved_cards", "id", "id" to "sc-1") == null }
        // After the deletion the chooser shows New card again.
        waitFor { "New card" in texts(activity.v(R.id.chooseCardContainer)) }
    }

    @Test
    fun anEmptyAmountShowsTheServersMessageAndAnEndedSessionGoesBackToTheStart() {
        val activity = openReplenish()
        activity.click(R.id.replenishBalanceButton)
        waitForDialog("Enter the amount")
        // The dialog is dismissed before the second attempt, which must reach the server.
        ShadowDialog.getLatestDialog().dismiss()
        // Typing a valid amount after the token expires means the top-up request itself is
        // refused.
        expireToken()
        activity.v<EditText>(R.id.amountText).setText("500")
        activity.click(R.id.replenishBalanceButton)
        waitFor { wentBackToStart(activity) }
    }
}
