/*
 * Reads the security settings screen's one required argument out of a navigation Bundle. The
 * argument is a parcelable SecuritySettingsArgs stored under the key "securitySettingsArgs".
 */
package ru.bratanor.respect.domain.ui.security_settings

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.SecuritySettingsArgs

data class SecuritySettingsFragmentArgs(
    val securitySettingsArgs: SecuritySettingsArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecuritySettingsFragmentArgs {
            // Sets the app's class loader before the read, so the bundle can rebuild the app's own
            // parcelable class.
            bundle.classLoader = SecuritySettingsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<SecuritySettingsArgs>("securitySettingsArgs")
                ?: throw IllegalArgumentException("Required argument \"securitySettingsArgs\" is missing")
            return SecuritySettingsFragmentArgs(args)
        }
    }
}
