package ru.bratanor.respect.domain.ui.bottom_navigation

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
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
    fun anEndedSessionWhileSavingTheAvatarGoesBackToTheStart() {
        val activity = openPark()
        expireToken()
        activity.click(R.id.menuContainer)
        tookPhotoBase64.value = TookPhotoResult("data:image/png;base64,iVBORw0KGgo=", null, null)
        waitFor { wentBackToStart(activity) }
    }
}
