/*
 * Screen-size helpers: display sizes in pixels, dp and px conversion using the display density,
 * and the heights of the top and bottom system bars. The bar heights come from the window insets
 * when those are available, and from the platform's dimension resources otherwise. Each extension
 * has a @JvmName twin that takes the Context as a parameter, so the two do not compile to the same
 * static signature.
 */
package ru.bratanor.respect.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The system bars' heights, in px, that a screen keeps its content clear of. */
data class ScreenInsets(val top: Int, val bottom: Int)

fun Context.screenWidthInPx(): Int = resources.displayMetrics.widthPixels

@JvmName("screenWidthInPxOf")
fun screenWidthInPx(context: Context): Int = context.screenWidthInPx()

fun screenHeightInPx(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Multiplies by the display density: 16 dp at density 2.0 gives 32 px.
 */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)

/**
 * Divides by the density: 48 px at density 3.0 gives 16 dp.
 */
fun Context.pxToDp(px: Int): Float = px / resources.displayMetrics.density

@JvmName("pxToDpOf")
fun pxToDp(context: Context, px: Int): Float = context.pxToDp(px)

private fun systemDimension(context: Context, name: String): Int {
    // getIdentifier returns 0 when the platform has no such resource, and in that case 0 px is
    // reported.
    val id = context.resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

fun statusBarHeight(context: Context): Int = systemDimension(context, "status_bar_height")

fun navigationBarHeight(context: Context): Int = systemDimension(context, "navigation_bar_height")

/**
 * The window's system-bar insets where the activity's window has them, else the bars' standard
 * heights.
 */
fun Context.getScreenInsets(activity: Activity?): ScreenInsets {
    // A null activity gives null here. So does getRootWindowInsets while the decor view is not
    // attached. In both cases the dimension resources are used instead.
    val insets = activity?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
        ?.getInsets(WindowInsetsCompat.Type.systemBars())
    return if (insets != null) ScreenInsets(insets.top, insets.bottom)
    else ScreenInsets(statusBarHeight(this), navigationBarHeight(this))
}

@JvmName("getScreenInsetsOf")
fun getScreenInsets(context: Context, activity: Activity?): ScreenInsets = context.getScreenInsets(activity)
