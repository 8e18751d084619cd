package ru.bratanor.respect.domain.ui.bottom_navigation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.server
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.adapters.MenusAdapter
import ru.bratanor.respect.domain.ui.auth.acceptTerms
import ru.bratanor.respect.domain.ui.auth.openParksList
import ru.bratanor.respect.domain.ui.auth.parkRows

/** Steps the park screens' tests share. */
internal fun <T : View> MainActivity.v(id: Int): T = findViewById<T>(id)!!

internal fun MainActivity.click(id: Int) {
    v<View>(id).performClick()
    idle()
}

internal fun MainActivity.text(id: Int) = v<TextView>(id).text.toString()

internal fun MainActivity.shown(id: Int) = findViewById<View>(id)?.isShown == true

internal fun MainActivity.waitForScreen(id: Int) = waitFor { navController(this).currentDestination?.id == id }

/** Pulls the screen down as a driver does; the layout tells only its own listener of that. */
internal fun MainActivity.pullToRefresh() {
    val layout = v<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    idle()
}

/**
 * Opens the list of the menu item [item] on its [screen] and waits for its [list] to show its [rows];
 * then takes park-1's rows out of the server's [table], pulls down and waits for the list to empty.
 */
internal fun refreshEmptiesTheList(item: String, screen: Int, list: Int, rows: Int, table: String) {
    val activity = openPark().apply { openMenuItem(item) }
    activity.waitForScreen(screen)
    val recycler = activity.v<RecyclerView>(list)
    waitFor { recycler.adapter?.itemCount == rows }
    synchronized(server.state) { server.state.table(table).removeIf { it["cabinet_id"] == JsonPrimitive("park-1") } }
    activity.pullToRefresh()
    waitFor { activity.shown(R.id.noItemsText) && recycler.childCount == 0 }
}

/** A field of the first row of the server's [table] that has the [match]ing fields. */
internal fun field(table: String, key: String, vararg match: Pair<String, String>): String? = synchronized(server.state) {
    server.state.table(table).firstOrNull { r -> match.all { (k, v) -> (r[k] as? JsonPrimitive)?.contentOrNull == v } }
        ?.let { (it[key] as? JsonPrimitive)?.contentOrNull }
}

/** Puts what [change] makes of the server's park settings of [cabinetId] in their place. */
internal fun changeParkSettings(cabinetId: String, change: (JsonObject) -> JsonObject) {
    val settings = server.state.table("park_settings")
    val row = settings.first { (it["cabinet_id"] as JsonPrimitive).content == cabinetId }
    settings[settings.indexOf(row)] = change(row)
}


/**
 * The seeded driver, signed in, from the start through the access code and the parks list into the
 * park [cabinetId] (its terms accepted, its password typed when the server keeps one), as the app goes
 * there. [setUp] changes the server's state first.
 */
internal fun openPark(
    cabinetId: String = "park-1",
    setUp: () -> Unit = {},
    opened: MainActivity.() -> Boolean = { shown(R.id.allBalanceContainer) }
): MainActivity {
    val activity = openParksList(setUp)
    val rows = activity.parkRows()
    val name = field("parks", "cabinet_name", "cabinet_id" to cabinetId)
    (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.parkName)!!.text.toString() == name }.performClick()
    acceptTerms(password = field("park_passwords", "password", "cabinet_id" to cabinetId))
    waitFor { activity.opened() }
    return activity
}

/** The texts the dialog shown last holds. */
internal fun dialogTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view is TextView) texts += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
    return texts
}

internal fun waitForDialog(text: String) = waitFor { text in dialogTexts() }

/** Opens the menu page and taps the item [id] (a server menu id, or profile_settings). */
internal fun MainActivity.openMenuItem(id: String) {
    click(R.id.menuContainer)
    waitFor { shown(R.id.menuRecycler) }
    val list = v<RecyclerView>(R.id.menuRecycler)
    val adapter = list.adapter as MenusAdapter
    waitFor { adapter.currentList.any { it.id == id } }
    val position = adapter.currentList.indexOfFirst { it.id == id }
    list.scrollToPosition(position)
    idle()
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}
