package ru.bratanor.respect

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment).navController

    @Test
    fun showsStartScreenWithVersion() {
        val activity = start()
        assertEquals(R.id.startFragment, navController(activity).currentDestination?.id)
        val version = activity.findViewById<TextView>(R.id.appVersionName)!!
        assertTrue(version.text.toString(), version.text.contains("2.2.93"))
    }
}
