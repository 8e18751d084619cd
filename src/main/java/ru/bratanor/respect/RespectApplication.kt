/*
 * Application class whose onCreate builds an AppMetrica config and activates the SDK once per
 * process, before any activity is created.
 */
package ru.bratanor.respect

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

/**
 * Activates AppMetrica, which the screens report to from their first frame. The release build's
 * analytics key is not part of this tree: with this placeholder key nothing is sent.
 */
class RespectApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val config = AppMetricaConfig.newConfigBuilder(APP_METRICA_API_KEY)
            .withDataSendingEnabled(false)
            .build()
        // Passes the Application itself, so the SDK holds a context that lives as long as the
        // process.
        AppMetrica.activate(this, config)
    }

    companion object {
        const val APP_METRICA_API_KEY = "00000000-0000-0000-0000-000000000000"
    }
}
