/*
 * Helpers that drive MainActivity by view id: find, type, click, wait for a navigation
 * destination, press the keypad digits and read or press the latest MaterialDialog. openParksList
 * chains them into the signed-in path: prepare the app state, start Firebase, apply the test's
 * server changes, launch, enter the code and wait for the park rows. acceptTerms then completes
 * the terms dialog that appears once a park is picked. Server changes must go in setUp, because
 * they have to be in place before launch.
 */
package ru.bratanor.respect.domain.ui.auth

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ru.bratanor.respect.AppTestSupport.idle
import ru.bratanor.respect.AppTestSupport.launch
import ru.bratanor.respect.AppTestSupport.navController
import ru.bratanor.respect.AppTestSupport.prepare
import ru.bratanor.respect.AppTestSupport.waitFor
import org.robolectric.shadows.ShadowDialog
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R

/** Steps the sign-in and parks tests share. */
internal fun <T : View> MainActivity.v(id: Int): T = findViewById<T>(id)!!

/**
 * Sets the text directly, so no key events or input filters run on it.
 */
internal fun MainActivity.type(id: Int, text: String) { v<TextView>(id).text = text }

internal fun MainActivity.click(id: Int) = v<View>(id).performClick()

internal fun MainActivity.waitForScreen(id: Int) {
    // Polls the NavController's current destination, then idles so the new fragment's views exist
    // before the caller looks for them.
    waitFor { navController(this).currentDestination?.id == id }
    idle()
}

/**
 * Position i holds the key for digit i, which lets enterAccessCode index the list by a digit's
 * value.
 */
private val KEYS = listOf(R.id.key_zero, R.id.key_one, R.id.key_two, R.id.key_three, R.id.key_four, R.id.key_five,
    R.id.key_six, R.id.key_seven, R.id.key_eight, R.id.key_nine)

/**
 * Each character minus '0' is its key index, so "1234" taps key_one, key_two, key_three and
 * key_four in order. Any non-digit character gives an index outside 0..9 and throws.
 */
internal fun MainActivity.enterAccessCode(code: String) = code.forEach { click(KEYS[it - '0']) }

/**
 * Throws if no dialog has been shown or if the latest one is not a MaterialDialog.
 */
internal fun latestDialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

internal fun MaterialDialog.messageText(): String =
    findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!.text.toString()

internal fun MaterialDialog.press(button: WhichButton) = getActionButton(button).performClick()

/** The parks list asks Firebase for the push token: a FirebaseApp with placeholder options (no config file here). */
internal fun initFirebase() {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    // Runs only when no FirebaseApp exists yet, so a second call in the same process does not
    // initialize the default app twice.
    if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
        .setApplicationId("1:000000000000:android:0000000000000000").setProjectId("respect-driver").setApiKey("placeholder").build())
}

/** Waits for the parks list to show its rows. */
internal fun MainActivity.parkRows(): RecyclerView {
    waitForScreen(R.id.parksListFragment)
    val list = v<RecyclerView>(R.id.parksListRecycler)
    // childCount counts laid-out row views, not adapter items, so this waits until at least two
    // rows are actually on screen.
    waitFor { list.childCount >= 2 }
    return list
}

/**
 * The seeded driver, signed in with access code 1234: from the start through the code to the parks list.
 * [setUp] changes the server's state first.
 */
internal fun openParksList(setUp: () -> Unit = {}): MainActivity {
    // The access code given here is the one typed below, so the keypad accepts it.
    prepare(signedIn = true, accessCode = "1234")
    initFirebase()
    // Runs after prepare and before launch, so the app sees the changed server state from its
    // first request.
    setUp()
    return launch().apply {
        // Lets the launch screens run before the keypad is used.
        idle(1500)
        enterAccessCode("1234")
        parkRows()
    }
}

/** Ticks the four consents of the terms dialog, types [password] when given, and presses next. */
internal fun acceptTerms(password: String? = null): Dialog {
    // Waits until the latest dialog contains the offer checkbox, so an earlier dialog is never
    // mistaken for the terms dialog.
    waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.offerCheckbox) != null }
    val dialog = ShadowDialog.getLatestDialog()
    listOf(R.id.electronicSignatureCheckbox, R.id.personalDataCheckbox, R.id.privacyCheckbox, R.id.offerCheckbox)
        .forEach { dialog.findViewById<CheckBox>(it)!!.isChecked = true }
    // With a null password the field is left as it is.
    password?.let { dialog.findViewById<TextView>(R.id.passwordText)!!.text = it }
    dialog.findViewById<View>(R.id.nextButton)!!.performClick()
    return dialog
}
