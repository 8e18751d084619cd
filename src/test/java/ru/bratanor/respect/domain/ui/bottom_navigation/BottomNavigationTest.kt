/*
 * Robolectric tests of the park's main screen and menu: the balance header, the profile name,
 * saving a new avatar taken with the camera, and a session that ends during that save.
 */
package ru.bratanor.respect.domain.ui.bottom_navigation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport.dialogView
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.takeCameraPhoto
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    /** The menu's avatar (once the profile settings allow editing it) -> camera -> done; [onCamera] runs while the camera is open. */
    private fun MainActivity.takeAvatarPhoto(onCamera: () -> Unit = {}) = takeCameraPhoto(this, openCamera = {
        waitFor { click(R.id.userPhoto); getString(R.string.f_menu_profile_photo_title) in dialogTexts() }
        dialogView<View>(R.id.camera).performClick()
    }, onCamera = onCamera)

    @Test
    fun parkShowsBalanceAndTheMenuSavesANewAvatar() {
        val activity = openPark()
        assertEquals("Respect Taxi", activity.text(R.id.toolbarTitle))
        // A contains check, so the amount passes whatever formatting surrounds it.
        assertTrue(activity.text(R.id.allBalanceText).contains("12500"))
        assertEquals("Update", activity.text(R.id.syncBalanceTitle))
        assertEquals(activity.getColor(R.color.f_p_u_detail_update_balance_text), activity.v<TextView>(R.id.syncBalanceTitle).currentTextColor)

        activity.click(R.id.menuContainer)
        waitFor { activity.shown(R.id.menuRecycler) }
        val menu = activity.v<RecyclerView>(R.id.menuRecycler)
        // Waits for at least two menu items before reading the profile name shown with them.
        waitFor { (menu.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("Ivan Petrov", activity.text(R.id.userName))

        activity.takeAvatarPhoto()
        waitForDialog(activity.getString(R.string.f_menu_profile_photo_success))
        // The server's park-1 row now holds a user_photo path ending in .jpg.
        assertTrue(field("parks", "user_photo", "cabinet_id" to "park-1")!!.endsWith(".jpg"))
    }

    @Test
    fun anEndedSessionWhileSavingTheAvatarGoesBackToTheStart() {
        val activity = openPark()
        activity.click(R.id.menuContainer)
        // The token expires while the camera is open, so the upload after it is refused and the
        // app returns to the start.
        activity.takeAvatarPhoto(onCamera = { expireToken() })
        waitFor { wentBackToStart(activity) }
    }
}
