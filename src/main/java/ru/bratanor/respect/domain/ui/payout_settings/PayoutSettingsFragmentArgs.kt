/*
 * Reads the payout settings screen's argument from a Bundle as a Parcelable and throws if it is
 * absent.
 */
package ru.bratanor.respect.domain.ui.payout_settings

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs

data class PayoutSettingsFragmentArgs(val payoutSettingsArgs: PayoutSettingsArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutSettingsFragmentArgs {
            // The class loader is set first so the Parcelable can be rebuilt with the app's
            // classes.
            bundle.classLoader = PayoutSettingsFragmentArgs::class.java.classLoader
            // A missing key and a stored null both end up here and get the same message.
            val payoutSettingsArgs = bundle.getParcelable<PayoutSettingsArgs>("payoutSettingsArgs")
                ?: throw IllegalArgumentException("Required argument \"payoutSettingsArgs\" is missing and does not have an android:defaultValue")
            return PayoutSettingsFragmentArgs(payoutSettingsArgs)
        }
    }
}
