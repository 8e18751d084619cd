/*
 * Drives the security settings screens of a signed-in park under Robolectric and checks what the
 * app shows and what the test server stores. openSecurity opens the park, picks the security menu
 * item and taps a level button (park or app). The park password tests then call parkPassword,
 * which only works after openSecurity was given the park level. Results are read back from the
 * server's tables through field, or from the dialog or error text the app shows.
 */
package ru.bratanor.respect.domain.ui.security_settings

import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class SecuritySettingsTest {

    /**
     * Returns openPark's activity once the top security screen is up and the chosen level button
     * is tapped. Callers still wait for that level's own screen before they touch it.
     */
    private fun openSecurity(level: Int): MainActivity = openPark().apply {
        openMenuItem("security_settings")
        waitForScreen(R.id.topLevelSecuritySettingsFragment)
        click(level)
    }

    /**
     * Waits for the park settings screen, ticks the checkmark, fills both fields and saves.
     * Passing a different repeat lets a test cover a mismatch.
     */
    private fun MainActivity.parkPassword(password: String, repeat: String) {
        waitForScreen(R.id.securitySettingsFragment)
        click(R.id.securityCheckmarkContainer)
        v<EditText>(R.id.passwordText).setText(password)
        v<EditText>(R.id.passwordRepeatText).setText(repeat)
        click(R.id.saveButton)
    }

    @Test
    fun parkPasswordIsSetOnTheServer() {
        val activity = openSecurity(R.id.parkSecuritySettingsButton)
        activity.parkPassword("13579", "13579")
        waitForDialog(activity.getString(R.string.f_security_settings_changed_success))
        // Reads the password column of user-1's park_passwords row, so the test proves the server
        // stored exactly the typed value.
        assertEquals("13579", field("park_passwords", "password", "user_id" to "user-1"))
    }

    @Test
    fun aShortParkPasswordIsNotSent() {
        val activity = openSecurity(R.id.parkSecuritySettingsButton)
        // Three characters fail the app's length check, shown through its own string resource. A
        // null field afterwards means no password row reached the server.
        activity.parkPassword("135", "135")
        waitForDialog(activity.getString(R.string.f_security_settings_error_length))
        assertNull(field("park_passwords", "password", "user_id" to "user-1"))
    }

    @Test
    fun endingAllSessionsSignsOutTheOtherDevices() {
        val activity = openSecurity(R.id.parkSecuritySettingsButton)
        activity.waitForScreen(R.id.securitySettingsFragment)
        // Gives the seeded driver a second session before the reset, so the test can see the reset
        // remove it.
        server.state.drivers.first().tokens += "other-device"
        // The reset tap opens a confirmation MaterialDialog, and its positive button sends the
        // request. The server then keeps only the calling session's token, so the set shrinks back
        // to seed-token.
        activity.click(R.id.resetAuthButton)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitForDialog(activity.getString(R.string.f_security_settings_reset_auth_success))
        assertEquals(setOf("seed-token"), server.state.drivers.first().tokens)
    }

    @Test
    fun appPasswordChangeShowsTheServersRefusal() {
        val activity = openSecurity(R.id.appSecuritySettingsButton)
        activity.waitForScreen(R.id.appSecuritySettingsFragment)
        activity.v<EditText>(R.id.currentPasswordText).setText("Wrong1234")
        activity.v<EditText>(R.id.passwordText).setText("NewPass123")
        activity.v<EditText>(R.id.passwordRepeatText).setText("NewPass123")
        activity.click(R.id.saveButton)
        // The expected text is the server's refusal message shown as is, not an app string. The
        // test therefore passes only once the reply has reached the error view.
        waitFor { activity.text(R.id.errorText) == "The current password is wrong" }
    }
}
