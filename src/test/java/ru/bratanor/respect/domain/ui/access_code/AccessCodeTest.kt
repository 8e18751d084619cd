/*
 * Tests the access code screen, reached when a signed-in user has code 1234 stored. toAccessCode
 * prepares that state, sets the fingerprint preference, launches MainActivity and waits past the
 * start timer. The tests then unlock by fingerprint, enter a wrong code, or enter the right code
 * after the server has dropped the user's tokens.
 */
package ru.bratanor.respect.domain.ui.access_code

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import ru.bratanor.respect.AppTestSupport.PHONE
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.enterAccessCode
import ru.bratanor.respect.domain.ui.auth.initFirebase
import ru.bratanor.respect.domain.ui.auth.latestDialog
import ru.bratanor.respect.domain.ui.auth.messageText
import ru.bratanor.respect.domain.ui.auth.parkRows
import ru.bratanor.respect.domain.ui.auth.v

/** The stored access code (PIN) and the fingerprint lock in front of the parks list. */
@RunWith(RobolectricTestRunner::class)
class AccessCodeTest {

    /**
     * Being a getter, this reads the current application's preferences on every use.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("preferences", Context.MODE_PRIVATE)

    private fun toAccessCode(fingerprint: Boolean = false): MainActivity {
        prepare(signedIn = true, accessCode = "1234")
        initFirebase()
        // commit() stores the flag before the screen reads it at launch.
        prefs.edit().putBoolean("fingerprint", fingerprint).commit()
        // 1500 ms lets the start screen's timer move on to the access code screen.
        return launch().also { idle(1500) }
    }

    @Test
    fun fingerprintOpensParksList() {
        val activity = toAccessCode(fingerprint = true)
        assertEquals(View.VISIBLE, activity.v<View>(R.id.icon_fingerprint).visibility)
        // Completes the pending biometric prompt as if the fingerprint matched.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(2, activity.parkRows().childCount)
    }

    @Test
    fun wrongCodeIsRefused() {
        val activity = toAccessCode()
        activity.enterAccessCode("4321")
        assertEquals(activity.getString(R.string.f_a_code_not_matched), latestDialog().messageText())
        // A refused code leaves the user on the same screen.
        assertEquals(R.id.accessCodeFragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun revokedTokenGoesBackToStart() {
        val activity = toAccessCode()
        // Clearing the driver's tokens on the server makes the stored token invalid. The right
        // code then makes the activity finish and restart, and the stored token is removed.
        server.state.driverByPhone(PHONE)!!.tokens.clear()
        activity.enterAccessCode("1234")
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(prefs.getString("token", null))
    }
}
