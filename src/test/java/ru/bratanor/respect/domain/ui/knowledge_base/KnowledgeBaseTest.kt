package ru.bratanor.respect.domain.ui.knowledge_base

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs

@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseTest {

    @Before
    fun setUp() = AppTestSupport.prepare(signedIn = true)

    private fun openList() = AppTestSupport.open(R.id.knowledgeBaseListFragment, "knowledgeBaseListArgs", KnowledgeBaseListArgs("park-1", "user-1"))

    private fun shows(root: View, vararg texts: String) = AppTestSupport.texts(root).containsAll(texts.toList())

    @Test
    fun opensCategoryAndArticle() {
        val activity = openList()
        val root = activity.window.decorView
        AppTestSupport.waitFor { shows(root, "Getting started", "Payments") }

        AppTestSupport.clickText(root, "Getting started")
        AppTestSupport.waitFor { shows(root, "How to open a shift", "Photo control rules") }
        AppTestSupport.clickText(root, "Photo control rules")

        val article = { activity.findViewById<WebView>(R.id.articleContent) }
        AppTestSupport.waitFor { article()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("daylight") } == true }
    }

    @Test
    fun searchFindsArticles() {
        val activity = openList()
        val root = activity.window.decorView
        AppTestSupport.waitFor { shows(root, "Getting started") }

        activity.findViewById<EditText>(R.id.searchText)!!.setText("pay")
        AppTestSupport.waitFor { shows(root, "How payouts work", "Paying a fine") && !shows(root, "Getting started") }
    }

    @Test
    fun missingArticleShowsServerMessage() {
        AppTestSupport.open(R.id.knowledgeBaseDetailFragment, "knowledgeBaseDetailArgs", KnowledgeBaseDetailArgs("park-1", "user-1", "Gone", "k-404"))
        AppTestSupport.waitFor { AppTestSupport.dialogTexts().any { "Article k-404 not found" in it } }
    }
}
