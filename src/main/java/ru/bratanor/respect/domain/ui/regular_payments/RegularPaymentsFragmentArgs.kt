/*
 * Turns the regular payments screen's navigation Bundle into a NavArgs holder with its one
 * required Parcelable argument.
 */
package ru.bratanor.respect.domain.ui.regular_payments

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.bratanor.respect.domain.models.RegularPaymentsArgs

data class RegularPaymentsFragmentArgs(val regularPaymentsArgs: RegularPaymentsArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegularPaymentsFragmentArgs {
            // Setting the class loader lets getParcelable rebuild the app's Parcelable. A missing
            // key or a null value throws IllegalArgumentException.
            bundle.classLoader = RegularPaymentsFragmentArgs::class.java.classLoader
            val regularPaymentsArgs = bundle.getParcelable<RegularPaymentsArgs>("regularPaymentsArgs")
                ?: throw IllegalArgumentException("Required argument \"regularPaymentsArgs\" is missing and does not have an android:defaultValue")
            return RegularPaymentsFragmentArgs(regularPaymentsArgs)
        }
    }
}
