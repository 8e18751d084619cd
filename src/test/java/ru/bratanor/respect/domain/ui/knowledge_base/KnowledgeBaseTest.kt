/*
 * Robolectric UI tests for the park's knowledge base, opened from the menu once its list shows at
 * least two top items. Navigation is done by clicking visible texts. Helpers check which texts the
 * view tree currently shows and what HTML the article WebView last loaded. The last test changes
 * the server's knowledge table between screens, which is how it makes an article go missing. It
 * then expires the token to check that the next request sends the app back to its start.
 */
package ru.bratanor.respect.domain.ui.knowledge_base

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport.clickText
import ru.bratanor.respect.AppTestSupport.expireToken
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.AppTestSupport.wentBackToStart
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.auth.latestDialog
import ru.bratanor.respect.domain.ui.auth.press
import ru.bratanor.respect.domain.ui.bottom_navigation.openMenuItem
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForDialog
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseTest {

    /** The park's knowledge base from the menu, once it shows its top items. */
    private fun openKnowledgeBase(): MainActivity = openPark().apply {
        openMenuItem("knowledge_base")
        waitForScreen(R.id.knowledgeBaseListFragment)
        // Two or more bound rows means the list has rendered its top items, so clicking by text
        // can find them.
        waitFor { v<RecyclerView>(R.id.knowledgeBaseListRecycler).childCount >= 2 }
    }

    /**
     * True only when every given string is among the texts under root, in any order. Extra texts
     * on screen don't matter.
     */
    private fun shows(root: View, vararg texts: String) = texts(root).containsAll(texts.toList())

    /**
     * Reads the page through the Robolectric shadow's record of the last loadDataWithBaseURL call.
     * The result is false when the WebView is absent or nothing has been loaded yet.
     */
    private fun MainActivity.showsArticle(text: String) = findViewById<WebView>(R.id.articleContent)
        ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(text) } == true

    @Test
    fun opensACategoryAndItsArticle() {
        val activity = openKnowledgeBase()
        val root = activity.window.decorView
        waitFor { shows(root, "Getting started", "Payments") }

        clickText(root, "Getting started")
        waitFor { shows(root, "How to open a shift", "Photo control rules") }
        clickText(root, "Photo control rules")
        waitFor { activity.showsArticle("daylight") }
    }

    @Test
    fun searchFindsArticlesAcrossCategories() {
        val activity = openKnowledgeBase()
        val root = activity.window.decorView
        activity.v<EditText>(R.id.searchText).setText("pay")
        // Checks both directions: the matching articles from different categories appear, and the
        // category row no longer does, so the search results have replaced the list.
        waitFor { shows(root, "How payouts work", "Paying a fine") && !shows(root, "Getting started") }

        clickText(root, "Paying a fine")
        waitFor { activity.showsArticle("50% discount") }
    }

    @Test
    fun anArticleTheServerNoLongerHasShowsItsErrorAndAnEndedSessionGoesBackToTheStart() {
        val activity = openKnowledgeBase()
        val root = activity.window.decorView
        clickText(root, "Getting started")
        waitFor { shows(root, "Photo control rules") }
        // The category list was already shown with k-3, so the row stays visible, but the article
        // request that follows finds nothing on the server.
        server.state.table("knowledge").removeIf { it["id"] == JsonPrimitive("k-3") }
        clickText(root, "Photo control rules")
        waitForDialog("Article k-3 not found")
        latestDialog().press(WhichButton.POSITIVE) // back to the category
        // Waiting on both the destination and a row of the category shows that the app returned to
        // the category with its content loaded, not just to the right screen.
        waitFor { navController(activity).currentDestination?.id == R.id.knowledgeBaseListFragment && shows(root, "How to open a shift") }

        expireToken()
        // Any request after the expiry must end the session, and opening an article is the request
        // used here.
        clickText(root, "How to open a shift")
        waitFor { wentBackToStart(activity) }
    }
}
