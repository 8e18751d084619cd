package ru.bratanor.respect.domain.ui.auto_registration

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.jsonObject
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
import ru.bratanor.respect.domain.models.AutoRegListArgs

@RunWith(RobolectricTestRunner::class)
class AutoRegistrationTest {

    private val applications get() = AppTestSupport.server.state.table("autoreg_applications").filter { "user-1" in it.toString() }

    @Before
    fun signIn() = AppTestSupport.prepare(signedIn = true)

    private fun rows(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.autoRegListRecycler)?.adapter?.itemCount ?: 0

    private fun openList(): MainActivity = AppTestSupport.open(R.id.autoRegListFragment, "autoRegListArgs", AutoRegListArgs("park-1", "user-1")).also { activity -> waitFor { rows(activity) == 2 } }

    /** From the list, a new application: stage 1 filled in from the driver's profile. */
    private fun startApplication(activity: MainActivity) {
        view<View>(activity, R.id.submitApplicationButton).performClick()
        waitFor { text(activity, R.id.thirdNameText) == "Sergeevich" }
    }

    @Test
    fun showsApplicationDetail() {
        val activity = openList()
        view<RecyclerView>(activity, R.id.autoRegListRecycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { text(activity, R.id.brandText) == "Kia" }
        assertEquals("Rio", text(activity, R.id.modelText))
        assertEquals("Petrov", text(activity, R.id.surnameText))
    }

    @Test
    fun walkingCourierApplicationIsSentFromStageOne() {
        val activity = openList()
        startApplication(activity)
        view<View>(activity, R.id.chipWalkCourier).performClick()
        view<View>(activity, R.id.finishButton).performClick()
        waitFor { dialogTexts().any { "The park will check it" in it } }
        val sent = applications.last()
        assertEquals("1 courier_walk", "${sent["status_id"]!!.jsonPrimitive.content} " +
            sent["application_data"]!!.jsonObject["account_type"]!!.jsonPrimitive.content)
    }

    @Test
    fun taxiDriverGoesOnToStageTwoAndThree() {
        val activity = openList()
        startApplication(activity)
        view<View>(activity, R.id.nextButton).performClick()
        waitFor { text(activity, R.id.driverLicenseNumberText) == "7712345678" }
        view<EditText>(activity, R.id.drivingExperienceFromText).setText("2008")
        view<View>(activity, R.id.nextButton).performClick()
        waitFor { AppTestSupport.navController(activity).currentDestination?.id == R.id.autoRegistrationStage3Fragment }
        assertEquals("2008-01-01", applications.last()["application_data"]!!.jsonObject["driver_license_since_date"]!!.jsonPrimitive.content)
    }

    @Test
    fun emptySurnameIsNotSent() {
        val activity = openList()
        startApplication(activity)
        view<EditText>(activity, R.id.surnameText).setText("")
        view<View>(activity, R.id.nextButton).performClick()
        waitFor { dialogTexts().any { "Enter your last name" in it } }
        assertEquals(2, applications.size)
    }

    @Test
    fun expiredSessionGoesBackToStart() {
        AppTestSupport.expireToken()
        val activity = AppTestSupport.open(R.id.autoRegListFragment, "autoRegListArgs", AutoRegListArgs("park-1", "user-1"))
        waitFor { AppTestSupport.wentBackToStart(activity) }
    }
}
