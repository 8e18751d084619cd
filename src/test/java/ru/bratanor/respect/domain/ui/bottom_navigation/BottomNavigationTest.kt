package ru.bratanor.respect.domain.ui.bottom_navigation

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.utils.TookPhotoResult
import ru.bratanor.respect.utils.tookPhotoBase64

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    @Test
    fun parkShowsBalanceAndTheMenuSavesANewAvatar() {
        val activity = openPark()
        assertEquals("Respect Taxi", activity.text(R.id.toolbarTitle))
        assertTrue(activity.text(R.id.allBalanceText).contains("12500"))

        activity.click(R.id.menuContainer)
        waitFor { activity.shown(R.id.menuRecycler) }
        val menu = activity.v<RecyclerView>(R.id.menuRecycler)
        waitFor { (menu.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("Ivan Petrov", activity.text(R.id.userName))

        // What the camera screen hands back after a photo is taken.
        tookPhotoBase64.value = TookPhotoResult("data:image/png;base64,iVBORw0KGgo=", null, null)
        waitForDialog(activity.getString(R.string.f_menu_profile_photo_success))
        assertTrue(field("parks", "user_photo", "cabinet_id" to "park-1")!!.endsWith(".jpg"))
    }

    @Test
    fun anEndedSessionGoesBackToTheStart() {
        val activity = openPark(setUp = { server.state.drivers.first().tokens.clear() }) { isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("preferences", Context.MODE_PRIVATE)
        assertNull(prefs.getString("token", null))
    }
}
