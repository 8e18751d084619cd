/*
 * Launches MainActivity once under Robolectric with native graphics and lets the main looper run.
 * It then draws the window's decor view into a bitmap and writes that bitmap out as a PNG file.
 * The test server's address is printed before the activity is built.
 */
package ru.bratanor.respect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of README: starts the fleet API stand-in server, runs the app's MainActivity
 * against it under Robolectric and saves a picture of what its screen shows to the file that
 * -Dstart.screenshot names (default start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() {
        println("Fleet API stand-in at ${AppTestSupport.server.url}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work the activity posted to the main thread during setup, so that work is done
        // before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // The bitmap takes the decor view's size after setup() has laid it out, and ARGB_8888
        // keeps alpha for the PNG.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // With no -Dstart.screenshot the file lands in the working directory, and absoluteFile
        // makes the printed path complete.
        val file = File(System.getProperty("start.screenshot") ?: "start-screen.png").absoluteFile
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream after
        // writing.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to $file")
    }
}
