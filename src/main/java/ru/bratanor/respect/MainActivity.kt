/*
 * Single activity that applies the saved app language before anything is inflated and keeps a
 * process-wide resumed flag in step with its own foreground state.
 */
package ru.bratanor.respect

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import ru.bratanor.respect.utils.APP_DEFAULT_LANGUAGE
import ru.bratanor.respect.utils.APP_LANGUAGE_KEY
import ru.bratanor.respect.utils.APP_PREFERENCES_NAME
import ru.bratanor.respect.utils.ContextUtils
import ru.bratanor.respect.utils.appLanguage
import ru.bratanor.respect.utils.setAppResume

/**
 * The app's one activity: hosts the navigation graph (start destination startFragment). A push's
 * deep link (see FCMService) carries its extras to StartFragment's arguments through the nav host.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Runs before onCreate, so every resource lookup of this activity goes through the
     * locale-wrapped context; it also refreshes the shared appLanguage from preferences.
     */
    override fun attachBaseContext(newBase: Context) {
        val sp = newBase.getSharedPreferences(APP_PREFERENCES_NAME, Context.MODE_PRIVATE)
        appLanguage = sp.getString(APP_LANGUAGE_KEY, APP_DEFAULT_LANGUAGE) ?: APP_DEFAULT_LANGUAGE
        super.attachBaseContext(ContextUtils.updateLocale(newBase, Locale(appLanguage)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so the flag is true only while this activity is in the
        // foreground.
        setAppResume(true)
    }

    override fun onPause() {
        super.onPause()
        setAppResume(false)
    }
}
