/*
 * Tests of park banners: the carousel on the main screen and the full-screen overlay shown over
 * the park. Each test builds banner rows as JSON and adds them through openPark's setUp, so they
 * are on the server before launch. It then checks the shown text, the link a tap opens, and that
 * the server recorded a view.
 */
package ru.bratanor.respect.domain.ui.banners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.ui.bottom_navigation.click
import ru.bratanor.respect.domain.ui.bottom_navigation.field
import ru.bratanor.respect.domain.ui.bottom_navigation.openPark
import ru.bratanor.respect.domain.ui.bottom_navigation.shown
import ru.bratanor.respect.domain.ui.bottom_navigation.text
import ru.bratanor.respect.domain.ui.bottom_navigation.v
import ru.bratanor.respect.domain.ui.bottom_navigation.waitForScreen

@RunWith(RobolectricTestRunner::class)
class BannersTest {

    /**
     * The banner id also forms the image and destination paths, so each link can be traced back to
     * its banner.
     */
    private fun banner(id: String) = buildJsonObject {
        put("banner_id", id); put("cabinet_id", "park-1"); put("section", "main"); put("is_gif", false)
        put("banner_url", "https://cdn.fleet-backend.example/banners/$id.png"); put("destination_url", "https://respect-taxi.example/$id")
    }

    @Test
    fun mainScreenBannersAreCountedAndOpenTheirLink() {
        val activity = openPark(setUp = { server.state.table("banners").addAll(listOf(banner("b-m1"), banner("b-m2"))) })
        val pager = activity.v<ViewPager2>(R.id.bannersViewPager)
        // Waits for the carousel and for a views value on banner b-2's server row.
        waitFor { activity.shown(R.id.banner) && field("banners", "views", "banner_id" to "b-2") != null }
        // Three pages: one already on the server plus the two added in setUp.
        assertEquals(3, pager.adapter!!.itemCount)
        // ViewPager2's first child is its internal RecyclerView; the holder at currentItem is the
        // page on screen.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        page.findViewById<View>(R.id.banner)!!.performClick()
        // The links follow the adapter's page order ("bonus" first, then the two added banners),
        // so indexing by currentItem gives the tapped page's link whichever page is showing.
        val links = listOf("bonus", "b-m1", "b-m2").map { "https://respect-taxi.example/$it" }
        // nextStartedActivity is the intent the tap fired, and its data is the link that was
        // opened.
        assertEquals(links[pager.currentItem], shadowOf(activity).nextStartedActivity.data.toString())
    }

    /** Opens park 1 with the full-screen banner [xl] on the server, which shows over the park. */
    private fun openOverlayBanner(xl: JsonObject) =
        openPark(setUp = { server.state.table("banners_xl") += xl }) { navController(this).currentDestination?.id == R.id.overlayBannerFragment }

    @Test
    fun overlayBannerShowsItsTextAndCloses() {
        val xl = buildJsonObject {
            put("banner_id", "bx-m"); put("cabinet_id", "park-1"); put("section", "main"); put("title", "Weekend bonus")
            put("text", "Drive 20 trips."); put("button", "Details"); put("destination_url", "https://respect-taxi.example/weekend")
            put("banner_url", "https://cdn.fleet-backend.example/banners/bx-m.png")
            put("banner_colors", buildJsonObject { put("button_color_text", "#000000"); put("button_bg_text", "#FFD600") })
        }
        val activity = openOverlayBanner(xl)
        // Besides the title, waits for the server to record a views value for bx-m.
        waitFor { activity.shown(R.id.title) && field("banners_xl", "views", "banner_id" to "bx-m") != null }
        assertEquals("Weekend bonus", activity.text(R.id.title))
        assertEquals("Drive 20 trips.", activity.text(R.id.subtitle))
        activity.click(R.id.closeButton)
        // Close returns to the bottom navigation; the balance container appearing shows the park
        // screen rendered under it.
        activity.waitForScreen(R.id.bottomNavigationFragment)
        waitFor { activity.shown(R.id.allBalanceContainer) }
        assertEquals(R.id.bottomNavigationFragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun overlayBannerWithoutAButtonOpens() {
        val xl = buildJsonObject {
            put("banner_id", "bx-n"); put("cabinet_id", "park-1"); put("section", "main"); put("title", "Road works")
            // Empty button text, link and colours: the overlay must still open.
            put("text", "Lenina street is closed."); put("button", ""); put("destination_url", "")
            put("banner_url", "https://cdn.fleet-backend.example/banners/bx-n.png")
            put("banner_colors", buildJsonObject { put("button_color_text", ""); put("button_bg_text", "") })
        }
        val activity = openOverlayBanner(xl)
        waitFor { activity.shown(R.id.title) }
        assertEquals("Road works", activity.text(R.id.title))
        // With empty button text, no action button is shown.
        assertFalse(activity.shown(R.id.newButton))
    }
}
