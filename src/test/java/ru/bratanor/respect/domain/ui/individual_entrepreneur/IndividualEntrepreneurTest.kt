package ru.bratanor.respect.domain.ui.individual_entrepreneur

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.dialogTexts
import ru.bratanor.respect.AppTestSupport.view
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs

@RunWith(RobolectricTestRunner::class)
class IndividualEntrepreneurTest {

    @Before
    fun signIn() = AppTestSupport.prepare(signedIn = true)

    private fun applications(activity: MainActivity) = activity.findViewById<ViewGroup>(R.id.sentBannersContainer)?.childCount ?: 0

    private fun openScreen(): MainActivity {
        val args = IndividualEntrepreneurArgs("park-1", "user-1")
        val activity = AppTestSupport.open(R.id.individualEntrepreneurFragment, "args", args)
        waitFor { applications(activity) == 1 }
        view<EditText>(activity, R.id.nameInput).setText("Petrov Ivan Sergeevich")
        view<EditText>(activity, R.id.phoneInput).setText("9161234567")
        view<EditText>(activity, R.id.innInput).setText("771234567890")
        return activity
    }

    @Test
    fun sendsLeadToSberAndListsIt() {
        val activity = openScreen()
        view<View>(activity, R.id.bankTabSber).performClick()
        view<View>(activity, R.id.submitButton).performClick()
        waitFor { applications(activity) == 2 }
        val lead = AppTestSupport.server.state.table("ip_leads").last()
        assertEquals("sber 79161234567", "${lead["bank"]!!.jsonPrimitive.content} ${lead["phone"]!!.jsonPrimitive.content}")
        assertTrue(dialogTexts().any { "Application sent to Sber" in it })
    }

    @Test
    fun shortInnKeepsSubmitDisabled() {
        val activity = openScreen()
        view<EditText>(activity, R.id.innInput).setText("")
        assertFalse(view<View>(activity, R.id.submitButton).isEnabled)
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        AppTestSupport.expireToken()
        val activity = AppTestSupport.open(R.id.individualEntrepreneurFragment, "args", IndividualEntrepreneurArgs("park-1", "user-1"))
        waitFor { AppTestSupport.wentBackToStart(activity) }
    }
}
