package ru.bratanor.respect.domain.ui.partner_program

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.dialogTexts
import ru.bratanor.respect.AppTestSupport.dialogView
import ru.bratanor.respect.AppTestSupport.text
import ru.bratanor.respect.AppTestSupport.view
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.PartnerProgramArgs

@RunWith(RobolectricTestRunner::class)
class PartnerProgramTest {

    @Before
    fun signIn() = AppTestSupport.prepare(signedIn = true)

    private fun openProgram(): MainActivity {
        val args = PartnerProgramArgs("park-1", "user-1", "respect-taxi.fleet-backend.example")
        val activity = AppTestSupport.open(R.id.partnerProgramFragment, "partnerProgramArgs", args)
        waitFor { text(activity, R.id.referralCodeText) == "IVAN-4521" }
        return activity
    }

    private fun applyPromoCode(activity: MainActivity, code: String) {
        view<View>(activity, R.id.usePromocodeButton).performClick()
        dialogView<EditText>(R.id.promocodeText).setText(code)
        dialogView<View>(R.id.applyButton).performClick()
    }

    private fun addUser(activity: MainActivity, surname: String) {
        view<View>(activity, R.id.addUserButton).performClick()
        dialogView<EditText>(R.id.surnameText).setText(surname)
        dialogView<EditText>(R.id.nameText).setText("Anna")
        dialogView<EditText>(R.id.phoneNumberText).setText("9035550199")
        dialogView<View>(R.id.addUserButton).performClick()
    }

    @Test
    fun appliesPromoCodeAndShowsReferrer() {
        val activity = openProgram()
        applyPromoCode(activity, "VOLKOV-1187")
        waitFor { text(activity, R.id.referrerNameText) == "Sergey Volkov" }
    }

    @Test
    fun addsUserToStatsAndShowsFullStats() {
        val activity = openProgram()
        addUser(activity, "Orlova")
        waitFor { dialogTexts().any { "User added" in it } }
        view<View>(activity, R.id.statsTab).performClick()
        waitFor { text(activity, R.id.level1UserCount) == "3" }
        view<View>(activity, R.id.fullStatsContainer).performClick()
        waitFor { (activity.findViewById<RecyclerView>(R.id.statsRecycler)?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(R.id.partnerProgramStatsFragment, AppTestSupport.navController(activity).currentDestination?.id)
        assertEquals("1243.70 ₽", text(activity, R.id.income))
    }

    @Test
    fun unknownPromoCodeShowsServerMessage() {
        val activity = openProgram()
        applyPromoCode(activity, "NOPE-0000")
        waitFor { dialogTexts().any { "Промокод не найден" in it } }
        assertEquals("", text(activity, R.id.referrerNameText))
    }

    @Test
    fun addUserWithoutSurnameShowsServerMessage() {
        val activity = openProgram()
        addUser(activity, "")
        waitFor { dialogTexts().any { "Укажите фамилию и имя" in it } }
        assertTrue(AppTestSupport.server.state.table("partner_referrals").none { "Anna" in it.toString() })
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        AppTestSupport.expireToken()
        val activity = AppTestSupport.open(R.id.partnerProgramFragment, "partnerProgramArgs", PartnerProgramArgs("park-1", "user-1", ""))
        waitFor { AppTestSupport.wentBackToStart(activity) }
    }
}
