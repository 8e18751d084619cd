package ru.bratanor.respect.domain.ui.bottom_navigation

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport.currentFragment
import ru.bratanor.respect.AppTestSupport.dialogView
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.camera.CameraFragment

@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {

    /**
     * The menu's avatar (once the profile settings allow editing it) -> camera -> done, with the picture
     * Robolectric's camera can't take put in its place; [onCamera] runs while the camera is open.
     */
    private fun MainActivity.takeAvatarPhoto(onCamera: () -> Unit = {}) {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        waitFor { click(R.id.userPhoto); getString(R.string.f_menu_profile_photo_title) in dialogTexts() }
        dialogView<View>(R.id.camera).performClick()
        waitFor { currentFragment(this) is CameraFragment }
        val camera = currentFragment(this) as CameraFragment
        CameraFragment::class.java.getDeclaredField("imageBitmap").apply { isAccessible = true }
            .set(camera, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        onCamera()
        camera.binding.doneButton.performClick()
        idle()
    }

    @Test
    fun parkShowsBalanceAndTheMenuSavesANewAvatar() {
        val activity = openPark()
        assertEquals("Respect Taxi", activity.text(R.id.toolbarTitle))
        assertTrue(activity.text(R.id.allBalanceText).contains("12500"))
        assertEquals("Update", activity.text(R.id.syncBalanceTitle))
        assertEquals(activity.getColor(R.color.f_p_u_detail_update_balance_text), activity.v<TextView>(R.id.syncBalanceTitle).currentTextColor)

        activity.click(R.id.menuContainer)
        waitFor { activity.shown(R.id.menuRecycler) }
        val menu = activity.v<RecyclerView>(R.id.menuRecycler)
        waitFor { (menu.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("Ivan Petrov", activity.text(R.id.userName))

        activity.takeAvatarPhoto()
        waitForDialog(activity.getString(R.string.f_menu_profile_photo_success))
        assertTrue(field("parks", "user_photo", "cabinet_id" to "park-1")!!.endsWith(".jpg"))
    }

    @Test
    fun anEndedSessionWhileSavingTheAvatarGoesBackToTheStart() {
        val activity = openPark()
        activity.click(R.id.menuContainer)
        activity.takeAvatarPhoto(onCamera = { expireToken() })
        waitFor { wentBackToStart(activity) }
    }
}
