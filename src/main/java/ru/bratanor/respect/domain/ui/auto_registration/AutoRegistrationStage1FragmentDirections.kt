/*
 * Builds the navigation request that moves from Stage 1 to Stage 2, pairing the toStage2Fragment
 * action id with a Bundle that holds autoRegArgs. The key and the Parcelable-then-Serializable
 * order match what AutoRegistrationStage2FragmentArgs.fromBundle expects on the receiving side.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.AutoRegistrationArgs

/**
 * The private constructor leaves the companion factory as the only way to get directions.
 */
class AutoRegistrationStage1FragmentDirections private constructor() {
    private data class ToStage2Fragment(
            val autoRegArgs: AutoRegistrationArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toStage2Fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing a returned Bundle
                // does not affect later reads.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    result.putParcelable("autoRegArgs", this.autoRegArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AutoRegistrationArgs::class.java)) {
                    result.putSerializable("autoRegArgs", this.autoRegArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(AutoRegistrationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers never see the private data class.
         */
        fun toStage2Fragment(autoRegArgs: AutoRegistrationArgs): NavDirections =
                ToStage2Fragment(autoRegArgs)
    }
}
