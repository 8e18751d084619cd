package ru.bratanor.respect.domain.ui.news_list

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.NewsListArgs

@RunWith(RobolectricTestRunner::class)
class NewsListFragmentTest {

    @Before
    fun setUp() = AppTestSupport.prepare(signedIn = true)

    private fun read(newsId: String) = AppTestSupport.server.state.table("news_reads")
        .any { it["user_id"] == JsonPrimitive("user-1") && it["news_id"] == JsonPrimitive(newsId) }

    /** Opens the news list, which first opens the park's XL banner once, and goes back to it. */
    private fun open() = AppTestSupport.open(R.id.newsListFragment, "newsListArgs", NewsListArgs("park-1", "user-1"))
        .also { activity ->
            val nav = AppTestSupport.navController(activity)
            AppTestSupport.waitFor { nav.currentDestination?.id == R.id.overlayBannerFragment }
            nav.popBackStack()
            AppTestSupport.idle()
        }

    @Test
    fun showsBannerOnceThenNewsAndTheirDetail() {
        val activity = open()
        val nav = AppTestSupport.navController(activity)
        val root = activity.window.decorView
        AppTestSupport.waitFor { AppTestSupport.texts(root).containsAll(listOf("New commission from Monday", "Car wash discount")) }
        assertEquals(R.id.newsListFragment, nav.currentDestination?.id)

        AppTestSupport.clickText(root, "Car wash discount")
        AppTestSupport.waitFor { "Olga Kuznetsova" in AppTestSupport.texts(root) }
        assertEquals(R.id.newsDetailFragment, nav.currentDestination?.id)
        assertTrue(read("n-2"))
    }

    @Test
    fun confirmsAllNews() {
        val activity = open()
        val confirm = activity.findViewById<View>(R.id.confirmReadingButton)!!
        AppTestSupport.waitFor { confirm.visibility == View.VISIBLE }

        confirm.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        AppTestSupport.waitFor { read("n-1") && read("n-2") && confirm.visibility == View.GONE }
    }

    @Test
    fun confirmsAndCommentsImportantNews() {
        val activity = open()
        val root = activity.window.decorView
        AppTestSupport.waitFor { "New commission from Monday" in AppTestSupport.texts(root) }
        AppTestSupport.clickText(root, "New commission from Monday")
        val confirm = activity.findViewById<View>(R.id.confirmReadingButton)!!
        AppTestSupport.waitFor { confirm.visibility == View.VISIBLE }

        confirm.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        AppTestSupport.waitFor { read("n-1") && confirm.visibility == View.GONE }

        activity.findViewById<View>(R.id.commentButton)!!.performClick()
        AppTestSupport.waitFor { AppTestSupport.navController(activity).currentDestination?.id == R.id.chatFragment }
        assertTrue(AppTestSupport.server.state.table("chats").any { it["news_id"] == JsonPrimitive("n-1") })
    }
}
