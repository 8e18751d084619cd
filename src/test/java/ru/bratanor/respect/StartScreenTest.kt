/*
 * Checks the start screen under Robolectric: it shows the version name, and its timer then moves
 * to phone sign-in, or to the access code screen when a signed-in user has a stored code. In every
 * test prepare() sets the stored state before launch() starts the activity from it.
 */
package ru.bratanor.respect

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    @Test
    fun showsStartScreenWithVersion() {
        prepare()
        val activity = launch()
        assertEquals(R.id.startFragment, navController(activity).currentDestination?.id)
        val version = activity.findViewById<TextView>(R.id.appVersionName)!!
        assertTrue(version.text.toString(), version.text.contains("2.2.93"))
    }

    @Test
    fun timerLeadsToPhoneSignInWithoutAccessCode() {
        prepare()
        val activity = launch()
        // 1500 ms of simulated time lets the start timer fire, and the other tests that pass this
        // screen wait the same amount.
        idle(1500)
        assertEquals(R.id.authFragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun timerLeadsToAccessCodeWhenOneIsStored() {
        prepare(signedIn = true, accessCode = "1234")
        val activity = launch()
        idle(1500)
        assertEquals(R.id.accessCodeFragment, navController(activity).currentDestination?.id)
    }
}
