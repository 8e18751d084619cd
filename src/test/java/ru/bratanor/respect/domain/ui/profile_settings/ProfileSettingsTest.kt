/*
 * Edits the park user's profile and checks what the stub server stores. openProfile waits until
 * the surname field shows Petrov, so each test starts from loaded data. type waits for the save
 * button, which appears only after an edit, before pressing it. A setUp given to openProfile is
 * handed to openPark, which lets the required-parameters test change the park's settings
 * beforehand.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import fleetstub.with
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.text
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.changeParkSettings
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    private fun openProfile(setUp: () -> Unit = {}): MainActivity = openPark(setUp = setUp).apply {
        openMenuItem("profile_settings")
        waitFor { findViewById<EditText>(R.id.surnameText)?.text?.toString() == "Petrov" }
    }

    private fun MainActivity.type(id: Int, text: String) {
        v<EditText>(id).setText(text)
        // The save button is waited for rather than assumed, because it only shows up after the
        // text changes.
        waitFor { shown(R.id.saveChangesButton) }
        click(R.id.saveChangesButton)
    }

    @Test
    fun savedProfileReachesTheServer() {
        val activity = openProfile()
        assertEquals("Ivan", activity.v<EditText>(R.id.nameText).text.toString())
        activity.type(R.id.surnameText, "Sidorov")
        waitForDialog(activity.getString(R.string.f_profile_settings_save_success))
        assertEquals("Sidorov", field("profiles", "last_name", "cabinet_id" to "park-1"))
        // The park's user_name is rebuilt from first and last name: Ivan plus Sidorov gives Ivan
        // Sidorov.
        assertEquals("Ivan Sidorov", field("parks", "user_name", "cabinet_id" to "park-1"))
        activity.click(R.id.documentsTab)
        waitFor { text(activity, R.id.requiredParamsText) == "Required: passport number, driver license" }
        // The photos tab: the deposit-return slot sits below its own title.
        activity.click(R.id.photosTab)
        // `as?` yields null when the params are not ConstraintLayout ones, so the wait keeps
        // polling instead of throwing.
        waitFor { (activity.findViewById<View>(R.id.applicationReturnDepositContainer)?.layoutParams as? ConstraintLayout.LayoutParams)?.topToBottom == R.id.applicationReturnDepositTitle }
    }

    /** A required field that the documents page has no name for adds nothing to the list. */
    @Test
    fun aRequiredFieldWithoutANameLeavesTheDocumentsPageOpen() {
        val activity = openProfile {
            // Replaces the park's required parameters with the single entry #email.
            changeParkSettings("park-1") { it.with("required_parameters" to JsonArray(listOf(JsonPrimitive("#email")))) }
        }
        activity.click(R.id.documentsTab)
        waitFor { activity.shown(R.id.passportNumberText) }
        // The label keeps its prefix with nothing after it.
        assertEquals("Required: ", text(activity, R.id.requiredParamsText))
    }

    @Test
    fun anEmptyRequiredNameShowsTheServersMessage() {
        val activity = openProfile()
        activity.type(R.id.nameText, "")
        // The dialog shows the server's message after the app's error prefix.
        waitForDialog("Ошибка: Fill in the field")
        // The refused save leaves first_name as it was.
        assertEquals("Ivan", field("profiles", "first_name", "cabinet_id" to "park-1"))
    }
}
