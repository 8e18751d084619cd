/*
 * Runs the phone sign-in flows of MainActivity against AppTestSupport.server and checks both the
 * screens and the server's state. toPhoneScreen starts with nothing stored and waits past the
 * start timer; submitPhone, submitNewPassword and enterCode are the shared steps. A code sent by
 * SMS or call is read from the server's state, so enterCode must run after the server has issued
 * one. The tests cover password sign-in with a new access code, a password confirmed by call,
 * recovery with a code, registration, a short phone number and a wrong password.
 */
package ru.bratanor.respect.domain.ui.auth

import android.content.Context
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.WhichButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R

/** Sign-in by phone against the stand-in: password, set/recover password by call or code, registration. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    private fun toPhoneScreen(): MainActivity {
        prepare()
        initFirebase()
        // 1500 ms lets the start timer move on to the phone screen.
        return launch().also { idle(1500) }
    }

    private fun MainActivity.submitPhone(phone: String) {
        type(R.id.phoneNumberText, phone)
        click(R.id.submitButton)
    }

    private fun MainActivity.submitNewPassword(password: String) {
        waitForScreen(R.id.authCreatePasswordFragment)
        type(R.id.passwordText, password)
        type(R.id.passwordRepeatText, password)
        click(R.id.submitButton)
        // Entering both password fields moves on to verification, which is awaited before the
        // caller continues.
        waitForScreen(R.id.authVerificationFragment)
    }

    private fun MainActivity.enterCode(phone: String) {
        // The code is stored under last_code_ plus the phone as plain digits, and its JSON quotes
        // are trimmed here.
        val code = server.state.values["last_code_$phone"].toString().trim('"')
        // zip pairs the six digit fields with the code's characters and stops at the shorter, so a
        // shorter code fills fewer fields.
        listOf(R.id.otpDigit1Text, R.id.otpDigit2Text, R.id.otpDigit3Text, R.id.otpDigit4Text, R.id.otpDigit5Text,
            R.id.otpDigit6Text).zip(code.map { it.toString() }).forEach { (id, digit) -> type(id, digit) }
    }

    @Test
    fun signsInWithPasswordAndCreatesAccessCode() {
        val activity = toPhoneScreen()
        // For this phone, the password field appears after the state request.
        activity.submitPhone("+7 (916) 123-45-67")
        waitFor { activity.v<View>(R.id.passwordLayout).visibility == View.VISIBLE }
        activity.type(R.id.passwordText, "Secret123")
        activity.click(R.id.submitButton)
        activity.waitForScreen(R.id.accessCodeFragment)
        // The code is entered twice: first to set it, then to confirm it after 600 ms.
        activity.enterAccessCode("1357")
        idle(600)
        activity.enterAccessCode("1357")
        // The positive answer turns on fingerprint unlock, which the preference check below
        // confirms.
        latestDialog().press(WhichButton.POSITIVE)
        idle()
        // Completes the fingerprint prompt so the parks list is shown.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(2, activity.parkRows().childCount)
        val prefs = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE)
        assertEquals("1357", prefs.getString("access_code", null))
        assertTrue(prefs.getBoolean("fingerprint", false))
        // The saved token must be one of the tokens the server issued to this driver.
        assertTrue(prefs.getString("token", null)!! in server.state.driverByPhone("79161234567")!!.tokens)
    }

    @Test
    fun setsPasswordConfirmedByCheckCall() {
        val activity = toPhoneScreen()
        activity.submitPhone("+7 (916) 765-43-21")
        activity.submitNewPassword("NewPass123")
        // Confirming by call needs no code, and the server then holds the new password.
        activity.click(R.id.confirmCallButton)
        activity.waitForScreen(R.id.accessCodeFragment)
        assertEquals("NewPass123", server.state.driverByPhone("79167654321")!!.password)
    }

    @Test
    fun recoversPasswordWithCodeByCall() {
        val activity = toPhoneScreen()
        activity.submitPhone("+7 (916) 123-45-67")
        waitFor { activity.v<View>(R.id.recoveryPasswordButton).visibility == View.VISIBLE }
        activity.click(R.id.recoveryPasswordButton)
        activity.submitNewPassword("Another456")
        idle(61_000)
        activity.click(R.id.flashCallSmsButton)
        waitFor { activity.v<View>(R.id.otpContainer).visibility == View.VISIBLE }
        activity.enterCode("79161234567")
        activity.waitForScreen(R.id.accessCodeFragment)
        val driver = server.state.driverByPhone("79161234567")!!
        assertEquals("Another456", driver.password)
        // Recovery drops the seeded token, so earlier sessions are no longer valid.
        assertFalse("seed-token" in driver.tokens)
    }

    @Test
    fun registersNewDriverWithSmsCode() {
        val activity = toPhoneScreen()
        activity.click(R.id.registrationButton)
        activity.waitForScreen(R.id.registrationFragment)
        activity.type(R.id.surnameText, "Sidorov")
        activity.type(R.id.nameText, "Petr")
        activity.type(R.id.phoneNumberText, "+7 (903) 111-22-33")
        activity.click(R.id.nextButton)
        activity.waitForScreen(R.id.authVerificationFragment)
        // Registration sends a code; after it is entered the driver exists on the server and must
        // create a password.
        activity.enterCode("79031112233")
        activity.waitForScreen(R.id.authCreatePasswordFragment)
        assertNotNull(server.state.driverByPhone("79031112233"))
    }

    @Test
    fun shortPhoneIsRejectedBeforeAnyRequest() {
        val activity = toPhoneScreen()
        // With too few digits the message is shown at once, because the check is made before any
        // request.
        activity.submitPhone("+7 (916) 12")
        assertEquals(activity.getString(R.string.f_auth_submit_incorrect_phone), activity.v<TextView>(R.id.messageContainerText).text)
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val activity = toPhoneScreen()
        activity.submitPhone("+7 (916) 123-45-67")
        waitFor { activity.v<View>(R.id.passwordLayout).visibility == View.VISIBLE }
        activity.type(R.id.passwordText, "Wrong1234")
        activity.click(R.id.submitButton)
        waitFor { activity.v<View>(R.id.passwordErrorContainer).visibility == View.VISIBLE }
        // The text comes from the server's answer, not from the app's own strings.
        assertEquals("Wrong phone number or password", activity.v<TextView>(R.id.passwordErrorText).text.toString())
    }
}
